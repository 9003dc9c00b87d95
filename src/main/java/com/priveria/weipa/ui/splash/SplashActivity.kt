package com.priveria.weipa.ui.splash

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.priveria.weipa.App
import com.priveria.weipa.databinding.SplashActBinding
import com.priveria.weipa.model.system.SystemInfoBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.NetConfig
import com.priveria.weipa.newnet.bean.RequestSystemInfoBody
import com.priveria.weipa.ui.main.MainActivity
import com.priveria.weipa.utils.DeviceInfoUtils

/**
 * The launcher: loads system/info into App.systemBean, then opens MainActivity and closes. When the
 * request fails the offline layout shows, and tapping its line button asks again.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: SplashActBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvChooseLine.setOnClickListener { loadSystemInfo() }
        loadSystemInfo()
    }

    private fun loadSystemInfo() {
        binding.offLineLayout.visibility = View.GONE
        val body = RequestSystemInfoBody(DeviceInfoUtils.getDeviceId(), "main", NetConfig.firstLine)
        Api.doPost("system/info", SystemInfoBean::class.java, body, {
            if (it != null) {
                App.systemBean = it
                MainActivity.start(this)
                finish()
            }
        }, {
            binding.offLineLayout.visibility = View.VISIBLE
        })
    }
}
