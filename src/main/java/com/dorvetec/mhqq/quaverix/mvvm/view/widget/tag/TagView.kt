/*
 * Lays out a list of text tags in wrapped rows, left to right, and can persist them under a
 * preferences key. setTags is the single entry point. It filters the list (deduplication, then max
 * count), builds one TextView per tag inside a FrameLayout wrapper, adds the wrappers as children
 * and writes the kept list to the cache. onMeasure and onLayout then apply the same greedy
 * wrapping rule to the wrappers' measured sizes. The styling fields are read from attributes in
 * init but stay writable from code.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.tag

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.melvitix.tools.R
import com.melvitix.tools.utils.SharedPreferencesUtils
import model.TagItem

class TagView @SuppressLint("Recycle") constructor(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {

    private val tagContext: Context = context

    private val tagList = ArrayList<TagItem>()

    /**
     * Returns the internal list itself, not a copy, so it reflects later setTags calls.
     */
    val tags: List<TagItem>?
        get() = tagList

    /**
     * Like the other styling fields, a new value only affects tags built by later setTags calls;
     * existing children are not restyled.
     */
    var tagHeight = 0

    var tagMaxEms = 0

    /**
     * No attribute is read for this, so it can only be set from code; 0 means no width cap.
     */
    var tagMaxWidth = 0

    var tagTextSize = 0

    var tagMargin = 0

    var marginLeft = 0

    var marginTop = 0

    var marginRight = 0

    var marginBottom = 0

    var tagPadding = 0

    var tagPaddingLeft = 0

    var tagPaddingTop = 0

    var tagPaddingRight = 0

    var tagPaddingBottom = 0

    var onItemClickListener: ((View, TagItem) -> Unit)? = null

    var tagMaxCount = 0

    var tagRemoveDuplication = false
    /**
     * When non-null, every setTags call stores the kept list under this key, including an empty
     * list when the tags are cleared.
     */
    var tagCacheKey: String? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView)

        tagHeight = typedArray.getDimensionPixelSize(1, 0)

        tagMaxEms = typedArray.getInt(8, 0)

        tagTextSize = typedArray.getDimensionPixelSize(15, 0)

        tagMargin = typedArray.getDimensionPixelSize(2, 0)

        marginLeft = typedArray.getDimensionPixelSize(4, 0)

        marginTop = typedArray.getDimensionPixelSize(6, 0)

        marginRight = typedArray.getDimensionPixelSize(5, 0)

        marginBottom = typedArray.getDimensionPixelSize(3, 0)

        tagPadding = typedArray.getDimensionPixelSize(9, 0)

        tagPaddingLeft = typedArray.getDimensionPixelSize(11, 0)

        tagPaddingTop = typedArray.getDimensionPixelSize(13, 0)

        tagPaddingRight = typedArray.getDimensionPixelSize(12, 0)

        tagPaddingBottom = typedArray.getDimensionPixelSize(10, 0)

        tagMaxCount = typedArray.getInt(7, 0)

        tagRemoveDuplication =
            typedArray.getBoolean(14, false)

        tagCacheKey = typedArray.getString(0)

        typedArray.recycle()

        val cacheKey = tagCacheKey
        // post runs the restore later rather than inside the constructor, so styling fields
        // assigned from code right after construction already apply to the restored tags.
        if (!cacheKey.isNullOrEmpty()) {
            //恢复缓存的标签
            post {
                setTags(SharedPreferencesUtils.get<List<TagItem>>(cacheKey))
            }
        }
    }

    fun addTag(tag: TagItem) {
        // Inserts the new tag at the front of a copy and rebuilds through setTags. Deduplication,
        // caching and the max count all apply, and the max count then drops the last tag.
        val oldTags = mutableListOf<TagItem>()
        oldTags.addAll(tagList)
        oldTags.size.let {
            oldTags.add(0, tag)
        }
        setTags(oldTags)
    }

    val count: Int
        get() = tagList.size

    /**
     * Places children with the same greedy rule as onMeasure, but against measuredWidth. Under
     * wrap_content that is the widest row. Each row broke because the next child did not fit the
     * larger spec width, so the rows come out the same.
     */
    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        val count = childCount
        if (count > 0) {
            var offsetX = 0 //每一行起始位置
            var offsetY = 0 //每一列起始位置
            //循环放置子View
            for (i in 0 until count) {
                val child = getChildAt(i)
                val childWidth = child.measuredWidth //子View宽度
                val childHeight = child.measuredHeight //子View高度
                //判断行剩余空间是否放不下一个View了
                if (childWidth + offsetX > measuredWidth) {
                    //放不下了实际上换行后的起始位置。所以就在原基础上加了换行了
                    offsetX = 0
                    // A wrap moves down by the height of the child that starts the new row. A
                    // child wider than the row wraps even at x 0.
                    offsetY += childHeight
                }
                //放置子View
                child.layout(
                    offsetX,
                    offsetY,
                    offsetX + childWidth,
                    offsetY + childHeight
                )
                //放置完毕后 offsetX加上放置了这个子View d占位置,也就是右移了
                offsetX += childWidth
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width =
            MeasureSpec.getSize(widthMeasureSpec) //宿主给的宽度
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val count = childCount
        var maxHeight = 0 //高度
        // Reading layoutParams expects the view to have been added to a parent with params.
        val isWrapContent = layoutParams.width == LayoutParams.WRAP_CONTENT
        var maxWidth = 0 //宽度
        if (count > 0) {
            // Height starts at the first tag's height and grows by each wrapping tag's height. For
            // example, with width 300 and three tags 120 wide and 40 high, the third wraps: height
            // is 80 and the wrap_content width is 240.
            maxHeight = getChildAt(0).measuredHeight
            var measureWidth = 0
            for (i in 0 until count) {
                val child = getChildAt(i)
                val childWidth = child.measuredWidth //子View宽度
                val childHeight = child.measuredHeight //子View高度
                //判断累加摆放的水平宽度是否大于父布局宽度
                if (measureWidth + childWidth > width) {
                    maxHeight += childHeight
                    maxWidth = maxOf(maxWidth, measureWidth)
                    //换行，该行已占用宽度清零
                    measureWidth = 0
                }
                //累加
                measureWidth += childWidth
            }
            // The last row never triggers a wrap, so its width is folded in here.
            if (isWrapContent && measureWidth > 0) {
                //wrap_content时取各行已占用宽度的最大值
                maxWidth = maxOf(maxWidth, measureWidth)
            }
        }
        setMeasuredDimension(
            if (isWrapContent) maxWidth else width,
            maxHeight
        )
    }

    fun setTags(tags: List<TagItem>?) {
        removeAllViews()
        tagList.clear()
        if (tags?.isNotEmpty() == true) {
            var tagItems: List<TagItem> = tags
            if (tagRemoveDuplication) {
                // associateBy keeps the last item for each text, placed where that text first
                // appeared; null text counts as empty. For items a1, b, a2 the result is a2, b.
                tagItems = tags.associateBy { it.text ?: "" }
                    .values
                    .toList()
            }
            if (tagMaxCount > 0 && tagItems.size > tagMaxCount) {
                // Applied after deduplication, keeping the first tagMaxCount items.
                tagItems = tagItems.subList(0, tagMaxCount)
            }
            tagList.addAll(tagItems)
            for (i in 0 until tagList.size) {
                val tagItem = tagList[i]
                val text = tagItem.text ?: ""
                //单边内边距、外边距未设置时使用统一值
                val textPaddingLeft = if (tagPaddingLeft != 0) tagPaddingLeft else tagPadding
                val textPaddingTop = if (tagPaddingTop != 0) tagPaddingTop else tagPadding
                val textPaddingRight = if (tagPaddingRight != 0) tagPaddingRight else tagPadding
                val textPaddingBottom = if (tagPaddingBottom != 0) tagPaddingBottom else tagPadding
                val leftMargin = if (marginLeft != 0) marginLeft else tagMargin
                val topMargin = if (marginTop != 0) marginTop else tagMargin
                val rightMargin = if (marginRight != 0) marginRight else tagMargin
                val bottomMargin = if (marginBottom != 0) marginBottom else tagMargin

                val tagView = TextView(tagContext)
                val params = FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                if (tagHeight != 0) {
                    params.height = tagHeight
                }
                // The margins sit on the TextView's params inside the wrapper FrameLayout, which
                // counts them in its own wrap_content size. They therefore widen each cell the
                // flow layout measures.
                params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                tagView.layoutParams = params
                tagView.maxLines = 1
                tagView.ellipsize = TextUtils.TruncateAt.END
                tagView.gravity = Gravity.CENTER
                tagView.text = text
                if (tagMaxEms != 0) {
                    tagView.setMaxEms(tagMaxEms)
                }
                if (tagMaxWidth != 0) {
                    tagView.setMaxWidth(tagMaxWidth)
                }
                // A textColor of 0 in the item keeps the TextView's default color.
                if (tagItem.textColor != 0) {
                    tagView.setTextColor(tagItem.textColor)
                }
                if (tagTextSize != 0) {
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize.toFloat())
                }
                if (tagItem.backgroundRes != 0) {
                    // If the resource cannot be applied, the error is logged and the tag is still
                    // added, without that background.
                    try {
                        tagView.setBackgroundResource(tagItem.backgroundRes)
                    } catch (e: Exception) {
                        Log.e(
                            "TagBuilder",
                            "Failed to set background resource ID: " +
                                String.format("0x%x", tagItem.backgroundRes),
                            e
                        )
                    }
                }
                tagView.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom)

                val flView = FrameLayout(tagContext).apply {
                    this.layoutParams = ViewGroup.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    addView(tagView)
                }

                // The listener is read at click time, so it can be set after the tags are built.
                // It receives the wrapper view, not the TextView.
                flView.setOnClickListener {
                    onItemClickListener?.invoke(it, tagItem)
                }
                addView(flView)
            }
            // The stored list is the filtered one, so restoring it in init needs no further
            // filtering.
            if (tagCacheKey != null) {
                SharedPreferencesUtils.put(tagCacheKey!!, tagList)
            }
        } else {
            // Null or empty input still overwrites the cache with the now empty list.
            if (tagCacheKey != null) {
                SharedPreferencesUtils.put(tagCacheKey!!, tagList)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
