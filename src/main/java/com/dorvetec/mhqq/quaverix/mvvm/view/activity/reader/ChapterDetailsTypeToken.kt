/*
 * Gson type token capturing ChapterDetails so Gson can deserialize into that type.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import com.google.gson.reflect.TypeToken
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ChapterDetails

private class ChapterDetailsTypeToken : TypeToken<ChapterDetails>()
