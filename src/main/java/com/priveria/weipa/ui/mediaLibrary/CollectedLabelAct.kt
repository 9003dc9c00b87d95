/*
 * Shows collected tags as a paged pull-to-refresh list loaded from mediaLibrary/tagList, with the
 * tag kind chosen by the type extra. initView builds the adapter before onResume starts the first
 * load, which matters because the response callback writes into chooseTopicAdapter. Refresh and
 * resume reset the page counter to 1, and load-more raises it. loadTags reads the counter when the
 * response arrives to decide whether to replace the list or append to it. Tapping a tag opens
 * TopicDetailAct for movie_tag_follow and PostsLabelActivity for any other type.
 */
package com.priveria.weipa.ui.mediaLibrary

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.priveria.framework.eventbus.SafeClickHelper
import com.priveria.framework.widget.TitleView
import com.priveria.framework.widget.XRefreshLayout
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.HotTagAndCategor
import com.priveria.weipa.ui.posts.PostsLabelActivity
import com.priveria.weipa.ui.record_video.adapter.ChooseTopicAdapter
import com.priveria.weipa.ui.topic.TopicDetailAct

import kotlin.jvm.JvmStatic

/**
 * 收藏的标签
 */
class CollectedLabelAct : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        var titleView = findViewById<TitleView>(R.id.titleView)
        initTitleView(titleView,"收藏的标签")
        setStatusLoading(findViewById<XRefreshLayout>(R.id.refreshLayout))
        setupRefresh()
        setupRecyclerView()
    }

    override fun getLayoutId(): Int = R.layout.activity_profile_like_label

    override fun onResume() {
        super.onResume()
        // The list is reloaded from page 1 on every resume, so pages already shown are replaced,
        // not appended again.
        page = 1
        loadTags()
    }

    /**
     * The type is read lazily from the launch intent. A missing extra falls back to
     * movie_tag_follow, the same default that launch uses.
     */
    private val type by lazy {
        intent.getStringExtra(KEY) ?: "movie_tag_follow"
    }

    lateinit var chooseTopicAdapter: ChooseTopicAdapter

    private fun setupRecyclerView() {
        chooseTopicAdapter = ChooseTopicAdapter(activity, false)
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = chooseTopicAdapter
        }
        chooseTopicAdapter.setOnTopicClickListener { position, tag, id ->
            if(SafeClickHelper.getInstance().isFastClick()){
                return@setOnTopicClickListener
            }
            if(type =="movie_tag_follow"){
                //标签
                val topic_id = chooseTopicAdapter.data[position].id
                TopicDetailAct.start(activity, topic_id)
            }else{
                //文章
                val topic_id = chooseTopicAdapter.data[position].id
                PostsLabelActivity.launch(activity, topic_id)
            }

        }
    }

    private fun setupRefresh() {
        findViewById<XRefreshLayout>(R.id.refreshLayout).run {
            setOnLoadMoreListener {
                page++
                loadTags()
            }
            setOnRefreshListener {
                page = 1
                loadTags()
            }
        }
    }

    private fun loadTags() {
        val params = HashMap<String, String>()
        params["object_type"] = type
        params["page"] = page.toString()
        Api.doPostToArray("mediaLibrary/tagList", HotTagAndCategor::class.java, params, {
            showContent()
            // A null result only switches to the content view and leaves the list as it was.
            it?.let {
                // Page 1 results replace the list and finish the refresh. Later pages append
                // and finish the load-more.
                if (page == 1) {
                    findViewById<XRefreshLayout>(R.id.refreshLayout).finishRefresh()
                    chooseTopicAdapter.setList(it)
                } else {
                    findViewById<XRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    chooseTopicAdapter.addData(it)
                }
            }
        }, {
            // A failure on any page, including a load-more, switches to the error view.
            showError()
        })
    }

    companion object Launcher {
        /**
         * Intent extra key under which launch stores type and from which the type property reads
         * it back.
         */
        const val KEY = "type"

        @JvmStatic
        fun launch(
                context: Context,
                type: String = "movie_tag_follow"
        ) {
            context.startActivity(
                    Intent(context, CollectedLabelAct::class.java)
                            .putExtra(KEY, type)
            )

        }
    }
}
