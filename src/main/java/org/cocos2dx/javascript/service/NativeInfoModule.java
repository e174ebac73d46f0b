/*
 * A lazily created singleton that holds a Context set by init and lets JS read string meta-data
 * from the app manifest. getMetaData answers through NativeProxy.onNativeToJSCallback with the JS
 * callback id it was given, so init must run before it.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.javascript.NativeProxy;

public class NativeInfoModule {

    private static final String TAG = "NativeInfoModule";
    private static NativeInfoModule _instance;

    private Context _context;

    public void init(Context context){
        this._context = context;
    }

    private NativeInfoModule() {

    }

    /**
     * Not synchronized; the instance is made on the first call.
     */
    public static NativeInfoModule getInstance(){
        if (_instance == null) {
            _instance = new NativeInfoModule();
        }
        return _instance;
    }

    /**
     * 获取 AndroidManifest 中的 meta_data 数据值 ( 请注意：获取类型为 String )
     *
     * @param key    获取的 key
     * @param callId JS 中的回调函数的 Id
     */
    public static void getMetaData(String key, int callId) {
        try {
            Context context = NativeInfoModule.getInstance()._context;
            String pkName = context.getPackageName();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkName, PackageManager.GET_META_DATA);
            // A key that is absent from the meta-data gives null as the callback value.
            NativeProxy.onNativeToJSCallback(callId, info.metaData.getString(key));
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            // On lookup failure the callback still fires with only the id, so the JS side is
            // answered with no value.
            NativeProxy.onNativeToJSCallback(callId);
        }
    }
}
