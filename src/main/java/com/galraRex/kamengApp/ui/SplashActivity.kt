/*
 * Start-up screen that checks the app version before routing the user on. It reads the installed
 * versionName and versionCode, then sends the name to getVer1. A response with status 1 opens
 * GXDialog and keeps the response link in str. Any other status, or an error, opens LoginActivity
 * when no "token" is stored and MainActivity otherwise, and then closes the splash. When GXDialog
 * calls onGx, the stored link is opened with a view intent.
 */
package com.galraRex.kamengApp.ui

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import com.example.basesupport.utils.ShareUtils
import com.example.lib_base.ext.loge
import com.example.lib_base.ui.BaseMVVMActivity
import com.galraRex.kamengApp.MainActivity
import com.galraRex.kamengApp.R
import com.galraRex.kamengApp.bean.VerBeans
import com.galraRex.kamengApp.databinding.ActivitySplashBinding
import com.galraRex.kamengApp.dialog.GXDialog
import com.galraRex.kamengApp.vm.MainVM

class SplashActivity : BaseMVVMActivity<MainVM, ActivitySplashBinding>(), GXDialog.OnGXListener {
    /**
     * Keeps 1 when the package lookup fails; otherwise it takes the installed versionCode.
     */
    var versionCode22 = 1
    var str = ""
    override fun initContentLayoutId(): Int = R.layout.activity_splash

    override fun initWidget() {
        super.initWidget()
    }

    override fun initData() {
        super.initData()
        val context: Context = applicationContext
        try {
            val packageManager: PackageManager = context.packageManager
            val packInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            val version = packInfo.versionName
            versionCode22 = packInfo.versionCode
            // The version request is only sent when the package lookup succeeds.
            mViewModel.getVer1("" + version)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        mViewModel.ver1LiveData.observe(this) {
            if (it.status == 1) {
                GXDialog(this,this).apply {
                    this.mVerBeans = it
                    show()
                }
                // A null link is stored as "", which is what onGx later parses.
                str = it.link ?: ""
            }
            else {
                when {
                    // A null or empty token sends the user to login; any other value goes straight
                    // to the main screen.
                    ShareUtils.getString("token").isNullOrEmpty() -> {
                        startActivity(Intent(this, LoginActivity::class.java))
                        finish()
                    }else -> {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    }
                }
            }

        }

        // A failed version check routes the same way as a response without status 1, so start-up
        // still continues.
        mViewModel.ver1LiveErrorData.observe(this){
            when {
                ShareUtils.getString("token").isNullOrEmpty() -> {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                }else -> {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            }
        }

    }

    /**
     * Called back by GXDialog. It parses str, the link from the last status-1 response, into an
     * ACTION_VIEW intent with CATEGORY_BROWSABLE, so the link opens in a browsable app.
     */
    override fun onGx(mVerBeans: VerBeans) {


        loge("1298739127309","::::$str")
        val URL: String = "" + str
        val FileName = "http://download.example/app$versionCode22.apk"
        loge("1298739127309","::::AAAA$FileName")
        val uri = Uri.parse(str)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        startActivity(intent)






    }

}
