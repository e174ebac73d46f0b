/*
 * String-keyed bag of call parameters; put and putObj write to the same map, and a later put
 * replaces an earlier one.
 */
package com.lanvelor.fnsdk.core;

import java.util.HashMap;

public class SsjjFNParams {
	private final HashMap<String, Object> values = new HashMap<>();

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void putObj(String key, Object value) {
		values.put(key, value);
	}

	/* 取 key 的文本值，没有时返回 defaultValue */
	public String get(String key, String defaultValue) {
		Object value = values.get(key);
		// Non-string values come back through String.valueOf; a stored null counts as absent.
		return value == null ? defaultValue : String.valueOf(value);
	}
}
