/*
 * Routes a click on a recommendation list item according to the itemType it was built with,
 * logging a VolcanoUtils.pageClick event keyed by the block's label before navigating. Only the
 * third argument, the clicked item, is read. It is cast to HomeHotCatalog for type 3 and to
 * BannerInfo for every other type, so an item of the wrong class throws ClassCastException. For
 * types 0, 1, 4 and any unlisted type, a BannerInfo flagged isLast (such as the copy
 * ComicRecommendHolder appends) opens SeeMoreActivity. All other BannerInfo clicks go through
 * SkipUtil.jumpByBanner.
 */
package app.home

import android.os.Bundle
import android.view.View
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeHotCatalog
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeRecommendList
import com.quaverix.mvvm.view.activity.CategoryActivity
import com.quaverix.mvvm.view.activity.SeeMoreActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import session.UserSession

/**
 * Because it implements a function type, an instance can be assigned directly to an adapter's
 * onItemClick, as ComicRecommendHolder does with type 0.
 */
class ItemActionHandler(
    val recommend: HomeRecommendList.HomeRecommend,
    val itemType: Int
) : (View, Any?, Any?, Int) -> Unit {

    /**
     * p1, p2 and p4 are ignored; the branch depends only on itemType and the item in p3.
     */
    override fun invoke(p1: View, p2: Any?, p3: Any?, p4: Int) {
        when (itemType) {
            // Types 0 and 1 run identical steps under the "vipModuleclick" key. For a normal
            // entry, they also log the item's bookId under "vipAreaPageClick" and pass
            // "vipAreaPage" to jumpByBanner.
            0 -> {
                (p3 as BannerInfo).apply {
                    VolcanoUtils.pageClick(mapOf("vipModuleclick" to recommend.label))
                    if (isLast) {
                        val bundle = Bundle().apply {
                            putString("title", recommend.label)
                            // The id is stored as its string form, so SeeMoreActivity receives
                            // both "title" and "id" as strings.
                            putString("id", recommend.id.toString())
                        }
                        // SeeMoreActivity is started only when ActivityUtils.currentActivity is
                        // non-null; otherwise the click is only logged.
                        ActivityUtils.currentActivity?.let {
                            startActivity<SeeMoreActivity>(bundle)
                        }
                    } else {
                        VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to bookId.toString()))
                        SkipUtil.jumpByBanner(this, "vipAreaPage")
                    }
                }
            }

            1 -> {
                (p3 as BannerInfo).apply {
                    VolcanoUtils.pageClick(mapOf("vipModuleclick" to recommend.label))
                    if (isLast) {
                        val bundle = Bundle().apply {
                            putString("title", recommend.label)
                            putString("id", recommend.id.toString())
                        }
                        ActivityUtils.currentActivity?.let {
                            startActivity<SeeMoreActivity>(bundle)
                        }
                    } else {
                        VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to bookId.toString()))
                        SkipUtil.jumpByBanner(this, "vipAreaPage")
                    }
                }
            }

            // Types 2 and 5 ignore isLast and always jump with "homePage".
            2 -> {
                (p3 as BannerInfo).apply {
                    VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                    SkipUtil.jumpByBanner(this, "homePage")
                }
            }

            3 -> {
                (p3 as HomeHotCatalog).apply {
                    VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                    // The category id is published through UserSession.selectedCategoryId instead
                    // of a Bundle, so CategoryActivity is started without extras.
                    UserSession.selectedCategoryId.postValue(id)
                    ActivityUtils.currentActivity?.let {
                        startActivity<CategoryActivity>()
                    }
                }
            }

            // Type 4 and the else branch share the same steps: a "moduleclick" event,
            // SeeMoreActivity for an isLast entry, and otherwise a jump with "homePage", with no
            // bookId event.
            4 -> {
                (p3 as BannerInfo).apply {
                    VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                    if (isLast) {
                        val bundle = Bundle().apply {
                            putString("title", recommend.label)
                            putString("id", recommend.id.toString())
                        }
                        ActivityUtils.currentActivity?.let {
                            startActivity<SeeMoreActivity>(bundle)
                        }
                    } else {
                        SkipUtil.jumpByBanner(this, "homePage")
                    }
                }
            }

            5 -> {
                (p3 as BannerInfo).apply {
                    VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                    SkipUtil.jumpByBanner(this, "homePage")
                }
            }

            else -> {
                (p3 as BannerInfo).apply {
                    VolcanoUtils.pageClick(mapOf("moduleclick" to recommend.label))
                    if (isLast) {
                        val bundle = Bundle().apply {
                            putString("title", recommend.label)
                            putString("id", recommend.id.toString())
                        }
                        ActivityUtils.currentActivity?.let {
                            startActivity<SeeMoreActivity>(bundle)
                        }
                    } else {
                        SkipUtil.jumpByBanner(this, "homePage")
                    }
                }
            }
        }
    }

}
