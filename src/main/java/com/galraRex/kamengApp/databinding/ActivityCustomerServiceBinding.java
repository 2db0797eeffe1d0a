/*
 * Gives code typed references to the nine views of activity_customer_service, one of which is a
 * GalleryRecyclerView from the base library. The inflate overloads create a fresh view tree along
 * with its binding, and the bind overloads wrap a tree that already exists. Overloads without a
 * component delegate to their deprecated twins using DataBindingUtil's default component.
 * ActivityCustomerServiceBindingImpl finds each view by id and passes it to the constructor, so
 * these final fields never change for the life of the binding.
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
import com.galrarex.lib_base.widget.GalleryRecyclerView;

/**
 * Typed handles for the nine views of R.layout.activity_customer_service. Each field is set once in
 * the constructor and is non-null after that.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {

  /**
   * Found through R.id.backLayout, which the Impl maps to slot 1.
   */
  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Comes from the view with id et_content; the field name drops the underscore and uses camel
   * case.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView fzPhoneBtn;

  @NonNull
  public final ImageView iv;

  /**
   * Its declared type is a library class, so the Impl's cast of slot 7 throws if the layout
   * declares a different view under this id.
   */
  @NonNull
  public final GalleryRecyclerView mGalleryRecyclerView;

  /**
   * The root view, taken from slot 0 rather than from an id entry in the Impl's map.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView selectedIv;

  /**
   * Found through R.id.submitBtn in slot 8, the last id slot.
   */
  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView tv;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backLayout, EditText etContent, TextView fzPhoneBtn,
      ImageView iv, GalleryRecyclerView mGalleryRecyclerView, LinearLayout main,
      ImageView selectedIv, TextView submitBtn, TextView tv) {
    // Sets up the base binding before any field is assigned, with _localFieldCount sizing its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.etContent = etContent;
    this.fzPhoneBtn = fzPhoneBtn;
    this.iv = iv;
    this.mGalleryRecyclerView = mGalleryRecyclerView;
    this.main = main;
    this.selectedIv = selectedIv;
    this.submitBtn = submitBtn;
    this.tv = tv;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is not attached anywhere until the caller adds getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerServiceBinding>inflateInternal(inflater, R.layout.activity_customer_service, null, false, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    // The lookup is keyed by this layout's id, so only a view from activity_customer_service gives
    // a usable result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_customer_service layout.
   */
  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.activity_customer_service);
  }
}
