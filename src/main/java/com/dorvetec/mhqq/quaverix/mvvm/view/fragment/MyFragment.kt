/*
 * Shows the user's profile page: an avatar and name header, a VIP banner, a list of VIP rights
 * that can be opened and closed, and a menu list. init copies the cached user from UserSession,
 * builds the menu, asks the presenter for VIP rights when none are cached, and then binds the
 * header through bindUserInfo and bindVipTag. setListeners sends every click to onClick, which
 * tells the views apart by id. Opening or closing the rights list animates its height; expandState
 * and expandedHeight carry that state from one toggle click to the next, and HeightUpdater applies
 * each frame. Fetched rights are stored in UserSession, and the adapter reads them from there only
 * when the list is opened.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.contract.AutoBuyListener
import app.user.contract.UserViewModel
import app.user.contract.VipRightsPresenter
import coil.load
import contract.VipRightsView
import com.dorvetec.mhqq.quaverix.R
import com.quaverix.mvvm.view.activity.FunctionObserver
import com.quaverix.mvvm.view.activity.LoginThirdActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import android.os.Bundle
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.MyItemBean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRights
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MyItemAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.VipRightAdapter
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.DialogHelper
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil
import databinding.MyBinding
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.random.Random
import session.LoginUtils
import session.UserSession

/**
 * Of the callbacks from AutoBuyListener and VipRightsView, only onBeanEventObserved does any work;
 * the others have empty bodies.
 */
class MyFragment() : BaseFragment<MyBinding>(), AutoBuyListener, VipRightsView {
    /**
     * Only a code of 200 replaces the cached rights; any other code leaves the cache unchanged.
     * The cast to VipRights? throws if data holds another non-null type.
     */
    override fun onBeanEventObserved(bean: Bean<*>) {
        if (bean.code == 200) {
            val userInfo = UserSession.user
            UserSession.vipRights = bean.data as VipRights?
        }
    }

    /**
     * ========== 数据与初始化 ==========
     */
    var userInfo: UserInfo? = null
    override val inflate: (LayoutInflater) -> MyBinding
        get() = MyBinding::inflate

    /**
     * On first access, each lazy value is built by MyFragmentLambda with its own selector and then
     * cast; a selector that produces the wrong type fails the cast at that first access.
     */
    val menuAdapter by lazy { MyFragmentLambda(this, 2).invoke() as MyItemAdapter }

    val vipRightsAdapter by lazy { MyFragmentLambda(this, 1).invoke() as VipRightAdapter }

    val vipPresenter by lazy { MyFragmentLambda(this, 4).invoke() as VipRightsPresenter }

    val userViewModel by lazy { MyFragmentLambda(this, 3).invoke() as UserViewModel }

