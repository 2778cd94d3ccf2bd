/*
 * Keeps string values in a private SharedPreferences file through a process-wide singleton that
 * must be set up with init before getInstance is called.
 */
package com.welvitor.funnywalk.data;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveInfoStore {
    private static SaveInfoStore instance;

    /**
     * Static and set only by the constructor, which init runs once; later init calls keep the
     * first context's file.
     */
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    private SaveInfoStore(Context context) {
        preferences = context.getSharedPreferences("saveInfo", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized SaveInfoStore getInstance() {
        if (instance == null) {
            // Calling before init fails here instead of returning null.
            throw new RuntimeException("please init first!");
        }
        return instance;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SaveInfoStore(context);
        }
    }

    public String getString(String key) {
        // Returns null for a key never stored.
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
}
