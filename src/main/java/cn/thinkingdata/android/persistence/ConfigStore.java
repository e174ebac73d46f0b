/*
 * Per-instance store for flush settings, holding only an interval value and a size value in a
 * token-named preferences file.
 */
package cn.thinkingdata.android.persistence;

import android.content.Context;

public class ConfigStore extends PrefStore {

    private FlushIntervalPref flushIntervalStore;
    private FlushSizePref flushSizeStore;

    public ConfigStore(Context context, String instanceToken) {
        super(context, "cn.thinkingdata.android.config_" + instanceToken);
    }

    @Override
    protected void initStores() {
        // Each value gets the shared prefs future plus a second argument, 15000 for the interval
        // and 20 for the size.
        flushIntervalStore = new FlushIntervalPref(prefs, 15000);
        flushSizeStore = new FlushSizePref(prefs, 20);
    }

    @Override
    protected <T> PrefValue<T> findStore(PrefKey type) {
        // Only the two flush keys resolve; LOGIN_ID and others yield null here.
        switch (type) {
            case FLUSH_INTERVAL:
                return (PrefValue<T>) this.flushIntervalStore;
            case FLUSH_SIZE:
                return (PrefValue<T>) this.flushSizeStore;
            default:
                return null;
        }
    }
}
