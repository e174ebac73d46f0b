/*
 * Super properties kept as JSON object text under "superProperties"; each read parses a new
 * object.
 */
package cn.thinkingdata.android.persistence;

import android.content.SharedPreferences;

import cn.thinkingdata.android.exceptions.ThinkingDataException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Future;

public class SuperPropertiesPref extends PrefValue<JSONObject> {
    public SuperPropertiesPref(Future<SharedPreferences> prefs) {
        super(prefs, "superProperties");
    }

    @Override
    protected JSONObject decode(String stored) {
        try {
            // An absent value reads as an empty object, so callers can merge into it without a
            // null check.
            return new JSONObject(stored == null ? "{}" : stored);
        } catch (JSONException e) {
            // Text that is not a JSON object fails the read with the parser's message.
            throw new ThinkingDataException("bad super properties: " + e.getMessage());
        }
    }
}
