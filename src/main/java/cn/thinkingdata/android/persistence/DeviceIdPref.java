/*
 * Device id kept as plain text under "deviceID"; reads null when nothing is stored.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class DeviceIdPref extends PrefValue<String> {
    public DeviceIdPref(Future<SharedPreferences> prefs) {
        super(prefs, "deviceID");
    }
}
