/*
 * Shows one comic reader page with a like animation and an urge-update button, backed by a shared
 * LikeAndUrgeBean. onBind builds the view binding by hand, and onShow restores the like progress
 * and urge icon and text from the bean, then registers clicks. urgeUpdate and changeStatus write
 * the new status into the bean first and touch the views only when a binding exists. So a status
 * change made while unbound still appears on the next onShow.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.airbnb.lottie.LottieAnimationView
import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.bean.ComicPage
import com.melvitix.reader.lib.comic.model.ComicModel
import com.melvitix.tools.business.VolcanoUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LikeAndUrgeBean
import databinding.ComicReadUrgeUpdateBinding

class ComicReadUrgeUpdateModel(page: ComicPage,val likeBean:LikeAndUrgeBean): ComicModel<ComicReadUrgeUpdateBinding>(page) {
    override fun onBind(view: View): ComicReadUrgeUpdateBinding {
        // Resolve each required child view; report the first missing one by resource name
        var id = R.id.guideline
        // id is reassigned before each lookup, so it always holds the ID of the lookup that
        // failed.
        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
            id = R.id.iv_like
            val ivLike = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
            if (ivLike != null) {
                id = R.id.iv_urge
                val ivUrge = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivUrge != null) {
                    id = R.id.tv_like
                    val tvLike = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvLike != null) {
                        id = R.id.tv_urge
                        val tvUrge = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvUrge != null) {
                            // The guideline is only checked for presence and is not passed to the
                            // binding; the root must be a ConstraintLayout or the cast throws.
                            return ComicReadUrgeUpdateBinding(view as ConstraintLayout, ivLike, ivUrge, tvLike, tvUrge)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewType(): Int {
      return R.layout.comic_read_urge_update
    }
    /**
     * Time of the last page-show report, per instance. For example, shows at 0 ms and 1500 ms send
     * one report, and a further show at 2500 ms sends another, since only gaps over 2000 ms
     * report.
     */
    private var lastEventTime:Long = 0
    fun urgeUpdate(status:Int?) {
        likeBean.urgeUpdate=status
        getBinding()?.let {
            val tvUrge = it.tvUrge
            val ivUrge = it.ivUrge
            when (status) {
                0 -> {
                    val request = ImageRequest.Builder(ivUrge.context)
                        .data(R.mipmap.comic_todo)
                        .target(ivUrge)
                        .build()
                    val imageLoader = Coil.imageLoader(ivUrge.context)
                    imageLoader.enqueue(request)
                    tvUrge.text = "Komik pengingat"
                }
                1 -> {
                    val request = ImageRequest.Builder(ivUrge.context)
                        .data(R.mipmap.comic_done)
                        .target(ivUrge)
                        .build()
                    val imageLoader = Coil.imageLoader(ivUrge.context)
                    imageLoader.enqueue(request)
                    tvUrge.text = "Telah menerima pengingat"
                }
            }
        }
    }
    /**
     * A status of 1 plays the like animation. Any other value cancels it and rewinds the progress
     * to 0, so the icon shows its first frame.
     */
    fun changeStatus(status:Int){
        likeBean.like=status
        getBinding()?.let {
            val ivLike = it.ivLike
            if (status==1) {
                ivLike.playAnimation()
            }else{
                ivLike.cancelAnimation()
                ivLike.progress=0f
            }
        }
    }
    override fun onShow(
        context: Context,
        binding: ComicReadUrgeUpdateBinding,
        page: ComicPage?,
        index: Int,
        config: ComicConfig
    ) {
        val data = likeBean
        if (System.currentTimeMillis()-lastEventTime > 2000) {
            VolcanoUtils.pageShow("promptButtonShow", data.comicId.toString())
            lastEventTime = System.currentTimeMillis()
        }
        val ivLike = binding.ivLike
        val tvLike = binding.tvLike
        val ivUrge = binding.ivUrge
        val tvUrge = binding.tvUrge
        // The animation is reloaded on every show, so the progress is set after it. Like values
        // other than 0 or 1 set no progress here.
        ivLike.setAnimation("lottie/like.json")
        tvLike.text = context.getString(R.string.like)
        when (data.like) {
            1 -> {
                ivLike.progress = 1f
            }
            0 -> {
                ivLike.progress = 0f
            }
        }
        // enqueue loads the icon asynchronously, so the text can appear before the image does.
        when (data.urgeUpdate) {
            0 -> {
                val request = ImageRequest.Builder(ivUrge.context)
                    .data(R.mipmap.comic_todo)
                    .target(ivUrge)
                    .build()
                val imageLoader = Coil.imageLoader(ivUrge.context)
                imageLoader.enqueue(request)
                tvUrge.text = "Komik pengingat"
            }
            1 -> {
                val request = ImageRequest.Builder(ivUrge.context)
                    .data(R.mipmap.comic_done)
                    .target(ivUrge)
                    .build()
                val imageLoader = Coil.imageLoader(ivUrge.context)
                imageLoader.enqueue(request)
                tvUrge.text = "Telah menerima pengingat"
            }
        }
        // Both icons are handed to onClick on every show, not once per binding.
        onClick(ivLike)
        onClick(ivUrge)
    }
}
