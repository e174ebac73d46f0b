/*
 * Flush interval under "flushInterval", falling back to the default given at construction.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class FlushIntervalPref extends PrefValue<Integer> {
    private final int defaultValue;

    public FlushIntervalPref(Future<SharedPreferences> prefs, int defaultValue) {
        super(prefs, "flushInterval");
        this.defaultValue = defaultValue;
    }

    @Override
    protected Integer decode(String stored) {
        // An absent value gives the default; stored text must parse as an int, otherwise
        // NumberFormatException.
        return stored == null ? defaultValue : Integer.valueOf(stored);
    }
}
