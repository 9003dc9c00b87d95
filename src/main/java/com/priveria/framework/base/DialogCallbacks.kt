package com.priveria.framework.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's layout dialogs. Order: initArguments (only when arguments were set), the
 * layout from getLayoutId is inflated, then initView once the view exists; onStart applies
 * gravity, dim and the cancel rules to the window.
 */
abstract class DialogCallbacks : DialogFragment(), View.OnClickListener {

    abstract fun getLayoutId(): Int

    open fun initArguments(bundle: Bundle) {}

    open fun initView(view: View) {}

    open fun getGravity(): Int = Gravity.CENTER

    open fun getDimAmount(): Float = 0.5f

    /** Whether back press cancels the dialog. */
    open fun canCancel(): Boolean = true

    open fun canCancelOnTouchOutside(): Boolean = canCancel()

    override fun onClick(v: View) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { initArguments(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onStart() {
        super.onStart()
        isCancelable = canCancel()
        dialog?.setCanceledOnTouchOutside(canCancelOnTouchOutside())
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(getGravity())
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setDimAmount(getDimAmount())
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
