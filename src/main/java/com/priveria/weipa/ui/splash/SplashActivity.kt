/*
 * Startup screen that chains two requests: system/info with the device id, "main" and
 * NetConfig.firstLine, then user/login with the device id. When system/info succeeds, its result
 * goes into App.systemBean and the login starts. When the login succeeds, the token is saved, the
 * whole response is cached under "app_info", MainActivity opens and this screen finishes. An error
 * in either step shows the offline layout with candidate lines. Picking a line saves it through
 * HostStorage and starts again from system/info, and tvChooseLine restarts the same way.
 */
package com.priveria.weipa.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.App
import com.priveria.weipa.R
import com.priveria.weipa.databinding.SplashActBinding
import com.priveria.weipa.model.AuthLoginDeviceModel
import com.priveria.weipa.model.system.SystemInfoBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.NetConfig
import com.priveria.weipa.newnet.Service
import com.priveria.weipa.newnet.TokenBean
import com.priveria.weipa.newnet.bean.RequestSystemInfoBody
import com.priveria.weipa.ui.main.MainActivity
import com.priveria.weipa.utils.DeviceInfoUtils
import com.priveria.weipa.utils.HostListUtils
import com.priveria.weipa.utils.HostStorage

/**
 * The launcher: loads system/info into App.systemBean, signs the device in (user/login: token and
 * "app_info"), then opens MainActivity and closes. When a request fails the offline layout shows
 * the lines; tapping one saves it as the host and asks again, as does the line button.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: SplashActBinding

    /**
     * Each row is one line string, shown in tv_line.
     */
    private val lineAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_choose_line) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_line, item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvChooseLine.setOnClickListener { loadSystemInfo() }
        binding.rvUrl.layoutManager = LinearLayoutManager(this)
        binding.rvUrl.adapter = lineAdapter
        lineAdapter.setOnItemClickListener { _, _, position ->
            HostStorage.saveHost(this, lineAdapter.getItem(position))
            loadSystemInfo()
        }
        loadSystemInfo()
    }

    private fun loadSystemInfo() {
        // Hides the offline panel on every attempt, so it comes back only if this attempt fails.
        binding.offLineLayout.visibility = View.GONE
        val body = RequestSystemInfoBody(DeviceInfoUtils.getDeviceId(), "main", NetConfig.firstLine)
        Api.doPost("system/info", SystemInfoBean::class.java, body, {
            // A successful but null response stops here: no login, no line list, and the splash
            // stays as it is.
            if (it != null) {
                App.systemBean = it
                loginDevice()
            }
        }, { showLines() })
    }

    private fun loginDevice() {
        Api.doPost(Service.userLogin, AuthLoginDeviceModel::class.java, mapOf("device_id" to DeviceInfoUtils.getDeviceId()), {
            // Also runs on a null response, saving a TokenBean with a null token and caching null
            // under "app_info".
            App.saveToken(TokenBean().apply { token = it?.token })
            CacheStore.getInstance().put("app_info", it)
            MainActivity.start(this)
            // Finishing after the start keeps back from MainActivity from returning to this
            // screen.
            finish()
        }, { showLines() })
    }

    /** Saved host first, then the lines last received and the built-in ones, each once. */
    private fun showLines() {
        // distinct keeps the first occurrence in order, so the line list [a, b] plus the host list
        // [b, c] gives [a, b, c].
        lineAdapter.setList((HostListUtils.getLineList(this) + HostListUtils.getHostList(this)).distinct())
        binding.offLineLayout.visibility = View.VISIBLE
    }
}
