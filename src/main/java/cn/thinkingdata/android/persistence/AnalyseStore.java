/*
 * Per-instance preference store whose file name is suffixed with the instance token, so instances
 * with different tokens keep separate saved values. The base constructor calls initStores, which
 * wraps one shared prefs future in six typed values; getValue and putValue then reach them by key
 * through findStore.
 */
package cn.thinkingdata.android.persistence;

import android.content.Context;

public class AnalyseStore extends PrefStore {

    /**
     * Assigned from initStores during the superclass constructor; these fields must keep no
     * initializers, which would run afterwards and reset them to null.
     */
    private LoginIdPref loginIdStore;
    private IdentifyPref identifyStore;
    private SuperPropertiesPref superPropertiesStore;
    private OptOutPref optOutStore;
    private PausePostPref pausePostStore;
    private EnablePref enableStore;

    public AnalyseStore(Context context, String instanceToken) {
        super(context, "com.thinkingdata.analyse_" + instanceToken);
    }

    @Override
    protected void initStores() {
        this.loginIdStore = new LoginIdPref(prefs);
        this.identifyStore = new IdentifyPref(prefs);
        this.superPropertiesStore = new SuperPropertiesPref(prefs);
        this.optOutStore = new OptOutPref(prefs);
        this.enableStore = new EnablePref(prefs);
        this.pausePostStore = new PausePostPref(prefs);
    }

    @Override
    protected <T> PrefValue<T> findStore(PrefKey type) {
        // Keys this store does not hold, such as FLUSH_SIZE, return null, so PrefStore drops the
        // put or reads null.
        switch (type) {
            case OPT_OUT:
                return (PrefValue<T>) this.optOutStore;
            case LOGIN_ID:
                return (PrefValue<T>) this.loginIdStore;
            case IDENTIFY:
                return (PrefValue<T>) this.identifyStore;
            case SUPER_PROPERTIES:
                return (PrefValue<T>) this.superPropertiesStore;
            case ENABLE:
                return (PrefValue<T>) this.enableStore;
            case PAUSE_POST:
                return (PrefValue<T>) this.pausePostStore;
            default:
                return null;
        }
    }
}
