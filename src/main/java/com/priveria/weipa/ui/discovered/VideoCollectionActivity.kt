/*
 * Shows either a collection page or a category page in the same layout as the label page, chosen
 * by the type extra. It posts the cid to one of two endpoints and fills the header and toolbar
 * with the returned name and description. Only then does it add a tab container built from the
 * returned orders. start puts both extras and defaults to a collection.
 */
package com.priveria.weipa.ui.discovered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.CollectBean
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.ui.search.result.OrderTabContainerFragment
import com.priveria.weipa.utils.singleClick

class VideoCollectionActivity : BaseActivity() {
    /**
     * Read lazily from the intent, so the extras are available from initView on. A missing cid
     * becomes "" and a missing type becomes TYPE_COLLECT.
     */
    private val cidLazy by lazy { intent.getStringExtra("cid") ?: "" }
    private val typeLazy by lazy { intent.getIntExtra(EXTRA_TYPE, TYPE_COLLECT) }
    private fun getCid(): String = cidLazy
    private fun getType(): Int = typeLazy

    override fun getLayoutId() = R.layout.activity_classify_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initStatusBar()
        setupToolbarActions()
        loadCollectionInfo()
    }

    private fun setupToolbarActions() {
        findViewById<ImageView>(R.id.tvBack).singleClick {
            finish()
        }
        findViewById<ImageView>(R.id.ivSearch).singleClick {
            SearchAct.start(activity)
        }
    }

    private fun loadCollectionInfo() {
        // Only TYPE_COLLECT maps to movie/collect. TYPE_CATEGORY and any other value go to
        // movie/categoryDetail.
        val url = when (getType()) {
            TYPE_COLLECT -> "movie/collect"
            else -> "movie/categoryDetail"
        }
        val params = HashMap<String, String>().apply {
            put("id", getCid())
        }
        // Only success is handled here. With a null bean the header texts are set to null and no
        // container is added, so the list area stays empty.
        Api.doPost(
            url,
            CollectBean::class.java,
            params,
            onSuccess = {
                findViewById<TextView>(R.id.tvTitle).text = it?.name
                findViewById<TextView>(R.id.tvTips).text = it?.description
                findViewById<TextView>(R.id.tvToolbarTitle).text = it?.name
                it?.let {
                    FragmentUtils.add(obtainFragmentManager(), OrderTabContainerFragment.newInstance(it.orders), R.id.flContainer)
                }
            }
        )
    }

    companion object {
        const val EXTRA_TYPE = "type"
        const val TYPE_COLLECT = 1
        const val TYPE_CATEGORY = 2

        @JvmStatic
        fun start(context: Context, cid: String, type: Int = TYPE_COLLECT) {
            val starter = Intent(context, VideoCollectionActivity::class.java)
            starter.putExtra("cid", cid)
            starter.putExtra(EXTRA_TYPE, type)
            context.startActivity(starter)
        }
    }
}
