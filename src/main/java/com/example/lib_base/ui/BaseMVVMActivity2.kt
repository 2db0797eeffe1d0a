/*
 * Builds a data-bound activity that inflates a tablet or a phone layout depending on screen size,
 * then creates its ViewModel from the subclass's first generic argument. Subclasses plug into a
 * fixed onCreate sequence: initWidows, initArgs, layout inflation, initBefore, initWidget, status
 * bar setup, ViewModel creation, click binding, then initData. A local "needLogin" broadcast calls
 * close1. Back presses go to child fragments first.
 */
package com.example.lib_base.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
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
 * 自定义泛型 BaseMVVMActivity
 */
abstract class BaseMVVMActivity2<T : ViewModel, M : ViewDataBinding, Z : ViewDataBinding> :
    AppCompatActivity() {
    var isLogin: Boolean = false
    val httpReceiver: BroadcastReceiver by lazy { HttpReceiver2() }
    lateinit var mViewModel: T
    lateinit var mViewBinding: M
    lateinit var mViewBinding2: Z
    abstract fun initContentLayoutId(): Int
    abstract fun initContentLayoutPhoneId(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWidows()
        if (initArgs(intent.extras)) {
            // Only one of mViewBinding or mViewBinding2 gets assigned, so touching the other
            // lateinit binding throws UninitializedPropertyAccessException. Subclasses must check
            // isTablet before using either one.
            if (isTablet()) {
                mViewBinding = DataBindingUtil.setContentView(this, initContentLayoutId())
            } else {
                mViewBinding2 = DataBindingUtil.setContentView(this, initContentLayoutPhoneId())
            }
            // 初始化之前
            initBefore()
            // 初始化控件
            initWidget()
        } else {
            //参数初始化失败
            finish()
            // Returning here skips ViewModel creation, AppManager registration and receiver
            // registration.
            return
        }
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.statusBarLightMode(this)
        initViewModel()
        // This repeats the isTablet check against the same configuration, so it reaches the
        // binding that was actually inflated above.
        if (isTablet()) {
            mViewBinding.setLifecycleOwner(this)
        } else {
            mViewBinding2.setLifecycleOwner(this)
        }
        AppManager.getInstance().addActivity(this);
        bindClickListener()
        // 初始化数据
        initData()
        loge("mvvm", "" + javaClass.simpleName)
        LocalBroadcastManager.getInstance(this).registerReceiver(
            httpReceiver,
            IntentFilter("needLogin")
        )
    }

    // 通过泛型第一个参数创建 ViewModel
    private fun initViewModel() {
        // The cast requires the concrete activity to extend this class directly with concrete type
        // arguments. Otherwise genericSuperclass is not a ParameterizedType and the cast throws
        // ClassCastException.
        val type = javaClass.genericSuperclass
        val typeArguments = (type as ParameterizedType).actualTypeArguments
        // Kept in this activity's ViewModelStore, so it outlives a configuration change.
        mViewModel = ViewModelProvider(this).get(typeArguments[0] as Class<T>)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    @CallSuper
    open fun bindClickListener() {
    }

    @CallSuper
    open fun initArgs(bundle: Bundle?): Boolean {
        return true
    }

    @CallSuper
    open fun initBefore() {
    }

    @CallSuper
    open fun initWidget() {
    }

    open fun initWidows() {
    }

    @CallSuper
    open fun initData() {
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // Fragments are asked in list order, and the first BaseMVVMFragment whose onBackPressed
        // returns true consumes the event.
        if (fragments.size > 0) {
            for (fragment: Fragment in fragments) {
                if (fragment is BaseMVVMFragment<*, *>) {
                    val result = fragment.onBackPressed()
                    if (result) return
                }
            }
        }
        // super pops the fragment back stack or runs a registered callback, else finishes.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(AppGlobals.getApplication()).unregisterReceiver(
            httpReceiver
        )
        AppManager.getInstance().finishActivity(this)

    }

    /**
     * An inner class, so it can call the enclosing activity's close1 hook.
     */
    inner class HttpReceiver2 : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            close1()
        }
    }

    open fun close1() {
    }

    fun Context.isTablet(): Boolean {
        // The mask keeps only the size bits, so both LARGE and XLARGE screens count as tablets,
        // while SMALL and NORMAL screens count as phones.
        return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * The density factor scales dp to pixels, so 16dp at density 2.0 gives 32px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        val density = context.resources.displayMetrics.density
        return dp * density
    }
}
