/*
 * Maps Android layout resource ids and root-view tags to the data-binding class that wraps each of
 * thirty layouts. A static table first turns an R.layout id into a dense local id from 1 to 30,
 * and getDataBinder switches on that local id. Each case checks the root view's tag against one
 * exact string before building the matching BindingImpl. getLayoutId runs the reverse path, from
 * tag string to R.layout id, through a second table keyed by the same strings. collectDependencies
 * hands back two further mapper instances from other modules, and convertBrIdToString resolves the
 * single binding-variable id this module knows.
 */
package com.galraRex.kamengApp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galraRex.kamengApp.databinding.ActivityAddAddressBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityAddressListBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityAgreementBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityAgreementInforBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityBillBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityBindPhoneBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityBulletinBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityCancelBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityCard2BindingImpl;
import com.galraRex.kamengApp.databinding.ActivityCardBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityCardShowListBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityChangePhoneBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityChangePhonesBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityCustomerServiceBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityDownloadBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityEmptyBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityInformationBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityLoginBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityMainBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityMandateBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityMyMessageBindingImpl;
import com.galraRex.kamengApp.databinding.ActivitySearchEtBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityShjactivityBindingImpl;
import com.galraRex.kamengApp.databinding.ActivitySplashBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityTakeDeliveryBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityTakeDeliveryConfirmBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityTheActiveBindingImpl;
import com.galraRex.kamengApp.databinding.ActivityVerifyCodeBindingImpl;
import com.galraRex.kamengApp.databinding.FragmentCancelBindingImpl;
import com.galraRex.kamengApp.databinding.FragmentCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables, so any number of instances behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 30 with no gaps. 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYADDRESSLIST = 2;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 3;

  private static final int LAYOUT_ACTIVITYAGREEMENTINFOR = 4;

  private static final int LAYOUT_ACTIVITYBILL = 5;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 6;

  private static final int LAYOUT_ACTIVITYBULLETIN = 7;

  private static final int LAYOUT_ACTIVITYCANCEL = 8;

  private static final int LAYOUT_ACTIVITYCARD = 9;

  private static final int LAYOUT_ACTIVITYCARD2 = 10;

  private static final int LAYOUT_ACTIVITYCARDSHOWLIST = 11;

  private static final int LAYOUT_ACTIVITYCHANGEPHONE = 12;

  private static final int LAYOUT_ACTIVITYCHANGEPHONES = 13;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 14;

  private static final int LAYOUT_ACTIVITYDOWNLOAD = 15;

  private static final int LAYOUT_ACTIVITYEMPTY = 16;

  private static final int LAYOUT_ACTIVITYINFORMATION = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMANDATE = 20;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 21;

  private static final int LAYOUT_ACTIVITYSEARCHET = 22;

  private static final int LAYOUT_ACTIVITYSHJACTIVITY = 23;

  private static final int LAYOUT_ACTIVITYSPLASH = 24;

  private static final int LAYOUT_ACTIVITYTAKEDELIVERY = 25;

  private static final int LAYOUT_ACTIVITYTAKEDELIVERYCONFIRM = 26;

  private static final int LAYOUT_ACTIVITYTHEACTIVE = 27;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 28;

  private static final int LAYOUT_FRAGMENTCANCEL = 29;

  private static final int LAYOUT_FRAGMENTCARD = 30;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The initial capacity of 30
   * equals the number of layouts, so the puts below fill it without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Order of these puts does not matter. Supporting another layout needs a new constant, an
    // entry here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup; a layout missing
    // from this table makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_list, LAYOUT_ACTIVITYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_infor, LAYOUT_ACTIVITYAGREEMENTINFOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bulletin, LAYOUT_ACTIVITYBULLETIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel, LAYOUT_ACTIVITYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card2, LAYOUT_ACTIVITYCARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_show_list, LAYOUT_ACTIVITYCARDSHOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone, LAYOUT_ACTIVITYCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phones, LAYOUT_ACTIVITYCHANGEPHONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_download, LAYOUT_ACTIVITYDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_empty, LAYOUT_ACTIVITYEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mandate, LAYOUT_ACTIVITYMANDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_et, LAYOUT_ACTIVITYSEARCHET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shjactivity, LAYOUT_ACTIVITYSHJACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_delivery, LAYOUT_ACTIVITYTAKEDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_delivery_confirm, LAYOUT_ACTIVITYTAKEDELIVERYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_the_active, LAYOUT_ACTIVITYTHEACTIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancel, LAYOUT_FRAGMENTCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
  }

  /**
   * Builds the binding for a single root view. It throws when a known layout's view is untagged or
   * carries the wrong tag, and returns null only when layoutId is not in the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields the default 0, fails the > 0 test and drops straight to the final
    // return null. For example, an id from a layout of another module gives 0, so no tag check
    // happens.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of the thirty, so untagged views
      // of other layouts never reach the exception below.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be checked against its expected
      // string, so it is rejected here with a RuntimeException before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one shape: compare the tag with the layout's expected string, return a
      // new BindingImpl built from component and view on a match, and throw otherwise. No case
      // falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // Calling equals on the string literal, not on tag, means a tag of another type simply
          // fails the match. It then reaches the IllegalArgumentException instead of causing a
          // ClassCastException.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from another layout can be
          // told apart from one with a corrupted tag.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSLIST: {
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENTINFOR: {
          if ("layout/activity_agreement_infor_0".equals(tag)) {
            return new ActivityAgreementInforBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_infor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBULLETIN: {
          if ("layout/activity_bulletin_0".equals(tag)) {
            return new ActivityBulletinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bulletin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCEL: {
          if ("layout/activity_cancel_0".equals(tag)) {
            return new ActivityCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARD: {
          if ("layout/activity_card_0".equals(tag)) {
            return new ActivityCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
        }
        // activity_card2 has its own local id, 10, and tag, separate from activity_card's id 9.
        // The two strings differ, so a card view never matches this case.
        case  LAYOUT_ACTIVITYCARD2: {
          if ("layout/activity_card2_0".equals(tag)) {
            return new ActivityCard2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDSHOWLIST: {
          if ("layout/activity_card_show_list_0".equals(tag)) {
            return new ActivityCardShowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_show_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONE: {
          if ("layout/activity_change_phone_0".equals(tag)) {
            return new ActivityChangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone is invalid. Received: " + tag);
        }
        // activity_change_phones (local id 13) is a distinct layout from activity_change_phone
        // (12). Each tag string must match only its own case.
        case  LAYOUT_ACTIVITYCHANGEPHONES: {
          if ("layout/activity_change_phones_0".equals(tag)) {
            return new ActivityChangePhonesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phones is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
          if ("layout/activity_customer_service_0".equals(tag)) {
            return new ActivityCustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOAD: {
          if ("layout/activity_download_0".equals(tag)) {
            return new ActivityDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMPTY: {
          if ("layout/activity_empty_0".equals(tag)) {
            return new ActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATION: {
          if ("layout/activity_information_0".equals(tag)) {
            return new ActivityInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANDATE: {
          if ("layout/activity_mandate_0".equals(tag)) {
            return new ActivityMandateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mandate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if ("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHET: {
          if ("layout/activity_search_et_0".equals(tag)) {
            return new ActivitySearchEtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_et is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHJACTIVITY: {
          if ("layout/activity_shjactivity_0".equals(tag)) {
            return new ActivityShjactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shjactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEDELIVERY: {
          if ("layout/activity_take_delivery_0".equals(tag)) {
            return new ActivityTakeDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_delivery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEDELIVERYCONFIRM: {
          if ("layout/activity_take_delivery_confirm_0".equals(tag)) {
            return new ActivityTakeDeliveryConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_delivery_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEACTIVE: {
          if ("layout/activity_the_active_0".equals(tag)) {
            return new ActivityTheActiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_the_active is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        // Fragment layouts are checked the same way as activity layouts, differing only in the
        // "layout/fragment_..." tag prefix.
        case  LAYOUT_FRAGMENTCANCEL: {
          if ("layout/fragment_cancel_0".equals(tag)) {
            return new FragmentCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARD: {
          if ("layout/fragment_card_0".equals(tag)) {
            return new FragmentCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to 0. Each case of a known layout either returns or throws
    // before this line.
    return null;
  }

  /**
   * Variant for layouts whose binding covers several root views. Only views[0] is inspected, and
   * the result for any input is either null or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. A null or empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, an untagged first view still throws here, even though the switch below
      // has no cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, a known layout whose first view is tagged leaves the switch without a
      // match and returns null at the end.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag such as "layout/activity_login_0" to its R.layout id. It
   * uses the same 0 sentinel as the forward table for anything it does not recognise.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup so a null tag returns 0 rather than probing the map with a
    // null key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for unknown strings. The ternary keeps that null from being unboxed
    // into an int, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all". Any other id makes SparseArray.get return null,
   * and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on every call. It holds one mapper from the androidx
   * base-adapters library and one from the lib_base module, each freshly constructed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galrarex.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: the JVM initialises it, and runs its static block, only on first access
   * to sKeys. This happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must be exactly the tag strings tested in getDataBinder, and values must be the R.layout
   * ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A round trip shows this: tag
   * "layout/activity_login_0" maps to R.layout.activity_login, which the forward table maps to
   * local id 18, which selects ActivityLoginBindingImpl.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds thirty entries, one per layout, matching the count of the forward table. Like
     * InnerBrLookup, it is filled lazily on first use by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // A string that differs from the getDataBinder literal by even one character would still
      // resolve here. getDataBinder would then reject the same tag, so both sides must change
      // together.
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_agreement_infor_0", R.layout.activity_agreement_infor);
      sKeys.put("layout/activity_bill_0", R.layout.activity_bill);
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_bulletin_0", R.layout.activity_bulletin);
      sKeys.put("layout/activity_cancel_0", R.layout.activity_cancel);
      sKeys.put("layout/activity_card_0", R.layout.activity_card);
      sKeys.put("layout/activity_card2_0", R.layout.activity_card2);
      sKeys.put("layout/activity_card_show_list_0", R.layout.activity_card_show_list);
      sKeys.put("layout/activity_change_phone_0", R.layout.activity_change_phone);
      sKeys.put("layout/activity_change_phones_0", R.layout.activity_change_phones);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_download_0", R.layout.activity_download);
      sKeys.put("layout/activity_empty_0", R.layout.activity_empty);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mandate_0", R.layout.activity_mandate);
      sKeys.put("layout/activity_my_message_0", R.layout.activity_my_message);
      sKeys.put("layout/activity_search_et_0", R.layout.activity_search_et);
      sKeys.put("layout/activity_shjactivity_0", R.layout.activity_shjactivity);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_take_delivery_0", R.layout.activity_take_delivery);
      sKeys.put("layout/activity_take_delivery_confirm_0", R.layout.activity_take_delivery_confirm);
      sKeys.put("layout/activity_the_active_0", R.layout.activity_the_active);
      sKeys.put("layout/activity_verify_code_0", R.layout.activity_verify_code);
      sKeys.put("layout/fragment_cancel_0", R.layout.fragment_cancel);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
    }
  }
}
