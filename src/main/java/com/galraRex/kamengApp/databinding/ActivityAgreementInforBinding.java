/*
 * Declares the typed view fields for R.layout.activity_agreement_infor and the static ways to
 * obtain them. Every inflate and bind overload ends in one of two library calls, inflateInternal
 * or bind, and passes the layout id. The library builds the concrete subclass, whose constructor
 * fills the four fields through the protected constructor. Callers then reach views as fields
 * instead of looking them up by id.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the four views of R.layout.activity_agreement_infor. Each field is set once in
 * the constructor and is non-null after that.
 */
public abstract class ActivityAgreementInforBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The layout's root view; the Impl passes slot 0 of its bindings array here.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityAgreementInforBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout backLayout, LinearLayout main, TextView titleTv,
      WebView webView) {
    // Java requires this call first; the count is the number of observed data fields, which the
    // Impl passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.main = main;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityAgreementInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id with the given parent and attach flag and returns the
    // binding the library creates for it. The type argument only fixes the return type, with no
    // check here.
    return ViewDataBinding.<ActivityAgreementInforBinding>inflateInternal(inflater, R.layout.activity_agreement_infor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementInforBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityAgreementInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned root has no parent and the caller must attach it.
    return ViewDataBinding.<ActivityAgreementInforBinding>inflateInternal(inflater, R.layout.activity_agreement_infor, null, false, component);
  }

  @NonNull
  public static ActivityAgreementInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_agreement_infor layout.
   */
  @NonNull
  @Deprecated
  public static ActivityAgreementInforBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgreementInforBinding)bind(component, view, R.layout.activity_agreement_infor);
  }
}
