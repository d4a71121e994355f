/*
 * Gson type token carrying the generic List<ChapterList> type for deserialization.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.google.gson.reflect.TypeToken
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterList

private class ChapterListTypeToken : TypeToken<List<ChapterList>>()
