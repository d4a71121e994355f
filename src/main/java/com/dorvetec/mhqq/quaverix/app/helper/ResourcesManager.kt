package com.dorvetec.mhqq.quaverix.app.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.dorvetec.mhqq.quaverix.app.App

/**
 * Looks drawables up by resource name; each getNewDrawable call gives a fresh Drawable, so views
 * never share one instance.
 */
class ResourcesManager private constructor(private val context: Context) {

    companion object {
        val instance by lazy { ResourcesManager(App.instance) }
    }

    /**
     * Null when the app has no drawable of that name.
     */
    @SuppressLint("DiscouragedApi")
    fun getDrawable(name: String): DrawableEntry? {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (id == 0) null else DrawableEntry(id)
    }

    inner class DrawableEntry(private val id: Int) {
        fun getNewDrawable(): Drawable? = ContextCompat.getDrawable(context, id)
    }
}
