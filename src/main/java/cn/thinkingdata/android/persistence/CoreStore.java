/*
 * Store with no instance token for values kept once per app: a random id, a login id, a
 * last-install value and a device id. Like the other stores, it resolves keys to typed values
 * built over one shared prefs future.
 */
package cn.thinkingdata.android.persistence;

import android.content.Context;

public class CoreStore extends PrefStore {

    private RandomIdPref randomIdStore;
    private LoginIdPref loginIdStore;
    private LastInstallPref lastInstallStore;
    private DeviceIdPref deviceIdStore;

    public CoreStore(Context context) {
        // Fixed name, so every CoreStore reads one file; AnalyseStore names add an underscore and
        // token, so they never match this one.
        super(context, "com.thinkingdata.analyse");
    }

    @Override
    protected void initStores() {
        randomIdStore = new RandomIdPref(prefs);
        // AnalyseStore also builds a LoginIdPref, but over its own file, so the two login ids are
        // stored apart.
        loginIdStore = new LoginIdPref(prefs);
        lastInstallStore = new LastInstallPref(prefs);
        deviceIdStore = new DeviceIdPref(prefs);
    }

    @Override
    protected <T> PrefValue<T> findStore(PrefKey type) {
        switch (type) {
            case LOGIN_ID:
                return (PrefValue<T>) this.loginIdStore;
            case RANDOM_ID:
                return (PrefValue<T>) this.randomIdStore;
            case LAST_INSTALL:
                return (PrefValue<T>) this.lastInstallStore;
            case DEVICE_ID:
                return (PrefValue<T>) this.deviceIdStore;
            default:
                return null;
        }
    }
}
