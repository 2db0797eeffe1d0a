/*
 * Shared Kotlin extension helpers for views, toasts, activity launching, SMS-style countdown
 * buttons and MagicIndicator tab bars tied to a ViewPager. Every toast helper builds its Toast
 * from the application object returned by AppGlobals rather than from its receiver, and centres it
 * on screen. The countdown helpers return a Handler whose callback keeps a per-handler counter in
 * a captured variable, so each Handler runs one countdown at a time. The pager helpers set the
 * pager adapter, then attach a CommonNavigator to the indicator, then forward every pager event to
 * the indicator.
 */
package com.example.lib_base.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.example.lib_base.widget.SimpleDialog
import com.galrarex.lib_base.adapter.MagicDetailsIndicatorShopAdapter22
import com.galrarex.lib_base.app.AppGlobals
import com.galrarex.lib_base.simple_adapter.MagicDetailsIndicatorAdapter
import com.galrarex.lib_base.simple_adapter.MagicIndicatorAdapter
import java.util.regex.Pattern
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * Returns true only for an 11-character string that fully matches the pattern: a leading 1, a
 * second digit from the listed groups, then 8 digits. For example, "13812345678" passes,
 * "12012345678" fails on the second digit, and any 10- or 12-character string returns false
 * without reaching the regex.
 */
fun String.isPhone(): Boolean {
    var isValid = false
    if (length == 11) {
        val pattern = ("^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$")
        val pattern2: Pattern = Pattern.compile(pattern)
        return pattern2.matcher(this).matches()
    }
    return isValid
}

/**
 * Switches the field to multi-line text input that wraps lines and aligns its content to the top.
 */
fun EditText.showMax() {
    inputType= android.text.InputType.TYPE_CLASS_TEXT or android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
    gravity= Gravity.TOP
    isSingleLine=false
    setHorizontallyScrolling(false)
}

/**
 * Uses LENGTH_LONG, while the ViewModel and SimpleDialog variants below use LENGTH_SHORT.
 */
fun Context.toast(msg:String){
    Toast.makeText(AppGlobals.getApplication(),msg,Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER,0,0)
        show()
    }
}

fun Fragment.toast(msg:String){
    Toast.makeText(AppGlobals.getApplication(),msg,Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER,0,0)
        show()
    }
}


fun loge(tag: String, msg: String) {
    Log.e(tag, msg)
}

/**
 * Both onClick overloads return the receiver so calls can be chained.
 */
fun View.onClick(listener: View.OnClickListener): View {
    setOnClickListener(listener)
    return this
}

fun View.onClick(method: () -> Unit): View {
    setOnClickListener { method() }
    return this
}

fun View.setVisible(visible: Boolean) {
    // A false value maps to GONE rather than INVISIBLE, so the view also gives up its layout
    // space.
    visibility = when (visible) {
        true -> View.VISIBLE
        false -> View.GONE
    }
}

/**
 * Tag 0 hides the view and returns true, and tag 1 shows it and returns false. Any other tag
 * returns false and leaves visibility unchanged.
 */
fun ImageView.isVisibility(tag: Int): Boolean
        = when (tag) {
            0 -> {
                visibility = View.GONE
                true
            }
            1 -> {
                visibility = View.VISIBLE
                false
            }
            else -> false
        }

fun View.setOnSingleClickListener(debounceTime: Long = 1000L, action: (View) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener instance keeps its own timestamp. Because it starts at 0 and
        // elapsedRealtime counts from boot, the first click normally passes.
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            // With the default of 1000 ms, a click at 5000 is handled and a click at 5600 is
            // dropped. The timestamp moves only on handled clicks, so the next click is accepted
            // at 6000 or later.
            if (now - lastClickTime < debounceTime) return
            lastClickTime = now
            action(v)
        }
    })
}

fun Fragment.setStatusBarColor(color: Int) {
    // Has no effect when the fragment is not attached to an activity. The flag is added so the
    // window draws the status bar background in the given colour.
    activity?.window?.apply {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
    }
}

// 1. 拓展目标是 AppCompatActivity, 范型是要跳转过去的目标 Activity
inline fun <reified T> AppCompatActivity.startMyActivity() {
    // The reified T lets the target Activity class be read at the call site without passing a
    // Class object.
    val intent = Intent(this, T::class.java)
    startActivity(intent)
}

// 2. 使用内联的 bundle 扩展, 带有 arguments 参数
inline fun <reified T> AppCompatActivity.startMyActivity(bundle: Bundle) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

// ViewModel属于ViewModel的拓展函数
fun ViewModel.toast(msg:String){
    Toast.makeText(AppGlobals.getApplication(),msg,Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER,0,0)
        show()
    }
}

// SimpleDialog
fun SimpleDialog.toast(msg:String){
    Toast.makeText(AppGlobals.getApplication(),msg,Toast.LENGTH_SHORT).apply {
        setGravity(Gravity.CENTER,0,0)
        show()
    }
}

/* 倒计时 */
fun SimpleDialog.countDownHandler(
    count_down_button: TextView,
    btn: RelativeLayout,
    sendDelayed: () -> Unit
): Handler {
    // The counter is captured by the callback, so it persists across messages for this Handler
    // only.
    var time = 59
    // The callback-only constructor binds to the calling thread's Looper, so this function must be
    // called on a thread that has one, normally the main thread.
    val handler = Handler({ msg ->
        if (msg.what == 1) {//倒计时效果展示
            if (time > 0) {
                // Shows the current value and then decrements it. The first tick shows "59 s", and
                // the 59th shows "1 s" and leaves the counter at 0. The caller's sendDelayed is
                // invoked after each tick to schedule the next message.
                count_down_button.text = (time--).toString() + " s"
                sendDelayed()
            } else {
                // Runs on the message after the "1 s" tick. This function only re-enables btn and
                // never disables it.
                btn.isEnabled = true
                time = 59 //倒计时状态改变并重新赋值以供下次倒计时
                count_down_button.text = "获取验证码"
            }
        }
        // Returning false marks the message as unhandled, so the Handler's own handleMessage still
        // runs after this callback.
        false
    })
    return handler
}


