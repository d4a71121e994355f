/*
 * Shows a three-column grid of comics with a cover image, loaded through HomeFreeService and
 * delivered back to onHomeNewComic. Loads start on each UserSession.Ad emission, on pull-to-refresh
 * and on three event codes, always passing the current UserSession.newComicType. Each successful
 * response replaces comicList, loads the cover, rewrites the cached list under the shared
 * preferences key and refills the adapter. Failures are only logged.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import coil.load
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.databinding.ActivityHomeNewComicBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.HomeNewComic
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.NewComicAdapter
import session.UserSession
import presenter.HomeFreeService
import presenter.HomeFreeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewComicActivity : BaseActivity<ActivityHomeNewComicBinding>(), HomeFreeView {

    override val inflate: (inflater: LayoutInflater) -> ActivityHomeNewComicBinding =
        ActivityHomeNewComicBinding::inflate
    /**
     * Created on first use with this activity as the view that receives its callbacks.
     */
    private val service by lazy { HomeFreeService(this) }
    private val adapter by lazy { NewComicAdapter() }
    /**
     * Starts as the cached list from init and is replaced by each successful response.
     */
    private var comicList: List<BannerInfo>? = null

    override fun init() {
        VolcanoUtils.pageShow("homePageShow", "showSuccess")
        // Restore the list cached by the last successful load
        val json = SharedPreferencesUtils.sharedPreferences?.getString("NewComicActivityhomeHot", null)
        var cached: List<BannerInfo>? = null
        // A missing key leaves cached null, and malformed JSON is caught below, so startup
        // continues with null instead of crashing.
        if (json != null) {
            try {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // BannerInfo objects rather than maps.
                cached = Gson().fromJson(json, object : TypeToken<List<BannerInfo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        comicList = cached
        cached?.let { adapter.set(it) }
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        binding.recyclerView.adapter = adapter
        // Reads newComicType at the moment of each emission, not once at setup.
        UserSession.Ad.observe(this) { service.getHomeNewComic(UserSession.newComicType) }
    }

    override fun setListeners() {
        // Pulling down reloads with the current type. The out-of-bounds callback casts its view to
        // TextView and hides it.
        binding.springLayout.setRefreshEnabled(true).setOnRefresh {
            service.getHomeNewComic(UserSession.newComicType)
        }.setOnOutOfBounds {
            (it as TextView).visibility = View.GONE
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        binding.backButton.setOnClickListener(this)
        adapter.setOnItemClick(
            object : BaseRecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseRecyclerViewAdapter<*, out ViewBinding>?,
                    position: Int
                ) {
                }
            }
        )
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch.
        when (view?.id) {
            binding.backButton.id -> {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        // Only these three codes trigger a reload; all others are ignored.
        when(event.code) {
            135, 143, 148 -> {
                service.getHomeNewComic(UserSession.newComicType)
            }
            else -> {}
        }
    }

    override fun onHomeNewComic(bean: Bean) {
        log("getHomeNewComic ${with(BaseExtension) { bean.data.asJson() }}")
        // Any other code leaves the list, cover and cache as they were.
        if (bean.code == 200) {
            comicList = null
            // The nullable cast lets null data skip the update, but comicList has already been
            // cleared by then.
            with(bean.data as HomeNewComic?) {
                with(this) {
                    this?.let {
                        comicList = it.list
                        binding.iv.load(it.cover)
                        // Writes to the same key that init reads, so the next launch starts from
                        // this list.
                        SharedPreferencesUtils.put(
                            "NewComicActivityhomeHot",
                            comicList
                        )
                        adapter.set(it.list)
                    }
                }
            }
        }
    }

    override fun onRefresh(bean: Bean) {}

    override fun onLoadMore(bean: Bean) {}

    override fun onHomeFreeComic(bean: Bean) {}

    override fun onFail(e: Throwable) {
        log(e.toString())
    }
}
