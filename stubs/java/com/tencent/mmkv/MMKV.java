// Stand-in for MMKV (com.tencent:mmkv, whose Maven package is native-only): only the members this
// app calls. Each instance is a SharedPreferences file named by its mmap id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context context;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static String initialize(Context context) {
        // Called from attachBaseContext, where the application context may not exist yet.
        Context app = context.getApplicationContext();
        MMKV.context = app != null ? app : context;
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    // Looked up on each use, so an instance follows the context of the latest initialize.
    private SharedPreferences prefs() {
        return context.getSharedPreferences(mmapID, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor save(SharedPreferences.Editor editor) {
        editor.commit();
        return editor;
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs().contains(key);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public SharedPreferences.Editor putString(String key, String value) {
        return save(prefs().edit().putString(key, value));
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return save(prefs().edit().putBoolean(key, value));
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public SharedPreferences.Editor putInt(String key, int value) {
        return save(prefs().edit().putInt(key, value));
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public SharedPreferences.Editor putLong(String key, long value) {
        return save(prefs().edit().putLong(key, value));
    }

    public String[] allKeys() {
        return prefs().getAll().keySet().toArray(new String[0]);
    }

    public SharedPreferences.Editor remove(String key) {
        return save(prefs().edit().remove(key));
    }
}
