/*
 * Identify id kept as plain text under "identifyID"; reads null when nothing is stored.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class IdentifyPref extends PrefValue<String> {
    public IdentifyPref(Future<SharedPreferences> prefs) {
        super(prefs, "identifyID");
    }
}
