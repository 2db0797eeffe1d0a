/*
 * Declares the typed view fields for R.layout.fragment_cancel, a list with a separate view for the
 * empty state, along with the static ways to get a binding for it. inflate creates the view tree
 * and bind wraps one that already exists, both through ViewDataBinding, which builds the concrete
 * subclass for the layout. The overloads without a component pass the default one. The constructor
 * only stores the views its subclass found.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the two views of R.layout.fragment_cancel. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class FragmentCancelBinding extends ViewDataBinding {

  /**
   * Not the root: both fields are children of the FrameLayout root that FragmentCancelBindingImpl
   * holds privately.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Only the view is held; its adapter and layout manager are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected FragmentCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still routes through it with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for its root.
    return ViewDataBinding.<FragmentCancelBinding>inflateInternal(inflater, R.layout.fragment_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // In effect inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static FragmentCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCancelBinding>inflateInternal(inflater, R.layout.fragment_cancel, null, false, component);
  }

  @NonNull
  public static FragmentCancelBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an fragment_cancel layout.
   */
  @NonNull
  @Deprecated
  public static FragmentCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind builds the binding for a view that is already inflated.
    return (FragmentCancelBinding)bind(component, view, R.layout.fragment_cancel);
  }
}
