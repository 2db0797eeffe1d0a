/*
 * Base for fragments that pair one data-binding layout with one ViewModel. The binding is created
 * in onCreateView, and mViewModel is assigned only in onViewCreated, so reading it earlier throws.
 * onViewCreated makes the view lifecycle the owner before it runs ViewModel creation,
 * bindViewModel and initData in that order. BaseMVVMActivity asks each such fragment's
 * onBackPressed before its own back handling.
 */
package com.example.ht.mytest02.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * 自定义泛型 BaseMVVMFragment: inflates getContentLayoutId() with data binding, creates the ViewModel
 * named by the first type argument, then calls bindViewModel() and initData().
 */
abstract class BaseMVVMFragment<VM : ViewModel, VB : ViewDataBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB

    abstract fun getContentLayoutId(): Int

    abstract fun bindViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, getContentLayoutId(), container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle rather than the fragment's, so LiveData bound in the layout stops
        // updating when the view is destroyed, even if the fragment stays on the back stack.
        mViewBinding.setLifecycleOwner(viewLifecycleOwner)
        initViewModel()
        bindViewModel()
        initData()
    }

    // 通过泛型第一个参数创建 ViewModel; the concrete fragment extends this class directly.
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        // For a subclass declared as BaseMVVMFragment<MyViewModel, MyBinding>, index 0 is
        // MyViewModel's class; ViewModelProvider(this) scopes it to the fragment, so a recreated
        // view gets the same instance.
        val typeArguments = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        mViewModel = ViewModelProvider(this).get(typeArguments[0] as Class<VM>)
    }

    @CallSuper
    open fun initData() {
    }

    /** Returns true when the fragment consumed the back press (the hosting activity asks). */
    open fun onBackPressed(): Boolean {
        return false
    }
}
