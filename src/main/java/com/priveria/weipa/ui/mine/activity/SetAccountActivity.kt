/*
 * Collects an account name and password, checks both as the user types, and submits them to obtain
 * a token. Each field has a text watcher, and both watchers recompute the confirm button's state
 * from both fields. The password watcher also colours the hint views and sets a status message.
 * The confirm button sends the trimmed values through setAccount, which posts them, stores the
 * returned token and closes the screen, or shows the error message in a toast. A separate button
 * switches the password field between masked and plain text.
 */
package com.priveria.weipa.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.base.BaseActivity
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.TokenBean
import com.priveria.weipa.utils.ToastUtils2
import com.priveria.weipa.utils.singleClick
import kotlinx.android.synthetic.main.act_set_account.*
import java.util.regex.Pattern

class SetAccountActivity : BaseActivity() {

    /**
     * Whole-string match of 8 to 24 characters drawn from letters, digits and the listed
     * punctuation; it only colours the two format tips and does not affect the button.
     */
    private val passwordPattern = "^[A-Za-z0-9!\"#$%&'()*+,-./:;<=>?@\\\\^_`{|}~]{8,24}$"
    /**
     * Searched rather than fully matched, so one flagged character anywhere in the password
     * counts; whitespace is flagged too, and trimming removes it only at the ends.
     */
    private val specialCharRegex = Regex("[\\s~`!@#$%^&*()-+=\\\\{};:'\",.<>?]")

    /**
     * The confirm button's rule, which both watchers apply because each fires only for its own
     * field: a trimmed account of at least 6 characters and a trimmed password of 8 to 24 without
     * a character the special-character check flags.
     */
    private fun canConfirm(account: String, pwd: String, hasSpecialChar: Boolean) =
        account.isNotEmpty() && pwd.isNotEmpty() && account.length > 5 && pwd.length in 8..24 && !hasSpecialChar

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTitleView(title_view, "账号密码")
        // Both fields are trimmed before checking, so leading or trailing spaces count toward no
        // length limit.
        et_account.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                val account = s?.toString()?.trim() ?: ""
                val pwd = et_pwd.text?.toString()?.trim() ?: ""

                val isValid = canConfirm(account, pwd, specialCharRegex.containsMatchIn(pwd))

                // The message appears for 1 to 5 characters and is cleared when the field is
                // empty, so a blank field shows no error while the button stays disabled. Example:
                // "abc" shows the message and disables the button, while "abcdef" clears it.
                if (account.length in 1..5) {
                    tv_error.text = "账号最少要5位"
                } else {
                    tv_error.text = ""
                }

                btn_confirm.isEnabled = isValid
            }
        })

        et_pwd.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val account = et_account.text?.toString()?.trim() ?: ""
                val pwd = s?.toString()?.trim() ?: ""

                // Set false by the first failing check, so only one error message lands in tv2;
                // the over-length message therefore takes precedence over the special-character
                // one.
                var legal = true
                // Read once for the button, the format tip and the special-character message.
                val hasSpecialChar = specialCharRegex.containsMatchIn(pwd)
                val isValid = canConfirm(account, pwd, hasSpecialChar)
                btn_confirm.isEnabled = isValid

                // 1. 长度校验
                if (pwd.length in 8..24) {
                    tv_tip1.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white))
                    // Within range the field text returns to white; it turns red again below if a
                    // flagged character is found.
                    et_pwd.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white))
                } else if (pwd.length > 24) {
                    // 密码框显示红色
                    legal = false
                    // Over 24 characters the message and field text turn red; canConfirm has
                    // already disabled the button for this length.
                    tv2.text = "密码最多可包含24个字符"
                    tv2.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.color_red))
                    et_pwd.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.color_red))
                } else {
                    // 不足8位
                    et_pwd.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white))
                    tv_tip1.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white_50))
                }

                // 2. 字符格式校验
                if (Pattern.matches(passwordPattern, pwd) && !hasSpecialChar) {
                    // Both tips turn white only when the pattern matches and no flagged character
                    // is found. Example: "abcd1234" is 8 letters and digits, so both tips turn
                    // white and tv2 keeps the neutral hint.
                    tv_tip1.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white))
                    tv_tip2.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white))
                } else {
                    tv_tip1.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white_50))
                    tv_tip2.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white_50))
                }

                // 特殊字符校验
                if (legal && hasSpecialChar) {
                    // 有特殊字符，提示并标红
                    legal = false
                    // Reached only when the length check passed, i.e. the password is not longer
                    // than 24.
                    tv2.text = "特殊字符无效"
                    tv2.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.color_red))
                    et_pwd.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.color_red))
                }

                // With no failing check, tv2 returns to the neutral hint in the dimmed colour,
                // replacing any earlier error text.
                if (legal) {
                    tv2.text = "密码无法自主修改，建议使用常用密码"
                    tv2.setTextColor(ContextCompat.getColor(this@SetAccountActivity, R.color.white_50))
                }
            }
        })

        setupListeners()
    }

    private fun setupListeners() {
        btn_confirm.singleClick {
            // Trimmed the same way the watchers trim, so the values sent are the ones that were
            // validated.
            val account = et_account.text?.trim().toString()
            val pwd = et_pwd.text?.trim().toString()
            // The type is "register" for every submission from this screen.
            setAccount(account, pwd, "register")
        }


        iv_eye.singleClick {
            // A null transformation means the password is shown as plain text, so this branch
            // masks it and swaps the icon; the else branch unmasks it.
            if (et_pwd.transformationMethod == null) {
                // 隐藏密码
                et_pwd.transformationMethod = PasswordTransformationMethod.getInstance()
                iv_eye.setImageDrawable(ContextCompat.getDrawable(this@SetAccountActivity, R.drawable.ic_eye_open))
            } else {
                // 显示明文
                et_pwd.transformationMethod = null
                iv_eye.setImageDrawable(ContextCompat.getDrawable(this@SetAccountActivity, R.drawable.ic_eye_close))
            }
            // Keeps the cursor at the end of the text after the toggle.
            et_pwd.text?.let { et_pwd.setSelection(it.length) }
        }
    }

    override fun getLayoutId() = R.layout.act_set_account

    /**
     * 账号密码
     */
    private fun setAccount(accountName: String, accountPassword: String, type: String) {
        // The loading indicator is hidden in both callbacks, so it clears on success and on
        // failure.
        showLoading()
        Api.doPost(
            "user/findByAccount", TokenBean::class.java,
            HashMap<String, Any>().apply {
                put("account_name", accountName)
                put("account_password", accountPassword)
                put("type", type)
            },
            { tokenBean: TokenBean? ->
                hideLoading()
                // The token is saved before finish, so the screen closes only after a successful
                // response.
                App.saveToken(tokenBean)
                finish()
            },
            { e: Exception ->
                hideLoading()
                // On failure the screen stays open with its input kept, so the user can edit and
                // submit again.
                ToastUtils2.showToast(e.message)
            }
        )
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; the screen reads nothing from the intent.
            val intent = Intent(context, SetAccountActivity::class.java)
            context.startActivity(intent)
        }
    }
}
