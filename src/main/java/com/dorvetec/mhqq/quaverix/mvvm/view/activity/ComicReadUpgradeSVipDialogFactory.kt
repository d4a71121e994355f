/*
 * Function object that builds a new ReadUpgradeSVipDialog on each call, taking no arguments.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.ReadUpgradeSVipDialog

/**
 * 阅读页 - 升级SVIP弹窗
 *
 */
object ComicReadUpgradeSVipDialogFactory : () -> ReadUpgradeSVipDialog
{
    override fun invoke() = ReadUpgradeSVipDialog()
}
