/*
 * Lets the user pick an avatar from image URLs supplied by the server and save it to the profile.
 * initView shows the current avatar and fills a four-column grid from the headImages request.
 * Tapping an item previews that URL in the large image. Save sends the URL to updateInfoBitch. On
 * success the cached user info gets the new img and the screen closes; on failure a toast shows
 * the message.
 */
package com.priveria.weipa.ui.edit_info

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.databinding.ActChooseAvatarBinding
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service

/**
 * 选择头像: 后台给出的头像 (user/images) 中点选一个, 保存后写入资料 (user/updateInfoBitch img).
 */
class AvatarActivity : BaseActivity() {

    private lateinit var binding: ActChooseAvatarBinding
    private var selectedUrl: String? = null

    /**
     * Layout id 0 is never inflated, because onCreateDefViewHolder makes each cell a bare
     * ImageView 160 pixels high.
     */
    private val avatarAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(0) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160)
            })
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            ImageLoader.loadAvatar(context, item, holder.itemView as ImageView)
        }
    }

    override fun getLayoutId(): Int = R.layout.act_choose_avatar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds to the root view already set as content, which is the first child of
        // android.R.id.content.
        binding = ActChooseAvatarBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initTitleView(binding.titleView, "选择头像")
        ImageLoader.loadAvatar(activity, userInfo2.img, binding.ivUserAvatar)
        binding.rvContent.layoutManager = GridLayoutManager(this, 4)
        binding.rvContent.adapter = avatarAdapter
        avatarAdapter.setOnItemClickListener { _, _, position ->
            selectedUrl = avatarAdapter.getItem(position)
            ImageLoader.loadAvatar(activity, selectedUrl, binding.ivUserAvatar)
        }
        binding.btnSave.setOnClickListener {
            // Nothing is sent until a grid item has been tapped, since selectedUrl starts out
            // null.
            selectedUrl?.let { save(it) }
        }
        // No failure callback is passed, so a failed load leaves the grid empty without any
        // message.
        Api.doPostToArray(Service.headImages, String::class.java, HashMap<String, String>(), {
            avatarAdapter.setList(it)
        })
    }

    private fun save(url: String) {
        showLoading()
        Api.doPost(Service.updateInfoBitch, String::class.java, hashMapOf("img" to url), {
            hideLoading()
            // Only img changes in the cached profile; every other field keeps its cached value.
            val bean = userInfo2
            bean.img = url
            saveUserInfo(bean)
            finish()
        }, { e ->
            hideLoading()
            ToastUtils.showShort(e.message)
        })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AvatarActivity::class.java))
        }
    }
}
