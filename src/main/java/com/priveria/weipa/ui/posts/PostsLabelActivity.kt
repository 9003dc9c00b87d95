/*
 * Shows one tag page: a header filled from tag/info and, below it, a PostsFragment of TYPE_TAG
 * whose OrderBean filter names the same tag id. initView starts the fragment and the request
 * separately, so the post list may appear before the header text. launch() is the entry point that
 * supplies the id.
 */
package com.priveria.weipa.ui.posts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.databinding.ActPostLabelBinding
import com.priveria.weipa.model.LabelTypeInfoModel
import com.priveria.weipa.model.OrderBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service
import com.priveria.weipa.ui.search.SearchAct

/**
 * 文章标签: 标签名和简介 (tag/info), 下面是带这个标签的文章.
 */
class PostsLabelActivity : BaseActivity() {

    private lateinit var binding: ActPostLabelBinding
    /**
     * A missing extra gives an empty id, and that empty id is still sent in both the filter and
     * the tag/info request.
     */
    private val labelId by lazy { intent.getStringExtra(EXTRA_ID) ?: "" }

    override fun getLayoutId(): Int = R.layout.act_post_label

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Binds to the first child of the content view, which is the layout already set, instead
        // of inflating a second copy.
        binding = ActPostLabelBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.tvBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener { SearchAct.start(activity) }
        val order = OrderBean()
        // The filter is a JSON string; for labelId 42 it reads {"tag_id":"42"}.
        order.filter = "{\"tag_id\":\"$labelId\"}"
        // This runs whenever initView runs, with no check of savedInstanceState, so after the
        // activity is recreated a new fragment replaces the restored one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, PostsFragment.newInstance(PostsFragment.TYPE_TAG, orderBean = order))
            .commit()
        Api.doPost(Service.tagInfo, LabelTypeInfoModel::class.java, hashMapOf("id" to labelId), {
            // A null response shows a bare "#" and leaves the title and intro empty.
            binding.tvLabel.text = "#${it?.title ?: ""}"
            binding.tvToolbarTitle.text = it?.title
            binding.tvDescribe.text = it?.intro
        })
    }

    companion object {
        const val EXTRA_ID = "id"

        @JvmStatic
        fun launch(activity: Activity, id: String) {
            activity.startActivity(Intent(activity, PostsLabelActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}
