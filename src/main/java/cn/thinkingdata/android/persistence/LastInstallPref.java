/*
 * Last install time as a Long under "lastInstallTime".
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class LastInstallPref extends PrefValue<Long> {
    public LastInstallPref(Future<SharedPreferences> prefs) {
        super(prefs, "lastInstallTime");
    }

    @Override
    protected Long decode(String stored) {
        // An absent value reads null, not zero; set stores the number's text.
        return stored == null ? null : Long.valueOf(stored);
    }
}
