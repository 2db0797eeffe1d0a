/*
 * Exposes the views of the activity_bulletin layout as sixteen typed final fields and supplies
 * static helpers to inflate or bind that layout. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.activity_bulletin. The bind overloads route to the
 * library bind for the same layout id. The view lookup happens in a subclass, which hands the
 * views to the protected constructor in one fixed order.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galraRex.kamengApp.R;

public abstract class ActivityBulletinBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Like gxBtn, this is a RelativeLayout container, so click listeners and child views are reached
   * through ViewGroup methods.
   */
  @NonNull
  public final RelativeLayout ggBtn;

  @NonNull
  public final RelativeLayout gxBtn;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final RelativeLayout layout1;

  /**
   * layout2 is a LinearLayout while layout1 is a RelativeLayout, so casting either to the other's
   * type fails at run time.
   */
  @NonNull
  public final LinearLayout layout2;

  /**
   * Despite the m prefix, this is a public final field and not private state.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Here the root is a RelativeLayout, unlike the LinearLayout root of activity_bill, so code
   * shared between the two layouts cannot assume one type.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView tagIv1;

  @NonNull
  public final ImageView tagIv2;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * The sixteen parameters include six ImageViews and six RelativeLayouts. Their order must match
   * the subclass's casts exactly, since a swap between two views of the same type compiles and
   * silently mislinks fields.
   */
  protected ActivityBulletinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout backLayout, RelativeLayout emptyLayout, RelativeLayout ggBtn,
      RelativeLayout gxBtn, ImageView iv, ImageView iv1, ImageView iv2, RelativeLayout layout1,
      LinearLayout layout2, RecyclerView mRecyclerView, RelativeLayout main, ImageView tagIv1,
      ImageView tagIv2, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.backLayout = backLayout;
    this.emptyLayout = emptyLayout;
    this.ggBtn = ggBtn;
    this.gxBtn = gxBtn;
    this.iv = iv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.mRecyclerView = mRecyclerView;
    this.main = main;
    this.tagIv1 = tagIv1;
    this.tagIv2 = tagIv2;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * The returned binding's root is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBulletinBinding>inflateInternal(inflater, R.layout.activity_bulletin, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving the caller to add getRoot to a container.
   */
  @NonNull
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBulletinBinding>inflateInternal(inflater, R.layout.activity_bulletin, null, false, component);
  }

  /**
   * Uses the default binding component. The view should be the root of an activity_bulletin
   * layout.
   */
  @NonNull
  public static ActivityBulletinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBulletinBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBulletinBinding)bind(component, view, R.layout.activity_bulletin);
  }
}
