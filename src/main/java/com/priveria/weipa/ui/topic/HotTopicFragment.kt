/*
 * Shows the hot-topic screen. A label gives today's date as the update time, and the topic list
 * comes from TopicHotFragment, which is added to fragment_container through this fragment's child
 * manager.
 */
package com.priveria.weipa.ui.topic

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.FragmentUtils
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseFragment2
import kotlinx.android.synthetic.main.frg_hot_topic.*
import java.text.SimpleDateFormat
import java.util.Calendar

class HotTopicFragment : BaseFragment2() {

    override fun onClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_hot_topic
    }

    private fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        // Formats the current device time as zero-padded year-month-day, using the default locale
        // and time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(calendar.getTime())
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView(v: View) {
        val currentDate = getCurrentDate()
        tv_update_time.text = "更新于：${currentDate}"
        FragmentUtils.add(
            childFragmentManager,
            TopicHotFragment.newInstance(),
            R.id.fragment_container
        )
    }

    companion object {
        fun newInstance(): HotTopicFragment {
            val args = Bundle()
            val fragment = HotTopicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
