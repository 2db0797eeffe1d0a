/*
 * Binds the address-list layout, which has no data variables. A static table gives each of five
 * view ids a slot, mapBindings fills a six-entry array from the view tree, and the private
 * constructor casts each slot to its field's type. A single dirty flag is the only state:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.galraRex.kamengApp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

public class ActivityAddressListBindingImpl extends ActivityAddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, in layout order. Slot 0 is kept for
        // the root, so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must line up with the casts in the private constructor; for example,
        // addressListRc at 3 is cast to RecyclerView.
        sViewsWithIds.put(R.id.back_layout, 1);
        sViewsWithIds.put(R.id.addBtn, 2);
        sViewsWithIds.put(R.id.addressListRc, 3);
        sViewsWithIds.put(R.id.emptyUI, 4);
        sViewsWithIds.put(R.id.addAddressBtn, 5);
    }

    public ActivityAddressListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root slot plus the 5 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots in field-name order (bindings[5] is addAddressBtn, bindings[2] is addBtn, and
     * so on); a view whose type does not match its cast throws ClassCastException.
     */
    private ActivityAddressListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this layout observes no data objects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag so setRootTag can mark the root as owned by this binding.
        this.main.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding later.
        setRootTag(root);
        // Starts with work pending, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
        // Nothing is observed, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so only the pending state is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
