/*
 * Opt-out flag under "optOutFlag", off by default.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class OptOutPref extends PrefValue<Boolean> {
    public OptOutPref(Future<SharedPreferences> prefs) {
        super(prefs, "optOutFlag");
    }

    @Override
    protected Boolean decode(String stored) {
        // parseBoolean(null) is false, so when nothing is stored the user is not opted out.
        return Boolean.parseBoolean(stored);
    }
}
