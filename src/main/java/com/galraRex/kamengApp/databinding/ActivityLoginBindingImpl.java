/*
 * Concrete binding for activity_login. It finds the layout's views once, passes them into the
 * parent's final fields, then starts a rebind cycle. A 64-bit dirty mask, read and written under
 * the instance lock, records whether a rebind is pending. invalidateAll sets the mask, and
 * executeBindings only clears it again.
 */
package com.galraRex.kamengApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so R.id.iv goes to slot 1, ends up in bindings[1] and reaches the parent as
        // iv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.phoneEt, 3);
        sViewsWithIds.put(R.id.passWordEt, 4);
        sViewsWithIds.put(R.id.sendPhoneCodeBtn, 5);
        sViewsWithIds.put(R.id.phoneCodeTv, 6);
        sViewsWithIds.put(R.id.loginBtn, 7);
        sViewsWithIds.put(R.id.tagLayout, 8);
        sViewsWithIds.put(R.id.wxLoginBtn, 9);
        sViewsWithIds.put(R.id.bgs, 10);
        sViewsWithIds.put(R.id.selectedLayout, 11);
        sViewsWithIds.put(R.id.xiBtn2, 12);
        sViewsWithIds.put(R.id.xiBtn, 13);
        sViewsWithIds.put(R.id.xiBtn3, 14);
        sViewsWithIds.put(R.id.xiBtn4, 15);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the root in slot 0 plus the fifteen id entries in slots 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tag on the root layout (slot 0), which mapBindings uses to find views.
        // setRootTag then links root to this binding, and invalidateAll schedules the first pass.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask means a rebind is pending; invalidateAll sets only bit 0.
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
        // Always returns false, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets under the same lock that invalidateAll and hasPendingBindings use, so those
            // methods read a consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
