package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import cn.thinkingdata.android.exceptions.ThinkingDataException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * One value of a preference file, kept as text under its key; null removes it.
 */
public abstract class PrefValue<T> {

    private final Future<SharedPreferences> prefs;
    private final String key;

    protected PrefValue(Future<SharedPreferences> prefs, String key) {
        this.prefs = prefs;
        this.key = key;
    }

    /**
     * Turns the stored text, or null when nothing is stored, into the value; text values are
     * kept as they are.
     */
    @SuppressWarnings("unchecked")
    protected T decode(String stored) {
        return (T) stored;
    }

    public T get() {
        return decode(prefs().getString(key, null));
    }

    public void set(T value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    private SharedPreferences prefs() {
        try {
            return prefs.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new ThinkingDataException("preferences not loaded: " + e);
        }
    }
}
