/*
 * Holds one app's analytics settings: the application context, app id, server base URL, and a mode
 * that picks the /sync or /data_debug path; mode starts as NORMAL.
 */
package cn.thinkingdata.android;

import android.content.Context;

public class TDConfig {

    public enum ModeEnum {
        /* events go to /sync */
        NORMAL,
        /* events go to /data_debug, for checking them on the server */
        DEBUG
    }

    final Context context;
    final String appId;
    final String serverUrl;
    ModeEnum mode = ModeEnum.NORMAL;

    private TDConfig(Context context, String appId, String serverUrl) {
        // Keeps the application context, so an Activity passed in is not held.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }
}
