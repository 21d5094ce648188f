/*
 * Stores and reads values in the app_prefs SharedPreferences file. put and get choose the typed
 * SharedPreferences call from the runtime type of the value or the default. Any other type goes
 * through saveObject and getObject, which Java-serialize the object to NO_WRAP Base64 and keep it
 * as a string. Because of that, reading such a key with a String default returns the Base64 text,
 * not the object.
 */
package com.ch.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.ch.base.utils.log.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 存取. Strings, booleans, ints, longs and floats are stored as themselves; any
 * other value must be Serializable and is stored as Base64 of its serialized form.
 */
public class PrefsUtil {

    private static final String PREFS_NAME = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // saveObject writes through its own editor, so this editor has no changes and is left
            // unapplied. A null value also lands here and is serialized as a null object.
            saveObject(context, key, value);
            return;
        }
        editor.apply();
    }

    /**
     * The default's type decides how the value is read, e.g. get(ctx, "k", false) reads a boolean.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        // For non-primitive defaults, a key that is missing or whose text fails to deserialize
        // gives the default back.
        SharedPreferences sp = prefs(context);
        Object value;
        if (defaultValue instanceof String) {
            value = sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            value = getObject(context, key);
            if (value == null) {
                value = defaultValue;
            }
        }
        // The cast is unchecked. An object default whose class differs from the stored object
        // therefore fails only where the caller uses the result.
        return (T) value;
    }

    /**
     * A stored object, or null when the key holds none.
     */
    public static Object get(Context context, String key) {
        return getObject(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void saveObject(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffered bytes before toByteArray reads them.
            out.close();
            // The text is kept on one line, and getObject decodes it with the same NO_WRAP flag.
            putString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // Serialization failures, such as a value that is not Serializable, are logged and
            // nothing is stored.
            LogUtil.error("PrefsUtil", e);
        }
    }

    public static Object getObject(Context context, String key) {
        String encoded = getString(context, key, null);
        if (encoded == null) {
            return null;
        }
        try {
            // Bad Base64, corrupt bytes or an unknown class all land in the catch below and come
            // back as null, the same as a missing key.
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogUtil.error("PrefsUtil", e);
            return null;
        }
    }
}
