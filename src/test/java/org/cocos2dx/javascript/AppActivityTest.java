/*
 * Starts the app through TestApp and checks that the application and its adapter are in place. It
 * also checks that native-to-JS calls reach the engine bridge as encoded call text.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lanvelor.fnsdk.platform.FN4399HzApplication;
import com.lanvelor.fnsdk.platform.FNAdapter4399Hezi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startsTheApplicationAndTheActivity() throws Exception {
        AppActivity activity = TestApp.start();
        assertSame(activity.getApplication(), RuntimeEnvironment.getApplication());
        assertTrue(activity.getApplication() instanceof FN4399HzApplication);
        assertTrue(FN4399HzApplication.mAdapter instanceof FNAdapter4399Hezi);
        // The first FNSDK log line comes from the application's MultiDex install.
        assertEquals("MultiDex install", ShadowLog.getLogsForTag("FNSDK").get(0).msg);
    }

    @Test
    public void nativeCallsReachJSAsEncodedCalls() throws Exception {
        TestApp.start();
        NativeProxy.onNativeToJSCallback(7, "a \"b\"", true, null);
        // Strings are quoted with inner quotes escaped; booleans stay bare and null is written as
        // null.
        assertEquals("JSToNativeProxy.triggerCallback(7, \"a \\\"b\\\"\", true, null)", TestApp.lastEvaluatedJS());
        NativeProxy.postNativeEventToJS("line\\1\n2", 1.5, false);
        // A backslash is doubled and a newline becomes backslash-n; 1.5 stays bare.
        assertEquals("JSToNativeProxy.postNativeEvent(\"line\\\\1\\n2\", 1.5, false)", TestApp.lastEvaluatedJS());
        NativeProxy.executeJSMethodCall("cc.game.pause");
        assertEquals("cc.game.pause()", TestApp.lastEvaluatedJS());
    }
}
