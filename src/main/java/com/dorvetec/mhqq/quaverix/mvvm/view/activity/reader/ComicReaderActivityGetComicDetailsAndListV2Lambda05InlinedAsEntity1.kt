/*
 * Gson type token used to deserialize JSON into a single ChapterDetails object.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.google.gson.reflect.TypeToken

object ComicReaderActivityGetComicDetailsAndListV2Lambda05InlinedAsEntity1: TypeToken<com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails>(){}
