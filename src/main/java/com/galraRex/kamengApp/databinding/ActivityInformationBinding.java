/*
 * Gives code typed references to the nine views of activity_information: the root, a
 * RelativeLayout, six TextViews and a WebView. The inflate overloads create a fresh tree and its
 * binding, and the bind overloads wrap a tree that already exists. Overloads without a component
 * delegate with DataBindingUtil's default component. ActivityInformationBindingImpl resolves each
 * view by id and hands it to the constructor, whose parameters run in field-name order. This fixes
 * every final field for the binding's lifetime.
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
 * Typed handles for the nine views of R.layout.activity_information. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityInformationBinding extends ViewDataBinding {

  /**
   * Resolved from R.id.addressTv in slot 6, yet it is the first view parameter because addressTv
   * sorts first by name.
   */
  @NonNull
  public final TextView addressTv;

  /**
   * Resolved from R.id.backLayout, slot 1.
   */
  @NonNull
  public final RelativeLayout backLayout;

  /**
   * The root view, slot 0, which has no id entry.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView numTv;

  /**
   * Declared as a TextView, and the Impl's cast of slot 3 throws if the layout uses another view
   * type for this id.
   */
  @NonNull
  public final TextView shareLayout;

  @NonNull
  public final TextView timeTv;

  /**
   * Resolved from R.id.tv11, slot 2.
   */
  @NonNull
  public final TextView tv11;

  /**
   * An android.webkit.WebView from slot 8, the highest slot.
   */
  @NonNull
  public final WebView webView;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, RelativeLayout backLayout, LinearLayout main, TextView nameTv,
      TextView numTv, TextView shareLayout, TextView timeTv, TextView tv11, WebView webView) {
    // The base constructor must run before any field is assigned, and _localFieldCount sizes its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.backLayout = backLayout;
    this.main = main;
    this.nameTv = nameTv;
    this.numTv = numTv;
    this.shareLayout = shareLayout;
    this.timeTv = timeTv;
    this.tv11 = tv11;
    this.webView = webView;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree stays detached until the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInformationBinding>inflateInternal(inflater, R.layout.activity_information, null, false, component);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View view) {
    // Only a view inflated from activity_information gives a usable result, since the lookup is
    // keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_information layout.
   */
  @NonNull
  @Deprecated
  public static ActivityInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInformationBinding)bind(component, view, R.layout.activity_information);
  }
}
