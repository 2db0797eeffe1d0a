/*
 * Declares typed handles for the views of the activity_mandate layout, plus static ways to obtain
 * one. The inflate overloads build the view tree and its binding in one step, and bind wraps a
 * tree that already exists. Overloads without a component argument pass DataBindingUtil's default
 * component, and every path ends in a ViewDataBinding helper keyed by R.layout.activity_mandate.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

public abstract class ActivityMandateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView hxBtn;

  @NonNull
  public final TextView hxTv;

  @NonNull
  public final RelativeLayout layout001;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final RelativeLayout thBtn;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView yeTv;

  @NonNull
  public final RelativeLayout zhangdanBtn;

  /**
   * Called only by subclasses, which pass views already found in the inflated tree. Each handle is
   * final, so the set of views is fixed for the life of the binding.
   */
  protected ActivityMandateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressLayout, TextView addressTv, ImageView hxBtn, TextView hxTv,
      RelativeLayout layout001, TextView tag2, RelativeLayout thBtn, LinearLayout topLayout,
      TextView tv1, TextView yeTv, RelativeLayout zhangdanBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.addressTv = addressTv;
    this.hxBtn = hxBtn;
    this.hxTv = hxTv;
    this.layout001 = layout001;
    this.tag2 = tag2;
    this.thBtn = thBtn;
    this.topLayout = topLayout;
    this.tv1 = tv1;
    this.yeTv = yeTv;
    this.zhangdanBtn = zhangdanBtn;
  }

  @NonNull
  public static ActivityMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true; in that case the new tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding object created for this layout id, a concrete
    // subclass typed as this class.
    return ViewDataBinding.<ActivityMandateBinding>inflateInternal(inflater, R.layout.activity_mandate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMandateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMandateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned tree is detached, so the caller must place
    // binding.getRoot() in a window or parent itself.
    return ViewDataBinding.<ActivityMandateBinding>inflateInternal(inflater, R.layout.activity_mandate, null, false, component);
  }

  public static ActivityMandateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMandateBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this class, so view must be the root of an activity_mandate view tree.
    return (ActivityMandateBinding)bind(component, view, R.layout.activity_mandate);
  }
}
