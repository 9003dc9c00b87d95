/*
 * Shows a creator dashboard: profile stats and income loaded from the "user/home" endpoint on
 * every resume, plus a list of pending video uploads read from UploadManager. The publish click
 * reads the profile cached by that load, so publishing only works after a successful response. The
 * withdraw click first calls "user/coinsWithdrawalInit" and opens the withdrawal screen only when
 * the server allows it. UploadTaskAdapter draws each upload task and calls refreshPublishingList
 * when a task succeeds; the delete option calls it too. Picked images come back through
 * onActivityResult and are kept as avatar or cover paths, chosen by request code.
 */
package com.priveria.weipa.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.priveria.framework.widget.dialog.option.OptionDialogBuilder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.CheckWithdraw
import com.priveria.weipa.model.UserProfileBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.ui.creationCenter.BalanceDetailAct
import com.priveria.weipa.ui.creationCenter.PublishVideoAct
import com.priveria.weipa.ui.creationCenter.RuleAct
import com.priveria.weipa.ui.creationCenter.WithdrawAct
import com.priveria.weipa.ui.creationCenter.WorkManagerActivity
import com.priveria.weipa.upload.UploadManager
import com.priveria.weipa.upload.UploadTask
import com.priveria.weipa.utils.ArrayUtils
import com.priveria.weipa.utils.ClickUtils
import com.priveria.weipa.utils.PictureHelper
import com.priveria.weipa.widget.CircleImageView
import com.priveria.weipa.widget.decoration.SpaceItemDecoration
import com.noober.background.view.BLTextView

class CreationCenterFragment : BaseFragment2() {

