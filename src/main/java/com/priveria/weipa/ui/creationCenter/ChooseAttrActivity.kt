/*
 * Lets the user pick one option in each attribute group loaded from the server, then returns the
 * picks both as a posted RefreshEvent and as a JSON activity result. AttrAdapter and its child
 * adapters write into selectedPositions, which maps group position to option position.
 * isAllSelected and getSelectedItems read that map against the adapter's current data. initView
 * attaches the adapter before loading, so the response has a list to fill.
 */
package com.priveria.weipa.ui.creationCenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.framework.eventbus.JsonUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.HotTag
import com.priveria.weipa.newnet.bean.HotTagAndCategor
import com.priveria.weipa.utils.ToastUtils2
import com.priveria.weipa.utils.click
import kotlinx.android.synthetic.main.activity_choose_topic.*

class ChooseAttrActivity : BaseActivity() {
    // 记录每个分组位置已选中的子项位置（分组位置 -> 已选中的 position）
    internal val selectedPositions = mutableMapOf<Int, Int>()
    companion object {
        const val REQUEST_CODE = 111
        const val EXTRA_LABELS = "labels"
        fun start(activity: Activity) {
            activity.startActivityForResult(
                Intent(activity, ChooseAttrActivity::class.java),
                REQUEST_CODE)
        }
    }
    private val requestParams by lazy { HashMap<String, String>() }
    override fun getLayoutId(): Int
        = R.layout.activity_choose_topic

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        loadTags()
        initStatusBar()
        setupClickListeners()
    }

    internal fun isAllSelected(): Boolean {
        // Keys are group positions, so picking again in the same group overwrites instead of
        // adding. With 3 groups this turns true once keys 0, 1 and 2 are all present.
        return selectedPositions.size == attrAdapter.data.size
    }
    private fun getSelectedItems(): MutableList<HotTagAndCategor> {
        val selectedData: MutableList<HotTagAndCategor> = mutableListOf()

        // 获取选中的项
        for ((position, subPosition) in selectedPositions) {
            // Entries that point outside the adapter's current data are skipped instead of
            // throwing.
            if (position < attrAdapter.data.size && subPosition < attrAdapter.data[position].items.size) {
                val selectedItem = attrAdapter.data[position].items[subPosition]
                selectedData.add(selectedItem)
            }
        }
        return selectedData
    }

    private fun setupClickListeners() {
        iv_back.click { finish() }
        tv_confirm.click {
            if (isAllSelected()) {
                EventBusHelper.post(RefreshEvent(RefreshEvent.choose_attr,getSelectedItems()))
                setResult(RESULT_OK, Intent().putExtra(EXTRA_LABELS, JsonUtils.toJson(getSelectedItems())))
                finish()
            } else {
                ToastUtils2.show("您还有未选的")
            }
        }

    }

    private fun loadTags() {
        Api.doPostToArray(
            "movie/tags",
            HotTag::class.java,
            requestParams,
            {
                // Both callbacks hide the loading indicator; on failure the list keeps whatever it
                // already held.
                hideLoading()
                attrAdapter.setList(it)
            },
            {
                hideLoading()
            }
        )
    }

    private fun initRecyclerView() {

        rv_attrs.layoutManager = LinearLayoutManager(this)
        rv_attrs.adapter = attrAdapter
    }

    private val attrAdapter by lazy {
        AttrAdapter(this)
    }
}
