package com.galraRex.kamengApp.wxapi;

import com.example.lib_wx_ability.active.WXLogInActivity;

/**
 * 第三方微信登陆界面
 */
public final class WXEntryActivity extends WXLogInActivity {
}
