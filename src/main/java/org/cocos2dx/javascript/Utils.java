package org.cocos2dx.javascript;

import org.json.JSONObject;

public class Utils {

    // 把首个参数与其余参数合并为一个参数数组
    public static Object[] spreadArgs(Object first, Object... rest) {
        Object[] args = new Object[rest.length + 1];
        args[0] = first;
        System.arraycopy(rest, 0, args, 1, rest.length);
        return args;
    }

    /**
     * Builds the JS call text: strings become quoted, escaped literals, numbers and booleans stay
     * bare, and null is null.
     */
    public static String encodeJSMethodCall(String func, Object... params) {
        StringBuilder call = new StringBuilder(func).append('(');
        for (int i = 0; i < params.length; i++) {
            Object param = params[i];
            if (i > 0) {
                call.append(", ");
            }
            if (param == null || param instanceof Number || param instanceof Boolean) {
                call.append(param);
            } else {
                call.append(JSONObject.quote(param.toString()));
            }
        }
        return call.append(')').toString();
    }
}
