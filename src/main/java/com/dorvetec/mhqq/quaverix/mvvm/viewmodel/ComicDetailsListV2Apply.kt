/*
 * Copies each loaded Bean, passing String data through ViewFinder.convert, then delivers the
 * copies to the view with the page position and dismisses the loading dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import util.ViewFinder

class ComicDetailsListV2Apply(
    private val list: List<Bean<*>>,
    private val impl: ComicDetailsViewModelImpl,
    private val pagePosition: Int,
    private val loadingDialog: FastDialogFragment<DialogLoadingBinding>
) {
    fun run() {
        // 遍历复制结果，字符串数据先转换
        val newList = mutableListOf<Bean<*>>()
        list.forEach { item ->
            val newItem = Bean<Any>(item.code, item.msg)
            // Only String data is converted; other data, including null, is assigned to the copy
            // unchanged.
            when (val data = item.data) {
                is String -> newItem.data = ViewFinder.convert(data.toString())
                else -> newItem.data = data
            }
            newList.add(newItem)
        }

        impl.view.getComicDetailsAndListV2(newList, pagePosition)
        loadingDialog.dismiss()
    }
}
