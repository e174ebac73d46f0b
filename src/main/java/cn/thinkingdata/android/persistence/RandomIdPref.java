package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

/**
 * Made and saved the first time it is read, so it stays the same from then on.
 */
public class RandomIdPref extends PrefValue<String> {
    public RandomIdPref(Future<SharedPreferences> prefs) {
        super(prefs, "randomID");
    }

    @Override
    public String get() {
        String id = super.get();
        if (id == null) {
            id = UUID.randomUUID().toString();
            set(id);
        }
        return id;
    }
}
