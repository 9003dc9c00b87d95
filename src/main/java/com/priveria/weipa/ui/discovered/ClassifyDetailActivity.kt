/*
 * Shows a label category page. The type_id extra picks the label, a search result list for it
 * fills the container, and the label's title and intro are fetched and shown in the header and
 * toolbar. initView reads the id before the other steps, since both the fragment and the request
 * depend on it. start is the entry point that puts that extra.
 */
package com.priveria.weipa.ui.discovered

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FragmentUtils
import com.priveria.framework.eventbus.JsonUtils
import com.priveria.framework.net.Result
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.http.HttpCallback
import com.priveria.weipa.http.MoneyApi
import com.priveria.weipa.model.LabelTypeInfoModel
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.ui.search.result.SearchResultFragment
import com.priveria.weipa.utils.singleClick

class ClassifyDetailActivity : BaseActivity() {
    
    /**
     * Holds "" when the extra is absent, and is set in initView before any other use.
     */
    var typeId: String = ""

    override fun getLayoutId() = R.layout.activity_classify_detail

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initStatusBar()
        typeId = intent.getStringExtra("type_id") ?: ""
        setupToolbarActions()
        loadLabelInfo()
    }

    private fun setupToolbarActions() {
        // Added at once, before the label info arrives, so the results don't wait on that request.
        FragmentUtils.add(obtainFragmentManager(), SearchResultFragment.newInstance(typeId), R.id.flContainer)
        findViewById<ImageView>(R.id.tvBack).singleClick {
            finish()
        }
        findViewById<ImageView>(R.id.ivSearch).singleClick {
            SearchAct.start(activity)
        }
    }

    private fun loadLabelInfo() {
        // Only an ok result is parsed and shown. Any other result shows the server's message as a
        // toast and leaves the header untouched.
        MoneyApi.getInstance().getLabelTypeInfo(typeId, object : HttpCallback() {
            override fun onSuccess(result: Result) {
                if (result.isOk) {
                    val labelTagInfoModel = JsonUtils.fromJson(result.data, LabelTypeInfoModel::class.java)
                    showLabelInfo(labelTagInfoModel)
                } else {
                    ToastUtils.showShort(result.message)
                }
            }
        })
    }

    /**
     * A null model sets null text, which clears all three TextViews. The title goes to both the
     * header and the toolbar.
     */
    private fun showLabelInfo(labelTagInfoModel: LabelTypeInfoModel?) {
        findViewById<TextView>(R.id.tvTitle).text = labelTagInfoModel?.title
        findViewById<TextView>(R.id.tvTips).text = labelTagInfoModel?.intro
        findViewById<TextView>(R.id.tvToolbarTitle).text = labelTagInfoModel?.title
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type_id: String) {
            val starter = Intent(context, ClassifyDetailActivity::class.java)
            starter.putExtra("type_id", type_id)
            context.startActivity(starter)
        }
    }
}
