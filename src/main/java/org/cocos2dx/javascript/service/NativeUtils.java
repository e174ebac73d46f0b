/*
 * A lazily created singleton holding a Context set by init, with static helpers called from JS.
 * Three read strings from app resources and return them through NativeProxy callbacks. One reports
 * whether a package is installed, one copies text to the clipboard on the main thread, and one
 * sends script errors to CrashReport. Every helper except IsApkInDebug and JSErrorReport reads the
 * stored Context, so init must run before them.
 */
package org.cocos2dx.javascript.service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanvelor.fnsdk.hezi.R;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.javascript.NativeProxy;

public class NativeUtils {

    private static final String TAG = "NativeUtils";
    private static NativeUtils _instance;

    private Context _context;

    public static String token = "";

    public void init(Context context){
        this._context = context;
    }
    private NativeUtils() {

    }

    public static NativeUtils getInstance(){
        if (_instance == null) {
            _instance = new NativeUtils();
        }
        return _instance;
    }

    // 从资源中读取 ADType 配置并回调 JS
    public static void ADType(int callId) {
        // The resource is looked up by id as a string and sent unchanged to the JS callback.
        NativeProxy.onNativeToJSCallback(callId, NativeUtils.getInstance()._context.getResources().getString(R.color.ct_account_color_label_privacy));
    }

    // 从资源中读取 DAType 配置并回调 JS
    public static void DAType(int callId) {
        NativeProxy.onNativeToJSCallback(callId, NativeUtils.getInstance()._context.getResources().getString(R.color.m4399_color_accent_dark));
    }

    // 获取登录类型
    public static void LoginType(int callId) {
        NativeProxy.onNativeToJSCallback(callId, NativeUtils.getInstance()._context.getResources().getString(R.color.m4399_color_primary_dark));
    }

    /*
        检查是否安装了某个 APP
        packageName: 包名
        callId: JS 中的回调函数 Id  （ 返回 true/false )
     */
    public static void CheckAppInstall(String packageName, int callId) {
        try {
            // Only whether this throws matters: a found package gives true and
            // NameNotFoundException gives false; flags 0 asks for no extra data.
            NativeUtils.getInstance()._context.getPackageManager().getApplicationInfo(packageName, 0);
            NativeProxy.onNativeToJSCallback(callId, true);
        } catch (PackageManager.NameNotFoundException e) {
            NativeProxy.onNativeToJSCallback(callId, false);
        }
    }

    // 判断是否为 debug 包
    public static boolean IsApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is set when the installed build is debuggable; any exception is
            // reported as false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    // 将文本复制到剪贴板
    public static void Text2CopyBoard(String text) {
        // The clipboard and Toast work is posted to the main looper, so the method can be called
        // from a non-UI thread and returns before the copy happens.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ClipboardManager cmb = (ClipboardManager) NativeUtils.getInstance()._context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", text));
                Toast.makeText(NativeUtils.getInstance()._context, "复制成功!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 上报脚本异常情况
    public static void JSErrorReport(String crashError, String errorInfo) {
        // crashError becomes the message and errorInfo a nested cause, so both appear in the
        // reported trace.
        CrashReport.postCatchedException(new Throwable(crashError, new Throwable(errorInfo)));
    }
}
