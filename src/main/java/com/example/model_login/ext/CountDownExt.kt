package com.example.model_login.ext

import android.os.Handler
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.lib_base.ext.countDownHandler as baseCountDownHandler

/* 倒计时: both forms hand over to com.example.lib_base.ext.countDownHandler (59 s, then the button is
 * enabled again and reads "获取验证码"). */
fun AppCompatActivity.countDownHandler(
    count_down_button: TextView,
    btn: RelativeLayout,
    sendDelayed: () -> Unit
): Handler = this.baseCountDownHandler(count_down_button, btn, sendDelayed)

// Another JVM name: on the JVM this form has the same parameters as the extension above.
@JvmName("countDownHandlerFor")
fun countDownHandler(
    activity: AppCompatActivity,
    count_down_button: TextView,
    btn: RelativeLayout,
    sendDelayed: () -> Unit
): Handler = activity.baseCountDownHandler(count_down_button, btn, sendDelayed)
