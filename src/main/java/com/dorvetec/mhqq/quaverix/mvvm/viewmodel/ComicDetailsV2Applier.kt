/*
 * Hands the loaded beans to the view for one page and then closes the loading dialog. Each bean is
 * copied with its code and message. String data goes through ViewFinder and other data is kept
 * as is, in the same list order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import util.ViewFinder
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding

class ComicDetailsV2Applier(
    private val items: List<Bean<*>>,
    private val viewModel: ComicDetailsViewModelImpl,
    private val pagePosition: Int,
    private val loadingDialog: FastDialogFragment<DialogLoadingBinding>
) {

    operator fun invoke() {
        viewModel.view.getComicDetailsAndListV2(
            items.map {
                Bean<Any>(it.code, it.msg).apply {
                    if (it.data is String) {
                        data = ViewFinder.decode(it.data.toString())
                    } else {
                        data = it.data
                    }
                }
            },
            pagePosition
        )
        // The dialog is dismissed only after the view call returns, so an exception there leaves
        // it showing.
        loadingDialog.dismiss()
    }

}
