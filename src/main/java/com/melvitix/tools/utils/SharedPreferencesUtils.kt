/*
 * Reads and writes key-value pairs either in a default preferences file named after the package or
 * in any named file. init must run first: it opens the default file and keeps a weak context that
 * the named-file overloads use to reopen their file on every call. Primitives are stored with
 * their own typed setters, other values as Gson JSON strings that get<T> parses back. Writes go
 * through apply, so they finish asynchronously.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.content.SharedPreferences
import com.melvitix.tools.base.BaseExtension.asEntity
import com.melvitix.tools.base.BaseExtension.asJson
import java.lang.ref.WeakReference

object SharedPreferencesUtils {

    private lateinit var context: WeakReference<Context>
    /**
     * Stays null until init runs; until then the default-file methods do nothing and return their
     * fallbacks.
     */
    var sharedPreferences: SharedPreferences? = null

    /**
     * Builds but does not commit the edit; a null value falls to the else branch, where asJson
     * gives null and putString with null removes the key.
     */
    private fun <T> edit(
        key: String,
        value: T
    ) = sharedPreferences?.edit()?.apply {
        when (value) {
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is Boolean -> putBoolean(key, value)
            else -> putString(key, asJson(value))
        }
    }

    /**
     * Mode 0 keeps the file private to the app.
     */
    private fun name2Sp(context: Context, spName: String) =
        context.getSharedPreferences(spName, 0)

    private fun <T> edit(
        spName: String,
        key: String,
        value: T
    ) = context.get()?.let {
        name2Sp(it, spName).edit()?.apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, asJson(value))
            }
        }
    }

    fun clear() = sharedPreferences?.edit()?.run {
        clear()
        apply()
    }

    /**
     * Reads only string entries, so it pairs with values that put stored as JSON or as plain
     * strings.
     */
    inline fun <reified T> get(key: String): T? {
        val results = sharedPreferences?.getString(key, null) ?: return null
        return asEntity(results)
    }

    /**
     * When init has not run this returns false, not defaultValue; getInt and getLong likewise give
     * 0, and getFloat gives null.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false) =
        sharedPreferences?.getBoolean(key, defaultValue) ?: false

    fun getFloat(key: String, defaultValue: Float = 0.0f) =
        sharedPreferences?.getFloat(key, defaultValue)

    fun getInt(key: String, defaultValue: Int = 0) =
        sharedPreferences?.getInt(key, defaultValue) ?: 0

    fun getLong(key: String, defaultValue: Long = 0L) =
        sharedPreferences?.getLong(key, defaultValue) ?: 0L

    fun getString(key: String): String? {
        return sharedPreferences?.getString(key, null)
    }

    /**
     * Must be called before any other method; the named-file overloads throw until the lateinit
     * context is set.
     */
    fun init(context: Context) {
        this.context = WeakReference(context)
        val packageName = context.packageName
        sharedPreferences = name2Sp(context, packageName)
    }

    fun <T> put(key: String, value: T) = edit(key, value)?.apply()

    fun remove(key: String) = sharedPreferences?.edit()?.run {
        remove(key)
        apply()
    }

    /**
     * Returns null and leaves the file untouched when the context has been collected.
     */
    fun clear(spName: String) = context.get()?.let {
        name2Sp(it, spName).edit().run {
            clear()
            apply()
        }
    }

    /**
     * Opens the named file on each call; a collected context yields false whatever defaultValue
     * is.
     */
    fun getBoolean(spName: String, key: String, defaultValue: Boolean = false) =
        context.get()?.let { name2Sp(it, spName).getBoolean(key, defaultValue) } ?: false

    fun getFloat(spName: String, key: String, defaultValue: Float = 0.0f) =
        context.get()?.let { name2Sp(it, spName).getFloat(key, defaultValue) }

    fun getInt(spName: String, key: String, defaultValue: Int = 0) =
        context.get()?.let { name2Sp(it, spName).getInt(key, defaultValue) } ?: 0

    fun getLong(spName: String, key: String, defaultValue: Long = 0L) =
        context.get()?.let { name2Sp(it, spName).getLong(key, defaultValue) } ?: 0L

    fun getString(spName: String, key: String): String? {
        return context.get()?.let { name2Sp(it, spName).getString(key, null) }
    }

    fun <T> put(spName: String, key: String, value: T) =
        edit(spName, key, value)?.apply()

    fun remove(spName: String, key: String) = context.get()?.let {
        name2Sp(it, spName).edit().run {
            remove(key)
            apply()
        }
    }
}
