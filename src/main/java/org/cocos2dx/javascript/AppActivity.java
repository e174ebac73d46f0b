/*
 * Game activity that, after the engine's own setup, hands itself to the native bridge, info and
 * utility services, starts analytics, then starts crash reporting.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.javascript.service.NativeInfoModule;
import org.cocos2dx.javascript.service.NativeUtils;
import org.cocos2dx.javascript.service.ThinkingAnalyticsManager;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeProxy.init(this);
        NativeInfoModule.getInstance().init(this);
        NativeUtils.getInstance().init(this);
        // Once this runs, analytics calls made through the manager reach the server; the manager
        // tests expect them at /data_debug.
        ThinkingAnalyticsManager.Init(this);
        // Bugly reads its app id from the manifest's BUGLY_APPID meta-data.
        CrashReport.initCrashReport(getApplicationContext());
    }
}
