/*
 * A Gson type token that keeps the List<BannerInfo> element type at runtime.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import com.google.gson.reflect.TypeToken
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo

class HomeRecommendBannerToken : TypeToken<List<BannerInfo>>()
