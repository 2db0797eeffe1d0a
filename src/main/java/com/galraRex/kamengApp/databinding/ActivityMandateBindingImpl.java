/*
 * Fills the activity_mandate handles. A static id-to-slot table drives a single tree walk in
 * mapBindings, and the private constructor casts the 12 slots into the superclass fields plus a
 * private handle on the root view. There are no variables or observed fields, so the only state is
 * one dirty flag: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package com.galraRex.kamengApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraRex.kamengApp.R;

public class ActivityMandateBindingImpl extends ActivityMandateBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Example: topLayout is slot 1 and becomes the topLayout field as a LinearLayout, the eighth
    // view argument below. Slot 0 is the root.
    sViewsWithIds.put(R.id.topLayout, 1);
    sViewsWithIds.put(R.id.addressLayout, 2);
    sViewsWithIds.put(R.id.addressTv, 3);
    sViewsWithIds.put(R.id.tv1, 4);
    sViewsWithIds.put(R.id.hxTv, 5);
    sViewsWithIds.put(R.id.hxBtn, 6);
    sViewsWithIds.put(R.id.layout001, 7);
    sViewsWithIds.put(R.id.tag2, 8);
    sViewsWithIds.put(R.id.yeTv, 9);
    sViewsWithIds.put(R.id.zhangdanBtn, 10);
    sViewsWithIds.put(R.id.thBtn, 11);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityMandateBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull View root) {
    // 12 is one more than the highest index, 11 for thBtn, so the root slot and all 11 id slots
    // fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityMandateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so a new view needs a
    // table entry, a larger size and an argument in the matching position.
    super(bindingComponent, root, 0
          , (android.widget.RelativeLayout) bindings[2]
          , (android.widget.TextView) bindings[3]
          , (android.widget.ImageView) bindings[6]
          , (android.widget.TextView) bindings[5]
          , (android.widget.RelativeLayout) bindings[7]
          , (android.widget.TextView) bindings[8]
          , (android.widget.RelativeLayout) bindings[11]
          , (android.widget.LinearLayout) bindings[1]
          , (android.widget.TextView) bindings[4]
          , (android.widget.TextView) bindings[9]
          , (android.widget.RelativeLayout) bindings[10]
          );
    // The root gets a private field here because the superclass declares no handle for it.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after the root's lookup tag is cleared and the binding is stored on the root, so the
    // first rebind is scheduled only once every field is set.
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

  /**
   * Clears the flag without touching any view, because the layout has no expressions to evaluate.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
