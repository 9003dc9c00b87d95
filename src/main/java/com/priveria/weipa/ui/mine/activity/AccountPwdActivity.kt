/*
 * Checks the two password fields locally and calls Service.setLoginPwd only if they pass. tvTip
 * shows either the local rule that failed or the server's error message, and success shows a toast
 * and closes the screen.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.databinding.ActSettingLoginPwdBinding
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.Service
import com.priveria.weipa.utils.ToastUtils2

/**
 * 登录密码: 新密码输入两次, 一致且 8 到 24 位时提交 (user/setPassword).
 */
class AccountPwdActivity : BaseActivity() {

    private lateinit var binding: ActSettingLoginPwdBinding

    override fun getLayoutId(): Int = R.layout.act_setting_login_pwd

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = ActSettingLoginPwdBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initTitleView(binding.titleView, "登录密码")
        // rlValidate is hidden, so only the username and the two password fields remain.
        binding.rlValidate.visibility = View.GONE
        binding.tvPhoneNum.text = userInfo2.username
        binding.btnFinish.setOnClickListener {
            submit(binding.etPwd.text.toString().trim(), binding.etSecondPwd.text.toString().trim())
        }
    }

    private fun submit(pwd: String, second: String) {
        // Length is checked on the trimmed first field: 7 characters fails, 8 and 24 pass, and 25
        // fails.
        if (pwd.length !in 8..24) {
            binding.tvTip.text = "密码需为8到24位"
            return
        }
        // Checked after the length, so a short pair reports the length rule even if the two fields
        // differ.
        if (pwd != second) {
            binding.tvTip.text = "两次输入的密码不一致"
            return
        }
        showLoading()
        Api.doPost(Service.setLoginPwd, String::class.java, hashMapOf("password" to pwd), {
            hideLoading()
            ToastUtils2.showInfo("设置成功")
            finish()
        }, { e ->
            hideLoading()
            // Both callbacks hide the loading view first, so it does not stay up after a reply.
            binding.tvTip.text = e.message
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountPwdActivity::class.java))
        }
    }
}
