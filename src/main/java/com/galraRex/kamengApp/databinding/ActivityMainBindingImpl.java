/*
 * Builds the concrete view holder for the activity_main layout. A static table ties each view's
 * resource id to a slot number. The public constructor has mapBindings fill an array of found
 * views from that table, and the private constructor casts the slots to the types its superclass
 * expects and hands them over. The layout has no variables or observed fields, so the only binding
 * state is one dirty-flag word: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero. Each method that touches the
 * flag locks on the instance first.
 */
package com.galraRex.kamengApp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galraRex.kamengApp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  /**
   * Set to null in the static block and never changed, so mapBindings gets no included layouts to
   * expand into child bindings.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps a view's resource id to its index in the array that mapBindings fills. It is built once
   * in the static block, before any instance can use it.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Indexes start at 1 because slot 0 holds the root view, which mapBindings places by the
    // root's layout tag rather than by an id in this table.
    sViewsWithIds = new android.util.SparseIntArray();
    // Example: the view with id syLayout lands in slot 1 and reaches the superclass as a
    // RelativeLayout, because the private constructor passes bindings[1] with that cast.
    sViewsWithIds.put(R.id.syLayout, 1);
    // searchEt goes to slot 2 and is cast to TextView, so the view with this id in the layout must
    // be a TextView or a subclass of it, or the cast in the private constructor throws.
    sViewsWithIds.put(R.id.searchEt, 2);
    sViewsWithIds.put(R.id.mainSyLayout, 3);
    sViewsWithIds.put(R.id.aa, 4);
    sViewsWithIds.put(R.id.number9LayoutTag9, 5);
    sViewsWithIds.put(R.id.number1Layout, 6);
    sViewsWithIds.put(R.id.number1Iv, 7);
    sViewsWithIds.put(R.id.number2LayoutTag1, 8);
    sViewsWithIds.put(R.id.number2Layout, 9);
    sViewsWithIds.put(R.id.number2Iv, 10);
    sViewsWithIds.put(R.id.number1LayoutTag1, 11);
    sViewsWithIds.put(R.id.number3LayoutTag1, 12);
    sViewsWithIds.put(R.id.number3Layout, 13);
    sViewsWithIds.put(R.id.number3Iv, 14);
    sViewsWithIds.put(R.id.number2LayoutTag2, 15);
    sViewsWithIds.put(R.id.number4LayoutTag1, 16);
    sViewsWithIds.put(R.id.number4Layout, 17);
    sViewsWithIds.put(R.id.number4Iv, 18);
    sViewsWithIds.put(R.id.number3LayoutTag2, 19);
    sViewsWithIds.put(R.id.number5LayoutTag1, 20);
    sViewsWithIds.put(R.id.number5Layout, 21);
    sViewsWithIds.put(R.id.number5Iv, 22);
    sViewsWithIds.put(R.id.number4LayoutTag2, 23);
    sViewsWithIds.put(R.id.qbBtn, 24);
    sViewsWithIds.put(R.id.number5LayoutTag2, 25);
    sViewsWithIds.put(R.id.cardBg, 26);
    sViewsWithIds.put(R.id.hx1, 27);
    sViewsWithIds.put(R.id.hx2, 28);
    sViewsWithIds.put(R.id.hx3, 29);
    sViewsWithIds.put(R.id.hx4, 30);
    sViewsWithIds.put(R.id.hx5, 31);
    sViewsWithIds.put(R.id.sss, 32);
    sViewsWithIds.put(R.id.mCardRecyclerView, 33);
    sViewsWithIds.put(R.id.jrzqBtn, 34);
    sViewsWithIds.put(R.id.layout1, 35);
    sViewsWithIds.put(R.id.shjBtn, 36);
    sViewsWithIds.put(R.id.shjIvss, 37);
    sViewsWithIds.put(R.id.tag1, 38);
    sViewsWithIds.put(R.id.scBtn, 39);
    sViewsWithIds.put(R.id.scIvss, 40);
    sViewsWithIds.put(R.id.tag2, 41);
    sViewsWithIds.put(R.id.hdggBtn, 42);
    sViewsWithIds.put(R.id.banner, 43);
    sViewsWithIds.put(R.id.tag3, 44);
    sViewsWithIds.put(R.id.hdzxBtn, 45);
    sViewsWithIds.put(R.id.zxTv, 46);
    sViewsWithIds.put(R.id.ggBtn, 47);
    sViewsWithIds.put(R.id.ggTv, 48);
    sViewsWithIds.put(R.id.mRecyclerView, 49);
    sViewsWithIds.put(R.id.emptyLayout, 50);
    sViewsWithIds.put(R.id.iv, 51);
    sViewsWithIds.put(R.id.ckgdBtn, 52);
    sViewsWithIds.put(R.id.ckgdTv, 53);
    sViewsWithIds.put(R.id.uuuu, 54);
    sViewsWithIds.put(R.id.mainWdLayout, 55);
    sViewsWithIds.put(R.id.profileIv, 56);
    sViewsWithIds.put(R.id.userNameTv, 57);
    sViewsWithIds.put(R.id.addressLayout, 58);
    sViewsWithIds.put(R.id.addressTv, 59);
    sViewsWithIds.put(R.id.isNumberTv, 60);
    sViewsWithIds.put(R.id.qyLaytout, 61);
    sViewsWithIds.put(R.id.addressManagerBtn, 62);
    sViewsWithIds.put(R.id.lxkfBtn, 63);
    sViewsWithIds.put(R.id.mddzBtn, 64);
    sViewsWithIds.put(R.id.wdxxBtn, 65);
    sViewsWithIds.put(R.id.xyglBtn, 66);
    sViewsWithIds.put(R.id.bdsjhBtn, 67);
    sViewsWithIds.put(R.id.bdPhoneTv, 68);
    sViewsWithIds.put(R.id.tcdlBtn, 69);
    sViewsWithIds.put(R.id.bundWXBtn, 70);
    sViewsWithIds.put(R.id.bdWXTv, 71);
    sViewsWithIds.put(R.id.sqsLayout, 72);
    sViewsWithIds.put(R.id.topLayout, 73);
    sViewsWithIds.put(R.id.addressLayout11, 74);
    sViewsWithIds.put(R.id.addressTv11, 75);
    sViewsWithIds.put(R.id.tv1, 76);
    sViewsWithIds.put(R.id.hxTv, 77);
    sViewsWithIds.put(R.id.hxBtn, 78);
    sViewsWithIds.put(R.id.layout001, 79);
    sViewsWithIds.put(R.id.tag211, 80);
    sViewsWithIds.put(R.id.yeTv, 81);
    sViewsWithIds.put(R.id.zhangdanBtn, 82);
    sViewsWithIds.put(R.id.thBtn, 83);
    sViewsWithIds.put(R.id.mSyBtn, 84);
    sViewsWithIds.put(R.id.syIv, 85);
    sViewsWithIds.put(R.id.syTv, 86);
    sViewsWithIds.put(R.id.mMainLayoutBtn, 87);
    sViewsWithIds.put(R.id.mainTv, 88);
    sViewsWithIds.put(R.id.mMyLayoutBtn, 89);
    sViewsWithIds.put(R.id.myIv, 90);
    sViewsWithIds.put(R.id.myTv, 91);
    sViewsWithIds.put(R.id.kaActivity, 92);
    sViewsWithIds.put(R.id.front_card_image, 93);
    // This is the highest index, 94. The 94 id slots plus root slot 0 give the size 95 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.back_card_image, 94);
  }

  /**
   * Expects root to be the root of an activity_main view tree. mapBindings walks that tree once,
   * putting each view listed in sViewsWithIds into its slot, and the filled array goes to the
   * private constructor.
   */
  public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull View root) {
    // The size must be one more than the largest index in sViewsWithIds, so that every slot from 0
    // to 94 fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 95, sIncludes, sViewsWithIds));
  }
  /**
   * The view arguments follow the superclass constructor's parameter order, not slot order. Adding
   * a view therefore means changing the table, the array size and this argument list together.
   */
  private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed local fields. There are none, which is why onFieldChange
    // never has anything to react to.
    super(bindingComponent, root, 0
          , (android.widget.LinearLayout) bindings[4]
          , (android.widget.RelativeLayout) bindings[58]
          , (android.widget.RelativeLayout) bindings[74]
          , (android.widget.LinearLayout) bindings[62]
          , (android.widget.TextView) bindings[59]
          , (android.widget.TextView) bindings[75]
          , (android.widget.ImageView) bindings[94]
          , (com.youth.banner.Banner) bindings[43]
          , (android.widget.TextView) bindings[68]
          , (android.widget.TextView) bindings[71]
          , (android.widget.LinearLayout) bindings[67]
          , (android.widget.LinearLayout) bindings[70]
          , (android.widget.RelativeLayout) bindings[26]
          , (android.widget.RelativeLayout) bindings[52]
          , (android.widget.TextView) bindings[53]
          , (android.widget.RelativeLayout) bindings[50]
          , (android.widget.ImageView) bindings[93]
          , (android.widget.RelativeLayout) bindings[47]
          , (android.widget.TextView) bindings[48]
          , (android.widget.RelativeLayout) bindings[42]
          , (android.widget.RelativeLayout) bindings[45]
          , (android.widget.ImageView) bindings[27]
          , (android.widget.ImageView) bindings[28]
          , (android.widget.ImageView) bindings[29]
          , (android.widget.ImageView) bindings[30]
          , (android.widget.ImageView) bindings[31]
          , (android.widget.ImageView) bindings[78]
          , (android.widget.TextView) bindings[77]
          , (android.widget.TextView) bindings[60]
          , (android.widget.ImageView) bindings[51]
          , (android.widget.ImageView) bindings[34]
          , (android.widget.RelativeLayout) bindings[92]
          , (android.widget.RelativeLayout) bindings[79]
          , (android.widget.LinearLayout) bindings[35]
          , (android.widget.LinearLayout) bindings[63]
          , (androidx.recyclerview.widget.RecyclerView) bindings[33]
          , (android.widget.RelativeLayout) bindings[87]
          , (android.widget.RelativeLayout) bindings[89]
          , (androidx.recyclerview.widget.RecyclerView) bindings[49]
          , (android.widget.RelativeLayout) bindings[84]
          , (android.widget.RelativeLayout) bindings[0]
          , (android.widget.RelativeLayout) bindings[3]
          , (android.widget.TextView) bindings[88]
          , (android.widget.RelativeLayout) bindings[55]
          , (android.widget.LinearLayout) bindings[64]
          , (android.widget.ImageView) bindings[90]
          , (android.widget.TextView) bindings[91]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
          , (android.widget.RelativeLayout) bindings[6]
          , (com.galrarex.lib_base.widget.ArcTriangleView4) bindings[11]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
          , (android.widget.RelativeLayout) bindings[9]
          , (com.galrarex.lib_base.widget.ArcTriangleView3) bindings[8]
          , (com.galrarex.lib_base.widget.ArcTriangleView4) bindings[15]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
          , (android.widget.RelativeLayout) bindings[13]
          , (com.galrarex.lib_base.widget.ArcTriangleView3) bindings[12]
          , (com.galrarex.lib_base.widget.ArcTriangleView4) bindings[19]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
          , (android.widget.RelativeLayout) bindings[17]
          , (com.galrarex.lib_base.widget.ArcTriangleView3) bindings[16]
          , (com.galrarex.lib_base.widget.ArcTriangleView4) bindings[23]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
          , (android.widget.RelativeLayout) bindings[21]
          , (com.galrarex.lib_base.widget.ArcTriangleView3) bindings[20]
          , (com.galrarex.lib_base.widget.ArcTriangleView4) bindings[25]
          , (com.galrarex.lib_base.widget.ArcTriangleView3) bindings[5]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[56]
          , (de.hdodenhof.circleimageview.CircleImageView) bindings[24]
          , (android.widget.RelativeLayout) bindings[61]
          , (android.widget.RelativeLayout) bindings[39]
          , (android.widget.ImageView) bindings[40]
          , (android.widget.TextView) bindings[2]
          , (android.widget.RelativeLayout) bindings[36]
          , (android.widget.ImageView) bindings[37]
          , (android.widget.RelativeLayout) bindings[72]
          , (android.widget.RelativeLayout) bindings[32]
          , (android.widget.ImageView) bindings[85]
          , (android.widget.RelativeLayout) bindings[1]
          , (android.widget.TextView) bindings[86]
          , (android.widget.TextView) bindings[38]
          , (android.widget.TextView) bindings[41]
          , (android.widget.TextView) bindings[80]
          , (android.widget.TextView) bindings[44]
          , (android.widget.LinearLayout) bindings[69]
          , (android.widget.RelativeLayout) bindings[83]
          , (android.widget.LinearLayout) bindings[73]
          , (android.widget.TextView) bindings[76]
          , (android.widget.TextView) bindings[57]
          , (android.widget.ImageView) bindings[54]
          , (android.widget.LinearLayout) bindings[65]
          , (android.widget.LinearLayout) bindings[66]
          , (android.widget.TextView) bindings[81]
          , (android.widget.RelativeLayout) bindings[82]
          , (android.widget.TextView) bindings[46]
          );
    // Clears the tag that mapBindings read to find this view, now that the lookup is done.
    this.main.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for the same root can
    // return this object instead of building another.
    setRootTag(root);
    // Runs last, after every field is assigned, so the rebind it schedules sees a fully built
    // object. It also replaces the all-ones starting value of mDirtyFlags with 1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 stands for the whole binding, because there are no variables or fields to track on
        // their own.
        mDirtyFlags = 0x1L;
    }
    // Called after the lock is released, so scheduling the rebind does not happen while this
    // object's monitor is held.
    requestRebind();
  }

  /**
   * True from construction, or from any later invalidateAll, until executeBindings runs and sets
   * the flag to zero.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables. The argument is not stored, and true is returned for every
   * id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No observed fields are registered, so no change notification leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The layout has no binding expressions, so nothing is written into the views. The run only
   * marks the binding clean, after which hasPendingBindings returns false.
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
