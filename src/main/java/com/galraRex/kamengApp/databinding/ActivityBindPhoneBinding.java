/*
 * Gives typed access to the views of the activity_bind_phone layout: two EditText inputs, several
 * RelativeLayout containers and three TextViews. It also provides static helpers that inflate that
 * layout or attach to an already inflated one. Both inflate paths pass
 * R.layout.activity_bind_phone to ViewDataBinding.inflateInternal. The bind paths ask the library
 * for the binding tied to the given view. A subclass locates the ten views and passes them to the
 * protected constructor, which fixes them in final fields.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout aaLayout;

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText passWordEt;

  @NonNull
  public final TextView phoneCodeTv;

  /**
   * Declared as a RelativeLayout rather than a Button, so callers get only View and ViewGroup
   * methods on it, such as setOnClickListener.
   */
  @NonNull
  public final RelativeLayout sendPhoneCodeBtn;

  @NonNull
  public final RelativeLayout submitBtn;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tv;

  /**
   * Ten views in a fixed order, from aaLayout through tv. Five of them are RelativeLayouts and
   * three are TextViews, so a misordered argument compiles but binds the wrong view.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aaLayout, EditText accountEt, RelativeLayout backLayout, RelativeLayout main,
      EditText passWordEt, TextView phoneCodeTv, RelativeLayout sendPhoneCodeBtn,
      RelativeLayout submitBtn, TextView submitTv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaLayout = aaLayout;
    this.accountEt = accountEt;
    this.backLayout = backLayout;
    this.main = main;
    this.passWordEt = passWordEt;
    this.phoneCodeTv = phoneCodeTv;
    this.sendPhoneCodeBtn = sendPhoneCodeBtn;
    this.submitBtn = submitBtn;
    this.submitTv = submitTv;
    this.tv = tv;
  }

  /**
   * If attachToRoot is true, the inflated root is added to root. If it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the returned root is unattached and has no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  /**
   * Uses the default binding component. The view should be the root of an activity_bind_phone
   * layout.
   */
  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
