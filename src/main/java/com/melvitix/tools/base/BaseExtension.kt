/*
 * Collects app-wide helpers for several jobs: Gson conversion between JSON text and typed objects,
 * safe casts and org.json lookups, resource and clipboard access, locale switching, tab and list
 * setup, request bodies and a coroutine error wrapper. Resource lookups without a receiver go
 * through the weakly held context set by init, so init must run before them. Once that context is
 * collected, they fall back to 0 or null. Extension members are reached by importing them from the
 * object.
 */
package com.melvitix.tools.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.Const
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

object BaseExtension {

    /**
     * Held weakly so this object never keeps the context alive; reading it before init throws
     * because it is lateinit.
     */
    lateinit var context: WeakReference<Context>

    /**
     * Parses with a TypeToken of the reified T, so generic types such as List<Item> keep their
     * element type; null input gives null, and malformed JSON is printed and mapped to null.
     */
    inline fun <reified T> asEntity(json: String?): T? {
        return try {
            json?.let {
                val gson = Gson()
                return gson.fromJson(json, object : TypeToken<T>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Null input yields null rather than the text "null".
     */
    fun asJson(entity: Any?): String? {
        return entity?.let {
            val gson = Gson()
            gson.toJson(entity)
        }
    }

    @JvmName("asJsonOf")
    fun Any?.asJson(): String? = asJson(this)

    inline fun <reified T> asType(entity: Any?): T? {
        return entity as? T
    }

    /**
     * Turns off change animations for as long as this animator stays attached; animators that are
     * not SimpleItemAnimator are left untouched.
     */
    fun RecyclerView.cancelNextAnimation() {
        val itemAnimator = this.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
    }

    fun Context.copyToClipboard(str: String) {
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", str)
        cm.setPrimaryClip(clip)
    }

    /**
     * Returns 0 when the shared context has been collected, the same value as a fully transparent
     * color.
     */
    fun getColor(id: Int): Int {
        return context.get()?.let {
            ContextCompat.getColor(it, id)
        } ?: 0
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until a FragmentActivity appears; a chain
     * that ends in a non-wrapper context yields null.
     */
    fun Context.getFragmentActivity(): FragmentActivity? {
        var mContext: Context? = this
        while (mContext is ContextWrapper) {
            if (mContext is FragmentActivity) {
                return mContext
            }
            mContext = mContext.baseContext
        }
        return null
    }

    fun Context.getResColor(id: Int): Int {
        return ContextCompat.getColor(this, id)
    }

    fun Context.getResDrawable(id: Int): Drawable? {
        return ContextCompat.getDrawable(this, id)
    }

    fun getResDrawable(id: Int): Drawable? {
        return context.get()?.let {
            ContextCompat.getDrawable(it, id)
        }
    }

    fun getString(id: Int): String? {
        return context.get()?.getString(id)
    }

    fun Context.getSystemLanguage(): String {
        // The system locale is read but not used; the reported language is always "in".
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }
        return "in"
    }

    /**
     * get throws when the key is absent and as? T gives null on a type mismatch, so both end as
     * null; for example a number held as an Integer and read with T = Long returns null.
     */
    inline fun <reified T> JSONObject.getValue(key: String): T? {
        return try {
            get(key) as? T
        } catch (e: Exception) {
            null
        }
    }

    inline fun <reified T> JSONArray.getValue(index: Int): T? {
        return try {
            get(index) as? T
        } catch (e: Exception) {
            null
        }
    }

    fun init(context: Context) {
        this.context = WeakReference(context)
    }

    inline fun <reified T> isType(entity: Any?): Boolean {
        return entity is T
    }

    /**
     * Only "in" and "en" are kept and anything else, such as "fr", becomes "en"; the choice is
     * stored in Const.appLanguage and made the JVM default, and the returned context carries the
     * new locale.
     */
    fun Context.setAppLanguage(language: String): Context {
        if (language == "in" || language == "en") {
            Const.appLanguage = language
        } else {
            Const.appLanguage = "en"
        }
        val locale = Locale(Const.appLanguage ?: "en")
        Locale.setDefault(locale)
        val configuration: Configuration = getResources().getConfiguration()
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        return createConfigurationContext(configuration)
    }

    /**
     * Attaches at once, so the ViewPager2 must already have an adapter; the returned mediator lets
     * the caller detach it later.
     */
    fun TabLayout.setupWithViewPager(
        viewPager2: ViewPager2,
        func: ((tab: TabLayout.Tab, position: Int) -> Unit)
    ): TabLayoutMediator {
        val tabLayoutMediator =
            TabLayoutMediator(this, viewPager2) { tab, position -> func(tab, position) }
        tabLayoutMediator.attach()
        return tabLayoutMediator
    }

    fun toInt(boolean: Boolean) = if (boolean) 1 else  0

    /**
     * Serializes the receiver with Gson; a null result becomes an empty body with the JSON media
     * type.
     */
    fun Any.toRequestBody(): RequestBody =
        (asJson(this) ?: "").toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /**
     * Runs the block with the receiver in scope; on an Exception the optional handler runs first,
     * then the trace is printed and the result is null, the same value a block returning null
     * gives.
     */
    suspend fun <T, R> T.tryCatch(
        exception: ((exception: Exception) -> Unit)? = null,
        function: suspend T.() -> R?
    ) = try {
        function()
    } catch (e: Exception) {
        exception?.let { it(e) }
        e.printStackTrace()
        null
    }
}
