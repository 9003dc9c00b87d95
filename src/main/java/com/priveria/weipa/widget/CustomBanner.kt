/*
 * Shows a list of ads as a swiping image banner with a title line that follows the current page.
 * setAd fills the banner from each AdBean's content string, makes page changes update the title
 * and sends clicks to AdClickHandler with the matching link. The title and the click handler both
 * use the page position as an index into the list given to setAd. setRatio changes the banner's
 * aspect ratio.
 */
package com.priveria.weipa.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.AdBean
import com.priveria.weipa.ui.focus_on.adapter.BannerImageAdapter
import com.priveria.weipa.utils.AdClickHandler
import com.priveria.weipa.utils.ArrayUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

class CustomBanner(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val banner: Banner<*, *>
    private val titleView: TextView
    private val rootLayout: ConstraintLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_banner_ad, this, true)
        banner = findViewById(R.id.banner_ad)
        titleView = findViewById(com.jinye.jy617.R.id.tv_title)
        rootLayout = findViewById(R.id.rootView)
    }

    /**
     * An empty list hides the whole layout and returns early. Otherwise the adapter gets one image
     * string per ad, in list order, so page i stands for adList[i]. For three ads, selecting page
     * 2 sets the title to adList[2].name, and a click on that page opens adList[2].link. The
     * context must be a FragmentActivity, or the casts below throw.
     */
    fun setAd(adList: List<AdBean>) {
        if (adList.isEmpty()){
            rootLayout.visibility = View.GONE
            return
        }
        rootLayout.visibility = View.VISIBLE
        titleView.text = adList[0].name
        val bannerBgUrl: ArrayList<String> = ArrayUtils.newArrayList()
        adList.map {
            return@map bannerBgUrl.add(it.content)
        }
        banner.visibility = View.VISIBLE
        val mBannerImageAdapter = BannerImageAdapter(bannerBgUrl)
        banner.addBannerLifecycleObserver(context as FragmentActivity)
        banner.setIndicator(CircleIndicator(context))
        (banner as Banner<Any?, BannerAdapter<Any?, *>>).setAdapter(mBannerImageAdapter as BannerAdapter<Any?, *>)
        banner.setOnBannerListener { _, position ->
            openAdLink(context as FragmentActivity, adList, position)
        }
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                titleView.text = adList[position].name
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Takes a ConstraintLayout ratio string such as "16:9". The banner's layout params must be
     * ConstraintLayout params for the cast to work.
     */
    fun setRatio(ratio: String) {
        val layoutParams = banner.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.dimensionRatio = ratio
        banner.layoutParams = layoutParams
    }

    private fun openAdLink(
        activity: FragmentActivity,
        adList: List<AdBean>,
        position: Int
    ) {
        AdClickHandler.handleAdClick(activity, adList[position].link)
    }
}
