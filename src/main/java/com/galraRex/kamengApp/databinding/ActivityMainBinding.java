/*
 * Holds typed references to the views of the activity_main layout. These include plain layouts and
 * text views, two RecyclerViews, a Banner, CircleImageView images and the ArcTriangleView3 and
 * ArcTriangleView4 widgets from lib_base. The static inflate and bind methods pass
 * R.layout.activity_main to ViewDataBinding. ViewDataBinding creates the concrete subclass, which
 * supplies every view through the protected constructor. Fields are final and assigned once, in
 * parameter order. Nothing here sets text, adapters or listeners, so all behaviour comes from code
 * that uses the binding.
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
import com.galrarex.lib_base.widget.ArcTriangleView3;
import com.galrarex.lib_base.widget.ArcTriangleView4;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout aa;

    @NonNull
    public final RelativeLayout addressLayout;

    /**
     * addressLayout11 and addressTv11 are separate fields from addressLayout and addressTv, so
     * code that updates one pair does not reach the other.
     */
    @NonNull
    public final RelativeLayout addressLayout11;

    @NonNull
    public final LinearLayout addressManagerBtn;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final TextView addressTv11;

    @NonNull
    public final ImageView backCardImage;

    /**
     * Banner view from the com.youth.banner library. The binding only keeps the reference, so any
     * data or adapter must be supplied by the calling code.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final TextView bdPhoneTv;

    @NonNull
    public final TextView bdWXTv;

    @NonNull
    public final LinearLayout bdsjhBtn;

    @NonNull
    public final LinearLayout bundWXBtn;

    @NonNull
    public final RelativeLayout cardBg;

    @NonNull
    public final RelativeLayout ckgdBtn;

    @NonNull
    public final TextView ckgdTv;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final ImageView frontCardImage;

    @NonNull
    public final RelativeLayout ggBtn;

    @NonNull
    public final TextView ggTv;

    @NonNull
    public final RelativeLayout hdggBtn;

    @NonNull
    public final RelativeLayout hdzxBtn;

    /**
     * hx1 to hx5 are five separate ImageView fields, not an array, so code that treats them as a
     * set has to name each one.
     */
    @NonNull
    public final ImageView hx1;

    @NonNull
    public final ImageView hx2;

    @NonNull
    public final ImageView hx3;

    @NonNull
    public final ImageView hx4;

    @NonNull
    public final ImageView hx5;

    @NonNull
    public final ImageView hxBtn;

    @NonNull
    public final TextView hxTv;

    @NonNull
    public final TextView isNumberTv;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView jrzqBtn;

    @NonNull
    public final RelativeLayout kaActivity;

    @NonNull
    public final RelativeLayout layout001;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout lxkfBtn;

    /**
     * One of two RecyclerViews, the other being mRecyclerView. Neither gets a layout manager or
     * adapter here, so both stay empty until the caller attaches them.
     */
    @NonNull
    public final RecyclerView mCardRecyclerView;

    @NonNull
    public final RelativeLayout mMainLayoutBtn;

    @NonNull
    public final RelativeLayout mMyLayoutBtn;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RelativeLayout mSyBtn;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RelativeLayout mainSyLayout;

    @NonNull
    public final TextView mainTv;

    @NonNull
    public final RelativeLayout mainWdLayout;

    @NonNull
    public final LinearLayout mddzBtn;

    @NonNull
    public final ImageView myIv;

    @NonNull
    public final TextView myTv;

    /**
     * Groups 1 to 5 each have a CircleImageView and a RelativeLayout. Group 1 has only Tag1, typed
     * ArcTriangleView4. Groups 2 to 5 have Tag1 as ArcTriangleView3 and Tag2 as ArcTriangleView4.
     * A loop over the groups must handle group 1 on its own, because Tag1 changes type between
     * groups.
     */
    @NonNull
    public final CircleImageView number1Iv;

    @NonNull
    public final RelativeLayout number1Layout;

    @NonNull
    public final ArcTriangleView4 number1LayoutTag1;

    @NonNull
    public final CircleImageView number2Iv;

    @NonNull
    public final RelativeLayout number2Layout;

    @NonNull
    public final ArcTriangleView3 number2LayoutTag1;

    @NonNull
    public final ArcTriangleView4 number2LayoutTag2;

    @NonNull
    public final CircleImageView number3Iv;

    @NonNull
    public final RelativeLayout number3Layout;

    @NonNull
    public final ArcTriangleView3 number3LayoutTag1;

    @NonNull
    public final ArcTriangleView4 number3LayoutTag2;

    @NonNull
    public final CircleImageView number4Iv;

    @NonNull
    public final RelativeLayout number4Layout;

    @NonNull
    public final ArcTriangleView3 number4LayoutTag1;

    @NonNull
    public final ArcTriangleView4 number4LayoutTag2;

    @NonNull
    public final CircleImageView number5Iv;

    @NonNull
    public final RelativeLayout number5Layout;

    @NonNull
    public final ArcTriangleView3 number5LayoutTag1;

    @NonNull
    public final ArcTriangleView4 number5LayoutTag2;

    /**
     * Stands outside the numbered groups, since no fields exist for groups 6 to 9.
     */
    @NonNull
    public final ArcTriangleView3 number9LayoutTag9;

    @NonNull
    public final CircleImageView profileIv;

    /**
     * Typed as CircleImageView, like profileIv and the numbered images, so code that styles it
     * must use that class rather than a layout type.
     */
    @NonNull
    public final CircleImageView qbBtn;

    @NonNull
    public final RelativeLayout qyLaytout;

    @NonNull
    public final RelativeLayout scBtn;

    @NonNull
    public final ImageView scIvss;

    /**
     * Declared as TextView, not EditText, so only TextView methods are available on it without a
     * cast.
     */
    @NonNull
    public final TextView searchEt;

    @NonNull
    public final RelativeLayout shjBtn;

    @NonNull
    public final ImageView shjIvss;

    @NonNull
    public final RelativeLayout sqsLayout;

    @NonNull
    public final RelativeLayout sss;

    @NonNull
    public final ImageView syIv;

    @NonNull
    public final RelativeLayout syLayout;

    @NonNull
    public final TextView syTv;

    @NonNull
    public final TextView tag1;

    @NonNull
    public final TextView tag2;

    @NonNull
    public final TextView tag211;

    @NonNull
    public final TextView tag3;

    @NonNull
    public final LinearLayout tcdlBtn;

    @NonNull
    public final RelativeLayout thBtn;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView userNameTv;

    @NonNull
    public final ImageView uuuu;

    @NonNull
    public final LinearLayout wdxxBtn;

    @NonNull
    public final LinearLayout xyglBtn;

    @NonNull
    public final TextView yeTv;

    @NonNull
    public final RelativeLayout zhangdanBtn;

    @NonNull
    public final TextView zxTv;

    /**
     * The concrete subclass passes views strictly in this parameter order. Many neighbours share a
     * type, such as hx1 and hx2, the RelativeLayouts or the TextViews. If two of these are
     * swapped, the code still compiles, but the fields then point at the wrong views with no error
     * at runtime. Adding or removing a view means changing this list, the fields and the subclass
     * call together.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout aa, RelativeLayout addressLayout, RelativeLayout addressLayout11,
        LinearLayout addressManagerBtn, TextView addressTv, TextView addressTv11,
        ImageView backCardImage, Banner banner, TextView bdPhoneTv, TextView bdWXTv,
        LinearLayout bdsjhBtn, LinearLayout bundWXBtn, RelativeLayout cardBg,
        RelativeLayout ckgdBtn, TextView ckgdTv, RelativeLayout emptyLayout,
        ImageView frontCardImage, RelativeLayout ggBtn, TextView ggTv, RelativeLayout hdggBtn,
        RelativeLayout hdzxBtn, ImageView hx1, ImageView hx2, ImageView hx3, ImageView hx4,
        ImageView hx5, ImageView hxBtn, TextView hxTv, TextView isNumberTv, ImageView iv,
        ImageView jrzqBtn, RelativeLayout kaActivity, RelativeLayout layout001,
        LinearLayout layout1, LinearLayout lxkfBtn, RecyclerView mCardRecyclerView,
        RelativeLayout mMainLayoutBtn, RelativeLayout mMyLayoutBtn, RecyclerView mRecyclerView,
        RelativeLayout mSyBtn, RelativeLayout main, RelativeLayout mainSyLayout, TextView mainTv,
        RelativeLayout mainWdLayout, LinearLayout mddzBtn, ImageView myIv, TextView myTv,
        CircleImageView number1Iv, RelativeLayout number1Layout,
        ArcTriangleView4 number1LayoutTag1, CircleImageView number2Iv,
        RelativeLayout number2Layout, ArcTriangleView3 number2LayoutTag1,
        ArcTriangleView4 number2LayoutTag2, CircleImageView number3Iv,
        RelativeLayout number3Layout, ArcTriangleView3 number3LayoutTag1,
        ArcTriangleView4 number3LayoutTag2, CircleImageView number4Iv,
        RelativeLayout number4Layout, ArcTriangleView3 number4LayoutTag1,
        ArcTriangleView4 number4LayoutTag2, CircleImageView number5Iv,
        RelativeLayout number5Layout, ArcTriangleView3 number5LayoutTag1,
        ArcTriangleView4 number5LayoutTag2, ArcTriangleView3 number9LayoutTag9,
        CircleImageView profileIv, CircleImageView qbBtn, RelativeLayout qyLaytout,
        RelativeLayout scBtn, ImageView scIvss, TextView searchEt, RelativeLayout shjBtn,
        ImageView shjIvss, RelativeLayout sqsLayout, RelativeLayout sss, ImageView syIv,
        RelativeLayout syLayout, TextView syTv, TextView tag1, TextView tag2, TextView tag211,
        TextView tag3, LinearLayout tcdlBtn, RelativeLayout thBtn, LinearLayout topLayout,
        TextView tv1, TextView userNameTv, ImageView uuuu, LinearLayout wdxxBtn,
        LinearLayout xyglBtn, TextView yeTv, RelativeLayout zhangdanBtn, TextView zxTv) {
        // Passes the component, root and observable-field count to ViewDataBinding before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.aa = aa;
        this.addressLayout = addressLayout;
        this.addressLayout11 = addressLayout11;
        this.addressManagerBtn = addressManagerBtn;
        this.addressTv = addressTv;
        this.addressTv11 = addressTv11;
        this.backCardImage = backCardImage;
        this.banner = banner;
        this.bdPhoneTv = bdPhoneTv;
        this.bdWXTv = bdWXTv;
        this.bdsjhBtn = bdsjhBtn;
        this.bundWXBtn = bundWXBtn;
        this.cardBg = cardBg;
        this.ckgdBtn = ckgdBtn;
        this.ckgdTv = ckgdTv;
        this.emptyLayout = emptyLayout;
        this.frontCardImage = frontCardImage;
        this.ggBtn = ggBtn;
        this.ggTv = ggTv;
        this.hdggBtn = hdggBtn;
        this.hdzxBtn = hdzxBtn;
        this.hx1 = hx1;
        this.hx2 = hx2;
        this.hx3 = hx3;
        this.hx4 = hx4;
        this.hx5 = hx5;
        this.hxBtn = hxBtn;
        this.hxTv = hxTv;
        this.isNumberTv = isNumberTv;
        this.iv = iv;
        this.jrzqBtn = jrzqBtn;
        this.kaActivity = kaActivity;
        this.layout001 = layout001;
        this.layout1 = layout1;
        this.lxkfBtn = lxkfBtn;
        this.mCardRecyclerView = mCardRecyclerView;
        this.mMainLayoutBtn = mMainLayoutBtn;
        this.mMyLayoutBtn = mMyLayoutBtn;
        this.mRecyclerView = mRecyclerView;
        this.mSyBtn = mSyBtn;
        this.main = main;
        this.mainSyLayout = mainSyLayout;
        this.mainTv = mainTv;
        this.mainWdLayout = mainWdLayout;
        this.mddzBtn = mddzBtn;
        this.myIv = myIv;
        this.myTv = myTv;
        this.number1Iv = number1Iv;
        this.number1Layout = number1Layout;
        this.number1LayoutTag1 = number1LayoutTag1;
        this.number2Iv = number2Iv;
        this.number2Layout = number2Layout;
        this.number2LayoutTag1 = number2LayoutTag1;
        this.number2LayoutTag2 = number2LayoutTag2;
        this.number3Iv = number3Iv;
        this.number3Layout = number3Layout;
        this.number3LayoutTag1 = number3LayoutTag1;
        this.number3LayoutTag2 = number3LayoutTag2;
        this.number4Iv = number4Iv;
        this.number4Layout = number4Layout;
        this.number4LayoutTag1 = number4LayoutTag1;
        this.number4LayoutTag2 = number4LayoutTag2;
        this.number5Iv = number5Iv;
        this.number5Layout = number5Layout;
        this.number5LayoutTag1 = number5LayoutTag1;
        this.number5LayoutTag2 = number5LayoutTag2;
        this.number9LayoutTag9 = number9LayoutTag9;
        this.profileIv = profileIv;
        this.qbBtn = qbBtn;
        this.qyLaytout = qyLaytout;
        this.scBtn = scBtn;
        this.scIvss = scIvss;
        this.searchEt = searchEt;
        this.shjBtn = shjBtn;
        this.shjIvss = shjIvss;
        this.sqsLayout = sqsLayout;
        this.sss = sss;
        this.syIv = syIv;
        this.syLayout = syLayout;
        this.syTv = syTv;
        this.tag1 = tag1;
        this.tag2 = tag2;
        this.tag211 = tag211;
        this.tag3 = tag3;
        this.tcdlBtn = tcdlBtn;
        this.thBtn = thBtn;
        this.topLayout = topLayout;
        this.tv1 = tv1;
        this.userNameTv = userNameTv;
        this.uuuu = uuuu;
        this.wdxxBtn = wdxxBtn;
        this.xyglBtn = xyglBtn;
        this.yeTv = yeTv;
        this.zhangdanBtn = zhangdanBtn;
        this.zxTv = zxTv;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the result is added to root;
     * with false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated because it takes the component as a plain Object. Both inflate paths end in
     * inflateInternal with the activity_main layout id.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, like the two-argument overload below, so the root view has no
     * parent layout parameters until it is attached.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * view should be the root of an activity_main hierarchy, and the default component is used.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of ViewDataBinding's bind for the activity_main layout id to this type.
     */
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
