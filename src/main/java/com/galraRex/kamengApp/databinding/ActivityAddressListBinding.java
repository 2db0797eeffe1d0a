/*
 * Gives typed handles to the views of the address-list layout. Callers get an instance only
 * through the static inflate and bind methods. The short forms add
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms, which pass
 * R.layout.activity_address_list to ViewDataBinding. The concrete subclass then finds each view by
 * id and hands it to the constructor, which stores it in a final field.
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
 * Typed handles for the six views of R.layout.activity_address_list. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityAddressListBinding extends ViewDataBinding {

  @NonNull
  public final TextView addAddressBtn;

  /**
   * addBtn and addAddressBtn are separate views with separate ids, so a click handler on one does
   * not reach the other.
   */
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final RecyclerView addressListRc;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout emptyUI;

  /**
   * The root view itself, passed in from slot 0.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addAddressBtn, TextView addBtn, RecyclerView addressListRc,
      RelativeLayout backLayout, LinearLayout emptyUI, LinearLayout main) {
    // The third argument is the number of observable data fields; this layout's subclass passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressBtn = addAddressBtn;
    this.addBtn = addBtn;
    this.addressListRc = addressListRc;
    this.backLayout = backLayout;
    this.emptyUI = emptyUI;
    this.main = main;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says, since there is no parent.
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is ready for setContentView or a manual addView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout; it binds the existing views instead of
    // creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_address_list layout.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
  }
}
