/*
 * Declares typed view fields for R.layout.activity_card_show_list, namely a RelativeLayout, an
 * EditText and a RecyclerView under a LinearLayout root, plus static inflate and bind entry
 * points. The overloads without a component supply DataBindingUtil.getDefaultComponent and
 * delegate to the deprecated ones, which pass the layout id to the library. The library builds the
 * concrete subclass, and that subclass's constructor assigns the fields through the protected
 * constructor here.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the four views of R.layout.activity_card_show_list. Each field is set once in
 * the constructor and is non-null after that.
 */
public abstract class ActivityCardShowListBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout backLayout;

  /**
   * Named after the view id R.id.mRecyclerView, which the Impl maps to slot 3.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout main;

  /**
   * Filled from slot 2; the Impl casts it to EditText, so the layout's view must be one.
   */
  @NonNull
  public final EditText searchEt;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected ActivityCardShowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backLayout, RecyclerView mRecyclerView, LinearLayout main, EditText searchEt) {
    // The field count is the number of observed data fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLayout = backLayout;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.searchEt = searchEt;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static ActivityCardShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding the library creates for it. The type argument is not checked.
    return ViewDataBinding.<ActivityCardShowListBinding>inflateInternal(inflater, R.layout.activity_card_show_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardShowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static ActivityCardShowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCardShowListBinding>inflateInternal(inflater, R.layout.activity_card_show_list, null, false, component);
  }

  @NonNull
  public static ActivityCardShowListBinding bind(@NonNull View view) {
    // Wraps an already inflated root instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an activity_card_show_list layout.
   */
  @NonNull
  @Deprecated
  public static ActivityCardShowListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCardShowListBinding)bind(component, view, R.layout.activity_card_show_list);
  }
}
