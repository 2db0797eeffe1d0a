/*
 * Declares the typed view fields for R.layout.fragment_card, one image and six text views,
 * together with the static ways to get a binding for it. inflate creates the view tree and bind
 * wraps one that already exists; both go through ViewDataBinding, which builds the concrete
 * subclass for the layout id. The overloads without a component pass the default one, and the
 * constructor only stores the views the subclass has found.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

/**
 * Typed handles for the seven views of R.layout.fragment_card. Each field is set once in the
 * constructor and is non-null after that.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {

  /**
   * A TextView that serves as a button; it has no Button behavior of its own.
   */
  @NonNull
  public final TextView fxBtn;

  @NonNull
  public final TextView glTv;

  /**
   * The only non-text view in the layout; casting it to TextView fails.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView nameTv;

  /**
   * Field order is alphabetical, so it does not match the order on screen; see the Impl's slot
   * table for that.
   */
  @NonNull
  public final TextView simpleTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView typeNameTv;

  /**
   * Arguments come in field-name order, not layout order; the Impl passes each slot of the
   * bindings array to the parameter of the same name.
   */
  protected FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fxBtn, TextView glTv, ImageView iv, TextView nameTv, TextView simpleTv,
      TextView timeTv, TextView typeNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fxBtn = fxBtn;
    this.glTv = glTv;
    this.iv = iv;
    this.nameTv = nameTv;
    this.simpleTv = simpleTv;
    this.timeTv = timeTv;
    this.typeNameTv = typeNameTv;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated tree is added under
   * root.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but the three-argument inflate still routes through it with the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for its root.
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // In effect inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the root element's layout params are not resolved against any container.
   */
  @NonNull
  @Deprecated
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, null, false, component);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if view is the root of an fragment_card layout.
   */
  @NonNull
  @Deprecated
  public static FragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind builds the binding for a view that is already inflated.
    return (FragmentCardBinding)bind(component, view, R.layout.fragment_card);
  }
}
