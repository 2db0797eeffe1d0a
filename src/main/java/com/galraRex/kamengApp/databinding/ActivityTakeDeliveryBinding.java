/*
 * Offers typed handles for the activity_take_delivery views, including two lists and four text
 * views, along with static builders for the binding. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload reaches
 * ViewDataBinding.bind with it. Either way, the subclass constructor then fills the nine final
 * fields from the mapped view array. Overloads without a component use DataBindingUtil's default.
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
 * Typed handles for the nine views of R.layout.activity_take_delivery. Each field is set once in
 * the constructor and is non-null after that.
 */
public abstract class ActivityTakeDeliveryBinding extends ViewDataBinding {

  /**
   * Filled from slot 1, whose view has id back_layout.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Slot 3; the other list, nameRecyclerView, is slot 2.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Slot 0, the layout root itself.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView nameRecyclerView;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView priceTv;

  /**
   * Slot 8, typed as TextView.
   */
  @NonNull
  public final TextView qrBtn;

  /**
   * Slot 6; in the layout it sits between numberTv (slot 5) and priceTv (slot 7), though its
   * parameter comes last here.
   */
  @NonNull
  public final TextView zkTv;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityTakeDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, LinearLayout emptyLayout, RecyclerView mRecyclerView,
      LinearLayout main, RecyclerView nameRecyclerView, TextView numberTv, TextView priceTv,
      TextView qrBtn, TextView zkTv) {
    // Super first, then each final field once, in the same alphabetical order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.nameRecyclerView = nameRecyclerView;
    this.numberTv = numberTv;
    this.priceTv = priceTv;
    this.qrBtn = qrBtn;
    this.zkTv = zkTv;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends its layout params to the inflated
    // element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeDeliveryBinding>inflateInternal(inflater, R.layout.activity_take_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeDeliveryBinding>inflateInternal(inflater, R.layout.activity_take_delivery, null, false, component);
  }

  @NonNull
  public static ActivityTakeDeliveryBinding bind(@NonNull View view) {
    // Binds an already inflated activity_take_delivery tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_take_delivery layout.
   */
  @NonNull
  @Deprecated
  public static ActivityTakeDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTakeDeliveryBinding)bind(component, view, R.layout.activity_take_delivery);
  }
}
