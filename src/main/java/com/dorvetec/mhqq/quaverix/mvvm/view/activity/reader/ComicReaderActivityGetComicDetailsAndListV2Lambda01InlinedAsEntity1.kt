/*
 * Gson type token that keeps the generic List<ChapterList> type, so a JSON array can be
 * deserialized into that list.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.google.gson.reflect.TypeToken

object ComicReaderActivityGetComicDetailsAndListV2Lambda01InlinedAsEntity1: TypeToken<List<com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList>>(){}
