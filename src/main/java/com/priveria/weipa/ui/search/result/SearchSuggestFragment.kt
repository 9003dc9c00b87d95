/*
 * Lists keywords from video/searchRecommend with TextRowAdapter. A tap first saves the keyword to
 * search history through HistroySearchUtil, then opens SearchResultAct for it. The binding lives
 * only between onCreateView and onDestroyView, while the adapter is a field and outlives the view.
 */
package com.priveria.weipa.ui.search.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.priveria.weipa.databinding.ViewSearchHistory2Binding
import com.priveria.weipa.db.HistroySearchUtil
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service
import com.priveria.weipa.ui.search.SearchResultAct
import com.priveria.weipa.ui.search.view.TextRowAdapter

/**
 * 搜索推荐: 后台推荐的关键字 (video/searchRecommend), 点一条即按它搜索.
 */
class SearchSuggestFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment holds no views while its view is gone.
     */
    private var binding: ViewSearchHistory2Binding? = null

    private val suggestAdapter = TextRowAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ViewSearchHistory2Binding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without setup if there is no binding, which happens only if onCreateView did not
        // store one.
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = suggestAdapter
        suggestAdapter.setOnItemClickListener { _, _, position ->
            val key = suggestAdapter.getItem(position)
            HistroySearchUtil.save(key)
            SearchResultAct.start(requireActivity(), key, false)
        }
        // Sends an empty parameter map. It runs each time the view is created, so coming back to
        // this fragment fetches again. The callback updates the adapter field, which exists even
        // after the view is destroyed.
        Api.doPostToArray(Service.videoSearchRecommend, String::class.java, HashMap<String, String>(), {
            suggestAdapter.setList(it)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance(): SearchSuggestFragment {
            val fragment = SearchSuggestFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
