/*
 * A MagicIndicator pager indicator that draws a fixed drawable bitmap stretched into a rectangle
 * and slides that rectangle between tabs while the pager scrolls. onPositionDataProvide hands over
 * the tab bounds. Each onPageScrolled call takes the bounds of the current and next tab,
 * interpolates the left and right edges by the scroll fraction, and pins the rectangle to the
 * bottom of the view. It then calls invalidate so that onDraw paints the bitmap into the
 * rectangle. The mode decides which bounds the edges come from.
 */
package com.galrarex.lib_base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.galrarex.lib_base.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * 横向滑动的底部图片指示器
 */
public class SmileIndicator22 extends View implements IPagerIndicator {
 /**
  * MODE_EXACTLY centres a box of mLineWidth in the tab, MODE_MATCH_EDGE spans the tab's full
  * bounds, and MODE_WRAP_CONTENT spans the title's content bounds; the last two are inset by
  * mXOffset on each side.
  */
 public static final int MODE_EXACTLY = 2;
 public static final int MODE_MATCH_EDGE = 0;
 public static final int MODE_WRAP_CONTENT = 1;

 private List<Integer> mColors;
 private Interpolator mEndInterpolator;
 private Paint mPaint;
 private List<PositionData> mPositionDataList;
 private Interpolator mStartInterpolator;

 private Bitmap indicatorBitmap;
 /**
  * Recomputed on every scroll and the only geometry onDraw uses; it starts empty, so nothing shows
  * before the first onPageScrolled with position data.
  */
 private RectF mLineRect = new RectF();


 //圆角
 private float mRoundRadius;
 private float mXOffset;
 /**
  * Lifts the box above the bottom edge of the view.
  */
 private float mYOffset;
 private float mLineHeight;
 /**
  * Used only in MODE_EXACTLY; the line height is used in every mode.
  */
 private float mLineWidth;

 /**
  * Defaults to 0, MODE_MATCH_EDGE, because neither the constructor nor init sets it.
  */
 private int mMode;

 public float getYOffset() {
  return this.mYOffset;
 }

 public void setYOffset(float yOffset) {
  this.mYOffset = yOffset;
 }

 public float getXOffset() {
  return this.mXOffset;
 }

 public void setXOffset(float xOffset) {
  this.mXOffset = xOffset;
 }

 public float getLineHeight() {
  return this.mLineHeight;
 }

 public void setLineHeight(float lineHeight) {
  this.mLineHeight = lineHeight;
 }

 public float getLineWidth() {
  return this.mLineWidth;
 }

 public void setLineWidth(float lineWidth) {
  this.mLineWidth = lineWidth;
 }

 public float getRoundRadius() {
  return this.mRoundRadius;
 }

 public void setRoundRadius(float roundRadius) {
  this.mRoundRadius = roundRadius;
 }

 public int getMode() {
  return this.mMode;
 }

 public void setMode(int mode) {
  // Any other value throws IllegalArgumentException and leaves the current mode unchanged.
  if ((mode == MODE_EXACTLY) || (mode == MODE_MATCH_EDGE) || (mode == MODE_WRAP_CONTENT)) {
    this.mMode = mode;
  } else {
    throw new IllegalArgumentException("mode " + mode + " not supported.");
  }
 }

 public Paint getPaint() {
  return this.mPaint;
 }

 public List<Integer> getColors() {
  return this.mColors;
 }

 public void setColors(Integer... colors) {
  // Arrays.asList gives a fixed-size list backed by the varargs array, so adding to or removing
  // from it throws UnsupportedOperationException.
  this.mColors = Arrays.asList(colors);
 }

 public Interpolator getStartInterpolator() {
  return this.mStartInterpolator;
 }

 public void setStartInterpolator(Interpolator startInterpolator) {
  this.mStartInterpolator = startInterpolator;
  // A null argument falls back to a linear interpolator, so onPageScrolled never receives a null
  // interpolator.
  if (this.mStartInterpolator == null) {
    this.mStartInterpolator = new LinearInterpolator();
  }
 }

 public Interpolator getEndInterpolator() {
  return this.mEndInterpolator;
 }

