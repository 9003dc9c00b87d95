/*
 * Lets the user choose which channels appear in their list and in what order, starting from a
 * Channel passed in the launching intent. Its "my" list fills the upper grid behind a pinned 全部
 * entry, and its "more" list fills the lower grid. Taps move entries between the two adapters, and
 * long-press drags reorder the upper grid. Leaving through 完成 or a confirmed back press posts the
 * chosen ids; a successful post returns result code 100, otherwise the back button sets 101.
 */
package com.priveria.weipa.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.Channel
import com.priveria.weipa.newnet.bean.ChannelBean
import com.priveria.weipa.utils.clicks
import com.priveria.weipa.utils.show
import com.priveria.weipa.widget.decoration.DecorationBuilder
import kotlinx.android.synthetic.main.activity_channel_manage.*
import java.util.Collections

class ChannelManageAct : BaseActivity() {

    companion object Navigator {
        /**
         * Callers must supply a Channel, because the channel property casts the "Key" extra to a
         * non-null Channel.
         */
        fun start(context: Context, channel: Channel) {
            val starter = Intent(context, ChannelManageAct::class.java).putExtra("Key", channel)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId() = R.layout.activity_channel_manage

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(titleView, "全部频道")
        // Snapshots the starting "my" entries in a separate list, so the back button can tell
        // later whether the user changed anything.
        val cacheMyList   = ArrayList<ChannelBean>()
        cacheMyList += channel.my
        initViews()
        titleView.findViewById<FrameLayout>(R.id.back_button).clicks {
            // 101 is the result when the user leaves without saving; a successful save replaces it
            // with 100 before finishing.
            setResult(101)
            // Both strings include the pinned "-1" entry. For example, starting ids 3,7 give
            // "-1,3,7"; after dragging to 7,3 the current list gives "-1,7,3", the strings differ
            // and the confirm dialog appears.
            val before = (listOf("-1") + cacheMyList.map { it.id }).joinToString(",")
            val after  = myAdapter.data.joinToString(",") { it.id }
            if (before == after) finish()
            else show(ConfirmDialog {
                // Confirming saves, and the screen finishes only on a non-null response; declining
                // discards the edits and finishes.
                if (it) saveMyChannels()
                else finish()
            }, supportFragmentManager, "dialog_fragment_confirm")
        }
    }


    private fun initViews() {
        // 固定在首位的“全部”项，id 为 -1
        myAdapter.setNewInstance(mutableListOf(ChannelBean().apply {
            id = "-1"
            name = "全部"
        }))
        myAdapter.addData(channel.my)
        myAdapter.notifyDataSetChanged()
        titleView.setRightText("完成") {
            saveMyChannels()
        }
        myAdapter.setOnItemChildLongClickListener { _, _, _ ->
            true
        }
        myAdapter.setOnItemChildClickListener {adapter, view, position ->
            val bean = adapter.getItem(position) as ChannelBean
            // Deleting appends the entry to the lower grid instead of dropping it; the pinned
            // entry hides its delete icon, so it cannot be removed this way.
            if (view.id == R.id.iv_delete_channel) {
                adapter.removeAt(position)
                moreAdapter.addData(bean)
            }
        }
        rv_my_channel.apply {
            adapter = myAdapter
            // The spacing decoration is added only when none exists, so running this setup again
            // does not stack extra spacing.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    DecorationBuilder.Builder(mContext)
                        .setColorResource(R.color.transparent)
                        .setHorizontalSpan(SizeUtils.dp2px(10f))
                        .setVerticalSpan(SizeUtils.dp2px(10f))
                        .setShowHorizontalEdge(true)
                        .setShowVerticalEdge(true)
                        .setShowLastLine(false)
                        .build()
                )
        }
        // Dragging is allowed in all four directions and the swipe flags are 0, so the empty
        // onSwiped has nothing to handle.
        val itemTouchHelper = ItemTouchHelper(object :
            ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            ) {

            override fun isLongPressDragEnabled() = true

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // 得到动拖拽的和被推拽的position
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                // Position 0 is the pinned 全部 entry, so any move from or onto it is refused and
                // that entry stays first.
                if (fromPosition != 0 && toPosition != 0) {
                    Collections.swap(myAdapter.data, fromPosition, toPosition)
                    // Only the move is reported: a full rebind would take the dragged row from
                    // under the finger after the first step.
                    myAdapter.notifyItemMoved(fromPosition, toPosition)
                }
                    return true
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {
            }
        })
        itemTouchHelper.attachToRecyclerView(rv_my_channel)


        moreAdapter.setNewInstance(channel.more)
        rv_more_channel.apply {
            adapter = moreAdapter
            if (itemDecorationCount == 0)
                addItemDecoration(
                    DecorationBuilder.Builder(mContext)
                        .setColorResource(R.color.transparent)
                        .setHorizontalSpan(SizeUtils.dp2px(10f))
                        .setVerticalSpan(SizeUtils.dp2px(10f))
                        .setShowHorizontalEdge(true)
                        .setShowVerticalEdge(true)
                        .setShowLastLine(false)
                        .build()
                )
        }
    }

    private fun saveMyChannels() {
        // Sends the upper grid's ids without the pinned entry; for example, [-1, 7, 3] becomes
        // "7,3".
        hashMapOf(
            "movie_category_ids" to
                    (myAdapter.data.filter { it.id != "-1" }.joinToString(",") { it.id })
        ).let {
            // The screen finishes only when the response is non-null; on failure the error message
            // is shown and the screen stays open.
            Api.doPost("movie/doUserAppIndexTabs", String::class.java, it, { result ->
                if (result != null){
                    setResult(100,intent)
                    finish()
                }
            }, { ToastUtils.showShort(it.message) })
        }
    }
    private val myAdapter by lazy { MyChannelAdapter() }
    private val channel  by  lazy   {intent.getSerializableExtra("Key") as Channel}
    private val moreAdapter  by lazy {
        MoreChannelAdapter().apply {
            // Tapping an extra channel appends it to the end of the user's list and removes it
            // from this grid.
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position) as ChannelBean
                myAdapter.addData(data)
                adapter.removeAt(position)
            }
        }
    }
}
