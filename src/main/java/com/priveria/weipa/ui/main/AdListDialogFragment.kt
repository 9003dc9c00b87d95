/*
 * Shows a list of ads in a cancelable, centered dialog and passes a tap on a row to
 * AdClickHandler. The ads come in through the constructor and are handed to a lazily built
 * AdItemAdapter once the view exists. A tap turns the tapped AdBean into a NewAdBean made of its
 * id, track_type and link. Callers chain setOnDismissCallback before showing the dialog, so that
 * onDismiss can notify them.
 */
package com.priveria.weipa.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.priveria.weipa.R
import com.priveria.weipa.newnet.bean.AdBean
import com.priveria.weipa.newnet.bean.NewAdBean
import com.priveria.weipa.utils.AdClickHandler
import com.priveria.weipa.widget.decoration.DecorationBuilder

class AdListDialogFragment(private val items: List<AdBean> = emptyList()) : DialogFragment(R.layout.dialog_ad_center) {

    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Built on first use in onViewCreated, then reused for the life of this fragment instance.
     */
    private val adapter: AdItemAdapter by lazy {
        AdItemAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NORMAL, R.style.dialog_center)
        // Re-created by the system (rotation, process restore): the ads and the dismiss callback
        // are gone, so the dialog closes instead of showing an empty list.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appList: RecyclerView = view.findViewById(R.id.app_list)

        adapter.setList(items)
        // The position comes from the adapter, so getItem returns the same AdBean that the row
        // displays.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val bean = NewAdBean(
                item.id,
                item.track_type,
                item.link
            )

            val activity = this.requireActivity()
            AdClickHandler.handleClick(activity, bean)
        }
        appList.adapter = adapter
        // The transparent spacing decoration is added only when none exists, so a repeated call
        // does not stack the spacing.
        if (appList.getItemDecorationCount() == 0) {
            appList.addItemDecoration(
                DecorationBuilder.Builder(requireActivity())
                    .setColorResource(R.color.transparent)
                    .setShowHorizontalEdge(true)
                    .setShowLastLine(true)
                    .build()
            )
        }
        view.findViewById<View>(R.id.img_close).setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismiss: the close button, back, or an outside touch, since isCancelable
        // is true.
        onDismissCallback?.invoke()
    }

    /**
     * Returns this so it can be chained onto the constructor. Calling it with no argument clears
     * the callback.
     */
    fun setOnDismissCallback(callBack: (() -> Unit)? = null): AdListDialogFragment {
        onDismissCallback = callBack
        return this
    }
}
