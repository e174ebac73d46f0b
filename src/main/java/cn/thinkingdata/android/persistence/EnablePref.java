/*
 * Enable flag under "enableFlag", on by default.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class EnablePref extends PrefValue<Boolean> {
    public EnablePref(Future<SharedPreferences> prefs) {
        super(prefs, "enableFlag");
    }

    @Override
    protected Boolean decode(String stored) {
        // An absent value reads true; stored text is true only for "true", in any case.
        return stored == null || Boolean.parseBoolean(stored);
    }
}
