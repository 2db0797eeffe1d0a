/*
 * Declares typed view fields for R.layout.activity_card, including a ViewPager and a
 * MagicIndicator from net.lucode.hackware, along with the static inflate and bind entry points.
 * Each overload without a component supplies DataBindingUtil.getDefaultComponent and calls the
 * deprecated overload, which hands the layout id to the library. The library builds the concrete
 * subclass, whose constructor passes the mapped views to the protected constructor here. The
 * fields are public and final, so callers read views directly.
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

/**
 * Typed handles for the eight views of R.layout.activity_card. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The layout root; the Impl passes bindings[0] here and clears its tag.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView nextIv;

  /**
   * Comes from a library view class, so the layout must declare that same class for the Impl's
   * cast to succeed.
   */
  @NonNull
  public final MagicIndicator simpleIndicator;

  @NonNull
  public final ViewPager simpleVp;

  @NonNull
  public final RelativeLayout sygBtn;

  @NonNull
  public final ImageView sygIv;

  @NonNull
  public final RelativeLayout xiaBtn;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, LinearLayout main, ImageView nextIv,
      MagicIndicator simpleIndicator, ViewPager simpleVp, RelativeLayout sygBtn, ImageView sygIv,
      RelativeLayout xiaBtn) {
    // The field count is the number of observed data fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.main = main;
    this.nextIv = nextIv;
    this.simpleIndicator = simpleIndicator;
    this.simpleVp = simpleVp;
    this.sygBtn = sygBtn;
    this.sygIv = sygIv;
    this.xiaBtn = xiaBtn;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_card with the given parent and attach flag and
    // returns the binding the library makes for it. The type argument only fixes the return type.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root is detached and the caller must
    // add it.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, null, false, component);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_card layout.
   */
  @NonNull
  @Deprecated
  public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
  }
}