 public void setEndInterpolator(Interpolator endInterpolator) {
  this.mEndInterpolator = endInterpolator;
  if (this.mEndInterpolator == null) {
    this.mEndInterpolator = new LinearInterpolator();
  }
 }

 public SmileIndicator22(Context context) {
  super(context);
  this.mStartInterpolator = new LinearInterpolator();
  this.mEndInterpolator = new LinearInterpolator();
  this.mLineRect = new RectF();

  init(context);
 }

 private void init(Context context) {
  this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  this.mPaint.setStyle(Paint.Style.FILL);
  // Default size: at density 2, 3dp becomes 6px of height and 10dp becomes 20px of width.
  this.mLineHeight = UIUtil.dip2px(context, 3.0D);
  this.mLineWidth = UIUtil.dip2px(context, 10.0D);

  // The cast needs the resource to be a BitmapDrawable, otherwise a ClassCastException is thrown
  // here during construction.
  indicatorBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.lsllsls0)).getBitmap();
 }

 protected void onDraw(Canvas canvas) {
  // A null source rect means the whole bitmap is scaled to fill mLineRect, so its aspect ratio
  // follows the rectangle.
  canvas.drawBitmap(this.indicatorBitmap, null, mLineRect, mPaint);
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  if ((this.mPositionDataList == null) || (this.mPositionDataList.isEmpty())) {
   return;
  }

  PositionData current = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position);
  // The library helper makes up bounds for positions outside the list, so position + 1 on the last
  // tab still gives a next tab to move toward.
  PositionData next = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position + 1);

  float leftX;
  float rightX;
  float leftNextX;
  float rightNextX;

  //position当前位置,offset偏移量
  if (this.mMode == MODE_MATCH_EDGE) {
    leftX = current.mLeft + this.mXOffset;
    rightX = current.mRight - this.mXOffset;
    leftNextX = next.mLeft + this.mXOffset;
    rightNextX = next.mRight - this.mXOffset;
  } else if (this.mMode != MODE_WRAP_CONTENT) {
    // Example: a tab with mLeft 100, width 120 and line width 60 gives leftX 100 + 30 = 130 and
    // rightX 100 + 90 = 190.
    leftX = current.mLeft + (current.width() - this.mLineWidth) / 2.0F;
    rightX = current.mLeft + (current.width() + this.mLineWidth) / 2.0F;
    leftNextX = next.mLeft + (next.width() - this.mLineWidth) / 2.0F;
    rightNextX = next.mLeft + (next.width() + this.mLineWidth) / 2.0F;
  } else {
    leftX = current.mContentLeft + this.mXOffset;
    rightX = current.mContentRight - this.mXOffset;
    leftNextX = next.mContentLeft + this.mXOffset;
    rightNextX = next.mContentRight - this.mXOffset;
  }

  //getInterpolation()按偏移百分比计算插值后的x
  this.mLineRect.left = (leftX + (leftNextX - leftX) * this.mStartInterpolator.getInterpolation(positionOffset));
  // Example: leftX 130, leftNextX 250 and a linear interpolator at offset 0.5 give left = 190.
  // Separate start and end interpolators let the two edges move at different rates, which
  // stretches the box partway through a swipe.
  this.mLineRect.right = (rightX + (rightNextX - rightX) * this.mEndInterpolator.getInterpolation(positionOffset));
  // Anchored to the bottom: with a view height of 40, line height 8 and yOffset 0, top is 32 and
  // bottom is 40.
  this.mLineRect.top = (getHeight() - this.mLineHeight - this.mYOffset);
  this.mLineRect.bottom = (getHeight() - this.mYOffset);
  invalidate();
 }

 /**
  * Selection and state changes are ignored; the box moves only through onPageScrolled.
  */
 public void onPageSelected(int position) {}

 public void onPageScrollStateChanged(int state) {}

 public void onPositionDataProvide(List<PositionData> dataList) {
   // The list is read again on each scroll, so new data takes effect at the next onPageScrolled,
   // not right away.
   this.mPositionDataList = dataList;
 }
}
