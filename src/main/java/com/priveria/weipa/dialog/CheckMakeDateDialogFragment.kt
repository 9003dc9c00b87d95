/*
 * Shows a centered confirmation for a service deposit, built from a LouFengDetailModel passed as a
 * serializable argument. initView fills the avatar, nickname, deposit and deduction texts from
 * that model. It then reads the app_info model from CacheStore to compute the reward shown in the
 * tip. The confirm button dismisses the dialog and hands the button to the listener set through
 * withListener.
 */
package com.priveria.weipa.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.priveria.framework.base.DialogCallbacks
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.R
import com.priveria.weipa.image.ImageLoader
import com.priveria.weipa.model.AuthLoginDeviceModel
import com.priveria.weipa.model.LouFengDetailModel

import kotlin.math.roundToInt

class CheckMakeDateDialogFragment : DialogCallbacks(){

    var detailModel: LouFengDetailModel? = null

    companion object {
        fun newInstance(louFengDetailModel: LouFengDetailModel): CheckMakeDateDialogFragment {
            return CheckMakeDateDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("louFengDetailModel", louFengDetailModel)
                }
            }
        }
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // A missing key gives null, which the nullable cast accepts. Every read below then goes
        // through ?. for that reason.
        this.detailModel = bundle.getSerializable("louFengDetailModel") as LouFengDetailModel?
    }

    override fun initView(view: View) {
        // When detailModel is null, the string templates below print the word null in place of
        // each value.
        ImageLoader.loadAvatar(context, detailModel?.user_info?.avatar, findCachedView(R.id.ivAvatar1) as ImageView)
        (findCachedView(R.id.tvNickname) as TextView).text = detailModel?.user_info?.nick
        (findCachedView(R.id.tvAmount) as TextView).text = "服务定金:${detailModel?.decide_coins}钻石"
        (findCachedView(R.id.tvSubPrice) as TextView).text = "可在服务时抵扣${detailModel?.sub_money}元"
        (findCachedView(R.id.btnMakeSure) as Button).setOnClickListener {
            dismissAllowingStateLoss()
            // The button is looked up again through the view cache rather than captured from the
            // line above. A stored hit returns the same instance.
            listener?.onMakeSure((findCachedView(R.id.btnMakeSure) as Button))
        }

        val authLoginDeviceModel =
            CacheStore
                .getInstance()
                .get<AuthLoginDeviceModel>(
                    "app_info",
                    AuthLoginDeviceModel::class.java
                )

        // The return rate comes from the cached config and is the divisor for the reward.
        val serviceReturnRate = authLoginDeviceModel.config.rule.service_return_rate
        // The reward is the deposit divided by the return rate. For example, a deposit of 100 at a
        // rate of 4 gives 25.0, which roundToInt shows as 25. With no detailModel the reward stays
        // null and the tip prints null.
        val reward = detailModel?.let {
            it.decide_coins / serviceReturnRate
        }

        (findCachedView(R.id.tvTips) as TextView).text = "提示：服务完成后，在约啪订单发布约啪 \n体验可获得${reward?.roundToInt()}钻石奖励"
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_check_make_date
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDimAmount(): Float {
        return 0.7f
    }


    override fun onClick(v: View) {
        super.onClick(v)
    }

    interface OnCheckMakeDateListener {
        fun onCancel()
        fun onMakeSure(view: Button)
    }

    var listener: OnCheckMakeDateListener? = null

    fun withListener(listener: OnCheckMakeDateListener): CheckMakeDateDialogFragment {
        this.listener = listener
        return this
    }

    // 安全查找控件并缓存（带空值检查）
    fun findCachedView(id: Int): View? {
        // A miss returns null without caching, and onDestroyView empties the map.
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    // 销毁时清理缓存
    private var viewCache: MutableMap<Int, View> = mutableMapOf()
    fun clearViewCache() = viewCache.clear()
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
