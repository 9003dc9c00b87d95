package com.priveria.weipa.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A fragment with a view binding VB and a view model VM. The binding is inflated from VB's static
 * inflate(LayoutInflater, ViewGroup, boolean) unless a subclass assigns it in onCreateView; the
 * view model comes from getViewModelClass. Once the view exists: initViews, observeData, reloadData.
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment() {

    protected lateinit var binding: VB

    protected lateinit var viewModel: VM

    /** Whether a reload shows the loading dialog. */
    open val loadingEnabled: Boolean = true

    private var loadingDialog: LoadingDialog? = null

    abstract fun getViewModelClass(): Class<VM>

    open fun initViews() {}

    open fun observeData() {}

    open fun reloadData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseBindingFragment::class.java)) {
            type = ((type as? ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        val bindingClass = type.actualTypeArguments[0] as Class<*>
        binding = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeData()
        reloadData()
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    fun showLoading() {
        val act = activity ?: return
        (loadingDialog ?: LoadingDialog(act).also { loadingDialog = it }).show(null)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
