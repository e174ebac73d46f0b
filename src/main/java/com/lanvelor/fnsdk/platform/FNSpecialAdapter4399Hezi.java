/*
 * Routes special API names from the FN SDK to the OperateCenter SDK: isSurportApi says which names
 * are handled, init keeps the Activity, and invoke matches the name case-insensitively and runs
 * the matching platform call. The forum, game box, comment area and violation report calls return
 * nothing to the caller. The two phone calls forward the SDK's asynchronous result. The user-state
 * and nickname lookups read the static adapter on FN4399HzApplication and answer at once with code
 * 0 on success or 1 on failure. invoke uses the Activity saved by init, not the one passed to it,
 * so a call before init hands null to the SDK.
 */
package com.lanvelor.fnsdk.platform;

import android.app.Activity;
import android.text.TextUtils;

import cn.m4399.operate.OpeResultListener;
import cn.m4399.operate.OperateCenter;

import com.lanvelor.fnsdk.core.LogUtil;
import com.lanvelor.fnsdk.core.SsjjFNAdapter;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSpecialAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * 这里处理所有的特殊接口
 */
public class FNSpecialAdapter4399Hezi extends SsjjFNSpecialAdapter {

    /**
     * Set by init and used by every invoke branch that needs an Activity; the activity argument of
     * invoke is never read.
     */
    private Activity mActivity = null;

    @Override
    public boolean isSurportApi(String funcName) {
        // These eight names must match the branches in invoke one for one, because invoke has no
        // fallback branch and silently ignores any name it does not handle.
        if (funcName.equalsIgnoreCase("4399hz_showGameForum"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_startGameBox"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_showGameCommentArea"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_bindPhone"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_getUserState"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_checkBindPhoneState"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_reportViolation"))
            return true;
        else if (funcName.equalsIgnoreCase("4399hz_getNickName"))
            return true;
        return false;
    }

    /* 联运初始化，保存 Activity */
    @Override
    public void init(Activity activity, SsjjFNAdapter adapter) {
        // Only the Activity is kept; the adapter argument is not stored.
        mActivity = activity;
    }

    @Override
    public void invoke(Activity activity, String paramString, SsjjFNParams params, SsjjFNListener ssjjFNListener) {
        // Matching ignores case, so "4399HZ_STARTGAMEBOX" selects the game-box branch; an unknown
        // name falls through every branch and no callback is made.
        if (paramString.equalsIgnoreCase("4399hz_showGameForum")) {
            // SDK exceptions are printed and swallowed, so the caller gets no error signal from
            // these display calls.
            try {
                OperateCenter.getInstance().showGameForum(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_startGameBox")) {
            try {
                OperateCenter.getInstance().startGameBox(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_showGameCommentArea")) {
            try {
                OperateCenter.getInstance().showGameCommentArea(mActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_bindPhone")) {
            try {
                // The result arrives later on this listener. The callback always reports code 0
                // with "succ" and puts the SDK's own resultCode and message in the params, so
                // callers must read resultCode to learn the outcome.
                OperateCenter.getInstance().bindPhone(mActivity, new OpeResultListener() {
                    @Override
                    public void onResult(int resultCode, String message) {
                        LogUtil.i("bindPhone: resultCode = " + resultCode + ", message = " + message);
                        // Here a null listener is skipped; in the getUserState and getNickName
                        // branches the listener is called without a check, so a null one throws
                        // inside the try and is only printed.
                        if (ssjjFNListener != null) {
                            SsjjFNParams resultParam = new SsjjFNParams();
                            resultParam.putObj("resultCode", resultCode);
                            resultParam.put("message", message);
                            ssjjFNListener.onCallback(0, "succ", resultParam);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_getUserState")) {
            // Stays null on both failure paths, so the code-1 callbacks carry no params.
            SsjjFNParams resultParam = null;
            try {
                if (FN4399HzApplication.mAdapter != null) {
                    String userState = FN4399HzApplication.mAdapter.getUserState();
                    // A null or empty state gives code 1; only a non-empty string gives code 0,
                    // with the value under "userState".
                    if (userState == null || TextUtils.isEmpty(userState)) {
                        ssjjFNListener.onCallback(1, "userState为空", resultParam);
                    } else {
                        resultParam = new SsjjFNParams();
                        resultParam.put("userState", userState);
                        ssjjFNListener.onCallback(0, "获取userState成功", resultParam);
                    }
                } else {
                    // A null FN4399HzApplication.mAdapter is reported to the caller as the SDK not
                    // being initialized.
                    ssjjFNListener.onCallback(1, "FNSDK未初始化", resultParam);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_checkBindPhoneState")) {
            try {
                // Unlike bindPhone this call takes no Activity, and it reports its result the same
                // way: code 0 with the SDK's resultCode and message.
                OperateCenter.getInstance().checkBindPhoneState(new OpeResultListener() {
                    @Override
                    public void onResult(int resultCode, String message) {
                        LogUtil.i("checkBindPhoneState: resultCode = " + resultCode + ", message = " + message);
                        if (ssjjFNListener != null) {
                            SsjjFNParams resultParam = new SsjjFNParams();
                            resultParam.putObj("resultCode", resultCode);
                            resultParam.put("message", message);
                            ssjjFNListener.onCallback(0, "succ", resultParam);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_reportViolation")) {
            try {
                // Each field is read from the caller's params with an empty-string default, so a
                // missing key is sent as "" and the map always holds the same nine keys.
                Map<String, String> param = new HashMap<>();
                param.put("g_uid",params.get("g_uid",""));
                param.put("g_tid", params.get("g_tid",""));
                param.put("g_sid", params.get("g_sid",""));
                param.put("g_rid", params.get("g_rid",""));
                param.put("g_content", params.get("g_content",""));
                param.put("g_role", params.get("g_role",""));
                param.put("g_gname", params.get("g_gname",""));
                param.put("g_cname", params.get("g_cname",""));
                param.put("contact", params.get("contact",""));
                // No callback is made for this branch, even on failure.
                OperateCenter.getInstance().reportViolation(mActivity, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (paramString.equalsIgnoreCase("4399hz_getNickName")) {
            try {
                // Same shape as getUserState: code 1 with null params when the adapter is missing
                // or the nickname is null or empty, otherwise code 0 with "nickName".
                SsjjFNParams resultParam = null;
                if (FN4399HzApplication.mAdapter != null) {
                    String nickName = FN4399HzApplication.mAdapter.getNickName();
                    if (nickName == null || TextUtils.isEmpty(nickName)) {
                        ssjjFNListener.onCallback(1, "nickName为空", resultParam);
                    } else {
                        resultParam = new SsjjFNParams();
                        resultParam.put("nickName", nickName);
                        ssjjFNListener.onCallback(0, "获取nickName成功", resultParam);
                    }
                } else {
                    ssjjFNListener.onCallback(1, "FNSDK未初始化", resultParam);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
