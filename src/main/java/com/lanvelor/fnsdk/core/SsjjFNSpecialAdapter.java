/*
 * Contract for channel-specific calls: check a name with isSurportApi, init with an activity and
 * adapter, then invoke with a listener for the results.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

/* 渠道特殊接口的基类 */
public abstract class SsjjFNSpecialAdapter {

	public abstract boolean isSurportApi(String funcName);

	public abstract void init(Activity activity, SsjjFNAdapter adapter);

	public abstract void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener);
}
