/*
 * Builds the reader screen's view binding by hand: it inflates the activity layout, looks up each
 * required view by ID, and throws NullPointerException naming the resource when one is absent.
 * Views inside the controller container are searched beneath it and wrapped in
 * ComicControllerBinding. That binding is then passed with the root-level views into
 * ComicReaderBinding. Some IDs are only checked for presence and kept in neither binding. The
 * first missing view aborts inflation, so the order of the checks decides which error is reported.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melvitix.reader.lib.comic.view.ComicView
import com.melvitix.tools.widget.ImmersiveLayout2
import com.melvitix.tools.widget.round.RoundLayout
import com.dorvetec.mhqq.quaverix.R
import databinding.ComicReaderBinding
import databinding.ComicControllerBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.DragFloatActionView
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView

/**
 * ComicReaderActivity 视图绑定
 */

fun inflateComicReader(inflater: LayoutInflater): ComicReaderBinding {
    // Inflated with no parent and attachToRoot false, so the layout's own root comes back
    // detached. It is cast to ConstraintLayout at the end, which throws ClassCastException if the
    // layout root is any other type.
    val rootView = inflater.inflate(R.layout.activity_comic_reader, null, false)
    // findChildViewById searches the whole tree under rootView, so round_layout may sit at any
    // depth, not only as a direct child.
    val roundLayout = ViewBindings.findChildViewById<RoundLayout>(rootView, R.id.round_layout)
    if (roundLayout == null) {
        // getResourceName turns the integer ID into its full package:type/entry name for the
        // message. Every failed lookup below builds its error the same way.
        val missingId = rootView.resources.getResourceName(R.id.round_layout)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The controller container is typed as View here and cast to ConstraintLayout when its binding
    // is built. Lookups up to that binding search only beneath this view.
    val comicController = ViewBindings.findChildViewById<View>(rootView, R.id.comic_controller)
    if (comicController == null) {
        val missingId = rootView.resources.getResourceName(R.id.comic_controller)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // 控制器布局内的子控件，缺失时以控制器布局的资源报错
    if (ViewBindings.findChildViewById<ConstraintLayout>(comicController, com.melvitix.tools.R.id.cl) == null) {
        // The cl ID comes from the tools library's R class rather than the app's, and only its
        // presence is checked.
        val missingId = comicController.resources.getResourceName(com.melvitix.tools.R.id.cl)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // Because the search starts at comicController, a top_bar that exists elsewhere under rootView
    // but outside the controller still counts as missing.
    val topBar = ViewBindings.findChildViewById<ConstraintLayout>(comicController, R.id.top_bar)
    if (topBar == null) {
        val missingId = comicController.resources.getResourceName(R.id.top_bar)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val bottomBar = ViewBindings.findChildViewById<ConstraintLayout>(comicController, R.id.bottom_bar)
    if (bottomBar == null) {
        val missingId = comicController.resources.getResourceName(R.id.bottom_bar)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val comicBackground = ViewBindings.findChildViewById<ConstraintLayout>(comicController, R.id.comic_background)
    if (comicBackground == null) {
        val missingId = comicController.resources.getResourceName(R.id.comic_background)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The type argument only casts the found view, so a view of another class under this ID fails
    // with ClassCastException rather than with the missing-view error.
    val immersiveLayout = ViewBindings.findChildViewById<ImmersiveLayout2>(comicController, R.id.immersive_layout)
    if (immersiveLayout == null) {
        val missingId = comicController.resources.getResourceName(R.id.immersive_layout)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val imageBackButton = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_back_button)
    if (imageBackButton == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_back_button)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val imageView99 = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_view99)
    if (imageView99 == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_view99)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val imageDirectory = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_directory)
    if (imageDirectory == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_directory)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The local imageView76 holds the view with ID image_icon. It fills the ninth parameter of the
    // controller binding, so keep it in that slot when reordering.
    val imageView76 = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_icon)
    if (imageView76 == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_icon)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val imageSet = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_set)
    if (imageSet == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_set)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val imageLike = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_like)
    if (imageLike == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_like)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val imageTask = ViewBindings.findChildViewById<ImageView>(comicController, R.id.image_task)
    if (imageTask == null) {
        val missingId = comicController.resources.getResourceName(R.id.image_task)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // reader_progress_text must exist but is not handed to the controller binding.
    if (ViewBindings.findChildViewById<TextView>(comicController, R.id.reader_progress_text) == null) {
        val missingId = comicController.resources.getResourceName(R.id.reader_progress_text)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The two AgileSeekBar lookups, blur then brightness, are passed to the controller binding in
    // this same order. Swapping them would still compile.
    val blurSeekBar = ViewBindings.findChildViewById<AgileSeekBar>(comicController, R.id.blur_seek_bar)
    if (blurSeekBar == null) {
        val missingId = comicController.resources.getResourceName(R.id.blur_seek_bar)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val brightSeekBar = ViewBindings.findChildViewById<AgileSeekBar>(comicController, R.id.bright_seek_bar)
    if (brightSeekBar == null) {
        val missingId = comicController.resources.getResourceName(R.id.bright_seek_bar)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // Both SwitchView lookups follow the seek bars in the binding's argument order, horizontal
    // scroll before marathon mode.
    val switchHorizontalScroll = ViewBindings.findChildViewById<SwitchView>(comicController, R.id.switch_horizontal_scroll)
    if (switchHorizontalScroll == null) {
        val missingId = comicController.resources.getResourceName(R.id.switch_horizontal_scroll)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val switchMarathonMode = ViewBindings.findChildViewById<SwitchView>(comicController, R.id.switch_marathon_mode)
    if (switchMarathonMode == null) {
        val missingId = comicController.resources.getResourceName(R.id.switch_marathon_mode)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The view with id title is only checked, not bound.
    if (ViewBindings.findChildViewById<TextView>(comicController, R.id.title) == null) {
        val missingId = comicController.resources.getResourceName(R.id.title)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // tv_title is a different ID from title, checked just above. This is the text view the
    // controller binding keeps.
    val textView = ViewBindings.findChildViewById<TextView>(comicController, R.id.tv_title)
    if (textView == null) {
        val missingId = comicController.resources.getResourceName(R.id.tv_title)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The top advertise container is a ConstraintLayout under the controller, separate from the
    // root-level top advertise view found later.
    val topAdvertiseContainer = ViewBindings.findChildViewById<ConstraintLayout>(comicController, R.id.top_advertise_container)
    if (topAdvertiseContainer == null) {
        val missingId = comicController.resources.getResourceName(R.id.top_advertise_container)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // Both selector views are typed as plain View, so any widget class under these IDs is
    // accepted.
    val viewSelectorStart = ViewBindings.findChildViewById<View>(comicController, R.id.view_selector_start)
    if (viewSelectorStart == null) {
        val missingId = comicController.resources.getResourceName(R.id.view_selector_start)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val viewSelectorEnd = ViewBindings.findChildViewById<View>(comicController, R.id.view_selector_end)
    if (viewSelectorEnd == null) {
        val missingId = comicController.resources.getResourceName(R.id.view_selector_end)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // ComicControllerBinding takes its views by position, so this list must follow its
    // constructor's parameter order. Several neighbours share a type: seven ImageViews, three
    // ConstraintLayouts, two seek bars and two switches. Swapping any of them compiles but binds
    // the wrong view.
    val comicControllerBinding = ComicControllerBinding(
        comicController as ConstraintLayout,
        topBar,
        bottomBar,
        comicBackground,
        immersiveLayout,
        imageBackButton,
        imageView99,
        imageDirectory,
        imageView76,
        imageSet,
        imageLike,
        imageTask,
        blurSeekBar,
        brightSeekBar,
        switchHorizontalScroll,
        switchMarathonMode,
        textView,
        topAdvertiseContainer,
        viewSelectorStart,
        viewSelectorEnd
    )

    // Lookups now search from rootView again; the comic view and the floating views are held
    // directly by the outer binding.
    val comicView = ViewBindings.findChildViewById<ComicView>(rootView, R.id.comic_view)
    if (comicView == null) {
        val missingId = rootView.resources.getResourceName(R.id.comic_view)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val couponFloatView = ViewBindings.findChildViewById<CouponFloatView>(rootView, R.id.coupon_float_view)
    if (couponFloatView == null) {
        val missingId = rootView.resources.getResourceName(R.id.coupon_float_view)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The top and bottom advertise views share the DragFloatActionView type, so only their
    // argument order in the outer binding tells them apart.
    val comicTopAdvertiseView = ViewBindings.findChildViewById<DragFloatActionView>(rootView, R.id.comic_top_advertise_view)
    if (comicTopAdvertiseView == null) {
        val missingId = rootView.resources.getResourceName(R.id.comic_top_advertise_view)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val comicBottomAdvertiseView = ViewBindings.findChildViewById<DragFloatActionView>(rootView, R.id.comic_bottom_advertise_view)
    if (comicBottomAdvertiseView == null) {
        val missingId = rootView.resources.getResourceName(R.id.comic_bottom_advertise_view)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // bottom_ad_layout is only required to exist; the frame_layout_bottom_ad RoundLayout found
    // next is the one stored in the binding.
    if (ViewBindings.findChildViewById<RoundLayout>(rootView, R.id.bottom_ad_layout) == null) {
        val missingId = rootView.resources.getResourceName(R.id.bottom_ad_layout)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    val frameLayoutBottomAd = ViewBindings.findChildViewById<RoundLayout>(rootView, R.id.frame_layout_bottom_ad)
    if (frameLayoutBottomAd == null) {
        val missingId = rootView.resources.getResourceName(R.id.frame_layout_bottom_ad)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // single_text and reader_mask_view are presence checks only. Either one missing fails
    // inflation, although neither is kept.
    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.single_text) == null) {
        val missingId = rootView.resources.getResourceName(R.id.single_text)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    if (ViewBindings.findChildViewById<View>(rootView, R.id.reader_mask_view) == null) {
        val missingId = rootView.resources.getResourceName(R.id.reader_mask_view)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
    
    // The outer binding is built only after every check has passed, so a returned binding means
    // all listed views exist. Its arguments are positional, like the controller binding's.
    val activityComicReaderBinding = ComicReaderBinding(
        rootView as ConstraintLayout,
        comicControllerBinding,
        comicView,
        couponFloatView,
        comicTopAdvertiseView,
        comicBottomAdvertiseView,
        frameLayoutBottomAd
    )
    return activityComicReaderBinding
}
