/*
 * Holds typed references to the views of the activity_card2 layout: a back image and container, a
 * ViewPager, two image views and two RelativeLayout containers around a LinearLayout root. Static
 * inflate helpers hand R.layout.activity_card2 to ViewDataBinding.inflateInternal. Static bind
 * helpers look up the binding for an already inflated root. A subclass supplies the eight views to
 * the protected constructor, and the final fields keep them for the life of the binding.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galraRex.kamengApp.R;

public abstract class ActivityCard2Binding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView nextIv;

  /**
   * The ViewPager whose pages sygBtn and xiaBtn sit beside. These are only view references; paging
   * logic lives in the code that uses this binding.
   */
  @NonNull
  public final ViewPager simpleVp;

  /**
   * sygBtn and xiaBtn are both RelativeLayouts, so click listeners go on these containers rather
   * than on a Button type.
   */
  @NonNull
  public final RelativeLayout sygBtn;

  @NonNull
  public final ImageView sygIv;

  @NonNull
  public final RelativeLayout xiaBtn;

  /**
   * The order is back, backLayout, main, nextIv, simpleVp, sygBtn, sygIv, xiaBtn. With three
   * ImageViews and three RelativeLayouts among them, a swapped pair compiles but points fields at
   * the wrong views.
   */
  protected ActivityCard2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout backLayout, LinearLayout main, ImageView nextIv,
      ViewPager simpleVp, RelativeLayout sygBtn, ImageView sygIv, RelativeLayout xiaBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.main = main;
    this.nextIv = nextIv;
    this.simpleVp = simpleVp;
    this.sygBtn = sygBtn;
    this.sygIv = sygIv;
    this.xiaBtn = xiaBtn;
  }

  /**
   * If attachToRoot is true the new root is added to root; otherwise root only lends layout
   * parameters.
   */
  @NonNull
  public static ActivityCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCard2Binding>inflateInternal(inflater, R.layout.activity_card2, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static ActivityCard2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCard2Binding>inflateInternal(inflater, R.layout.activity_card2, null, false, component);
  }

  /**
   * Uses the default binding component on a view that is the root of an activity_card2 layout.
   */
  @NonNull
  public static ActivityCard2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCard2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCard2Binding)bind(component, view, R.layout.activity_card2);
  }
}
