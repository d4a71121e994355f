package com.melvitix.tools.widget.nestedscrolling

import android.content.Context

/**
 * 弹性布局的全局配置
 * The app sets once, at start, how refresh indicators are built; each layout that refreshes asks
 * createRefreshView for its own indicator.
 */
object SpringConst {
    private var refreshViewCreator: ((Context) -> IndicatorView)? = null

    /**
     * 设置刷新指示器的创建方法
     * A later call replaces the earlier creator; indicators already built are kept.
     */
    fun setRefreshViewCreator(creator: (Context) -> IndicatorView) {
        refreshViewCreator = creator
    }

    /**
     * 创建刷新指示器
     * A new indicator from the creator, or null while none is set.
     */
    fun createRefreshView(context: Context): IndicatorView? {
        return refreshViewCreator?.invoke(context)
    }
}
