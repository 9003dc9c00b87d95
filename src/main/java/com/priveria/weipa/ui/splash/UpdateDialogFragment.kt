package com.priveria.weipa.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.priveria.weipa.databinding.DialogFragmentUpdateAppBinding

/**
 * Offers a new version: the update button runs onUpdateNow, the second download entry runs
 * onAdvancedUpdate, close and "next time" close. A mandatory update hides both ways out and cannot
 * be cancelled.
 * onDismissDialog runs whenever the dialog goes away.
 */
class UpdateDialogFragment(
    private val version: String?,
    private val isMandatory: Boolean,
    private val desc: String,
    private val onAdvancedUpdate: () -> Unit,
    private val onUpdateNow: () -> Unit,
    private val onDismissDialog: () -> Unit
) : DialogFragment() {

    private lateinit var binding: DialogFragmentUpdateAppBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentUpdateAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = !isMandatory
        binding.tvVersion.text = version
        binding.tvDesText.text = desc
        binding.llUpdateProgress.visibility = View.GONE
        if (isMandatory) {
            binding.ivNoticeClose.visibility = View.GONE
            binding.tvNextTime.visibility = View.GONE
        }
        binding.ivNoticeClose.setOnClickListener { dismiss() }
        binding.tvNextTime.setOnClickListener { dismiss() }
        binding.llSaveIdCard.setOnClickListener { onAdvancedUpdate() }
        binding.flUpdateBtn.setOnClickListener { onUpdateNow() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDismissDialog()
    }
}
