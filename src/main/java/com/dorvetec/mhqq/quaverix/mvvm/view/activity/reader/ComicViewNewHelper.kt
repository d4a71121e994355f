/*
 * Controls a comic reader overlay: it slides and fades panel views in and out, toggles window
 * fullscreen, and runs two subpanels, the brightness view c and the progress view d. The host
 * plugs in behaviour through the nullable callback properties, which fire from clicks and seek
 * releases. Brightness mode, level and the night flag are loaded from SharedPreferences at
 * construction and written back as they change. The init block marks the panel open and then calls
 * closePanel, so the overlay starts hidden with fullscreen set.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.BrightnessUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.VibratorUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.log
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.SeekBarRunnable
import databinding.ComicControllerBinding
import session.UserSession

/**
 * 掌控漫画控制台的显示隐藏
 */
class ComicViewNewHelper(
  val activity: FragmentActivity,
  val binding: ComicControllerBinding
) : View.OnClickListener {

  var isOpenPanel = false     // 控制台是否开启
  var isOpenProgress = false   // 进度面板是否开启
  var isOpenBrightness = false   // 亮度面板是否开启

  /**
   * Stays 0 until the posted measurement of r runs, so a close before then offsets views by only
   * their own height.
   */
  private var bavHeight: Float = 0f
  /**
   * 0 follows the system brightness and 1 applies the stored custom value, as the o switch handler
   * sets them.
   */
  private var brightnessMode = 0
  private var brightness = 0
  private var isNight = false
  private var sendRecommend: ((react: String) -> Unit)? = null

  var onProgress: ((progress: Int) -> Unit)? = null /// 进度条
  var onPrevAndNext: ((action: String) -> Unit)? = null // 上一话 下一话点击
  var onBackClick: (() -> Unit)? =null /// 返回
  var onCollectOnClick: (() -> Unit)? =null // 收藏点击
  var onCatalogOnClick: (() -> Unit)? =null  // 目录点击
  var onPreShow: (() -> Unit)? =null  // 控制台展开时


  init {
    // Set true first so the guard in closePanel passes and the closing call at the end of init
    // actually hides the views.
    isOpenPanel = true
    // Posted so that r has been laid out and reports a real height when it is read.
    binding.r.post { updateBavHeight(this) }
    binding.i.setOnClickListener {
      onBackClick?.invoke()
    }
    binding.h.setOnClickListener(this)
    binding.g.setOnClickListener(this)
    binding.l.setOnClickListener(this)
    binding.f.setOnClickListener(this)
    binding.j.setOnClickListener(this)
    binding.k.setOnClickListener(this)
    binding.s.setOnClickListener(this)
    binding.t.setOnClickListener(this)
    initBrightness()
    // Progress is reported only on release, and toInt truncates, so 12.7 is passed on as 12.
    binding.n.onReleaseCallback = {
      onProgress?.invoke(it.toInt())
    }
    closePanel()
  }

  /**
   * Returns this so the setter can be chained after construction.
   */
  fun setSendRecommendOnclick(c: ((react: String) -> Unit)?): ComicViewNewHelper {
    sendRecommend = c
    return this
  }

  private fun closeAll() {
    closeProgress()
    closeProgress()
    closeBrightness()
  }

  private fun closeBrightness() {
    if (isOpenBrightness) {
      // Pushes c down by its own height plus bavHeight, e.g. 200 + 120 = 320 px, while fading it
      // out.
      binding.c.animate().translationY(binding.c.height + bavHeight).alpha(0f).start()
      isOpenBrightness = false
    }
  }

  private fun closeProgress() {
    if (isOpenProgress) {
      binding.d.animate().translationY(bavHeight + binding.d.height).alpha(0f).start()
      isOpenProgress = false
    }
  }

  private fun initBrightness() {
    brightnessMode = SharedPreferencesUtils.getInt("brightnessMode")
    brightness = SharedPreferencesUtils.getInt("brightness")
    isNight = SharedPreferencesUtils.getBoolean("night")
    initBrightnessMode()
    // A checked switch means mode 0 (system brightness); unchecking picks mode 1 and reapplies the
    // stored level, and initBrightnessMode then re-syncs the switch.
    binding.o.onCheckedChanged = {
      if (!it) {
        brightnessMode = 1
        BrightnessUtils.setScreenBrightness(activity, brightness)
      } else {
        brightnessMode = 0
        BrightnessUtils.setScreenBrightness(activity, BrightnessUtils.getScreenBrightness(activity))
      }
      SharedPreferencesUtils.put("brightnessMode", brightnessMode)
      initBrightnessMode()
    }
    // In mode 0 the window is left at the system brightness.
    if (brightnessMode == 1) { //如果不是智能亮度的时候
      BrightnessUtils.setScreenBrightness(activity, brightness)
    }
    binding.m.let { sb ->
      sb.maxValue = 255f
      sb.post(SeekBarRunnable(sb, 255f, 0))
      sb.progressValue = brightness.toFloat()
      sb.post(SeekBarRunnable(sb, 1f * brightness, 1))
      // Releasing the bar leaves mode 0 for mode 1, then applies and persists the level that
      // seekListener last stored.
      sb.onReleaseCallback = {
        if (brightnessMode == 0) { //亮度模式到自定义亮度中
          brightnessMode = 1
          SharedPreferencesUtils.put("brightnessMode", 1)
        }
        BrightnessUtils.setScreenBrightness(activity, brightness)
        SharedPreferencesUtils.put("brightness", brightness)
        initBrightnessMode()
      }
      // Only records the value during the drag; it is applied on release.
      sb.seekListener = {
        brightness = it.toInt()
      }
    }
    initNight()
    binding.p.onCheckedChanged = {
      isNight = it
      initNight()
      SharedPreferencesUtils.put("night", it)
    }
  }

  private fun initBrightnessMode() {
    binding.o.setChecked(brightnessMode == 0)
  }

  private fun initNight() {
    binding.p.setChecked(isNight)
  }

  /**
   * 展开亮度
   */
  private fun openBrightness() {
    if(!isOpenBrightness) {
      isOpenBrightness = true
      binding.c.animate().translationY(0f).alpha(1f).start()
    }
  }

  private fun openProgress() {
    if(!isOpenProgress) {
      isOpenProgress = true
      binding.d.animate().translationY(0f).alpha(1f).start()
    }
  }


  fun brightness() {
    if(isOpenBrightness) {
      closeBrightness()
    }else{
      openBrightness()
    }

  }
  fun closePanel() {
    if(isOpenPanel) {
      // e slides up and b slides down by their own heights, so they leave through opposite edges
      // while fading.
      binding.e.animate().translationY(-binding.e.height.toFloat()).alpha(0f).start()
      binding.b.animate().translationY(binding.b.height.toFloat()).alpha(0f).start()
      activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      isOpenPanel = false
      // Closing the panel also closes both subpanels.
      closeAll()
      log("********closePanel")
    }
  }

  // The buttons are told apart by the views they are bound to (f brightness, g catalog, h collect,
  // j next, k prev, l progress).
  override fun onClick(v: View?) {
    // A null view gives a null id, which matches no branch.
    when (v?.id) {
      binding.g.id -> {   // 目录
        // 先隐藏掉本界面
        VolcanoUtils.readPageClick(
          mapOf(
            "button" to "details"
          )
        )
        closeAll()
        onCatalogOnClick?.invoke()
      }
      binding.l.id -> {   // 进度
        closeBrightness()
        progress()
        VolcanoUtils.readPageClick(
          mapOf(
            "button" to "speedOfProgress"
          )
        )
      }

      binding.f.id -> {   // 亮度
        brightness()
        closeProgress()
        VolcanoUtils.readPageClick(
          mapOf(
            "button" to "brightness"
          )
        )
      }
      binding.h.id -> {   // 收藏
        ViewUtils.delay(binding.h, 2000)
        VibratorUtils.vibrate(20)
        // With no logged-in user, the login screen opens with from=readPage and onCollectOnClick
        // is skipped.
        if(UserSession.user==null){
          // If there is no current activity, nothing is started.
          ActivityUtils.getCurrentActivity()?.let {
            it.startActivity(Intent(it, LoginThirdActivity::class.java).putExtra("from", "readPage"))
          }
          return
        }
        onCollectOnClick?.invoke()
      }
      binding.j.id -> {   // 下一话
        onPrevAndNext?.invoke("next")
      }
      binding.k.id -> {   // 上一话
        onPrevAndNext?.invoke("prev")
      }
    }
  }


  fun openPanel() : Boolean {
    if(!isOpenPanel) {
      // b is made visible before it animates back in.
      binding.b.visibility = View.VISIBLE
      isOpenPanel = true
      binding.e.animate().translationY(0f).alpha(1f).start()
      binding.b.animate().translationY(0f).alpha(1f).start()
      activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      onPreShow?.invoke()
    }
    // Returns true in both cases, whether or not the panel was already open.
    return true
  }


  fun panel(){
    if(isOpenPanel){
      closePanel()
    }else {
      openPanel()
    }
  }

  fun progress() {
    if(isOpenProgress){
      closeProgress()
    }else {
      openProgress()
    }
  }

  companion object {
    @JvmStatic
    fun updateBavHeight(helper: ComicViewNewHelper) {
      helper.bavHeight = helper.binding.r.height.toFloat()
    }
  }
}
