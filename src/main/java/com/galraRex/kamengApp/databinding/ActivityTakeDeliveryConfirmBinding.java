/*
 * Exposes typed handles for the views of activity_take_delivery_confirm and the static ways to
 * create or attach the binding. Inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal, and bind overloads pass it to ViewDataBinding.bind. Both lead
 * to the subclass constructor filling the final fields from the mapped view array. Calls without a
 * component argument use DataBindingUtil's default.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the ten views of R.layout.activity_take_delivery_confirm. Each field is set
 * once in the constructor and is non-null after that.
 */
public abstract class ActivityTakeDeliveryConfirmBinding extends ViewDataBinding {

  /**
   * Slot 4 in layout order, yet passed first because the parameters are alphabetical.
   */
  @NonNull
  public final TextView addressTv2;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Slot 0, the layout root; every other field is a descendant found by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView qrBtn;

  /**
   * A LinearLayout in slot 2, distinct from main although both share that type.
   */
  @NonNull
  public final LinearLayout toAddressBtns;

  /**
   * Slot 3, just before addressTv2 in the layout.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Slot 7, between numberTv (6) and priceTv (8).
   */
  @NonNull
  public final TextView zkTv;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityTakeDeliveryConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv2, RelativeLayout backLayout,
      RecyclerView mRecyclerView, LinearLayout main, TextView numberTv, TextView priceTv,
      TextView qrBtn, LinearLayout toAddressBtns, TextView tv1, TextView zkTv) {
    // Super must run before the final fields are set; each is assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv2 = addressTv2;
    this.backLayout = backLayout;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
    this.qrBtn = qrBtn;
    this.toAddressBtns = toAddressBtns;
    this.tv1 = tv1;
    this.zkTv = zkTv;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityTakeDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only provides layout params to the
    // inflated element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeDeliveryConfirmBinding>inflateInternal(inflater, R.layout.activity_take_delivery_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent via the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeDeliveryConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeDeliveryConfirmBinding>inflateInternal(inflater, R.layout.activity_take_delivery_confirm, null, false, component);
  }

  @NonNull
  public static ActivityTakeDeliveryConfirmBinding bind(@NonNull View view) {
    // Wraps an existing activity_take_delivery_confirm tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_take_delivery_confirm layout.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeDeliveryConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakeDeliveryConfirmBinding)bind(component, view, R.layout.activity_take_delivery_confirm);
  }
}
