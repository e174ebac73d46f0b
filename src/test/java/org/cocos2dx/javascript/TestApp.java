package org.cocos2dx.javascript;

import android.net.Uri;

import cn.thinkingdata.server.AnalyticsReceiver;

import com.lanvelor.fnsdk.hezi.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/* Starts the app as a user would: the analytics receiver at the configured URL, then AppActivity. */
public class TestApp {

    public static AppActivity start() throws Exception {
        String serverUrl = RuntimeEnvironment.getApplication().getString(R.color.m4399_ope_color_000000);
        AnalyticsReceiver.start(Uri.parse(serverUrl).getPort());
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /* The last script handed to the engine's JS bridge. */
    public static String lastEvaluatedJS() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }
}
