/*
 * Builds a share dialog from its arguments: newInstance puts the video bean and the line name into
 * a Bundle, and onViewCreated reads them back to fill the title, share text, link and subtitle.
 * The link icon and the link text both copy the same link string to the clipboard, and the close
 * icon dismisses.
 */
package com.priveria.weipa.ui.hot_video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ClipboardUtils
import com.priveria.weipa.databinding.DialogShareVideoOrPostBinding
import com.priveria.weipa.newnet.bean.VideoDetailBean

/**
 * Shares a video: shows its share text and link with the play line in use; tapping the link copies
 * it, the close icon closes.
 */
class ShareVideoDialog : DialogFragment() {

    private lateinit var binding: DialogShareVideoOrPostBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareVideoOrPostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are kept when the fragment is re-created, so the dialog refills after
        // rotation; a dialog made without newInstance throws here.
        val item = requireArguments().getSerializable(KEY_ITEM) as VideoDetailBean
        // With no share_info or no url, the link shows blank and both copy taps copy empty text.
        val link = item.share_info?.share_url ?: ""
        binding.tvTitle.text = item.name
        binding.shareText.text = item.share_info?.share_text
        binding.tvLink.text = link
        binding.tvSaveSubtitle.text = requireArguments().getString(KEY_LINE)
        binding.ivVideoLink.setOnClickListener { ClipboardUtils.copyText(link) }
        binding.tvLink.setOnClickListener { ClipboardUtils.copyText(link) }
        binding.ivCloseDialog.setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_ITEM = "Key"
        private const val KEY_LINE = "line"

        fun newInstance(item: VideoDetailBean, lineName: String): ShareVideoDialog {
            val dialog = ShareVideoDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(KEY_ITEM, item)
                putString(KEY_LINE, lineName)
            }
            return dialog
        }
    }
}
