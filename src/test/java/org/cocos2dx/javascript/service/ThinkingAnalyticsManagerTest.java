/*
 * Feeds calls through ThinkingAnalyticsManager and reads what the local receiver got. It checks
 * ids, merged properties, event order, the rejection of bad JSON, and the /sync path for a config
 * left in NORMAL mode. The receiver queues each request as its path, a space, then the JSON body.
 */
package org.cocos2dx.javascript.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import cn.thinkingdata.server.AnalyticsReceiver;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThinkingAnalyticsManagerTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = TestApp.start();
        // Drops anything received before this test, so polling sees only this test's events.
        AnalyticsReceiver.received.clear();
    }

    private static JSONObject nextEvent(String path) throws Exception {
        String received = AnalyticsReceiver.received.poll(10, TimeUnit.SECONDS);
        assertTrue(received, received != null && received.startsWith(path + " "));
        // E.g. for "/data_debug {...}", this skips the 11-character path and the space, leaving
        // the JSON.
        return new JSONObject(received.substring(path.length() + 1));
    }

    @Test
    public void eventsReachTheReceiverWithIdsAndProperties() throws Exception {
        ThinkingAnalyticsManager.SetSuperProperties("{\"channel\":\"4399\",\"level\":1}");
        ThinkingAnalyticsManager.Login("player-9");
        ThinkingAnalyticsManager.TrackEvent("level_up", "{\"level\":3}");
        ThinkingAnalyticsManager.TrackEvent("open_shop", "{}");
        ThinkingAnalyticsManager.SetUserProperties("{\"nickname\":\"阿宝\"}");
        ThinkingAnalyticsManager.Logout();
        ThinkingAnalyticsManager.TrackEvent("quit", "{}");

        // The SDK posts on one sender thread, so events arrive in call order.
        JSONObject levelUp = nextEvent("/data_debug");
        assertEquals("track", levelUp.getString("#type"));
        assertEquals("level_up", levelUp.getString("#event_name"));
        assertEquals("hezi-local", levelUp.getString("#app_id"));
        assertEquals("player-9", levelUp.getString("#account_id"));
        String distinctId = levelUp.getString("#distinct_id");
        assertFalse(distinctId.isEmpty());
        // The event's level 3 overrides the super level, and channel comes from the super
        // properties.
        assertEquals(3, levelUp.getJSONObject("properties").getInt("level"));
        assertEquals("4399", levelUp.getJSONObject("properties").getString("channel"));
        JSONObject openShop = nextEvent("/data_debug");
        // The override did not persist: the next event carries the stored level 1.
        assertEquals(1, openShop.getJSONObject("properties").getInt("level"));
        assertEquals(distinctId, openShop.getString("#distinct_id"));
        JSONObject userSet = nextEvent("/data_debug");
        assertEquals("user_set", userSet.getString("#type"));
        assertEquals("阿宝", userSet.getJSONObject("properties").getString("nickname"));
        // This event was built before Logout ran, so it still has the account id.
        assertEquals("player-9", userSet.getString("#account_id"));
        // quit was built after Logout, and the null account id is left out.
        assertFalse(nextEvent("/data_debug").has("#account_id"));
    }

    @Test
    public void invalidJsonSendsNothing() throws Exception {
        ThinkingAnalyticsManager.TrackEvent("broken", "{level:");
        ThinkingAnalyticsManager.SetUserProperties("not json");
        // An array is not a JSON object, so it is rejected like the two calls before it.
        ThinkingAnalyticsManager.SetSuperProperties("[1]");
        ThinkingAnalyticsManager.TrackEvent("after", "{}");
        JSONObject after = nextEvent("/data_debug");
        assertEquals("after", after.getString("#event_name"));
        // Nothing else arrives, so none of the three bad calls sent anything.
        assertNull(AnalyticsReceiver.received.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void normalModeSendsToSync() throws Exception {
        String serverUrl = activity.getString(com.lanvelor.fnsdk.hezi.R.color.m4399_ope_color_000000);
        // A new app id with its mode left NORMAL posts to /sync.
        ThinkingAnalyticsSDK.sharedInstance(TDConfig.getInstance(activity, "normal-app", serverUrl)).track("tick", new JSONObject());
        assertEquals("normal-app", nextEvent("/sync").getString("#app_id"));
    }
}
