/*
 * Logs in with another account. A single TextWatcher on both fields enables the confirm button
 * only while both hold non-blank text, and a click posts the trimmed pair with type login to
 * user/findByAccount. A TokenBean reply is saved through App.saveToken before the screen finishes.
 * A failure shows the message both in tvError and as a toast.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.databinding.ActSetAccountBinding
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.TokenBean
import com.priveria.weipa.utils.ToastUtils2

/**
 * 切换账号: 用已有的账号和密码登录 (user/findByAccount, type=login), 保存新 token 后关闭.
 */
class AlterAccountAct : BaseActivity() {

    private lateinit var binding: ActSetAccountBinding

    override fun getLayoutId(): Int = R.layout.act_set_account

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding = ActSetAccountBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        initTitleView(binding.titleView, "切换账号")
        // Starts with no error text and a disabled button, matching the empty fields before any
        // typing.
        binding.tvError.text = ""
        binding.btnConfirm.isEnabled = false
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Both fields are read on every change, whichever one fired, so clearing either
                // disables the button again; spaces alone count as empty.
                binding.btnConfirm.isEnabled = binding.etAccount.text.toString().trim().isNotEmpty() &&
                        binding.etPwd.text.toString().trim().isNotEmpty()
            }
        }
        binding.etAccount.addTextChangedListener(watcher)
        binding.etPwd.addTextChangedListener(watcher)
        binding.btnConfirm.setOnClickListener {
            login(binding.etAccount.text.toString().trim(), binding.etPwd.text.toString().trim())
        }
    }

    private fun login(accountName: String, accountPassword: String) {
        showLoading()
        Api.doPost(
            "user/findByAccount", TokenBean::class.java,
            HashMap<String, Any>().apply {
                put("account_name", accountName)
                put("account_password", accountPassword)
                put("type", "login")
            },
            { tokenBean: TokenBean? ->
                hideLoading()
                // The token is saved before finish, and the screen keeps nothing else from the
                // reply.
                App.saveToken(tokenBean)
                finish()
            },
            { e: Exception ->
                hideLoading()
                // Shown only on failure; a later success finishes the screen without clearing it.
                binding.tvError.visibility = View.VISIBLE
                binding.tvError.text = e.message
                ToastUtils2.showToast(e.message)
            }
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AlterAccountAct::class.java))
        }
    }
}
