/*
 * Builds the tab strip for a MagicIndicator CommonNavigator: one ScaleTransitionPagerTitleView per
 * string in titleList, plus a SmileIndicator22 as the sliding marker under the titles. The
 * navigator asks getCount for the number of tabs, getTitleView for each index and getIndicator
 * once. Tapping a title moves the stored ViewPager to the same index, so titleList must be in the
 * same order as the pager's pages.
 */
package com.galrarex.lib_base.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.galrarex.lib_base.R;
import com.galrarex.lib_base.app.AppGlobals;
import com.galrarex.lib_base.widget.ScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/***
 * tab选择标题
 */
public class MagicDetailsIndicatorShopAdapter22 extends CommonNavigatorAdapter {
 //数据集
 private List<String> titleList;

 public MagicDetailsIndicatorShopAdapter22(Context mContext, List<String> titleList, ViewPager indexViewPager) {
  this.titleList = titleList;
  this.indexViewPager = indexViewPager;
  this.mContext = mContext;
 }

 //vp
 private ViewPager indexViewPager;
 public Context mContext;


 @Override
 public int getCount() {
  return titleList.size();
 }

 @Override
 public IPagerTitleView getTitleView(Context context, final int index) {
  ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(mContext);
  scaleTransitionPagerTitleView.setText(titleList.get(index));
  scaleTransitionPagerTitleView.setTextSize(16);//标题字体大小
  // Padding is 20dp on the left and right, 6dp at the bottom and none on top; dip2px turns dp into
  // pixels for the screen density, so at density 3, 20dp becomes 60px.
  scaleTransitionPagerTitleView.setPadding(UIUtil.dip2px(context, 20), 0,
    UIUtil.dip2px(context, 20), UIUtil.dip2px(context, 6));
  scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.T_shop9));
  scaleTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.T_shop222));
  scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // index is captured per title view, so each listener selects its own page, title i opening
    // page i.
    indexViewPager.setCurrentItem(index);
   }
  });
  return scaleTransitionPagerTitleView;
 }

 @Override
 public IPagerIndicator getIndicator(Context context) {
  SmileIndicator22 indicator = new SmileIndicator22(context);
  indicator.setStartInterpolator(new AccelerateInterpolator());//动画
  indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
  // MODE_EXACTLY makes SmileIndicator22 centre a marker of the set line width under each tab
  // instead of spanning the tab's bounds.
  indicator.setMode(SmileIndicator22.MODE_EXACTLY);
  // Sets the marker to 8dp high and 20dp wide; the indicator stretches its bitmap to exactly this
  // rectangle.
  indicator.setLineHeight(UIUtil.dip2px(context, 8));//长宽
  indicator.setLineWidth(UIUtil.dip2px(context, 20));
  indicator.setColors(AppGlobals.getApplication().getResources().getColor(R.color.T_shop22));//颜色
  return indicator;
 }


}
