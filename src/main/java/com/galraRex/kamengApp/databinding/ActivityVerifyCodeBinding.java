/*
 * Declares the typed view fields for R.layout.activity_verify_code and the static entry points
 * that make a binding for it. inflate builds a new view tree from the layout and bind wraps a tree
 * that already exists; both go through ViewDataBinding, which creates the concrete subclass for
 * that layout id. The short overloads only add the default binding component. The constructor is
 * called by that subclass with views it has already found by id.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the seven views of R.layout.activity_verify_code. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {

  @NonNull
  public final EditText accountEt;

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The layout's root; it has no entry in the Impl's id table and comes from slot 0.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText passWordEt;

  @NonNull
  public final TextView phoneCodeTv;

  /**
   * A RelativeLayout, not a Button, so casting it to a Button fails; clicks are handled on the
   * container.
   */
  @NonNull
  public final RelativeLayout sendPhoneCodeBtn;

  /**
   * A TextView used as the submit control; it has no Button behavior of its own.
   */
  @NonNull
  public final TextView submitBtn;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText accountEt, RelativeLayout backLayout, LinearLayout main, EditText passWordEt,
      TextView phoneCodeTv, RelativeLayout sendPhoneCodeBtn, TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountEt = accountEt;
    this.backLayout = backLayout;
    this.main = main;
    this.passWordEt = passWordEt;
    this.phoneCodeTv = phoneCodeTv;
    this.sendPhoneCodeBtn = sendPhoneCodeBtn;
    this.submitBtn = submitBtn;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still routes through it with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for its root, typed here
    // by the type argument.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // In effect inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // false is the only choice here, since with no parent there is nothing to attach to.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_verify_code layout.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind builds the binding for a view that is already inflated.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
