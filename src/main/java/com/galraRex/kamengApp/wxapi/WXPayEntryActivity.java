package com.galraRex.kamengApp.wxapi;

import com.example.lib_wx_ability.active.WXPayActivity;

/**
 * 微信支付回调页面
 */
public final class WXPayEntryActivity extends WXPayActivity {

}
