/*
 * Seven in-memory flags, each starting false. reset() returns every one of them to false in one
 * call, the same state as after process start.
 */
package com.dorvetec.mhqq.quaverix.constant

object UpgradeSVipConstant {

    var mainOpenDialogHasShow = false
    var readDialogHasShow = false

    var mainPayReturnDialogHasShow = false
    var readPayDialogHasShow = false

    var mainNeedShowDialog = false
    var mainNeedShowFloat = false
    var floatIsShowing = false

    fun reset(){
        mainOpenDialogHasShow = false
        readDialogHasShow = false
        mainPayReturnDialogHasShow = false
        readPayDialogHasShow = false
        mainNeedShowDialog = false
        mainNeedShowFloat = false
        floatIsShowing = false
    }

}
