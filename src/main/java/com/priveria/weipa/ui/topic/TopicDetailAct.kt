/*
 * Shows one topic, identified by the id passed in the intent extra. On start it posts to
 * movie/movieTopicInfo, and the reply fills the toolbar title, label, description and follow
 * button and then adds a TopicResultFragment into flContainer. The follow button posts to
 * movie/doFollowTopic and redraws itself from the status in the reply. The search icon opens
 * SearchAct, and the back icon uses the standard back handling.
 */
package com.priveria.weipa.ui.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.TopicDetail
import com.priveria.weipa.model.stateBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.StringUtils
import com.priveria.weipa.ui.search.SearchAct
import com.priveria.weipa.utils.click

class TopicDetailAct :  BaseActivity() {

    companion object {
        /**
         * start() writes the topic id under this key and tagId reads it back.
         */
        const val TAG_ID = "tagId"
        fun start(context: Context, topicId:String) {
            val intent = Intent(context, TopicDetailAct::class.java)
            intent.putExtra(TAG_ID,topicId)
            context.startActivity(intent)
        }
    }

    /**
     * If the extra is missing this yields an empty string, and that empty string is still sent as
     * "id" in both requests.
     */
    private val tagId by lazy {
        intent.getStringExtra(TAG_ID) ?: ""
    }

    override fun getLayoutId() = R.layout.activity_discovered_detail2

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initStatusBar()
        loadTopicInfo(tagId)

        setupActions()
    }

    private fun setupActions() {
        findViewById<LinearLayout>(R.id.ll_collect).click {
            followTopic(tagId)
        }

        findViewById<ImageView>(R.id.ivSearch).click {
            SearchAct.start(activity)
        }

        findViewById<ImageView>(R.id.tvBack).click {
            super.onBackPressed()
        }
    }


    /**
     * Runs once for each successful loadTopicInfo reply, and each run adds another result fragment
     * to flContainer.
     */
    private fun bindTopic(tag: TopicDetail) {
        findViewById<TextView>(R.id.tv_label).text = "#${tag.name}"
        // The video count and the hot count (formatted by formatBigNum) are placed into fixed
        // text, and the ?. skips the assignment if the layout has no tvDescribe.
        findViewById<TextView>(R.id.tvDescribe)?.text = "${tag.movies}\u4e2a\u89c6\u9891  \uff5c ${StringUtils.formatBigNum(tag.hot)}\u70ed\u5ea6 "

        // Only the exact value "y" counts as followed; any other value, including null, renders
        // the button as not followed.
        updateFollowState(tag.has_follow == "y")
        FragmentUtils.add(supportFragmentManager, TopicResultFragment.newInstance(tagId), R.id.flContainer)

    }

    private fun updateFollowState(isLike: Boolean) {
        // The selected flag drives any state selector on the button's drawables, and the label
        // switches between two fixed texts.
        findViewById<LinearLayout>(R.id.ll_collect).isSelected = isLike

        if (isLike) {
            findViewById<TextView>(R.id.tv_collect_text)?.text = "\u53d6\u6d88\u5173\u6ce8"
        } else {
            findViewById<TextView>(R.id.tv_collect_text)?.text = "\u5173\u6ce8"
        }
    }


    private fun loadTopicInfo(tagId: String) {
        val map = hashMapOf<String, String>()
        map["id"] = tagId
        // hideLoading runs for any reply, but a null body leaves every view unchanged and adds no
        // fragment.
        Api.doPost("movie/movieTopicInfo", TopicDetail::class.java, map, { tag ->
            hideLoading()
            tag?.also {
                findViewById<TextView>(R.id.tvToolbarTitle).text = "#${it.name}"
                bindTopic(it)
            }

        })
    }

    private fun followTopic(tagId: String) {
        val map = hashMapOf<String, String>()
        map["id"] = tagId
        // Only the id is sent, and the new button state comes entirely from the reply's status
        // ("y" means followed), so a null reply leaves the button as it was.
        Api.doPost("movie/doFollowTopic", stateBean::class.java, map, { state ->
            state?.also {
                updateFollowState(it.status == "y")
            }
        })
    }

}
