/*
 * Supplies a refresh header, a full-width ImageView whose height comes from SizeUtils.getPx(100f),
 * that loops a frame animation loaded by resource name and leaves the start, progress and end
 * hooks empty.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melvitix.tools.utils.SizeUtils

class DefaultSpringRefreshView(context: Context) : SpringRefreshView(context) {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun createView(context: Context): View {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.getPx(100f,).toInt())
        val view = ImageView(context,)
        view.setPadding(0, SizeUtils.getPx(30f,).toInt(), 0, SizeUtils.getPx(20f,).toInt())

        view.layoutParams = params
        val animationDrawable = AnimationDrawable()

        // The range 0..30 is inclusive, so 31 frames are added; at 48 ms each, one loop lasts 31 ×
        // 48 = 1488 ms.
        for (i in 0..30) {
            val resources = context.resources
            // A name that is not found gives id 0, and getDrawable then throws
            // Resources.NotFoundException.
            val resourceId = resources.getIdentifier("anim_refresh_$i", "mipmap", context.packageName)
            val drawable = resources.getDrawable(resourceId,)
            animationDrawable.addFrame(drawable, 48)
        }
        // The animation repeats, and it starts as soon as the view is built rather than in
        // onStart.
        animationDrawable.isOneShot = false
        view.setImageDrawable(animationDrawable)
        animationDrawable.start()
        return view
    }

    override fun onStart() {
    }

    override fun onProcess(process: Float) {
    }

    override fun onEnd() {
    }
}
