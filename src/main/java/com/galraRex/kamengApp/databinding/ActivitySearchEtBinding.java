/*
 * Declares typed handles for the activity_search_et layout: a text entry field, a list, an
 * empty-state area and a back control. inflate builds the tree and binding in one step, and bind
 * wraps a tree that was already inflated. The overloads without a component pass DataBindingUtil's
 * default component, and each path hands R.layout.activity_search_et to a ViewDataBinding helper.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraRex.kamengApp.R;

public abstract class ActivitySearchEtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  /**
   * Reserved for subclasses, which pass the views found in the inflated tree. Every handle is
   * final, so a binding always refers to the same views.
   */
  protected ActivitySearchEtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout backLayout, RelativeLayout emptyLayout, ImageView iv,
      LinearLayout main, RecyclerView recyclerView, EditText searchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.emptyLayout = emptyLayout;
    this.iv = iv;
    this.main = main;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
  }

  @NonNull
  public static ActivitySearchEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the new tree to root; passing false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for this layout id, already holding its views.
    return ViewDataBinding.<ActivitySearchEtBinding>inflateInternal(inflater, R.layout.activity_search_et, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchEtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.<ActivitySearchEtBinding>inflateInternal(inflater, R.layout.activity_search_et, null, false, component);
  }

  public static ActivitySearchEtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchEtBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_search_et tree for the cast to this class to succeed.
    return (ActivitySearchEtBinding)bind(component, view, R.layout.activity_search_et);
  }
}
