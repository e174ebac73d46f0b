/*
 * Checks under Robolectric that the preference stores keep values across store objects on the same
 * context and keep each app id's values apart. It also checks the defaults given when nothing is
 * stored: an empty super properties object, enabled, not opted out, a flush interval of 15000 and
 * a size of 20.
 */
package cn.thinkingdata.android.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void analyseValuesPersistPerToken() throws Exception {
        AnalyseStore store = new AnalyseStore(context, "app-a");
        // Robolectric gives each test fresh preferences, so these reads see the defaults.
        assertEquals(0, store.<JSONObject>getValue(PrefKey.SUPER_PROPERTIES).length());
        assertTrue(store.<Boolean>getValue(PrefKey.ENABLE));
        assertFalse(store.<Boolean>getValue(PrefKey.OPT_OUT));
        store.putValue(PrefKey.LOGIN_ID, "player-1");
        store.putValue(PrefKey.SUPER_PROPERTIES, new JSONObject().put("vip", 2));
        store.putValue(PrefKey.ENABLE, false);

        // A second store for the same app id must read what the first one wrote.
        AnalyseStore again = new AnalyseStore(context, "app-a");
        assertEquals("player-1", again.getValue(PrefKey.LOGIN_ID));
        assertEquals(2, again.<JSONObject>getValue(PrefKey.SUPER_PROPERTIES).getInt("vip"));
        assertFalse(again.<Boolean>getValue(PrefKey.ENABLE));
        // Another app id and the core store do not see app-a's login id.
        assertNull(new AnalyseStore(context, "app-b").getValue(PrefKey.LOGIN_ID));
        assertNull(new CoreStore(context).getValue(PrefKey.LOGIN_ID));
    }

    @Test
    public void configGivesFlushDefaultsUntilSet() {
        ConfigStore store = new ConfigStore(context, "app-a");
        assertEquals(15000, (int) store.<Integer>getValue(PrefKey.FLUSH_INTERVAL));
        assertEquals(20, (int) store.<Integer>getValue(PrefKey.FLUSH_SIZE));
        store.putValue(PrefKey.FLUSH_SIZE, 50);
        assertEquals(50, (int) new ConfigStore(context, "app-a").<Integer>getValue(PrefKey.FLUSH_SIZE));
        // The size set for app-a leaves app-b at its default.
        assertEquals(20, (int) new ConfigStore(context, "app-b").<Integer>getValue(PrefKey.FLUSH_SIZE));
    }

    @Test
    public void coreRandomIdIsMadeOnceAndUnmappedKeysAreIgnored() {
        CoreStore store = new CoreStore(context);
        String randomId = store.getValue(PrefKey.RANDOM_ID);
        // The id made on the first read is saved, so a new store returns the same one.
        assertEquals(randomId, new CoreStore(context).getValue(PrefKey.RANDOM_ID));
        assertNull(store.getValue(PrefKey.LAST_INSTALL));
        // The Long comes back unchanged after being stored as text.
        store.putValue(PrefKey.LAST_INSTALL, 1700000000000L);
        assertEquals(1700000000000L, (long) new CoreStore(context).<Long>getValue(PrefKey.LAST_INSTALL));

        // A key a store does not map is dropped on write and reads null, as RANDOM_ID does in a
        // config store.
        store.putValue(PrefKey.FLUSH_SIZE, 5);
        assertNull(store.getValue(PrefKey.FLUSH_SIZE));
        assertNull(new ConfigStore(context, "app-a").getValue(PrefKey.RANDOM_ID));
    }
}
