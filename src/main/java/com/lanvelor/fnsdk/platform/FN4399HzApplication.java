/*
 * Application subclass that installs MultiDex by reflection when attaching its base context and
 * creates a shared adapter in onCreate.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Application;
import android.content.Context;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.RefUtil;

public class FN4399HzApplication extends Application {
	/**
	 * Static, and null until onCreate has run.
	 */
	public static FNAdapter4399Hezi mAdapter;

	@Override
	public void onCreate() {
		super.onCreate();
		mAdapter = new FNAdapter4399Hezi();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		installMultiDex();
	}

	private void installMultiDex() {
		try {
			// Looked up by name so startup continues without the support library; any failure is
			// only logged.
			Class<?> cl = Class.forName("android.support.multidex.MultiDex");
			RefUtil.invokeStatic(cl, "install", new Class<?>[] { Context.class }, new Object[] { this });
			LogUtil.i("MultiDex install");
		} catch (Throwable t) {
			LogUtil.i("MultiDex install fail");
		}
	}
}
