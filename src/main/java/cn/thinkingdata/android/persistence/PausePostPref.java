/*
 * Pause-post flag under "pausePostFlag", off by default.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class PausePostPref extends PrefValue<Boolean> {
    public PausePostPref(Future<SharedPreferences> prefs) {
        super(prefs, "pausePostFlag");
    }

    @Override
    protected Boolean decode(String stored) {
        // An absent value, or any text other than "true" in any case, reads false.
        return Boolean.parseBoolean(stored);
    }
}
