package cn.thinkingdata.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PrefsLoader {
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    /**
     * Opens the named preference file off the calling thread; the stores wait on the Future only
     * when they first read or write.
     */
    public Future<SharedPreferences> loadPreferences(final Context context, final String name) {
        return loader.submit(() -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
