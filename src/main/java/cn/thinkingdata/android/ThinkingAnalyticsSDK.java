/*
 * Builds analytics events and posts each as JSON over HTTP from a background thread. There is one
 * instance per app id. Its store supplies that app's login id and super properties, and a core
 * store with no app id supplies the random id sent as #distinct_id. Each event is built on the
 * calling thread, so it captures the login state at call time. It is then queued on the shared
 * sender and posted to the base URL plus /sync, or plus /data_debug in DEBUG mode.
 */
package cn.thinkingdata.android;

import android.util.Log;

import cn.thinkingdata.android.persistence.AnalyseStore;
import cn.thinkingdata.android.persistence.CoreStore;
import cn.thinkingdata.android.persistence.PrefKey;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThinkingAnalyticsSDK {
    private static final String TAG = "ThinkingAnalyticsSDK";
    /**
     * Keyed by app id; read and written only inside the synchronized sharedInstance.
     */
    private static final Map<String, ThinkingAnalyticsSDK> instances = new HashMap<>();
    /**
     * Shared by all instances; its single worker posts events one at a time in the order they were
     * submitted.
     */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    private final TDConfig config;
    private final AnalyseStore store;
    private final CoreStore coreStore;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
        this.store = new AnalyseStore(config.context, config.appId);
        this.coreStore = new CoreStore(config.context);
    }

    /* one instance per app id */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        // The first config for an app id wins: a later config with the same id gets the existing
        // instance, and its URL and mode go unused.
        ThinkingAnalyticsSDK instance = instances.get(config.appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(config);
            instances.put(config.appId, instance);
        }
        return instance;
    }

    public void login(String accountId) {
        store.putValue(PrefKey.LOGIN_ID, accountId);
    }

    public void logout() {
        // Removes the stored id, so later events omit #account_id.
        store.putValue(PrefKey.LOGIN_ID, null);
    }

    public void setSuperProperties(JSONObject properties) {
        // Stored keys missing from properties remain, and same-named keys take the new value; e.g.
        // stored {level:1, channel:x} plus {level:2} saves {level:2, channel:x}.
        store.putValue(PrefKey.SUPER_PROPERTIES, merge(properties, store.getValue(PrefKey.SUPER_PROPERTIES)));
    }

    /* The event's own properties overlay the super properties. */
    public void track(String eventName, JSONObject properties) {
        send("track", eventName, merge(properties, store.getValue(PrefKey.SUPER_PROPERTIES)));
    }

    public void user_set(JSONObject properties) {
        send("user_set", null, properties);
    }

    /**
     * Copies every key of from into into, replacing existing values, and returns into itself; if a
     * copy fails, keys already copied stay.
     */
    private static JSONObject merge(JSONObject from, JSONObject into) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, "properties not merged", e);
        }
        return into;
    }

    private void send(String type, String eventName, JSONObject properties) {
        final JSONObject event = new JSONObject();
        try {
            // putOpt skips nulls, so user_set events have no #event_name and logged-out events
            // have no #account_id.
            event.put("#type", type)
                    .put("#time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                    .put("#distinct_id", coreStore.getValue(PrefKey.RANDOM_ID))
                    .putOpt("#event_name", eventName)
                    .putOpt("#account_id", store.getValue(PrefKey.LOGIN_ID))
                    .put("#app_id", config.appId)
                    .put("properties", properties);
        } catch (JSONException e) {
            Log.w(TAG, "event not built", e);
            return;
        }
        // Mode is read per event, so calling setMode on this config takes effect from the next
        // send.
        final String url = config.serverUrl + (config.mode == TDConfig.ModeEnum.DEBUG ? "/data_debug" : "/sync");
        // Sent off the calling thread; a failed send is logged, never thrown into the game.
        sender.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(event.toString().getBytes(StandardCharsets.UTF_8));
                }
                // getResponseCode waits for the server's reply; any status is only logged.
                Log.i(TAG, "sent " + event + ": HTTP " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                Log.w(TAG, "event not sent to " + url, e);
            }
        });
    }
}
