/*
 * A Gson type token that keeps the List<RecommendChild> element type at runtime.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import com.google.gson.reflect.TypeToken
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.RecommendChild

class HomeRecommendChildToken : TypeToken<List<RecommendChild>>()
