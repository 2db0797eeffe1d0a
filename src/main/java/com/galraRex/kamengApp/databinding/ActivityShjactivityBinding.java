/*
 * Gives typed access to the views of the activity_shjactivity layout, plus the static ways to
 * build or attach such a binding. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's id, and every bind overload ends in ViewDataBinding.bind with the same id.
 * The subclass constructor then fills the fields from the mapped view array. Overloads without a
 * component argument fill in DataBindingUtil's default component.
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
 * Typed handles for the five views of R.layout.activity_shjactivity. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class ActivityShjactivityBinding extends ViewDataBinding {

  /**
   * Receives slot 1 of the bindings array, the view whose id is backLayout.
   */
  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Receives slot 0 of the bindings array, which is the layout root itself rather than a child
   * found by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tv;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityShjactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, LinearLayout emptyLayout, RecyclerView mRecyclerView,
      LinearLayout main, TextView tv) {
    // Java requires the super call first; the final fields can only be assigned after it, each
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.emptyLayout = emptyLayout;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.tv = tv;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityShjactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still lets the root element's layout params be
    // resolved against root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShjactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShjactivityBinding>inflateInternal(inflater, R.layout.activity_shjactivity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShjactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityShjactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShjactivityBinding>inflateInternal(inflater, R.layout.activity_shjactivity, null, false, component);
  }

  @NonNull
  public static ActivityShjactivityBinding bind(@NonNull View view) {
    // The view must already be inflated from activity_shjactivity; binding starts from the given
    // view, not from a new inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_shjactivity layout.
   */
  @NonNull
  @Deprecated
  public static ActivityShjactivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShjactivityBinding)bind(component, view, R.layout.activity_shjactivity);
  }
}
