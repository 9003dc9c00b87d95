/*
 * Runs the proof flow. The upload label opens the system content picker for images, and a picked
 * uri is copied into a cache file named after the order number. UploadPicController uploads that
 * file, and the returned names are posted with order_sn to user/rechargeProof, whose success
 * closes the dialog. Upload messages and post errors appear as toasts.
 */
package com.priveria.weipa.ui.mediaLibrary

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.priveria.weipa.databinding.DialogPayTipBinding
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.bean.RechargeRecord
import com.priveria.weipa.newnet.upload.UploadPicController
import com.priveria.weipa.utils.PlayUtils
import java.io.File

/**
 * Payment tips for one purchase record, with "upload proof": the picked image is uploaded and
 * sent with the record's order number.
 */
class PayTipDialog : DialogFragment() {

    companion object {
        private const val KEY_RECORD = "record"

        fun newInstance(record: RechargeRecord): PayTipDialog = PayTipDialog().apply {
            arguments = Bundle().apply { putSerializable(KEY_RECORD, record) }
        }
    }

    /**
     * Lazy, so the arguments are read once the fragment exists; a dialog made without newInstance
     * fails here.
     */
    private val record by lazy { requireArguments().getSerializable(KEY_RECORD) as RechargeRecord }

    /**
     * Registered as a field initialiser because result launchers must be registered before the
     * fragment starts; a cancelled pick gives null and is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) uploadProof(uri)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPayTipBinding.inflate(inflater, container, false)
        binding.ivDismiss.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvUploadProof.setOnClickListener { pickImage.launch("image/*") }
        return binding.root
    }

    private fun uploadProof(uri: Uri) {
        // Returns quietly if the dialog is already detached when the picker answers.
        val context = context ?: return
        val file = File(context.cacheDir, "proof_${record.order_sn}.jpg")
        context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        UploadPicController(PlayUtils.getUploadUrl(), PlayUtils.getUploadType(), null) { ToastUtils.showShort(it) }
            .uploadPics(listOf(file.path)) { files ->
                val params = hashMapOf<String, Any?>("order_sn" to record.order_sn, "img" to files.joinToString(",") { it.file })
                // img carries the uploaded names joined by commas, one entry per uploaded file.
                Api.doPost("user/rechargeProof", String::class.java, params, {
                    dismissAllowingStateLoss()
                }, { ToastUtils.showShort(it.message) })
            }
    }
}
