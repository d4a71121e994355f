/*
 * Sends an item click from a list to a reader screen, a banner jump or an activity launch, chosen
 * by the kind fixed at construction. invoke casts data to the bean type that kind expects, so each
 * kind must only be paired with a list holding that type. Most kinds call
 * SkipUtil.skipComicReadFromHistory with a book id, a chapter id and a source label naming the
 * page; banner kinds use SkipUtil.jumpByBanner instead. Activities are launched only while
 * ActivityUtils.currentActivity is non-null; otherwise the click does nothing.
 */
package app.home

import android.os.Bundle
import android.view.View
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.activity.TicketDetailActivity
import com.jalmezo.plugin.task.bean.TicketBean
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Comic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.local.HomeButtonBean
import com.quaverix.mvvm.view.activity.CategoryActivity
import com.quaverix.mvvm.view.activity.LeaderboardActivity
import com.quaverix.mvvm.view.activity.NewComicActivity
import com.quaverix.mvvm.view.activity.WalletActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

// Item click callback shared by several lists; kind selects which list's item is handled.
class HomeItemClickHandler(@JvmField val kind: Int) : Function4<View?, Any?, Any?, Int, Unit> {

    /**
     * Only kind 2 reads view, and only its id; for every kind the cast on data throws when data is
     * null or is not the expected bean, so kind 11 given a BannerInfo fails before navigating.
     */
    override operator fun invoke(view: View?, v: Any?, data: Any?, position: Int) {
        when (kind) {
            11 -> {
                data as Comic
                SkipUtil.skipComicReadFromHistory(data.id.toString(), data.firstChapterId.toString(), "")
            }
            // Kind 10 jumps with source homeFree and records no pageClick, unlike kinds 0 and 1.
            10 -> {
                data as BannerInfo
                SkipUtil.jumpByBanner(data, "homeFree")
            }
            9 -> {
                data as HomeButtonBean
                // Buttons are matched by their localized title text, so a title equal to none of
                // the five strings makes the click do nothing.
                when(data.title) {
                    BaseExtension.getString(R.string.classification)-> {
                        // Here the screen is opened before the click is tracked; the other buttons
                        // track first.
                        ActivityUtils.currentActivity?.let { activity ->
                            startActivity<CategoryActivity>()
                        }

                        VolcanoUtils.pageClick("homePageClick", "sortIconClick")
                    }
                    BaseExtension.getString(R.string.ranking_list)-> {
                        VolcanoUtils.pageClick("homePageClick", "rankClick")
                        ActivityUtils.currentActivity?.let { activity ->
                            startActivity<LeaderboardActivity>()
                        }
                    }
                    BaseExtension.getString(R.string.vip_title)-> {
                        VolcanoUtils.pageClick("homePageClick", "vipClick")
                        SkipUtil.openVip("homePageVip")
                    }
                    BaseExtension.getString(R.string.gold_coin)-> {
                        VolcanoUtils.pageClick("homePageClick", "goldIconClick")
                        val bundle = Bundle()
                        bundle.putString("from", "homePageVip")
                        // comicId is put explicitly as null, so the bundle holds the key with no
                        // value.
                        bundle.putString("comicId", null)
                        ActivityUtils.currentActivity?.let { activity ->
                            startActivity<WalletActivity>(bundle)
                        }
                    }
                    BaseExtension.getString(R.string.new_books)-> {
                        VolcanoUtils.pageClick("homePageClick", "bukuBaru")
                        ActivityUtils.currentActivity?.let { activity ->
                            startActivity<NewComicActivity>()
                        }
                    }
                }
            }
            8 -> {
                data as BannerInfo
                // The banner kinds 8, 6 and 4 read bookId and chapterId, while the Comic kinds
                // read id and firstChapterId.
                SkipUtil.skipComicReadFromHistory(data.bookId.toString(), data.chapterId.toString(), "searchNull")
            }
            7 -> {
                data as Comic
                SkipUtil.skipComicReadFromHistory(data.id.toString(), data.firstChapterId.toString(), "searchSuccess")
            }
            6 -> {
                data as BannerInfo
                SkipUtil.skipComicReadFromHistory(data.bookId.toString(), data.chapterId.toString(), "searchPage")
            }
            5 -> {
                data as ReadRankBean
                SkipUtil.skipComicReadFromHistory(data.id.toString(), data.chapterId.toString(), "topChartsPage")
            }
            4 -> {
                data as BannerInfo
                SkipUtil.skipComicReadFromHistory(data.bookId.toString(), data.chapterId.toString(), "rankPage")
            }
            3 -> {
                data as Comic
                SkipUtil.skipComicReadFromHistory(data.id.toString(), data.firstChapterId.toString(), "sortPage")
            }
            2 -> {
                data as TicketBean
                // Only the go button and the image open the ticket details.
                when (view?.id) {
                    R.id.tv_go, R.id.iv -> {
                        val bundle = Bundle()
                        bundle.putInt("ticketId", data.id)
                        bundle.putInt("coin", data.coin)
                        ActivityUtils.currentActivity?.let { activity ->
                            startActivity<TicketDetailActivity>(bundle)
                        }
                    }
                    else -> {}
                }
            }
            // Kinds 1 and 0 behave the same: they track under vipAreaPageClick with the book id,
            // then jump with source vipAreaPage, like BannerClickListener without its delay.
            1 -> {
                data as BannerInfo
                VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to data.bookId.toString()))
                SkipUtil.jumpByBanner(data, "vipAreaPage")
            }
            0 -> {
                data as BannerInfo
                VolcanoUtils.pageClick(mapOf("vipAreaPageClick" to data.bookId.toString()))
                SkipUtil.jumpByBanner(data, "vipAreaPage")
            }
            else -> {
                // Every kind outside 0 to 11, negative kinds included, treats data as a Comic from
                // the bookshelf; for example, kind 12 opens its first chapter with source
                // bookshelf.
                data as Comic
                SkipUtil.skipComicReadFromHistory(data.id.toString(), data.firstChapterId.toString(), "bookshelf")
            }
        }
    }
}
