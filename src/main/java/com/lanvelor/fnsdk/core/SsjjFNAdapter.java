package com.lanvelor.fnsdk.core;

/* 各渠道平台适配器的基类 */
public abstract class SsjjFNAdapter {
}
