/*
 * Holds typed references to the views of the add-address layout, so callers need no findViewById.
 * Instances come only through the static inflate and bind methods. The short forms supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which call
 * ViewDataBinding with R.layout.activity_add_address. That call creates the concrete subclass,
 * which maps the layout's view ids to array slots and passes each view into the constructor below.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the fourteen views of R.layout.activity_add_address. Each field is set once in
 * the constructor and is non-null after that.
 */
public abstract class ActivityAddAddressBinding extends ViewDataBinding {

  @NonNull
  public final TextView addressBtn;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout changeDefaultBtn;

  /**
   * etAddress and etAddress2 are TextViews, unlike the EditText fields, so code must not cast them
   * to EditText.
   */
  @NonNull
  public final TextView etAddress;

  @NonNull
  public final TextView etAddress2;

  @NonNull
  public final EditText etAddressInfor;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  /**
   * The layout's root view, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView simpleTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView ztBtn;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressBtn, RelativeLayout backLayout, LinearLayout changeDefaultBtn,
      TextView etAddress, TextView etAddress2, EditText etAddressInfor, EditText etContent,
      EditText etName, EditText etPhone, LinearLayout main, TextView simpleTv, ImageView tagIv,
      TextView tv, TextView ztBtn) {
    // The base class records the root and how many observable fields to track; the subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressBtn = addressBtn;
    this.backLayout = backLayout;
    this.changeDefaultBtn = changeDefaultBtn;
    this.etAddress = etAddress;
    this.etAddress2 = etAddress2;
    this.etAddressInfor = etAddressInfor;
    this.etContent = etContent;
    this.etName = etName;
    this.etPhone = etPhone;
    this.main = main;
    this.simpleTv = simpleTv;
    this.tagIv = tagIv;
    this.tv = tv;
    this.ztBtn = ztBtn;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; with a null root nothing is attached, whatever attachToRoot
    // says.
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller then adds the root to a view tree, as setContentView
    // does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the returned binding holds the views found
    // inside it, not new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_add_address layout.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
