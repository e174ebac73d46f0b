/*
 * Calls the static native services after a full app start and checks what reaches JS through the
 * last bridge script: type names, install checks and meta-data. It also checks the debug flag, the
 * clipboard copy with its toast, and a script error saved by Bugly.
 */
package org.cocos2dx.javascript.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeServicesTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        activity = TestApp.start();
    }

    @Test
    public void typesFromResourcesReachJS() {
        NativeUtils.ADType(1);
        // Each type call answers its callback id with a type name, and the id is passed through
        // unchanged.
        assertEquals("JSToNativeProxy.triggerCallback(1, \"none\")", TestApp.lastEvaluatedJS());
        NativeUtils.DAType(2);
        assertEquals("JSToNativeProxy.triggerCallback(2, \"thinkingdata\")", TestApp.lastEvaluatedJS());
        NativeUtils.LoginType(3);
        assertEquals("JSToNativeProxy.triggerCallback(3, \"4399\")", TestApp.lastEvaluatedJS());
    }

    @Test
    public void checkAppInstallTellsInstalledFromMissing() {
        // The app's own package counts as installed; an unknown package answers false.
        NativeUtils.CheckAppInstall(activity.getPackageName(), 4);
        assertEquals("JSToNativeProxy.triggerCallback(4, true)", TestApp.lastEvaluatedJS());
        NativeUtils.CheckAppInstall("com.example.missing", 5);
        assertEquals("JSToNativeProxy.triggerCallback(5, false)", TestApp.lastEvaluatedJS());
    }

    @Test
    public void debugFlagComesFromTheManifest() {
        assertTrue(NativeUtils.IsApkInDebug(activity));
    }

    @Test
    public void textIsCopiedWithAToast() {
        NativeUtils.Text2CopyBoard("邀请码 42");
        // Runs queued main-thread work so the copy and the toast have happened before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("邀请码 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scriptErrorIsSavedByBugly() throws Exception {
        NativeUtils.JSErrorReport("TypeError: x is undefined", "at main.js:12");
        // Bugly saves the report off the test thread, so this polls every 100 ms for up to about
        // 10 seconds.
        for (int i = 0; i < 100 && !buglySavedCrash(); i++) {
            Thread.sleep(100);
        }
        assertTrue(buglySavedCrash());
    }

    private static boolean buglySavedCrash() {
        // True once Bugly has logged a successful crash save.
        return ShadowLog.getLogsForTag("CrashReportInfo").stream().anyMatch(l -> l.msg.contains("save crash success"));
    }

    @Test
    public void metaDataReachesJSAndMissingKeyIsNull() {
        NativeInfoModule.getMetaData("BUGLY_APPID", 6);
        assertEquals("JSToNativeProxy.triggerCallback(6, \"hezi_local\")", TestApp.lastEvaluatedJS());
        // A missing meta-data key reaches JS as a bare null, not as the quoted text "null".
        NativeInfoModule.getMetaData("NO_SUCH_KEY", 7);
        assertEquals("JSToNativeProxy.triggerCallback(7, null)", TestApp.lastEvaluatedJS());
    }
}
