/*
 * Builds a horizontal row of star images from XML attributes. Count, size, spacing and drawable
 * are read once in init, then that many ImageViews are created and added. Each star shows the same
 * starDrawable; size and spacing default to 10 and 2 passed through SizeUtils.getPx.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import com.dorvetec.mhqq.quaverix.R

import com.melvitix.tools.utils.SizeUtils

class CustomCommentRatingBar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val starSize: Float //星星大小
    private val starMargin: Float //星星边距
    private val starDrawable: Drawable? //星星图片
    private var starCount: Int = 5  //星星数量

    // 每次改变图标对应的大小的枚举
    enum class StepSize(var step: Int) {
        Half(0), // 每次半个start
        Full(1); // 每次一个start

        companion object {
            /**
             * Maps a step value to its entry: 0 gives Half and 1 gives Full; null or any other
             * value throws IllegalArgumentException.
             */
            fun valueStep(step: Int?): StepSize = entries.find { it.step == step }
                ?: throw IllegalArgumentException()
        }
    }

    init {
        orientation = HORIZONTAL
        // 获取自定义的属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCommentRatingBar)
        starCount = typedArray.getInt(R.styleable.CustomCommentRatingBar_numStars, 5) // 星星个数
        starSize = typedArray.getDimension(R.styleable.CustomCommentRatingBar_starSize, SizeUtils.getPx(10f)) // 星星大小
        starMargin = typedArray.getDimension(R.styleable.CustomCommentRatingBar_starPadding, SizeUtils.getPx(2f))// 星星间隔
        // 一个星星的默认评分
        var stars = typedArray.getFloat(R.styleable.CustomCommentRatingBar_stars, 1F)
        // 选中的星星类型和未选中的资源id
        starDrawable = typedArray.getDrawable(R.styleable.CustomCommentRatingBar_starDrawable)
        val starDrawableEmpty = typedArray.getDrawable(R.styleable.CustomCommentRatingBar_starDrawableEmpty)
        val starDrawableHalf = typedArray.getDrawable(R.styleable.CustomCommentRatingBar_starDrawableHalf)
        // 步长 最小一次一个
        val stepSize = typedArray.getInt(R.styleable.CustomCommentRatingBar_ratingBarStep, 1)
        // The result is not stored, so the call only checks the attribute: a ratingBarStep other
        // than 0 or 1 makes construction throw.
        StepSize.valueStep(stepSize)
        // 释放内存
        typedArray.recycle()
        // 加入星星视图
        for ( i in 0..<starCount) {
            // Adds starCount stars; a count of 0 or less adds none.
            val starImageView = getStarImageView()
            starImageView.setImageDrawable(starDrawable)
            addView(starImageView)
        }

    }

    // 创建一个星星的imageView对象
    private fun getStarImageView(): ImageView {
        val imageView = ImageView(context) // 创建一个imageView对象
        val width = starSize.toInt()
        val height = starSize.toInt()
        val layoutParams = LayoutParams(width, height)
        // Only a right margin is set, so the last star also carries trailing space.
        layoutParams.setMargins(0, 0, starMargin.toInt(), 0)
        imageView.layoutParams = layoutParams
        imageView.adjustViewBounds = true // 调整视图界限
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP // 设置图片按中心裁剪缩放类型，直到完全填充ImageView
        imageView.setImageDrawable(starDrawable) // 设置图片
        imageView.minimumWidth = 10
        imageView.maxHeight = 10
        return imageView
    }

}
