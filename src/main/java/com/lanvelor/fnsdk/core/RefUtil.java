/*
 * Calls a public static method by name and parameter types via reflection; lookup and call errors
 * pass to the caller.
 */
package com.lanvelor.fnsdk.core;

public class RefUtil {

	/* 反射调用静态方法 */
	public static Object invokeStatic(Class<?> cl, String name, Class<?>[] paramTypes, Object[] args) throws Exception {
		return cl.getMethod(name, paramTypes).invoke(null, args);
	}
}