/**
 * Same countdown as the SimpleDialog version, with the Activity as receiver.
 */
fun AppCompatActivity.countDownHandler(
    count_down_button: TextView,
    btn: RelativeLayout,
    sendDelayed: () -> Unit
): Handler {
    var time = 59
    val handler = Handler({ msg ->
        if (msg.what == 1) {//倒计时效果展示
            if (time > 0) {
                count_down_button.text = (time--).toString() + " s"
                sendDelayed()
            } else {
                btn.isEnabled = true
                time = 59 //倒计时状态改变并重新赋值以供下次倒计时
                count_down_button.text = "获取验证码"
            }
        }
        false
    })
    return handler
}

// 1. 拓展目标是 Fragment, 范型是要跳转过去的目标 Activity
inline fun <reified T> Fragment.startMyActivity()   {
    // Uses the host activity as the Intent context, so the fragment is expected to be attached
    // when this is called.
    val intent = Intent(activity, T::class.java)
    startActivity(intent)
}
// 2. 使用内联的 bundle 扩展, 带有 arguments 参数
inline fun <reified T> Fragment.startMyActivity(bundle: Bundle)   {
    val intent = Intent(activity, T::class.java)
    intent.putExtras(bundle)
    startActivity(intent)
}

fun AppCompatActivity.loadViewPager(
    indicator: MagicIndicator,
    mViewPager: ViewPager,
    listTitle: List<String>,
    mFragmentPagerAdapter: FragmentStatePagerAdapter,
    isAdjustMode: Boolean = true,
    isClassDetailsMode: Boolean = false,
    onPageSelected:((Int) -> Unit)? = null,
    tag:Int= 0
) {
    // The pager adapter is set before the navigator is built, and the navigator adapter receives
    // the pager.
    mViewPager.adapter = mFragmentPagerAdapter
    val commonNavigator = CommonNavigator(this).apply {
        this.isAdjustMode = isAdjustMode
        // Disables the navigator's reselect behaviour when it lays out.
        isReselectWhenLayout = false
        if (isClassDetailsMode) {
            val navigationAdapter = MagicDetailsIndicatorAdapter(this@loadViewPager, listTitle, mViewPager)
            adapter = navigationAdapter
        } else {
            // The tag value reaches only MagicIndicatorAdapter. The details-mode adapter ignores
            // it.
            val navigationAdapter = MagicIndicatorAdapter(this@loadViewPager, listTitle, mViewPager).apply { this.tag=tag }

            adapter = navigationAdapter
        }
    }
    indicator.navigator = commonNavigator
    // Adds a listener rather than replacing one. Scroll, selection and state changes are mirrored
    // to the indicator so its tabs follow the swipe.
    mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
            // The optional callback runs after the indicator has been updated for the same
            // position.
            onPageSelected?.let {
                it(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}
/**
 * Always uses MagicDetailsIndicatorShopAdapter22 whatever isClassDetailsMode holds, and leaves
 * isReselectWhenLayout at its default.
 */
fun AppCompatActivity.loadLearnViewPager(
    indicator: MagicIndicator,
    mViewPager: ViewPager,
    listTitle: List<String>,
    mFragmentPagerAdapter: FragmentStatePagerAdapter,
    isAdjustMode: Boolean = true,
    isClassDetailsMode: Boolean = false,
    onPageSelected:((Int) -> Unit)? = null
) {
    mViewPager.adapter = mFragmentPagerAdapter
    val commonNavigator = CommonNavigator(this).apply {
        this.isAdjustMode = isAdjustMode
        val navigationAdapter = MagicDetailsIndicatorShopAdapter22(this@loadLearnViewPager, listTitle, mViewPager)
        adapter = navigationAdapter
    }
    indicator.navigator = commonNavigator
    mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
            onPageSelected?.let {
                it(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}


fun Fragment.loadViewPager(
    indicator: MagicIndicator,
    mViewPager: ViewPager,
    listTitle: List<String>,
    mFragmentPagerAdapter: FragmentStatePagerAdapter,
    isAdjustMode: Boolean = true,
    isClassDetailsMode: Boolean = false,
    onPageSelected:((Int) -> Unit)? = null,
    tag:Int = 0
) {
    mViewPager.adapter = mFragmentPagerAdapter
    // Relies on the fragment's nullable context, so this must be called while the fragment is
    // attached.
    val commonNavigator = CommonNavigator(this.context).apply {
        this.isAdjustMode = isAdjustMode
        isReselectWhenLayout = false
        if (isClassDetailsMode) {
            val navigationAdapter = MagicDetailsIndicatorAdapter(this@loadViewPager.context, listTitle, mViewPager)
            adapter = navigationAdapter
        } else {
            val navigationAdapter = MagicIndicatorAdapter(this@loadViewPager.context, listTitle, mViewPager).apply { this.tag=tag }

            adapter = navigationAdapter
        }
    }
    indicator.navigator = commonNavigator
    mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
            onPageSelected?.let {
                it(position)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}
