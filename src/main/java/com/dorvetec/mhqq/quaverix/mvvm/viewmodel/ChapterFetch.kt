/*
 * Runs the chapter request so that callers always get a Bean back, either the result of
 * loadChapter or an error Bean, and never a thrown exception.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl

suspend fun ApiUrl.ComicChapter.fetchChapter(comic:String,chapter:String):Bean<*>{
    var backData:Bean<*> =Bean<Any>()
    with(BaseExtension){
        // On failure the result carries the exception text under code -1008
        tryCatch({
            backData=Bean<Any>(-1008,it.toString())
        }){
            backData=loadChapter(comic,chapter)
        }
    }
    return backData
}
