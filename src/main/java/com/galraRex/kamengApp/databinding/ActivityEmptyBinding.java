/*
 * Gives code typed references to the five views of activity_empty, namely the root, two
 * LinearLayout or RelativeLayout containers and two TextViews. The inflate overloads create a new
 * tree and return its binding, and the bind overloads wrap a tree that already exists. The
 * overloads without a component delegate with DataBindingUtil's default component.
 * ActivityEmptyBindingImpl finds each view by id and passes it to the constructor, so each final
 * field refers to the same view for as long as the binding exists.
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

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the five views of R.layout.activity_empty. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityEmptyBinding extends ViewDataBinding {

  /**
   * Resolved from R.id.backLayout, slot 1.
   */
  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Resolved from R.id.emptyLayout, slot 3, and passed before main because the parameters follow
   * field names.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * The root view, slot 0, which needs no id entry.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Resolved from R.id.tv1, slot 2.
   */
  @NonNull
  public final TextView tv1;

  /**
   * Resolved from R.id.tv2, slot 4, the last slot.
   */
  @NonNull
  public final TextView tv2;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, LinearLayout emptyLayout, LinearLayout main, TextView tv1,
      TextView tv2) {
    // The base constructor runs before the fields are assigned, with _localFieldCount sizing its
    // table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyLayout = emptyLayout;
    this.main = main;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding made for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityEmptyBinding>inflateInternal(inflater, R.layout.activity_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the tree is not attached until the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmptyBinding>inflateInternal(inflater, R.layout.activity_empty, null, false, component);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View view) {
    // The lookup is keyed by activity_empty's id, so a view from another layout gives no usable
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_empty layout.
   */
  @NonNull
  @Deprecated
  public static ActivityEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmptyBinding)bind(component, view, R.layout.activity_empty);
  }
}
