/*
 * Names each stored value a store can read or write.
 */
package cn.thinkingdata.android.persistence;

public enum PrefKey {
    LOGIN_ID, IDENTIFY, SUPER_PROPERTIES, OPT_OUT, PAUSE_POST, ENABLE,
    FLUSH_INTERVAL, FLUSH_SIZE, RANDOM_ID, LAST_INSTALL, DEVICE_ID
}
