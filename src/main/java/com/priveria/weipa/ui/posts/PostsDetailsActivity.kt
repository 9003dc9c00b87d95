/*
 * Shows one post in a RecyclerView added at run time into the shared fragment container. The id
 * given to start() goes to PostListViewModel.loadPostDetail, and its callback flattens the post
 * into content rows for PostsContentAdapter. The rows keep a fixed order: up to three images (type
 * 1), then one text row (type 2) if there is text, then one row per movie (type 3). A null post
 * sets neither the title nor the list.
 */
package com.priveria.weipa.ui.posts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priveria.weipa.R
import com.priveria.weipa.adapter.PostsContentAdapter
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.model.PostHomeBean
import com.priveria.weipa.model.PostsContentBean
import com.priveria.weipa.viewmodel.PostListViewModel
import kotlinx.android.synthetic.main.act_common_fragment.*

/**
 * One post ("post/detail"): its title, then its images, text and videos.
 */
class PostsDetailsActivity : BaseActivity() {

    companion object {
        private const val KEY_ID = "id"

        @JvmStatic
        fun start(activity: Activity, id: String?) {
            // A null id is still put in as the extra; initView reads it back with getStringExtra
            // and passes it on unchanged.
            activity.startActivity(Intent(activity, PostsDetailsActivity::class.java).putExtra(KEY_ID, id))
        }
    }

    private val contentAdapter = PostsContentAdapter()

    override fun getLayoutId(): Int = R.layout.act_common_fragment

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The list is built in code and added to frag_content because this layout holds only that
        // container.
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@PostsDetailsActivity)
            adapter = contentAdapter
        }
        findViewById<FrameLayout>(R.id.frag_content).addView(list)
        ViewModelProvider(this).get(PostListViewModel::class.java)
            .loadPostDetail(intent.getStringExtra(KEY_ID)) { post -> post?.let { showPost(it) } }
    }

    private fun showPost(post: PostHomeBean) {
        initTitleView(title_view, post.title)
        val items = mutableListOf<PostsContentBean>()
        // Null or empty image fields are dropped, so a post with only imageOne and imageThree set
        // gives two type-1 rows, not three.
        listOf(post.imageOne, post.imageTwo, post.imageThree).filter { !it.isNullOrEmpty() }
            .forEach { items.add(PostsContentBean(1, it, "", "")) }
        if (!post.content.isNullOrEmpty()) items.add(PostsContentBean(2, "", post.content, ""))
        // For movie rows the image goes in the second field and the movie id in the third, where
        // text rows carry their content.
        post.movies?.forEach { items.add(PostsContentBean(3, it.image, it.id, "")) }
        contentAdapter.setList(items)
    }
}
