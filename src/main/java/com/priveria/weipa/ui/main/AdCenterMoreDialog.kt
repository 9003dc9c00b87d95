/*
 * Shows a centred dialog with a row of group titles over a grid of ads, where picking a title
 * swaps the grid to that group's ads. The selected tab is tracked by the isSelect flag on the
 * shared MoreAdBean objects passed in, not by the adapters. Tapping an ad turns it into a
 * NewAdBean and hands it to handleAdClick. Back and outside taps are ignored, so only the close
 * icon dismisses, and any dismissal runs the optional dismiss callback.
 */
package com.priveria.weipa.ui.main

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.bean.AdBean
import com.priveria.weipa.newnet.bean.MoreAdBean
import com.priveria.weipa.newnet.bean.NewAdBean
import com.priveria.weipa.utils.handleAdClick
import com.priveria.weipa.widget.decoration.DecorationBuilder

class AdCenterMoreDialog constructor(
    private val moreAds: List<MoreAdBean> = emptyList(),
) : DialogFragment() {


    /**
     * Holds the inflated layout, set in onCreateDialog; the child lists and the close icon are
     * looked up from it.
     */
    private var dialogView: View? = null

    //广告列表
    private val adAdapter by lazy {
        AdGridAdapter()
    }

    private val titleAdapter by lazy {
        AdTitleAdapter()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = true
        // Applies the centred style to the AlertDialog that onCreateDialog builds, since that
        // builder is given the same style.
        setStyle(STYLE_NORMAL, R.style.dialog_center)
        // Re-created by the system (rotation, process restore): the ads are gone, so the dialog
        // closes instead of showing an empty grid.
        if (savedInstanceState != null) dismiss()
    }

    //自定义布局
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val inflater = LayoutInflater.from(context)
        //找到自定义布局
        dialogView = inflater.inflate(R.layout.dialog_ad_center_more, null)
        //创建dialog
        val dialog = AlertDialog.Builder(this.requireContext(), R.style.dialog_center)
            .setCancelable(false)
            .setView(dialogView)
            .create()
        //找到子控件，并设置点击事件
        val appList = dialogView?.findViewById<RecyclerView>(R.id.app_list)
        val titleList = dialogView?.findViewById<RecyclerView>(R.id.rec_title)

        // The click callback's own adapter and view arguments are ignored; the handler reads the
        // position from titleAdapter directly.
        titleAdapter.setOnItemClickListener { _, _, position -> onTitleClick(titleAdapter, null, position) }

        if (titleList != null) {
            titleList.adapter = titleAdapter
        }
        titleAdapter.setList(moreAds)
        // When there is at least one group, the first is flagged selected and its items fill the
        // grid, so the first tab opens highlighted. When the list is empty, no tab is selected and
        // the grid stays empty.
        if (moreAds.isNotEmpty()) {
            moreAds[0].isSelect = true
            adAdapter.setNewInstance(moreAds[0].items)
        }
        adAdapter.setOnItemClickListener { _, _, position -> onAdClick(adAdapter, null, position) }
        if (appList != null) {
            appList.adapter = adAdapter
            //给RecyclerView添加分割线
            if (appList.itemDecorationCount == 0) {
                appList.addItemDecoration(
                    DecorationBuilder.Builder(requireActivity())
                        .setColorResource(R.color.transparent)
                        .setShowHorizontalEdge(true)
                        .setShowVerticalEdge(true)
                        .setShowLastLine(false).build()
                )
            }
        }
        //点击关闭按钮关闭dialog
        dialogView?.findViewById<View>(R.id.img_close)?.setOnClickListener { onCloseClick(it) }
        //点击外部不关闭
        dialog.setCanceledOnTouchOutside(false)
        //关闭点击back
        dialog.setCancelable(false)
        //监控back按键事件
        dialog.setOnKeyListener { dialog, keyCode, event -> onBackKey(dialog, keyCode, event) }
        return dialog
    }

    /**
     * Selection is exclusive: every group's flag is cleared, then only the tapped one is set. For
     * example, tapping position 2 of three groups leaves the flags false, false, true. The whole
     * title list is redrawn so the old highlight clears, and the grid is reloaded with that
     * group's items.
     */
    private fun onTitleClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val ad = titleAdapter.getItem(position)
        moreAds.forEach {
            it.isSelect = false
        }
        ad.isSelect = true
        titleAdapter.notifyDataSetChanged()
        adAdapter.setNewInstance(ad.items)

    }

    private fun onAdClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val ad = adAdapter.getItem(position)
        // Only the id, track type and link are carried over; the name and cover are used just for
        // display in the grid.
        val bean = NewAdBean(ad.id, ad.track_type, ad.link)
        handleAdClick(requireActivity(), bean)
    }

    //点击关闭时。关闭dialog
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    //监听back事件
    private fun onBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes the back key, so it never closes the dialog. Other keys return
        // false and keep their default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键，不关闭
            true
        } else false
    }

    //dialog关闭时回调
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for every dismissal, including dismiss() from the close icon.
        dismissCallback?.invoke()
    }

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Returns this dialog so the call can be chained before showing it; passing null clears the
     * callback.
     */
    fun setDismissCallback(callBack: (() -> Unit)? = null) = this.apply {
        dismissCallback = callBack
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class AdTitleAdapter() :
        BaseQuickAdapter<MoreAdBean, BaseViewHolder>(R.layout.item_ad_title) {

        override fun convert(holder: BaseViewHolder, item: MoreAdBean) {
            val tv = holder.getView<TextView>(R.id.tv_name)
            tv.text = item.name
            // The TextView's selected state mirrors the group's isSelect flag, which lets the item
            // layout style the chosen tab.
            tv.isSelected = item.isSelect
        }
    }


    /**
     * It is an inner class so convert can call the dialog's requireContext() for image loading.
     */
    inner class AdGridAdapter() :
        BaseQuickAdapter<AdBean, BaseViewHolder>(R.layout.item_ad_nine_more) {
        override fun convert(holder: BaseViewHolder, item: AdBean) {
            holder.setText(R.id.txt_name, item.name)


            val imageView = holder.getView<ImageView>(R.id.img_icon)
            // The last argument is 15 dp converted to pixels for the current screen.
            ImageLoader.loadRoundedImage(
                requireContext(), item.cover,
                imageView, ConvertUtils.dp2px(15.0f)
            )
        }

    }


}
