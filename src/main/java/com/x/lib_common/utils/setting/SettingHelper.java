/*
 * Wraps the app's default SharedPreferences in static overloaded getters and setters for int,
 * long, Boolean and String values. Reads go through one lazily created SharedPreferences instance
 * and writes through one lazily created Editor, each built from the Context of its first call and
 * reused after that. Every write is committed synchronously.
 */
package com.x.lib_common.utils.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressWarnings("all")
class SettingHelper {

    /**
     * Created on the first read from whatever Context is passed then; Contexts passed to later
     * reads are ignored.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;


    private SettingHelper() {
        // cannot be instantiated
    }

    /**
     * Like the preferences field, the Editor is built once from the first writer's Context and
     * shared by all later setters.
     */
    private static SharedPreferences.Editor getEditorObject(Context context) {
        if (editor == null) {
            editor = PreferenceManager
                    .getDefaultSharedPreferences(context).edit();
        }
        return editor;

    }

    /**
     * Returns defautl when the key is absent; a key stored as another type makes the platform
     * throw ClassCastException, so each key must keep one type across reads and writes.
     */
    public static int getSharedPreferences(Context context, String key, int defautl) {
        return getSharedPreferencesObject(context).getInt(key, defautl);

    }

    public static long getSharedPreferences(Context context, String key, long defautl) {
        return getSharedPreferencesObject(context).getLong(key, defautl);

    }

    public static Boolean getSharedPreferences
            (Context context, String key, Boolean defautl) {
        return getSharedPreferencesObject(context).getBoolean(key, defautl);

    }

    public static String getSharedPreferences
            (Context context, String key, String defautl) {
        return getSharedPreferencesObject(context).getString(key, defautl);

    }

    private static SharedPreferences getSharedPreferencesObject(
            Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }
        return sharedPreferences;
    }

    public static void setEditor(Context context, String key, int value) {
        // commit() writes to disk on the calling thread before returning, and its success flag is
        // discarded.
        getEditorObject(context).putInt(key, value).commit();

    }

    public static void setEditor(Context context, String key, long value) {
        getEditorObject(context).putLong(key, value).commit();

    }

    public static void setEditor(Context context, String key, Boolean value) {
        getEditorObject(context).putBoolean(key, value).commit();

    }

    public static void setEditor(Context context, String key, String value) {
        getEditorObject(context).putString(key, value).commit();

    }


}
