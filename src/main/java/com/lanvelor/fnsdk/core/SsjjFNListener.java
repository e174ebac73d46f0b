/*
 * Receives a call's result as a code, a message and parameters.
 */
package com.lanvelor.fnsdk.core;

public interface SsjjFNListener {
	void onCallback(int code, String msg, SsjjFNParams params);
}
