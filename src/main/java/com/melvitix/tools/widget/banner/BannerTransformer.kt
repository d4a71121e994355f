/*
 * Stateless page transforms that set offset, depth, alpha or scale on a page from a position
 * value, where positive and negative positions lie on opposite sides of 0. transformCard0 stacks
 * pages with positive positions, transformerCard1 treats positions up to ±2 symmetrically, and
 * transformerCard2 sets only the scale. No function resets properties that it does not set itself.
 */
package com.melvitix.tools.widget.banner

import android.view.View
import com.melvitix.tools.utils.SizeUtils
import kotlin.math.abs

/**
 * Banner动画效果
 **/
object BannerTransformer {
    /**
     * 层叠卡片效果
     * @param page View
     * @param position Float
     */
    fun transformCard0(page: View, position: Float) {
        // Pages at or below 0 get full opacity and no offset. Above 0, a width of 1000 and
        // getPx(10f) of 30 at position 1 give translationX -970 and translationY 30.
        if (position > 0) {
            page.translationX = (-page.width + SizeUtils.getPx(10f)) * position
            page.translationY = SizeUtils.getPx(10f) * position
            if (position <= 1f) {
                page.translationZ = -1f
                // Position 0.5 gives alpha 0.75 and position 1 gives 0.5. In the other branch,
                // position 1.5 gives 0.25 and position 2 gives 0.
                page.alpha = 0.5f * (1 - position) + 0.5f
            } else {
                page.translationZ = -2f
                page.alpha = 0.5f * (1 - (position - 1f))
            }
        } else {
            page.translationX = 0f
            page.translationY = 0f
            page.translationZ = 0f
            page.alpha = 1f
        }
    }

    /**
     * Branches are tried in order. Anything beyond ±2, or exactly 0, lands in the last branch at
     * full scale and z 1. Positions 1 and -1 scale to 0.8, and 1.5 scales to 0.4.
     */
    fun transformerCard1(page: View, position: Float) {
        when {
            position > 1f && position <= 2f -> {
                page.translationX = (-page.width + SizeUtils.getPx(90f)) * position - 1f
                page.translationY = 0f
                page.translationZ = -2f
                page.scaleX = 0.8f * (2 - position)
                page.scaleY = 0.8f * (2 - position)
            }

            position > 0f && position <= 1f -> {
                page.translationX = (-page.width + SizeUtils.getPx(90f)) * position
                page.translationY = 0f
                // Past 0.5 the page sits at z 0, below a page on the negative side at z 1. From
                // 0.5 toward 0 it rises to z 1.
                if (position > 0.5f) {
                    page.translationZ = 0f
                } else {
                    page.translationZ = 1f
                }
                page.scaleX = 0.2f * (1 - position) + 0.8f
                page.scaleY = 0.2f * (1 - position) + 0.8f
            }

            position >= -1f && position < 0f -> {
                page.translationX = (-page.width + SizeUtils.getPx(90f)) * position
                page.translationY = 0f
                page.translationZ = 1f
                page.scaleX = 0.2f * (1 + position) + 0.8f
                page.scaleY = 0.2f * (1 + position) + 0.8f
            }

            position >= -2f && position < -1f -> {
                page.translationX = (-page.width + SizeUtils.getPx(90f)) * position - 1f
                page.translationY = 0f
                page.translationZ = -2f
                page.scaleX = 0.8f * (2 + position)
                page.scaleY = 0.8f * (2 + position)
            }

            else -> {
                page.translationX = 0f
                page.translationY = 0f
                page.translationZ = 1f
                page.scaleX = 1f
                page.scaleY = 1f
            }
        }
    }

    /**
     * Positions beyond ±1 are clamped, so distant pages keep the minimum scale of 0.8. Position
     * 0.5 gives 0.8 + 0.5 × 0.2 = 0.9, and position 3 gives 0.8.
     */
    fun transformerCard2(page: View, position: Float) {
        var tempPosition = position
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            tempPosition = -1f
        } else if (position > 1) { // (1,+Infinity]
            // This page is way off-screen to the right.
            tempPosition = 1f
        }
        val scaleFactor: Float = 0.8f

        // Scale the page down (between scaleFactor and 1)
        page.scaleX = scaleFactor + (1 - abs(tempPosition)) * (1 - scaleFactor)
        page.scaleY = scaleFactor + (1 - abs(tempPosition)) * (1 - scaleFactor)
    }
}
