/*
 * Drives the 4399 box special adapter after a full app start. It checks which function names the
 * adapter accepts, that page calls use the activity given to init, and what each answering call
 * hands its listener. Page calls are observed through the last OperateCenter log line, which names
 * the call and the activity. Tests share state through the OperateCenter sign-in and the static
 * adapter, so sign-in is cleared after each test.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.m4399.operate.OperateCenter;

import com.lanvelor.fnsdk.core.SsjjFNParams;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FNSpecialAdapter4399HeziTest {
    private final FNSpecialAdapter4399Hezi special = new FNSpecialAdapter4399Hezi();
    private AppActivity activity;
    private int code;
    private String msg;
    private SsjjFNParams result;

    @Before
    public void start() throws Exception {
        activity = TestApp.start();
        // Uses the adapter the application set up at start.
        special.init(activity, FN4399HzApplication.mAdapter);
    }

    @After
    public void signOut() {
        OperateCenter.getInstance().signIn(null, null);
    }

    private void invoke(String name, SsjjFNParams params) {
        // -1 marks that the listener was never called.
        code = -1;
        // No activity is handed to invoke: the calls must use the one given to init.
        special.invoke(null, name, params, (c, m, p) -> {
            code = c;
            msg = m;
            result = p;
        });
    }

    private String lastOperateLog() {
        // Message of the newest log entry under the OperateCenter tag.
        return ShadowLog.getLogsForTag("OperateCenter").get(ShadowLog.getLogsForTag("OperateCenter").size() - 1).msg;
    }

    @Test
    public void supportsTheBoxApisInAnyCase() {
        for (String name : new String[] {"showGameForum", "startGameBox", "showGameCommentArea", "bindPhone",
                "getUserState", "checkBindPhoneState", "reportViolation", "getNickName"}) {
            assertTrue(name, special.isSurportApi("4399hz_" + name));
            // Names carry a 4399hz_ prefix and match in any case.
            assertTrue(name, special.isSurportApi("4399HZ_" + name.toUpperCase()));
        }
        // Pay is not one of the box calls.
        assertFalse(special.isSurportApi("4399hz_pay"));
    }

    @Test
    public void pagesOpenWithTheInitActivity() {
        for (String name : new String[] {"showGameForum", "startGameBox", "showGameCommentArea"}) {
            invoke("4399hz_" + name, new SsjjFNParams());
            assertEquals(name + " " + activity, lastOperateLog());
        }
        // Opening a page never answers through the listener.
        assertEquals(-1, code);
    }

    @Test
    public void bindPhoneAnswersThroughTheListener() {
        // Before binding, the state is 1; after bindPhone reports succ it becomes 0 with the
        // message bound, so these calls must run in this order.
        invoke("4399hz_checkBindPhoneState", null);
        assertEquals(0, code);
        assertEquals("1", result.get("resultCode", null));
        invoke("4399hz_bindPhone", null);
        assertEquals("bindPhone " + activity, lastOperateLog());
        assertEquals(0, code);
        assertEquals("succ", msg);
        assertEquals("phone bound", result.get("message", null));
        invoke("4399hz_checkBindPhoneState", null);
        assertEquals("0", result.get("resultCode", null));
        assertEquals("bound", result.get("message", null));
    }

    @Test
    public void reportViolationHandsOnAllNineKeys() {
        SsjjFNParams params = new SsjjFNParams();
        params.put("g_uid", "u1");
        params.put("g_content", "cheating");
        invoke("4399hz_reportViolation", params);
        String log = lastOperateLog();
        assertTrue(log, log.startsWith("reportViolation " + activity));
        for (String key : new String[] {"g_tid", "g_sid", "g_rid", "g_role", "g_gname", "g_cname", "contact"}) {
            // Each unset key is passed on empty; in the map's text an empty value is followed by a
            // comma, or by the closing brace when it comes last.
            assertTrue(key, log.contains(key + "=,") || log.contains(key + "=}"));
        }
        assertTrue(log.contains("g_uid=u1") && log.contains("g_content=cheating"));
        assertEquals(-1, code);
    }

    @Test
    public void userStateAndNickNameNeedASignedInUserAndAnAdapter() {
        // With nobody signed in, the call fails with code 1 and no parameters.
        invoke("4399hz_getUserState", null);
        assertEquals(1, code);
        assertNull(result);
        OperateCenter.getInstance().signIn("online", "阿宝");
        invoke("4399hz_getUserState", null);
        assertEquals(0, code);
        assertEquals("online", result.get("userState", null));
        invoke("4399hz_getNickName", null);
        assertEquals(0, code);
        assertEquals("阿宝", result.get("nickName", null));

        // Without the adapter, the call fails with code 1 and the message below.
        FN4399HzApplication.mAdapter = null;
        invoke("4399hz_getNickName", null);
        assertEquals(1, code);
        assertEquals("FNSDK未初始化", msg);
    }
}
