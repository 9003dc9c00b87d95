/*
 * Kotlin extension helpers for view code: dp-to-px and dp-to-sp conversions, banner setup for ad
 * lists with clicks forwarded to AdClickHandler, short count formatting, compound drawables on a
 * TextView, and setting a single Fragment argument. The conversions read App.instance display
 * metrics, so they need no Context but only work once the application exists. Drawable and color
 * lookups go through ResourceUtils.
 */
package com.priveria.weipa.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.priveria.weipa.App
import com.priveria.weipa.newnet.bean.AdBean
import com.priveria.weipa.newnet.bean.NewAdBean
import com.priveria.weipa.ui.focus_on.adapter.BannerImageAdapter
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator

/**
 * 转换为sp
 * */
fun Int.dpToSp(): Int {
    // Result is dp divided by font scale, truncated twice. Example: 20dp at density 2.75 is 55px,
    // and scaledDensity 3.4375 (font scale 1.25) gives 16.
    val px = this.dpToPx()
    val fontScale = App.instance.resources.displayMetrics.scaledDensity
    return (px / fontScale).toInt()
}

/**
 * Same as dpToSp, without truncation.
 */
fun Float.dpToSpFloat(): Float {
    val px = this.dpToPxFloat()
    val fontScale = App.instance.resources.displayMetrics.scaledDensity
    return (px / fontScale)
}


/**
 * 转换为px
 * */
fun Int.dpToPx(): Int {
    // toInt truncates, so 1dp at density 2.75 gives 2, not 3.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        App.instance.resources.displayMetrics
    ).toInt()
}

fun Float.dpToPxFloat(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        App.instance.resources.displayMetrics
    )
}

/**
 * 设置Banner广告
 */
@Suppress("UNCHECKED_CAST")
fun setupBanner(context: Context, banner: Banner<*, *>, adList: List<AdBean>) {
    // The adapter gets only each ad's content. Clicks use position to index adList, so urls must
    // keep adList's order.
    val urls = mutableListOf<String>()
    adList.forEach { ad ->
        urls.add(ad.content)
    }

    // 如果没有广告数据，隐藏Banner
    if (urls.size == 0) {
        banner.visibility = View.GONE
        return
    } else {
        banner.visibility = View.VISIBLE
    }

    val adapter = BannerImageAdapter(urls)

    banner.apply {
        // context must be a FragmentActivity, or this cast throws. The observer ties the banner to
        // that activity's lifecycle.
        addBannerLifecycleObserver(context as FragmentActivity)
        setIndicator(CircleIndicator(context))
        (this as Banner<String, BannerAdapter<String, *>>).setAdapter(adapter)
        setOnBannerListener { any, position ->
            handleBannerClick(adList,context, any, position)
        }
    }

}

/**
 * 处理广告点击事件
 */
private fun handleBannerClick(adList: List<AdBean>, context: Context, any: Any?, position: Int) {
    adList.let {
        it[position].let {
            // Only id, track_type and link are forwarded to the click handler.
            val adWatch = NewAdBean(it.id, it.track_type, it.link)
            AdClickHandler.handleAdClick(context, adWatch)
        }
    }
}

/**
 * 扩展函数：将数字转换为K或W格式
 */
fun Int.formatCount(): String {
    // Keeps one decimal by truncation, with no rounding: 12345 gives 1.2W, 1999 gives 1.9K and 999
    // stays 999. Negative numbers are returned unchanged.
    return when {
        this >= 10000 -> "${this / 10000}.${this % 10000 / 1000}W"
        this >= 1000 -> "${this / 1000}.${this % 1000 / 100}K"
        else -> this.toString()
    }
}

/**
 * 扩展TextView函数：设置四个方向的图片
 */
fun TextView.setDrawables(
    @DrawableRes leftRes: Int = 0,
    @DrawableRes topRes: Int = 0,
    @DrawableRes rightRes: Int = 0,
    @DrawableRes bottomRes: Int = 0,
    color: Int = 0,
    size: Int = 0,
    height: Int = 0,
) {
    val leftDrawable = ResourceUtils.getDrawable(leftRes)
    val topDrawable = ResourceUtils.getDrawable(topRes)
    val rightDrawable = ResourceUtils.getDrawable(rightRes)
    val bottomDrawable = ResourceUtils.getDrawable(bottomRes)
    // Both size and height above 0 give size x height dp. Only size gives a square of size dp.
    // Otherwise each drawable keeps its own minimum size. setCompoundDrawables uses the bounds
    // exactly as set, which is why every branch sets them.
    if (size > 0 && height > 0) {
        val width = size.dpToPx()
        val hei = height.dpToPx()
        leftDrawable?.setBounds(0, 0, width, hei)
        topDrawable?.setBounds(0, 0, width, hei)
        rightDrawable?.setBounds(0, 0, width, hei)
        bottomDrawable?.setBounds(0, 0, width, hei)
    } else if (size > 0) {
        val s = size.dpToPx()
        leftDrawable?.setBounds(0, 0, s, s)
        topDrawable?.setBounds(0, 0, s, s)
        rightDrawable?.setBounds(0, 0, s, s)
        bottomDrawable?.setBounds(0, 0, s, s)
    } else {
        leftDrawable?.setBounds(0, 0, leftDrawable.minimumWidth, leftDrawable.minimumHeight)
        topDrawable?.setBounds(0, 0, topDrawable.minimumWidth, topDrawable.minimumHeight)
        rightDrawable?.setBounds(0, 0, rightDrawable.minimumWidth, rightDrawable.minimumHeight)
        bottomDrawable?.setBounds(0, 0, bottomDrawable.minimumWidth, bottomDrawable.minimumHeight)
    }
    // A color of 0 leaves the drawables untinted. Any other value goes through resolveColor first.
    if (color != 0) {
        leftDrawable?.setTint(color.resolveColor())
        topDrawable?.setTint(color.resolveColor())
        rightDrawable?.setTint(color.resolveColor())
        bottomDrawable?.setTint(color.resolveColor())
    }
    setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
}

fun Int.resolveColor(): Int {
    return ResourceUtils.getColor(this)
}

fun Int.getDrawable(): Drawable {
    // Throws NullPointerException when ResourceUtils returns null for the id.
    return ResourceUtils.getDrawable(this)!!
}

fun Fragment.putArgument(key: String, argument: Any) {
    // A fresh Bundle replaces any existing arguments, so only the last key survives repeated
    // calls. A value that is neither a String nor an Int leaves an empty bundle.
    val bundle = Bundle()
    if (argument is String) {
        bundle.putString(key, argument)
    } else if (argument is Int) {
        bundle.putInt(key, argument)
    }
    arguments = bundle
}
