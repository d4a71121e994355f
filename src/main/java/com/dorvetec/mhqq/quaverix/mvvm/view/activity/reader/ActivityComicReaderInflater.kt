/*
 * Inflates activity_comic_reader and builds ActivityComicReaderBinding by hand. It first resolves
 * the children of the included reader UI into an IncludeReaderUiBinding, then resolves the
 * root-level views. Every lookup throws a NullPointerException naming the id when the view is
 * absent, so a layout that drops any of these views fails at inflation rather than later. Some
 * views are looked up only to enforce that they exist and are not handed to either binding.
 * Because the object is a (LayoutInflater) -> binding function, it can serve directly as a binding
 * factory.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvitix.reader.lib.comic.view.ComicView
import com.melvitix.tools.widget.ImmersiveLayout2
import com.melvitix.tools.widget.round.RoundLayout
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.AgileSeekBar
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.DragFloatActionView
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SwitchView

import com.dorvetec.mhqq.quaverix.databinding.ActivityComicReaderBinding
import com.dorvetec.mhqq.quaverix.databinding.IncludeReaderUiBinding

private object ActivityComicReaderInflater : (LayoutInflater) -> ActivityComicReaderBinding {
    override fun invoke(p1: LayoutInflater): ActivityComicReaderBinding {
        // With no parent, the root's own layout params are not resolved against a container, and
        // the caller must attach binding.root itself.
        val root = p1.inflate(R.layout.activity_comic_reader, null, false)
        // Only checked for presence; ivBottom is not stored in the binding.
        ViewBindings.findChildViewById(root, R.id.ivBottom) as RoundLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBottom)}")
        // Kept as a plain View because its children are searched next; it is cast to
        // ConstraintLayout only when the nested binding is constructed.
        val includeReaderUi = ViewBindings.findChildViewById(root, R.id.includeReaderUi)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.includeReaderUi)}")
        // From here the lookups start at includeReaderUi instead of root. readerDownloadConfigRoot
        // is only checked to exist and is not kept.
        ViewBindings.findChildViewById(includeReaderUi, R.id.readerDownloadConfigRoot) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerDownloadConfigRoot)}")
        // The `as T?` cast gives null only for a missing view. A view that is present with another
        // type throws ClassCastException instead of the NullPointerException below.
        val readerMenuRoot = ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuRoot) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuRoot)}")
        val readerSettingsRoot = ViewBindings.findChildViewById(includeReaderUi, R.id.readerSettingsRoot) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerSettingsRoot)}")
        val readerToolbarRoot = ViewBindings.findChildViewById(includeReaderUi, R.id.readerToolbarRoot) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerToolbarRoot)}")
        // ivAllTiming is typed ImmersiveLayout2 here, so the layout element with this id must be
        // that widget class or a subclass.
        val ivAllTiming = ViewBindings.findChildViewById(includeReaderUi, R.id.ivAllTiming) as ImmersiveLayout2?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.ivAllTiming)}")
        // The three readerDownload image views are kept even though their container,
        // readerDownloadConfigRoot, is not.
        val readerDownloadBack = ViewBindings.findChildViewById(includeReaderUi, R.id.readerDownloadBack) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerDownloadBack)}")
        val readerDownloadHelp = ViewBindings.findChildViewById(includeReaderUi, R.id.readerDownloadHelp) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerDownloadHelp)}")
        val readerDownloadManager = ViewBindings.findChildViewById(includeReaderUi, R.id.readerDownloadManager) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerDownloadManager)}")
        val readerMenuBack = ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuBack) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuBack)}")
        val readerMenuComicCache = ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuComicCache) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuComicCache)}")
        val readerMenuComicDetail = ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuComicDetail) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuComicDetail)}")
        val readerMenuComicDownload = ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuComicDownload) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuComicDownload)}")
        // readerMenuPreviousChapter is checked for presence only; the nested binding has no slot
        // for it.
        ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuPreviousChapter) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuPreviousChapter)}")
        // readerMenuTitle is cast to AgileSeekBar, not to a text view, so the layout must declare
        // a seek bar under this id.
        val readerMenuTitle = ViewBindings.findChildViewById(includeReaderUi, R.id.readerMenuTitle) as AgileSeekBar?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerMenuTitle)}")
        val readerSettingsPageDisplayProgressBar = ViewBindings.findChildViewById(includeReaderUi, R.id.readerSettingsPageDisplayProgressBar) as AgileSeekBar?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerSettingsPageDisplayProgressBar)}")
        // readerSettingsBackground and readerSettingsPageDisplaySwitchView are both SwitchView and
        // sit next to each other in the constructor call, so their argument order matters.
        val readerSettingsBackground = ViewBindings.findChildViewById(includeReaderUi, R.id.readerSettingsBackground) as SwitchView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerSettingsBackground)}")
        val readerSettingsPageDisplaySwitchView = ViewBindings.findChildViewById(includeReaderUi, R.id.readerSettingsPageDisplaySwitchView) as SwitchView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerSettingsPageDisplaySwitchView)}")
        // Presence check only for readerSettingsOrientationToggle.
        ViewBindings.findChildViewById(includeReaderUi, R.id.readerSettingsOrientationToggle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerSettingsOrientationToggle)}")
        // The shared id title is resolved under includeReaderUi, and the result fills the
        // readerToolbarTitle slot of the nested binding.
        val readerToolbarTitle = ViewBindings.findChildViewById(includeReaderUi, R.id.title) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.title)}")
        val statusBarView = ViewBindings.findChildViewById(includeReaderUi, R.id.statusBarView) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.statusBarView)}")
        // No cast is applied, so any View type is accepted for the divider and the mask layer.
        val includeReaderUiDivider = ViewBindings.findChildViewById(includeReaderUi, R.id.includeReaderUiDivider)
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.includeReaderUiDivider)}")
        val readerUiMaskLayer = ViewBindings.findChildViewById(includeReaderUi, R.id.readerUiMaskLayer)
            ?: throw NullPointerException("Missing required view with ID: ${includeReaderUi.resources.getResourceName(R.id.readerUiMaskLayer)}")
        // Arguments are positional and must follow the constructor's parameter order exactly. The
        // first cast requires the included layout's root to be a ConstraintLayout.
        val includeReaderUiBinding = IncludeReaderUiBinding((includeReaderUi as ConstraintLayout), readerMenuRoot, readerSettingsRoot, readerToolbarRoot, ivAllTiming, readerDownloadBack, readerDownloadHelp, readerDownloadManager, readerMenuBack, readerMenuComicCache, readerMenuComicDetail, readerMenuComicDownload, readerMenuTitle, readerSettingsPageDisplayProgressBar, readerSettingsBackground, readerSettingsPageDisplaySwitchView, readerToolbarTitle, statusBarView, includeReaderUiDivider, readerUiMaskLayer)
        // Root-level lookups resume here, after the nested binding is complete.
        val ivBottom2 = ViewBindings.findChildViewById(root, R.id.ivBottom2) as ComicView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivBottom2)}")
        val ivCoupon = ViewBindings.findChildViewById(root, R.id.ivCoupon) as CouponFloatView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivCoupon)}")
        // ivFloat and ivFloat2 have the same type and are adjacent in the constructor call, so
        // swapping them would still compile but would bind the wrong views.
        val ivFloat = ViewBindings.findChildViewById(root, R.id.ivFloat) as DragFloatActionView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivFloat)}")
        val ivFloat2 = ViewBindings.findChildViewById(root, R.id.ivFloat2) as DragFloatActionView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivFloat2)}")
        // ivLeftDir is only checked; ivRightDir, checked next, is the one kept.
        ViewBindings.findChildViewById(root, R.id.ivLeftDir) as RoundLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivLeftDir)}")
        val ivRightDir = ViewBindings.findChildViewById(root, R.id.ivRightDir) as RoundLayout?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivRightDir)}")
        // reader_screen_mode_toggle and reader_top_menu_group are required but not kept. The group
        // is found without a cast, so any View type passes.
        ViewBindings.findChildViewById(root, R.id.reader_screen_mode_toggle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.reader_screen_mode_toggle)}")
        ViewBindings.findChildViewById(root, R.id.reader_top_menu_group)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.reader_top_menu_group)}")
        // The layout's top element must be a ConstraintLayout, or this cast throws
        // ClassCastException after every lookup has already succeeded.
        return ActivityComicReaderBinding((root as ConstraintLayout), includeReaderUiBinding, ivBottom2, ivCoupon, ivFloat, ivFloat2, ivRightDir)
    }
}
