/*
 * Details-mode tab adapter: a distinct type that takes all tab building from
 * MagicDetailsIndicatorShopAdapter22 and adds nothing.
 */
package com.galrarex.lib_base.simple_adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.galrarex.lib_base.adapter.MagicDetailsIndicatorShopAdapter22;

import java.util.List;

/**
 * Tab titles for loadViewPager's details mode: the same titles and indicator as
 * MagicDetailsIndicatorShopAdapter22.
 */
public class MagicDetailsIndicatorAdapter extends MagicDetailsIndicatorShopAdapter22 {

    public MagicDetailsIndicatorAdapter(Context mContext, List<String> titleList, ViewPager indexViewPager) {
        // Arguments pass unchanged to the parent constructor.
        super(mContext, titleList, indexViewPager);
    }
}
