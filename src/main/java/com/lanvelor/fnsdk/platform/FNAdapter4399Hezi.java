/*
 * Adapter whose user state and nickname are read from the OperateCenter singleton on each call;
 * nothing is cached here.
 */
package com.lanvelor.fnsdk.platform;

import cn.m4399.operate.OperateCenter;

import com.lanvelor.fnsdk.core.SsjjFNAdapter;

/* 4399 盒子平台适配器：当前登录用户的信息取自 4399 联运 SDK */
public class FNAdapter4399Hezi extends SsjjFNAdapter {

	public String getUserState() {
		return OperateCenter.getInstance().getUserState();
	}

	public String getNickName() {
		return OperateCenter.getInstance().getNickName();
	}
}
