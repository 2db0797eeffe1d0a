/*
 * Fills the activity_my_message handles. mapBindings places the views named in a static id table
 * into a 7-slot array, and the private constructor casts them into the superclass fields. The root
 * in slot 0 becomes main. Binding state is one dirty flag, with no variables or observed fields to
 * watch.
 */
package com.galraRex.kamengApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraRex.kamengApp.R;

public class ActivityMyMessageBindingImpl extends ActivityMyMessageBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Example: the view with id layout1 goes to slot 1 and becomes the layout1 field as a
    // RelativeLayout. back_layout11 in slot 2 becomes backLayout11.
    sViewsWithIds.put(R.id.layout1, 1);
    sViewsWithIds.put(R.id.back_layout11, 2);
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.mRecyclerView, 4);
    sViewsWithIds.put(R.id.emptyLayout, 5);
    sViewsWithIds.put(R.id.iv, 6);
  }

  public ActivityMyMessageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull View root) {
    // 7 is the six id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, so bindings[0], the root, is passed last,
    // as main.
    super(bindingComponent, root, 0
          , (android.widget.ImageView) bindings[3]
          , (android.widget.RelativeLayout) bindings[2]
          , (android.widget.RelativeLayout) bindings[5]
          , (android.widget.ImageView) bindings[6]
          , (android.widget.RelativeLayout) bindings[1]
          , (androidx.recyclerview.widget.RecyclerView) bindings[4]
          , (android.widget.RelativeLayout) bindings[0]
          );
    // main is the root itself, so no extra field is needed here; only its lookup tag is cleared
    // before the binding is stored on the root and a first rebind is requested.
    this.main.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing to evaluate, the run just zeroes the flag that invalidateAll set to 1.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
