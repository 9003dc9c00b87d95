/*
 * Shows the categories from movie/categories in a grid and returns the tapped ClassifyBean over
 * the event bus, then closes the host activity. The class fills in BaseListFragment's hooks.
 * requestData fetches and reports the result, and convert binds each category name. The layout
 * manager, decoration and padding overrides shape the grid.
 */
package com.priveria.weipa.ui.creationCenter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.eventbus.EventBusHelper
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseListFragment
import com.priveria.weipa.model.ClassifyBean
import com.priveria.weipa.model.RefreshEvent
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.widget.decoration.DecorationBuilder
import kotlinx.coroutines.Job

class ClassifyFragment : BaseListFragment<ClassifyBean>() {


    override fun getLayoutId(): Int {
        return R.layout.item_clasify
    }

    override fun convert(helper: BaseViewHolder, item: ClassifyBean) {
        // Only the name is bound; other ClassifyBean fields are not shown.
        helper.setText(R.id.tv_name, item.name)
    }

    /**
     * No parameters are sent. Results go to onDataLoaded and failures to onLoadFailed.
     */
    override fun requestData(): Job {
        val params = hashMapOf<String, String>()
        return Api.doPostToArray(
            "movie/categories",
            ClassifyBean::class.java,
            params,
            { onDataLoaded(it) },
            { onLoadFailed() })
    }


    override fun onClick(v: View?) {

    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<ClassifyBean, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // The base handling runs first. Then the picked item is posted under
        // RefreshEvent.choose_classify and the host activity closes, so one category is returned
        // per opening.
        super.onItemClick(adapter, view, position)
        val item = adapter.getItem(position)
        EventBusHelper.post(RefreshEvent(RefreshEvent.choose_classify, item))
        hostActivity.finish()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Three items per row; e.g. eight categories fill two full rows and leave two items on the
        // third.
        return GridLayoutManager(hostActivity, 3)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Transparent gaps of 10 dp on both axes, including the outer edges, with
        // setShowLastLine(false) for the last line.
        return DecorationBuilder.Builder(hostActivity)
            .setColorResource(R.color.transparent)
            .setHorizontalSpan(SizeUtils.dp2px(10f))
            .setVerticalSpan(SizeUtils.dp2px(10f))
            .setShowHorizontalEdge(true)
            .setShowVerticalEdge(true)
            .setShowLastLine(false)
            .build()
    }

    override fun getPadding(): Array<Int> {
        return arrayOf(10, 10, 10, 0)
    }

    companion object {
        const val DATA_KEY = "data"

        /**
         * Returns a plain instance with no arguments bundle.
         */
        fun createInstance(): ClassifyFragment {
            return ClassifyFragment()
        }
    }
}
