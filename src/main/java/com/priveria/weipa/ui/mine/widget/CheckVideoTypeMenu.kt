/*
 * Shows the current choice in an inflated tip view. A click anywhere on the frame drops a popup
 * list below it; the popup is built on first show and lists whatever setMenuData last gave the
 * adapter. Picking a row updates the tip text, closes the popup and calls the saved callback with
 * that row's string.
 */
package com.priveria.weipa.ui.mine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.databinding.ItemPopBinding
import com.priveria.weipa.databinding.ViewTipBinding

/**
 * 排序菜单: 显示当前选项, 点开后下拉列出全部选项, 选中一项即回调它.
 */
class CheckVideoTypeMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tipBinding = ViewTipBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSelected: ((String) -> Unit)? = null

    private val menuAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_spinner) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(com.jinye.jy617.R.id.tv_title, item)
        }
    }

    /**
     * Lazy, so the popup's views are inflated only when the menu first opens; the last argument
     * makes the window focusable.
     */
    private val popup by lazy {
        val popBinding = ItemPopBinding.inflate(LayoutInflater.from(context))
        popBinding.rvSpinner.layoutManager = LinearLayoutManager(context)
        popBinding.rvSpinner.adapter = menuAdapter
        PopupWindow(popBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    init {
        // Set once in init, so one listener serves every later list; it reads the adapter's
        // current item at the clicked position.
        menuAdapter.setOnItemClickListener { _, _, position ->
            val item = menuAdapter.getItem(position)
            tipBinding.tvTips.text = item
            popup.dismiss()
            onSelected?.invoke(item)
        }
        setOnClickListener {
            popup.showAsDropDown(this)
        }
    }

    fun setMenuData(title: String, menuData: ArrayList<String>, onSelected: (String) -> Unit) {
        // The tip shows title until a row is picked, and title does not have to be one of
        // menuData's entries.
        tipBinding.tvTips.text = title
        menuAdapter.setList(menuData)
        this.onSelected = onSelected
    }
}
