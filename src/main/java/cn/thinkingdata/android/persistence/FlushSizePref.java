/*
 * Flush batch size under "flushBulkSize"; the default comes from the constructor, not from
 * storage.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class FlushSizePref extends PrefValue<Integer> {
    private final int defaultValue;

    public FlushSizePref(Future<SharedPreferences> prefs, int defaultValue) {
        super(prefs, "flushBulkSize");
        this.defaultValue = defaultValue;
    }

    @Override
    protected Integer decode(String stored) {
        // An absent value gives the default; e.g. after set(50), the text "50" reads back as 50.
        return stored == null ? defaultValue : Integer.valueOf(stored);
    }
}