    companion object {
        /**
         * Passes an empty bundle, so the fragment reads no arguments.
         */
        fun newInstance(): CreationCenterFragment {
            val bundle = Bundle()
            val fragment = CreationCenterFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    // 当前登录用户的详细信息（来自 user/home 接口）
    private var userProfile: UserProfileBean? = null

    // 封面保存图
    private var coverPath: String? = null

    // 头像保存图
    private var avatarPath: String? = null

    /**
     * Created on first access, which happens in initRecyclerView or onResume. It gets this
     * fragment so rows can call refreshPublishingList.
     */
    val uploadAdapter: BaseQuickAdapter<UploadTask, BaseViewHolder> by lazy {
        UploadTaskAdapter(this)
    }

    /**
     * Handed to PictureHelper.selectImage after a cover is picked.
     */
    private val selectedMedia = arrayListOf<LocalMedia>()


    override fun getLayoutId(): Int = R.layout.activity_creation_center

    override fun initView(view: View) {
        val titleParams = requireView().findViewById<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams
        // Pushes the title below the status bar: its top margin is the status bar height plus
        // 12dp.
        titleParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(12f)
        // The header avatar comes from locally stored user info, not from the user/home response.
        ImageLoader.loadImage(activity, ArrayUtils.getUserInfo().img, requireView().findViewById<CircleImageView>(R.id.ivAvatar))
        // 注册点击事件
        initClickListeners()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val rvPublishingVideos = requireView().findViewById<RecyclerView>(R.id.rv_publishing_videos)
        rvPublishingVideos.apply {
            adapter = uploadAdapter
            // Adds the spacing decoration only once, so calling this again on the same
            // RecyclerView does not double the gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpaceItemDecoration(requireActivity(), 10, false))
            }
        }
        uploadAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because uploadAdapter is typed to UploadTask.
        val item = adapter.getItem(position) as UploadTask
        when (view.id) {
            R.id.tvUploadState -> {
                // 弹出删除选项
                val temp = arrayListOf<String>()
                temp.add("删除")
                // The dialog returns the tapped index, which is mapped back into temp. With one
                // entry, index 0 is "删除".
                OptionDialogBuilder().setCancelable(true).setCanceledOnTouchOutside(true).setItems(temp).build()
                    .setOnItemClickListener { index ->
                        when (temp[index]) {
                            "删除" -> {
                                // Removes the task, then re-reads UploadManager so the list, and
                                // the container's visibility, match what is left.
                                item.delete()
                                refreshPublishingList()
                            }
                        }
                    }.show(requireActivity())
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so counts and income stay current after returning from publish or
        // withdraw screens.
        loadUserProfile()
        val datas = UploadManager.getUploadTasks()
        // The container is shown only here. refreshPublishingList can hide it but never shows it
        // again.
        if (datas.isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.con_publishing_videos).visibility = View.VISIBLE
            uploadAdapter.setList(datas)
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.con_publishing_videos).visibility = View.GONE
        }
    }

    /**
     * 注册点击事件
     */
    private fun initClickListeners() {
        // 上传视频入口
        ClickUtils.throttleClick(requireView().findViewById<View>(R.id.ll_upload_video)) {
            // Reads the cached userProfile. Before the first successful load, the tap does
            // nothing.
            onPublishVideoClick()
        }

        // 提现按钮
        ClickUtils.throttleClick(requireView().findViewById<LinearLayout>(R.id.ll_withdraw)) {
            requestWithdraw()
        }

        // 作品管理
        ClickUtils.throttleClick(requireView().findViewById<TextView>(R.id.tvWorkManager)) {
            WorkManagerActivity.start(requireActivity())
        }

        // 收益明细
        ClickUtils.throttleClick(requireView().findViewById<BLTextView>(R.id.tvIncomeDetail)) {
            BalanceDetailAct.start(requireActivity(), 2)
        }

        // 收益说明
        ClickUtils.throttleClick(requireView().findViewById<ImageView>(R.id.iv_rule)) {
            RuleAct.start(requireActivity())
        }

        /**
         *  复制抖音号
         */
        ClickUtils.throttleClick(requireView().findViewById<LinearLayout>(R.id.ll_title)) {
            // Copies the text shown in tvDonYinID. bindUserProfile fills it with the username;
            // before that, the layout's own text is copied.
            val id = requireView().findViewById<TextView>(R.id.tvDonYinID).text.toString()
            ClipboardUtils.copyText(id)
            ToastUtils.showShort("已复制")
        }
    }

    /**
     * 使用接口返回数据更新 UI
     */
    private fun bindUserProfile(model: UserProfileBean) {
        // Called only with a non-null response from loadUserProfile.
        requireView().findViewById<TextView>(R.id.tvNickname).text = model.nickname
        // 抖音号
        requireView().findViewById<TextView>(R.id.tvDonYinID).text = model.username

        // 今日视频上传次数
        requireView().findViewById<TextView>(R.id.tvTodayUploadCount).text =
            "今日视频上传次数 ${model.movie_upload_num}次"

        // 作品数、视频点击数
        requireView().findViewById<TextView>(R.id.tv_video_count).text = model.movie_artwork
        val tvVideoNum = requireView().findViewById<TextView>(R.id.tvVideoNum)
        // The safe call leaves the page working if the layout has no tvVideoNum.
        tvVideoNum?.text = model.movie_click

        // 千次观看收益参考单价
        requireView().findViewById<TextView>(R.id.tv_profit).text =
            SpanUtils()
                .append("千次观看收益参考单价 ")
                .append(model.income_unit_price)
                .setSpans(ForegroundColorSpan(resources.getColor(R.color.color_255_0_245)))
                .append(" 元").create()

        // 总收益
        requireView().findViewById<TextView>(
            R.id.tvTotalIncomeBalanceNum
        ).text = model.income
    }

    private fun onPublishVideoClick() { // 上传视频入口
        // Any count above zero opens publishing. For example, 0 shows the "used up" toast instead.
        val num = userProfile?.movie_upload_num?.toInt() ?: return
        if (num > 0) {
            PublishVideoAct.start(requireActivity())
        } else {
            ToastUtils.showShort("今日上传次数已用完")
        }

    }

    /**
     * 调用用户信息接口并填充页面
     */
    private fun loadUserProfile() {
        // Both callbacks hide the loader. A null response keeps the previous userProfile and
        // leaves the views unchanged.
        showLoading()
        Api.doPost(
            path = "user/home",
            cls = UserProfileBean::class.java,
            params = hashMapOf(),
            onSuccess = {
                hideLoading()
                when (it) {
                    null -> {}
                    else -> {
                        userProfile = it
                        bindUserProfile(it)
                    }
                }
            },
            onFailed = {
                hideLoading()
            }
        )
    }


    private fun requestWithdraw() {
        // No loader is shown here. A failure shows the error message.
        Api.doPost(
            path = "user/coinsWithdrawalInit",
            cls = CheckWithdraw::class.java, params = hashMapOf(),
            onSuccess = {
                when (it) {
                    null -> {}
                    else -> {
                        // Only "y" opens WithdrawAct, which receives the whole response. Any other
                        // value shows the server's message.
                        when (it.is_withdrawal) {
                            "y" -> {
                                WithdrawAct.start(requireActivity(), it)
                            }

                            else -> {
                                ToastUtils.showLong(it.message)
                            }
                        }
                    }
                }
            },
            onFailed = {
                ToastUtils.showShort(it.message)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each branch reads only the first picked item. An empty selection leaves the stored path
        // unchanged.
        when (requestCode) {

            // Request code 1545 stores the picked path as avatarPath.
            1545 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    val media = selectList[0]
                    // Android 10 and above take media.androidQToPath and older versions take media.path. The
                    // cover branch keeps the same split.
                    avatarPath =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.androidQToPath else media.path
                }
            }

            // Request code 6562 stores the picked path as coverPath.
            6562 -> {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNotEmpty()) {
                    val media = selectList[0]
                    coverPath =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.androidQToPath else media.path
                    // After the cover is stored, selectedMedia is passed to
                    // PictureHelper.selectImage.
                    PictureHelper.selectImage(requireActivity(), selectedMedia)
                }
            }

            else -> {}
        }
    }

    override fun onClick(v: View) {}
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Internal so that UploadTaskAdapter can call it when an upload succeeds. If no tasks remain,
     * it hides the container.
     */
    internal fun refreshPublishingList() {
        val videos = UploadManager.getUploadTasks()
        uploadAdapter.setList(videos)
        if (videos.isEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.con_publishing_videos).visibility = View.GONE
        }
    }
}
