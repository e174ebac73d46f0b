/*
 * A static wrapper around ThinkingAnalyticsSDK. Init builds a TDConfig from two string resources,
 * sets DEBUG mode and stores the shared instance; the other methods pass login, logout, events and
 * properties to it. Init must run first, since every other method uses sdkInstance. The event and
 * property methods take JSON text and drop the call, printing the error, when the text does not
 * parse.
 */
package org.cocos2dx.javascript.service;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;

import com.lanvelor.fnsdk.hezi.R;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ThinkingAnalyticsManager {
    /**
     * Null until Init runs.
     */
    static ThinkingAnalyticsSDK sdkInstance;
    public static void Init(AppActivity context) {
        TDConfig config = TDConfig.getInstance(context, context.getResources().getString(R.color.m4399_ope_announcement_dialog_scroll_bg), context.getResources().getString(R.color.m4399_ope_color_000000));
        config.setMode(TDConfig.ModeEnum.DEBUG);
        sdkInstance = ThinkingAnalyticsSDK.sharedInstance(config);
    }

    public static void Login(String distinctId) {
        sdkInstance.login(distinctId);
    }

    public static void Logout() {
        sdkInstance.logout();
    }

    public static void TrackEvent(String eventName, String properties) {
        try {
            // Malformed JSON throws here, so the event is not tracked at all.
            JSONObject eventJsonObject = new JSONObject(properties);
            sdkInstance.track(eventName, eventJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void SetSuperProperties(String properties) {
        try {
            JSONObject superJsonObject = new JSONObject(properties);
            // Parsed the same way as TrackEvent; a parse failure leaves the existing super
            // properties unchanged.
            sdkInstance.setSuperProperties(superJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void SetUserProperties(String properties) {
        try {
            JSONObject userJsonObject = new JSONObject(properties);
            // User properties follow the same parse-then-forward rule.
            sdkInstance.user_set(userJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
