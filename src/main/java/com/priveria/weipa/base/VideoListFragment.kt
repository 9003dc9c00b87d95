/*
 * Shows one of several video lists, chosen by an integer type that newInstance stores in the
 * fragment arguments. Each override reads that type to pick the API path, the preload setting, the
 * item binding style, the layout manager and the item decoration. The curiosity-favourite type
 * uses the parent's layout manager and a single spacing value, and every other type uses a
 * two-column staggered grid. Request params also come from the arguments and fall back to
 * getDefaultParams when none were passed.
 */
package com.priveria.weipa.base

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.widget.MyVideoView
import com.priveria.weipa.widget.decoration.SpacingDecoration

/**
 * 视频列表Fragment
 * 支持多种类型的视频列表：默认、喜欢、购买记录、vip、金币视频、收藏等
 *
 * 使用说明：
 * 1. 调用 newInstance(params, type) 创建实例
 * 2. 传入对应的type参数来获取不同的数据
 */
class VideoListFragment : BaseVideoListFragment() {

    companion object {

        const val ARG_TYPE = "type"

        // 视频类型常量
        const val TYPE_DEFAULT = 1         // 默认
        const val TYPE_FAVORITE = 0       // 喜欢的视频
        const val TYPE_BUY_LOGS = 2        // 购买记录
        const val TYPE_LIMITED = 3
        const val TYPE_VIP_VIDEO = 4       // VIP视频
        const val TYPE_MONEY_VIDEO = 5     // 金币视频
        const val TYPE_CURIOSITY_FAVORITE = 6  // 收藏

        /**
         * 创建VideoListFragment实例
         * @param params 请求参数
         * @param type 视频类型
         */
        fun newInstance(
            params: HashMap<String, String>? = null,
            type: Int = TYPE_DEFAULT
        ): VideoListFragment {
            // The params map and the type are both stored in arguments: the type is read back
            // lazily once, and the params on each getParams call.
            return VideoListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("params_map", params)
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }


    // 延迟初始化type参数
    private val type: Int? by lazy {
        // Read from arguments once, on first use, and then cached; newInstance always stores a
        // value under ARG_TYPE.
        arguments?.getInt(ARG_TYPE)
    }

    override val isPreloadEnabled: Boolean
        get() {
            // Only TYPE_LIMITED turns preloading off, and every other type keeps the parent's
            // setting.
            return when (type) {
                TYPE_LIMITED -> false  // 此类型不预加载
                else -> super.isPreloadEnabled
            }
        }

    override val apiPath: String
        get() {
            // For example, newInstance(type = TYPE_BUY_LOGS) requests movie/buyLogs, while
            // TYPE_DEFAULT, TYPE_LIMITED and any value not listed use the parent's path.
            return when (type) {
                TYPE_FAVORITE -> "movie/favorite"
                TYPE_DEFAULT -> super.apiPath
                TYPE_BUY_LOGS -> "movie/buyLogs"
                TYPE_VIP_VIDEO -> "movie/vipVideo"
                TYPE_MONEY_VIDEO -> "movie/moneyVideo"
                TYPE_CURIOSITY_FAVORITE -> "curiosity/curiosityFavoriteList"
                else -> super.apiPath
            }
        }

    override fun getParams(): HashMap<String, String> {
        // Returns the map passed to newInstance, or, when that map was null, the params from
        // getDefaultParams.
        val map = arguments?.getSerializable("params_map") as HashMap<String, String>?
        return map ?: getDefaultParams()
    }

    override fun getLayoutId(): Int = R.layout.item_video_view

    override fun convert(helper: BaseViewHolder, item: VideoItemBean) {
        val videoView =helper.getView<MyVideoView>(R.id.videoView)

        // Curiosity favourites always use the curiosity style with mode 2. Other items are styled
        // by their flags, checked in the order short, long, ad, so the first flag that is set
        // decides the style.
        when (type) {
            TYPE_CURIOSITY_FAVORITE -> {
                videoView.bindData(item, MyVideoView.STYLE_CURIOSITY, mode = 2)
            }

            else -> {
                // 普通视频
                if (item.isShort) {
                    videoView.bindData(item, MyVideoView.STYLE_SHORT)

                } else if (item.isLong) {
                    videoView.bindData(item, MyVideoView.STYLE_LONG)
                } else if (item.isAd) {
                    videoView.bindData(item, MyVideoView.STYLE_AD)
                }
            }
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Only curiosity favourites keep the parent's layout manager, and every other type gets a
        // vertical staggered grid with two columns.
        return when (type) {
            TYPE_CURIOSITY_FAVORITE -> super.createLayoutManager()
            else ->
                StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
        }
    }

    override val emptyText: String
        get() = "什么都没有哟"

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return when (type) {
            // The spacing values are in dp and are turned into pixels with ConvertUtils.dp2px:
            // 18dp for the curiosity list, and 6dp and 15dp for the staggered grid.
            TYPE_CURIOSITY_FAVORITE -> SpacingDecoration(ConvertUtils.dp2px(18.0f))
            else -> SpacingItemDecoration(ConvertUtils.dp2px(6.0f), ConvertUtils.dp2px(15.0f))
        }
    }


}
