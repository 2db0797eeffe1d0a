/*
 * Wraps the views of the activity_cancel layout: a back image and its container, a ViewPager, a
 * MagicIndicator from the net.lucode.hackware library, and the LinearLayout root. Static inflate
 * helpers pass R.layout.activity_cancel to ViewDataBinding.inflateInternal. Static bind helpers
 * attach to a view already inflated from that layout. A subclass finds the five views and passes
 * them to the protected constructor, after which the fields are fixed.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityCancelBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Paired with boutiqueClassTabLayout, this ViewPager is one of the two views a caller needs to
   * link a MagicIndicator to its pages.
   */
  @NonNull
  public final ViewPager boutiqueClassOrderVp;

  @NonNull
  public final MagicIndicator boutiqueClassTabLayout;

  @NonNull
  public final LinearLayout main;

  /**
   * Arguments come in the order back, backLayout, boutiqueClassOrderVp, boutiqueClassTabLayout,
   * main. Each has a distinct type except none, so a misorder here would fail at compile time
   * rather than mislink silently.
   */
  protected ActivityCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout backLayout, ViewPager boutiqueClassOrderVp,
      MagicIndicator boutiqueClassTabLayout, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.boutiqueClassOrderVp = boutiqueClassOrderVp;
    this.boutiqueClassTabLayout = boutiqueClassTabLayout;
    this.main = main;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelBinding>inflateInternal(inflater, R.layout.activity_cancel, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCancelBinding>inflateInternal(inflater, R.layout.activity_cancel, null, false, component);
  }

  /**
   * Expects the root view of an activity_cancel layout and uses the default component.
   */
  @NonNull
  public static ActivityCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCancelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCancelBinding)bind(component, view, R.layout.activity_cancel);
  }
}
