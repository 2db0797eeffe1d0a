/*
 * Gives typed handles to the views of the agreement layout: five TextView buttons, a RecyclerView,
 * the back RelativeLayout and the root. Instances come only from the static inflate and bind
 * methods. The short forms add DataBindingUtil.getDefaultComponent() and call the deprecated
 * forms, which pass R.layout.activity_agreement to ViewDataBinding. The concrete subclass finds
 * each view by id and passes it into the constructor.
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
 * Typed handles for the eight views of R.layout.activity_agreement. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityAgreementBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The five fields ending in Btn are typed TextView, so only TextView and View methods are
   * available through them.
   */
  @NonNull
  public final TextView etxxBtn;

  @NonNull
  public final TextView kmzcBtn;

  @NonNull
  public final TextView kmzcxxBtn;

  @NonNull
  public final TextView kmzxBtn;

  /**
   * The layout's root element.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * The only list view in this layout; its items come from whatever adapter the screen attaches.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView ysxyBtn;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, TextView etxxBtn, TextView kmzcBtn, TextView kmzcxxBtn,
      TextView kmzxBtn, LinearLayout main, RecyclerView recyclerView, TextView ysxyBtn) {
    // The count of observable data fields goes to the base class, which sizes its listener storage
    // by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.etxxBtn = etxxBtn;
    this.kmzcBtn = kmzcBtn;
    this.kmzcxxBtn = kmzcxxBtn;
    this.kmzxBtn = kmzxBtn;
    this.main = main;
    this.recyclerView = recyclerView;
    this.ysxyBtn = ysxyBtn;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached, whatever attachToRoot says.
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root can be passed to setContentView or added to a container
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAgreementBinding>inflateInternal(inflater, R.layout.activity_agreement, null, false, component);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; its existing child views fill the fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_agreement layout.
   */
  @NonNull
  @Deprecated
  public static ActivityAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAgreementBinding)bind(component, view, R.layout.activity_agreement);
  }
}
