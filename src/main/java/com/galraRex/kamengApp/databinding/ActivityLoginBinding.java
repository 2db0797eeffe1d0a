/*
 * Holds typed references to the sixteen views of the activity_login layout, so callers reach views
 * through fields instead of findViewById. The static inflate and bind methods pass
 * R.layout.activity_login to ViewDataBinding, which builds the concrete subclass. That subclass
 * locates the views and fills every field through the protected constructor. Each field is final
 * and set once, so a binding keeps the same views for its whole life.
 */
package com.galraRex.kamengApp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bgs;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final RelativeLayout loginBtn;

    /**
     * Receives slot 0 of the array that ActivityLoginBindingImpl builds, which is the root view of
     * the layout.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final EditText passWordEt;

    @NonNull
    public final TextView phoneCodeTv;

    @NonNull
    public final EditText phoneEt;

    @NonNull
    public final RelativeLayout selectedLayout;

    @NonNull
    public final RelativeLayout sendPhoneCodeBtn;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final ImageView wxLoginBtn;

    @NonNull
    public final TextView xiBtn;

    @NonNull
    public final TextView xiBtn2;

    @NonNull
    public final TextView xiBtn3;

    @NonNull
    public final TextView xiBtn4;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track, and
     * each view argument is stored as it is. Many parameters share a type, such as xiBtn through
     * xiBtn4 or the RelativeLayouts. If a caller passes them in a different order, the code still
     * compiles but the fields point at the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout bgs, ImageView iv, RelativeLayout loginBtn, RelativeLayout main,
        RelativeLayout mainLayout, EditText passWordEt, TextView phoneCodeTv, EditText phoneEt,
        RelativeLayout selectedLayout, RelativeLayout sendPhoneCodeBtn, LinearLayout tagLayout,
        ImageView wxLoginBtn, TextView xiBtn, TextView xiBtn2, TextView xiBtn3, TextView xiBtn4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgs = bgs;
        this.iv = iv;
        this.loginBtn = loginBtn;
        this.main = main;
        this.mainLayout = mainLayout;
        this.passWordEt = passWordEt;
        this.phoneCodeTv = phoneCodeTv;
        this.phoneEt = phoneEt;
        this.selectedLayout = selectedLayout;
        this.sendPhoneCodeBtn = sendPhoneCodeBtn;
        this.tagLayout = tagLayout;
        this.wxLoginBtn = wxLoginBtn;
        this.xiBtn = xiBtn;
        this.xiBtn2 = xiBtn2;
        this.xiBtn3 = xiBtn3;
        this.xiBtn4 = xiBtn4;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the new hierarchy is added to
     * root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root view gets no parent-derived
     * layout parameters until it is added somewhere.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * view should be the root of an activity_login hierarchy; the result of ViewDataBinding's bind
     * is cast to this type.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
