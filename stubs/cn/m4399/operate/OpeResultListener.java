/* Stand-in for the 4399 operate SDK's result listener (the SDK is not served). */
package cn.m4399.operate;

public interface OpeResultListener {
    void onResult(int resultCode, String message);
}
