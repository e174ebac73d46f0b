/*
 * Base for typed preference stores: the constructor starts loading a named SharedPreferences file,
 * has the subclass build its values over the pending future, then routes puts and gets by key
 * through findStore.
 */
package cn.thinkingdata.android.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import cn.thinkingdata.android.PrefsLoader;

import java.util.concurrent.Future;

public abstract class PrefStore {

    protected PrefsLoader loader;
    protected Future<SharedPreferences> prefs;

    public PrefStore(Context context, String prefsName) {
        this.loader = new PrefsLoader();
        prefs = loader.loadPreferences(context, prefsName);
        // Runs before subclass field initializers and constructor bodies, so initStores may rely
        // only on prefs and loader.
        initStores();
    }

    protected abstract void initStores();

    protected abstract <T> PrefValue<T> findStore(PrefKey type);

    public <T> void putValue(PrefKey type, T val) {
        PrefValue<T> value = findStore(type);
        // A key the subclass does not map is ignored without error.
        if (value != null) {
            value.set(val);
        }
    }

    public <T> T getValue(PrefKey type) {
        PrefValue<T> value = findStore(type);
        if (value != null) {
            return value.get();
        }
        return null;
    }
}
