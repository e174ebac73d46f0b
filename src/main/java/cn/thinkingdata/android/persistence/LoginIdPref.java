/*
 * Login id as plain text under "loginID"; setting null removes it.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class LoginIdPref extends PrefValue<String> {
    public LoginIdPref(Future<SharedPreferences> prefs) {
        super(prefs, "loginID");
    }
}
