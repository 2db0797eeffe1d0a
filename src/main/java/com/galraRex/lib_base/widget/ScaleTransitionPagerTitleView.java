/*
 * Tab title that scales and recolours with the pager. The navigator calls onEnter and onLeave with
 * a fraction while the pager scrolls, and onSelected or onDeselected once it settles. Each of
 * these sets the colour through blend and the size through setScale.
 */
package com.galrarex.lib_base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title for a CommonNavigator: the selected title is drawn full size in the selected colour;
 * while the pager scrolls, the title being left shrinks and fades to the normal colour and the one
 * being entered grows and takes the selected colour.
 */
public class ScaleTransitionPagerTitleView extends TextView implements IPagerTitleView {

    /** Size of a title that is not selected, as a fraction of its full size. */
    private static final float MIN_SCALE = 0.8f;

    /**
     * Both colours stay 0, fully transparent, until their setters run, so set them before the
     * navigator starts calling.
     */
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The normal colour is applied at once because a title starts unselected; the selected
        // colour waits for onSelected.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setScale(MIN_SCALE);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(selectedColor, normalColor, leavePercent));
        // Scale falls from 1.0 at leavePercent 0 to 0.8 at 1, so it is 0.9 halfway.
        setScale(1.0f + (MIN_SCALE - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(normalColor, selectedColor, enterPercent));
        setScale(MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent);
    }

    private void setScale(float scale) {
        // Scaling about the view's pivot changes only how the title is drawn, not its measured
        // size, so the tab strip's layout stays put.
        setScaleX(scale);
        setScaleY(scale);
    }

    /** The colour fraction of the way from one ARGB colour to another. */
    private static int blend(int from, int to, float fraction) {
        // Example: black 0xFF000000 to white 0xFFFFFFFF at 0.5 gives round(127.5) = 128 for each
        // colour channel, so 0xFF808080; >>> keeps alpha from going negative.
        int a = channel(from >>> 24, to >>> 24, fraction);
        int r = channel((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
        int g = channel((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
        int b = channel(from & 0xff, to & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
