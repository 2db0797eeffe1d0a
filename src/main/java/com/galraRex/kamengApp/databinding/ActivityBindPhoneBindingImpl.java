/*
 * Builds the activity_bind_phone binding by collecting nine id-tagged views plus the root into an
 * array, then casting each slot into the parent's typed fields. After construction it registers
 * itself on the root view and marks one dirty bit. The later executeBindings pass only clears that
 * bit, because no view properties are assigned from here.
 */
package com.galraRex.kamengApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 9 in the order of these puts. Slot 0 holds the root, which is
        // why mapBindings is asked for 10 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLayout, 1);
        sViewsWithIds.put(R.id.tv, 2);
        sViewsWithIds.put(R.id.aaLayout, 3);
        sViewsWithIds.put(R.id.accountEt, 4);
        sViewsWithIds.put(R.id.passWordEt, 5);
        sViewsWithIds.put(R.id.sendPhoneCodeBtn, 6);
        sViewsWithIds.put(R.id.phoneCodeTv, 7);
        sViewsWithIds.put(R.id.submitBtn, 8);
        sViewsWithIds.put(R.id.submitTv, 9);
    }

    public ActivityBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a parameter. For example, slot 3 (aaLayout) goes first, slot
        // 0 (the root) goes fourth as main, and slot 2 (tv) goes last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Removing the root's layout tag and then calling setRootTag leaves the root tagged with
        // this binding, so bind on the same view finds it again.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag that hasPendingBindings checks, then asks the library to
                // schedule a rebind.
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
        // Stores nothing and returns true for any variable id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
