/*
 * Stand-in for the 4399 operate SDK, a sign-in service that is not served: its pages only log what
 * they were handed, a phone binds at once, and no user is signed in until signIn is called.
 */
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class OperateCenter {
    private static final String TAG = "OperateCenter";
    private static final OperateCenter instance = new OperateCenter();

    private boolean phoneBound;
    private String userState;
    private String nickName;

    public static OperateCenter getInstance() {
        return instance;
    }

    public void signIn(String userState, String nickName) {
        this.userState = userState;
        this.nickName = nickName;
    }

    public String getUserState() {
        return userState;
    }

    public String getNickName() {
        return nickName;
    }

    public void showGameForum(Activity activity) {
        Log.i(TAG, "showGameForum " + activity);
    }

    public void startGameBox(Activity activity) {
        Log.i(TAG, "startGameBox " + activity);
    }

    public void showGameCommentArea(Activity activity) {
        Log.i(TAG, "showGameCommentArea " + activity);
    }

    public void reportViolation(Activity activity, Map<String, String> params) {
        Log.i(TAG, "reportViolation " + activity + " " + params);
    }

    public void bindPhone(Activity activity, OpeResultListener listener) {
        Log.i(TAG, "bindPhone " + activity);
        phoneBound = true;
        listener.onResult(0, "phone bound");
    }

    public void checkBindPhoneState(OpeResultListener listener) {
        listener.onResult(phoneBound ? 0 : 1, phoneBound ? "bound" : "not bound");
    }
}
