/*
 * Sends calls from Java into the Cocos JavaScript runtime. The event and callback helpers put
 * their first argument in front of the rest with Utils.spreadArgs and pass the list to
 * executeJSMethodCall. That method encodes one call string and queues it on the GL thread of the
 * activity stored by init, so init must run before any call.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class NativeProxy {
    private static final String TAG = "NativeProxy";
    private static AppActivity _context;

    // 向 JS 发送原生事件
    public static void postNativeEventToJS(Object eventName, Object... params){
        executeJSMethodCall("JSToNativeProxy.postNativeEvent", Utils.spreadArgs(eventName, params));
    }

    // 触发 JS 回调
    public static void onNativeToJSCallback(int callbackId, Object... params){
        executeJSMethodCall("JSToNativeProxy.triggerCallback", Utils.spreadArgs(callbackId, params));
    }

    // 调用 JS 方法
    public static void executeJSMethodCall(String func, Object... params){
        // Encoded here, on the caller's thread, so the Runnable only has to evaluate a final
        // string.
        final String call = Utils.encodeJSMethodCall(func, params);
        Log.d(TAG, "executeJSMethodCall: " + call);
        // Evaluation is queued on the GL thread, so this method returns before the JavaScript
        // runs.
        _context.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(call);
            }
        });
    }

    public static void init(AppActivity context){
        _context = context;
    }
}
