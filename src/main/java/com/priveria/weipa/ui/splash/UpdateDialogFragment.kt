package com.priveria.weipa.ui.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.priveria.weipa.databinding.DialogFragmentUpdateAppBinding

/**
 * 版本更新弹窗: 版本号和说明; "立即更新" 走 onUpdateNow, 备用下载走 onAdvancedUpdate.
 * 强制更新时不能关闭.
 */
class UpdateDialogFragment(
    private val version: String?,
    private val isMandatory: Boolean,
    private val desc: String,
    private val onAdvancedUpdate: () -> Unit,
    private val onUpdateNow: () -> Unit,
    private val onDismissDialog: () -> Unit
) : DialogFragment() {

    private var binding: DialogFragmentUpdateAppBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogFragmentUpdateAppBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        isCancelable = !isMandatory
        b.tvVersion.text = version
        b.tvDesText.text = desc
        b.llUpdateProgress.visibility = View.GONE
        if (isMandatory) {
            b.tvNextTime.visibility = View.GONE
            b.ivNoticeClose.visibility = View.GONE
        }
        b.flUpdateBtn.setOnClickListener {
            onUpdateNow()
        }
        b.llSaveIdCard.setOnClickListener {
            onAdvancedUpdate()
        }
        b.tvNextTime.setOnClickListener {
            dismiss()
        }
        b.ivNoticeClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
