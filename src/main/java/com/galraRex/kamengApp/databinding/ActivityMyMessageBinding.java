/*
 * Declares typed handles for the activity_my_message layout, including main, which covers the root
 * view. inflate builds the tree and binding together, and bind attaches to a tree that already
 * exists. The forms without a component use DataBindingUtil's default, and all of them route
 * through ViewDataBinding keyed by R.layout.activity_my_message.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraRex.kamengApp.R;

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout11;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout main;

  /**
   * Only subclasses call this, supplying views already found in the tree. All seven handles are
   * final and set once here.
   */
  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout backLayout11, RelativeLayout emptyLayout, ImageView iv,
      RelativeLayout layout1, RecyclerView mRecyclerView, RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout11 = backLayout11;
    this.emptyLayout = emptyLayout;
    this.iv = iv;
    this.layout1 = layout1;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the new tree stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding object the library creates for that layout id.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached tree with no parent, which suits a caller that sets the returned root as
    // its content view.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  public static ActivityMyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_my_message tree.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