    /**
     * Order matters here: both menu lists are built and extended before the adapter is filled, and
     * the header is bound last, from the userInfo copied at the start.
     */
    override fun init() {
        this.userInfo = UserSession.user
        val menuList: MutableList<String?> = ArrayList<String?>(
            Arrays.asList<String?>(
                this.getString(R.string.recharge_coin),
                this.getString(R.string.task_reward),
                this.getString(R.string.my_splitter_feedback),
                this.getString(R.string.settings)
            )
        )
        // Icons are paired with titles by index, so both lists must keep the same length and
        // order.
        val iconList: MutableList<Int?> = ArrayList<Int?>(
            Arrays.asList<Int?>(
                R.mipmap.icon_my_item1,
                R.mipmap.icon_my_item2,
                R.mipmap.icon_my_item3,
                R.mipmap.icon_my_item4
            )
        )

        // Inserting at index 1 in both lists keeps each title next to its icon. With the switch
        // on, the menu has five entries and the task-centre entry is second.
        if (UserSession.config.taskCenterSwitch == 1) {
            menuList.add(1, this.getString(R.string.str_my_centre))
            iconList.add(1, R.mipmap.icon_my_item5)
        }

        // The observer is tied to this fragment's lifecycle and gets the same menuList that was
        // built above.
        UserSession.userLiveData.observe(this, FunctionObserver(DialogBinder(this, menuList, 1)))

        // 没有缓存的VIP权益数据时请求API
        val cachedRights = UserSession.vipRights?.homeRights
        // The rights are fetched only when none are cached or the cached list is empty. The answer
        // arrives in onBeanEventObserved.
        if (cachedRights == null || cachedRights.isEmpty()) {
            vipPresenter.vipRights()
        }

        binding.rvMenu.setLayoutManager(LinearLayoutManager(this.context))
        binding.rvMenu.setAdapter(menuAdapter)
        // With no item animator, updates redraw the items without change animations.
        binding.rvMenu.setItemAnimator(null)
        val fullMenuList: MutableList<MyItemBean> = ArrayList<MyItemBean>()
        var i = 0
        val size = menuList.size
        // Both lists are walked together; the !! on each element throws if either list holds a
        // null.
        while (i < size) {
            val title = menuList.get(i)!!
            val icon = iconList.get(i)!!
            // 检查是否为"新购"菜单项
            val isNewPurchase =
                title == BaseExtension.getString(R.string.str_new_purchase)
            // The last argument is 1 only for the title that equals str_new_purchase and 0 for
            // every other title.
            fullMenuList.add(MyItemBean().copy(title, icon, 0, false, (if (isNewPurchase) 1 else 0)))

            i++
        }

        menuAdapter.set(fullMenuList)

        bindUserInfo()
        bindVipTag()
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored. The avatar
     * branch runs only after ensureLoggedIn succeeds.
     */
    override fun onClick(view: View?) {
        val viewId = view?.id

        // 整个底部vip区域
        if (viewId == R.id.vipLayout) {
            SkipUtil.openVip("mineVip")
            return
        }
        if (viewId != R.id.ivAvatar) {
            if (viewId == R.id.goLogin) {
                // 未登录状态，点击跳转登录
                val bundle = Bundle().apply { putString("from", "minePage") }
                // The login screen starts only while some activity is current; otherwise the click
                // does nothing.
                val currentActivity = ActivityUtils.getCurrentActivity()
                if (currentActivity != null) {
                    startActivity<LoginThirdActivity>(bundle)
                }
            } else if (viewId == R.id.ivVipToggle) {
                // A value other than 0 or 1 matches no branch, so the toggle click does nothing.
                when (expandState) {
                    0 -> {
                        // 收起状态，展开
                        val vipRights = UserSession.vipRights
                        val vipList = vipRights?.homeRights
                        // When no rights are cached, expandState stays 0, so a later click tries
                        // again once the rights have arrived.
                        if (vipList != null) {
                            expandState = 1

                            // 计算展开高度：item高度 * item数量 + padding高度
                            val itemHeight =
                                SizeUtils.getPx(57f)
                            val paddingHeight = SizeUtils.getPx(35f)
                            // For example, three rights give three item heights plus one padding
                            // height. toInt truncates the float before it is animated.
                            expandedHeight =
                                vipList.size * itemHeight + paddingHeight

                            // The arrow rotation and the height animation both last 500 ms, so
                            // they finish together.
                            binding.ivVipToggle.animate().rotation(180f).setDuration(500).start()
                            val animator: ValueAnimator =
                                ValueAnimator.ofInt(0, expandedHeight.toInt())
                            animator.setDuration(500)
                            animator.addUpdateListener(MyFragment.HeightUpdater(animator, this))
                            animator.start()
                            // The adapter is filled while the height grows, using the rights
                            // cached at the moment of the click.
                            vipRightsAdapter.set(vipList)
                        }
                    }

                    1 -> {
                        // 展开状态，收起
                        expandState = 0
                        binding.ivVipToggle.animate().rotation(0f).setDuration(500).start()
                        val animator: ValueAnimator =
                            ValueAnimator.ofInt(expandedHeight.toInt(), 0)
                        animator.setDuration(500)
                        animator.addUpdateListener(MyFragment.HeightUpdater(animator, this))
                        animator.start()
                    }
                }
            }
        } else if (this.ensureLoggedIn()) {
            // 游客账号点击头像
            if (userInfo != null && userInfo!!.isTourist == 1) {
                // A tourist who is a VIP gets a dialog before switching accounts; a tourist
                // without VIP goes straight to login. Users who are not tourists get no action.
                if (LoginUtils.isVip()) {
                    DialogHelper.showChangeUserTipDialog(requireActivity)
                } else {
                    val bundle = Bundle().apply { putString("from", "minePage") }
                    val currentActivity = ActivityUtils.getCurrentActivity()
                    if (currentActivity != null) {
                        startActivity<LoginThirdActivity>(bundle)
                    }
                }
            }
        }
    }

    /**
     * Returns whether userInfo is set. When it is null, the method also opens login, so callers
     * only need to check the result.
     */
    fun ensureLoggedIn(): Boolean {
        if (userInfo == null) {
            val bundle = Bundle().apply { putString("from", "minePage") }
            val currentActivity = ActivityUtils.getCurrentActivity()
            if (currentActivity != null) {
                startActivity<LoginThirdActivity>(bundle)
            }
        }
        return this.userInfo != null
    }

    override fun setListeners() {
        binding.rvVipRights.setLayoutManager(LinearLayoutManager(requireContext))
        binding.rvVipRights.setAdapter(this.vipRightsAdapter)
        binding.springLayout.setRefreshEnabled(true).setOnRefresh(MyFragmentLambda(this, 0))
            .setOnOutOfBounds(ResultObserver(this, 5))
        // All four views share onClick, which tells them apart by view id.
        binding.goLogin.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.ivVipToggle.setOnClickListener(this)
        binding.vipLayout.setOnClickListener(this)
        // Menu item clicks go to FragmentItemAction, not to onClick.
        menuAdapter.onItemClick = FragmentItemAction(this, 1)
    }

    /**
     * Switches the header between a logged-out layout (default avatar and login button) and a
     * logged-in one. Each branch sets the visibility of the header views it shows or hides, so a
     * rebind after login or logout replaces the earlier state.
     */
    fun bindUserInfo() {
        val defaultAvatarRes = R.mipmap.icon_default_user_avatar
        if (userInfo == null) {
            binding.ivAvatar.load(defaultAvatarRes)
            binding.ivVipTag.setVisibility(View.GONE)
            binding.tvUsername.setVisibility(View.GONE)
            binding.tvIdNumber.setVisibility(View.GONE)
            binding.goLogin.setVisibility(View.VISIBLE)
        } else {
            val thumb = userInfo!!.thumb
            if (thumb != null && !thumb.isEmpty()) {
                // 定义随机头像资源数组
                val randomAvatarRes: MutableList<Int?> = ArrayList<Int?>(
                    Arrays.asList<Int?>(
                        R.mipmap.icon_random_avatar1,
                        R.mipmap.icon_random_avatar2,
                        R.mipmap.icon_random_avatar3,
                        R.mipmap.icon_random_avatar4,
                        R.mipmap.icon_random_avatar5
                    )
                )
                // One of five fallback avatars is picked at random on each bind. It appears only
                // if loading thumb fails; the default avatar shows while the load runs.
                val randomRes = randomAvatarRes.get(Random.Default.nextInt(randomAvatarRes.size))!!
                binding.ivAvatar.load(thumb) {
                    placeholder(defaultAvatarRes)
                    error(randomRes)
                }
            } else {
                binding.ivAvatar.load(defaultAvatarRes)
            }

            binding.tvUsername.setText(userInfo!!.username)

            // ========== 根据VIP等级设置渐变色 ==========
            val vipLevel = userInfo!!.isvip
            // VIP等级 13, 14, 17 使用渐变色，其他使用黑色
            if (vipLevel == 13 || vipLevel == 14 || vipLevel == 17) {
                // VIP渐变色：#FFF6DA (起始) -> #FF3582 (50%) -> #F6D249 (结束)
                val vipPositions = floatArrayOf(0f, 0.5f, 1f)
                val vipColors = intArrayOf(
                    Color.parseColor("#FFF6DA"),
                    Color.parseColor("#FF3582"),
                    Color.parseColor("#F6D249")
                )
                binding.tvUsername.setGradient(vipPositions, vipColors)
            } else {
                // 黑色纯色渐变（两端一样）
                val blackPositions = floatArrayOf(0f, 1f)
                // A two-stop gradient with the same colour at both ends draws as a solid colour,
                // so one setGradient call serves both cases.
                val blackColors = intArrayOf(
                    Color.parseColor("#241F20"),
                    Color.parseColor("#241F20")
                )
                binding.tvUsername.setGradient(blackPositions, blackColors)
            }

            // 设置ID号颜色
            val idNumberColor: Int = if (LoginUtils.isSuperVip()) Color.parseColor(
                "#F5F5F5"
            ) else Color.parseColor("#8B8E8F")
            binding.tvIdNumber.setTextColor(idNumberColor)
            // Each of the two strings is a format pattern that receives idnumber; the tourist
            // string is used when isTourist is 1.
            binding.tvIdNumber.setText(
                java.lang.String.format(
                    this.getString(if (userInfo!!.isTourist == 1) R.string.str_tour_user_self_id else R.string.str_user_self_id),
                    userInfo!!.idnumber
                )
            )
            // 切换VIP标签图标
            val vipIconRes: Int =
                if (LoginUtils.isSuperVip()) R.mipmap.icon_vip_tag_no_btline_dark else R.mipmap.icon_vip_tag_dark
            binding.ivVipTag.load(vipIconRes)
            // The tag icon is chosen by super-VIP status, but its visibility follows isVip, so a
            // user who is not a VIP sees neither icon.
            binding.ivVipTag.setVisibility(if (LoginUtils.isVip()) View.VISIBLE else View.GONE)
            binding.goLogin.setVisibility(View.GONE)
            binding.tvUsername.setVisibility(View.VISIBLE)
            binding.tvIdNumber.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Tests the states in order, so super VIP wins when more than one check holds. Only super VIP
     * shows the info layout; every other state shows the promotion layout. The description text is
     * shown only for super VIP and expired VIP; the never-VIP branch and the final branch hide it.
     */
    fun bindVipTag() {
        val defaultVipTagRes = R.mipmap.icon_no_vip_tag_bottom_fa
        binding.tvVipTagDesc.setText(userInfo?.vipTagDesc.toString())
        if (LoginUtils.isSuperVip()) {
            binding.vipInfoLayout.setVisibility(View.VISIBLE)
            binding.vipLayout.setVisibility(View.GONE)
            binding.ivTopBg.load(R.mipmap.icon_vip_info2)
            binding.tvVipTagDesc.setVisibility(View.VISIBLE)
        } else if (LoginUtils.isVipExpired()) {
            binding.vipInfoLayout.setVisibility(View.GONE)
            binding.vipLayout.setVisibility(View.VISIBLE)
            binding.ivTopBg.load(defaultVipTagRes)
            binding.tvVipTagDesc.setVisibility(View.VISIBLE)
        } else if (LoginUtils.isNeverVip()) {
            binding.vipInfoLayout.setVisibility(View.GONE)
            binding.vipLayout.setVisibility(View.VISIBLE)
            binding.ivTopBg.load(defaultVipTagRes)
            binding.tvVipTagDesc.setVisibility(View.GONE)
        } else {
            binding.vipInfoLayout.setVisibility(View.GONE)
            binding.vipLayout.setVisibility(View.VISIBLE)
            binding.ivTopBg.load(defaultVipTagRes)
            binding.tvVipTagDesc.setVisibility(View.GONE)
        }
    }

    /**
     * Token, user-refresh, after-pay and failure results are ignored here.
     */
    override fun refreshToken(bean: Bean<*>) {
    }

    override fun refreshUser(bean: Bean<*>) {
    }

    override fun onFail(e: kotlin.Throwable) {
    }

    override fun onFile(e: kotlin.Throwable) {
    }

    override fun onRefreshUserAfterPayFailed(e: kotlin.Throwable?) {
    }

    override fun refreshUserAfterPay(bean: Bean<*>?) {
    }

    /**
     * 展开状态：0=收起，1=展开
     */
    var expandState = 0

    /**
     * 展开的高度
     */
    var expandedHeight = 0f

    /**
     * 高度更新器
     */
    private class HeightUpdater(private val valueAnimator: ValueAnimator, myFragment: MyFragment) :
        AnimatorUpdateListener {
        /**
         * A weak reference means a running animation does not keep the fragment alive; once the
         * fragment is collected, the updates stop having any effect.
         */
        private val weakReference: WeakReference<MyFragment?>?

        public override fun onAnimationUpdate(animation: ValueAnimator) {
            // The !! cannot fail, because init always sets the reference. Each frame writes the
            // animated value as the list's height, and setLayoutParams applies it by requesting a
            // new layout.
            val myFragment = weakReference!!.get()
            if (myFragment != null) {
                val params = myFragment.binding.rvVipRights.getLayoutParams() as MarginLayoutParams?
                params!!.height = valueAnimator.getAnimatedValue() as Int
                myFragment.binding.rvVipRights.setLayoutParams(params)
            }
        }

        init {
            weakReference = WeakReference<MyFragment?>(myFragment)
        }
    }
}
