/*
 * Shows the videos returned by movie/my as a paged list filtered by review status, with one
 * fragment per tab. The tab position given to newInstance picks the status filter. requestData
 * sends that filter with the page number and current sort order, and hands results and failures to
 * the list base class. changeOrder swaps the sort and reloads from page 1. convert fills each row
 * and styles its status label by status code. Tapping a row opens the player only for status "1"
 * items, passing it the playable items on screen plus a query for more.
 */
package com.priveria.weipa.ui.creationCenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.image.ImageRequestBuilder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.StringUtils
import com.priveria.weipa.newnet.bean.VideoItemBean
import com.priveria.weipa.ui.hot_video.activity.OtherActivity
import com.priveria.weipa.utils.ToastUtils2
import kotlinx.coroutines.Job

class MyVideoFragment : BaseListFragment<VideoItemBean>() {


    // Status filter sent to the server, indexed by the tab position
    private val statusFilters = listOf("", "1", "2", "3")
    /**
     * Read once, on first use, so the arguments must already be set, as newInstance does. A
     * missing position falls back to 0, and a position outside 0..3 throws when indexing
     * statusFilters.
     */
    private val statusKey: String by lazy {
        val pos = requireArguments().getInt("position", 0)
        statusFilters[pos]
    }
    private lateinit var sortOrder: String
    fun getStatus() = statusKey
    companion object {
        fun newInstance(pos: Int) = MyVideoFragment().apply {
            arguments = Bundle().apply {
                putInt("position", pos)
            }
        }
    }

    override fun getLayoutId() = R.layout.item_my_video

    override fun onClick(view: View?) {
    }

    /**
     * Gives sortOrder its starting value "create" at construction, so requestData can read it
     * before any changeOrder call.
     */
    init {
        sortOrder = "create"
    }

    /**
     * A new sort makes the loaded rows stale, so paging restarts at 1 before the new request goes
     * out.
     */
    fun changeOrder(order: String) {
        sortOrder = order
        page = 1
        requestData()
    }

    /**
     * Each call builds the query afresh from page, the tab's status and sortOrder. Both callbacks
     * call finishLoading first, so the loading state ends whether the request succeeds or fails.
     */
    override fun requestData(): Job {
        val params = HashMap<String, String>().apply {
            put("page_size", "10")
            put("page", page.toString())
            put("status", getStatus())
            put("order", sortOrder)
        }
        return Api.doPostToArray(
            "movie/my",
            VideoItemBean::class.java,
            params,
            onSuccess = {
                finishLoading()
                onDataLoaded(it)
            },
            onFailed = {
                finishLoading()
                onLoadFailed()
            }
        )
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        ImageRequestBuilder.with(requireActivity())
            .load(item.img_x)
            .placeholder(R.drawable.icon_img_placeholder)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .into(holder.getView<ImageView>(com.jinye.jy617.R.id.ivCover))
        holder.setText(com.jinye.jy617.R.id.tvTitle, item.name)
        holder.setText(com.jinye.jy617.R.id.tvDuration, item.duration)
        holder.setText(com.jinye.jy617.R.id.tvPlayNum, StringUtils.formatBigNum(item.click))
        holder.setText(R.id.tv_collect, StringUtils.formatBigNum(item.favorite))
        holder.setText(R.id.tvFavoriteRate, String.format("收藏率：%s", item.favorite_rate))
        holder.setText(R.id.txt_publish_time, String.format("发布于：%s", item.create_time_label))
        holder.setText(com.jinye.jy617.R.id.tvLikeNum, StringUtils.formatBigNum(item.love))
        holder.setText(R.id.tv_dislike, StringUtils.formatBigNum(item.nolove))
        holder.setText(com.jinye.jy617.R.id.tvState, item.status_text)
        val status: TextView = holder.getView(com.jinye.jy617.R.id.tvState)
        // Status "1" hides the label, and INVISIBLE keeps its layout space. Status "2" shows it
        // with its own background. Every other code shows it with a third background and the
        // white_80 text colour.
        when (item.status) {
            "1" -> status.visibility = View.INVISIBLE
            "2" -> {
                status.visibility = View.VISIBLE
                status.setBackgroundResource(R.drawable.shape_255_127_0_r5)
            }
            else -> {
                status.visibility = View.VISIBLE
                status.setBackgroundResource(R.drawable.shape_126_126_126_r5)
                status.setTextColor(ContextCompat.getColor(mContext, R.color.white_80))
            }
        }
    }

    override fun getPadding(): Array<Int> {
        return arrayOf(0, 0, 0, 0)
    }

    /**
     * Sends the ids as one string in the id field. On success the list is reloaded through
     * refresh, so removed rows disappear. A failure goes through the same onLoadFailed path as a
     * failed page load.
     */
    private fun deleteVideos(ids: String) {
        val params = HashMap<String, String>().apply {
            put("id", ids)
        }
        Api.doPost(
            "movie/delete",
            String::class.java,
            params,
            onSuccess = {
                ToastUtils2.showSuccess("删除成功")
                refresh()
            },
            onFailed = {
                onLoadFailed()
            }
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        val video = adapter.getItem(position)
        when (video.status) {
            "1" -> {
                val params = HashMap<String, String>().apply {
                    // The player's items are page 1 of the status "1" query paged by their count,
                    // so its page 2 holds the playable items after them, whatever page this list is on.
                    put("page_size", adapter.data.count { it.status == "1" }.toString())
                    put("page", "1")
                    // Same query as requestData but pinned to status "1", so further pages fetched
                    // from the player hold only playable items.
                    put("status", "1")
                    put("order", sortOrder)
                }
                val data = adapter.data.filter {
                    it.status == "1"
                }.toMutableList()
                // Example: with 7 loaded rows, 4 of them status "1", and the tapped row the third
                // of those, data holds those 4 rows, index is 2 and page_size is "4".
                val index = data.indexOf(video)
                OtherActivity.start(requireActivity(), video.id, params, data, index, loadMoreUrl = "movie/my")
            }
            else -> {
                // Any status other than "1" only shows a warning and opens nothing.
                ToastUtils2.showWarning("未上架视频不能播放")
            }
        }

    }

}
