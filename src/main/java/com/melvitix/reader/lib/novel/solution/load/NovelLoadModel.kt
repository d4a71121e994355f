/*
 * A placeholder at the edge of a chapter, built on an empty NovelPage that NovelLoadManager fills
 * in. Its notify does nothing while it is disabled, and reload asks the callback for the chapter
 * next to it on its tag's side.
 */
package com.melvitix.reader.lib.novel.solution.load

import androidx.viewbinding.ViewBinding
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.model.NovelModel

abstract class NovelLoadModel<B : ViewBinding> : NovelModel<B>(NovelPage()) {

    var callback: ((model: NovelLoadModel<*>, chapterPosition: Int) -> Unit)? = null

    var isEnabled: Boolean = false

    override fun notify(): Unit? {
        return if (isEnabled) {
            super.notify()
        } else {
            null
        }
    }

    // asks for the previous or next chapter, depending on the tag
    fun reload() {
        return when (tag) {
            // For example, chapterPosition 3 tagged TAG_FIRST requests chapter 2, and tagged
            // TAG_LAST requests chapter 4.
            NovelLoadManager.TAG_FIRST -> callback?.invoke(this, page.chapterPosition - 1)
            NovelLoadManager.TAG_LAST -> callback?.invoke(this, page.chapterPosition + 1)
            else -> null
        } ?: Unit
    }
}
