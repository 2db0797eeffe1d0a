/*
 * Base for activities that show one data-binding layout and own one ViewModel. onCreate sets the
 * content, calls initWidget, styles the status bar, creates the ViewModel, sets the lifecycle
 * owner, registers with AppManager, calls initData and then listens for the local needLogin
 * broadcast. onDestroy unregisters that receiver and removes the activity from AppManager. Back
 * presses reach child BaseMVVMFragments before the default handling.
 */
package com.example.lib_base.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.ht.mytest02.ui.fragment.BaseMVVMFragment
import com.example.lib_base.common.AppManager
import com.example.lib_base.ext.loge
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_base.utils.StatusBarUtil
import java.lang.reflect.ParameterizedType

/**
 * 自定义泛型 BaseMVVMActivity: one data-binding layout (initContentLayoutId) and the ViewModel named
 * by the first type argument. The order of the steps is that of BaseMVVMActivity2.
 */
abstract class BaseMVVMActivity<VM : ViewModel, VB : ViewDataBinding> : AppCompatActivity() {
    /**
     * Created lazily at registration in onCreate; keeping it in one property means onDestroy
     * unregisters exactly the instance that was registered.
     */
    private val httpReceiver: BroadcastReceiver by lazy { HttpReceiver() }
    lateinit var mViewModel: VM
    lateinit var mViewBinding: VB
    abstract fun initContentLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: initWidget, initData and the lifecycle step read the lateinit
        // mViewBinding, which throws if read before this assignment.
        mViewBinding = DataBindingUtil.setContentView(this, initContentLayoutId())
        // 初始化控件
        initWidget()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.statusBarLightMode(this)
        initViewModel()
        // LiveData bound in the layout then updates only while this activity is at least started.
        mViewBinding.setLifecycleOwner(this)
        // Registered before initData, so AppManager already lists this activity while subclass
        // initialisation runs.
        AppManager.getInstance().addActivity(this)
        // 初始化数据
        initData()
        loge("mvvm", "" + javaClass.simpleName)
        // Any local "needLogin" broadcast runs close1() until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(httpReceiver, IntentFilter("needLogin"))
    }

    // 通过泛型第一个参数创建 ViewModel. The concrete activity must extend this class directly with
    // real type arguments (all of them do).
    @Suppress("UNCHECKED_CAST")
    private fun initViewModel() {
        val typeArguments = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // ViewModelProvider(this) scopes the ViewModel to the activity, so the same instance
        // survives recreation on a configuration change.
        mViewModel = ViewModelProvider(this).get(typeArguments[0] as Class<VM>)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigating up always finishes this activity, whatever super then returns.
        finish()
        return super.onSupportNavigateUp()
    }

    @CallSuper
    open fun initWidget() {
    }

    @CallSuper
    open fun initData() {
    }

    override fun onBackPressed() {
        // The first BaseMVVMFragment returning true consumes the back press.
        for (fragment: Fragment in supportFragmentManager.fragments) {
            if (fragment is BaseMVVMFragment<*, *> && fragment.onBackPressed()) return
        }
        // super pops the fragment back stack or runs a registered callback, else finishes.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // LocalBroadcastManager.getInstance returns one process-wide manager, so unregistering
        // through the application context reaches the manager the receiver was registered with.
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).unregisterReceiver(httpReceiver)
        AppManager.getInstance().finishActivity(this)
    }

    private inner class HttpReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            close1()
        }
    }

    /**
     * Runs on every needLogin broadcast; it is empty here, so an activity that does not override
     * it ignores the broadcast.
     */
    open fun close1() {
    }
}
