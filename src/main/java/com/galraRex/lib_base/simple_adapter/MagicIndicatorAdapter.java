/*
 * Tab adapter that draws exactly as MagicDetailsIndicatorShopAdapter22 and only adds an int tag
 * with a getter and a setter.
 */
package com.galrarex.lib_base.simple_adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.galrarex.lib_base.adapter.MagicDetailsIndicatorShopAdapter22;

import java.util.List;

/**
 * Tab titles for loadViewPager: the titles and indicator of MagicDetailsIndicatorShopAdapter22,
 * plus the tag that loadViewPager passes on from its caller.
 */
public class MagicIndicatorAdapter extends MagicDetailsIndicatorShopAdapter22 {

    /** Kept for the caller; every caller passes the default 0, and the tabs look the same for any tag. */
    private int tag;

    public MagicIndicatorAdapter(Context mContext, List<String> titleList, ViewPager indexViewPager) {
        // The constructor leaves tag at 0; only setTag changes it.
        super(mContext, titleList, indexViewPager);
    }

    /**
     * Nothing in this class reads tag; it is only handed back to whoever asks.
     */
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
