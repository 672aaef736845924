/*
 * Turns Android layout resource ids and root-view tags into binding objects for the data binding
 * runtime, across forty layouts. A static table maps each R.layout id to an internal number from 1
 * to 40, and getDataBinder switches on that number, checks the view's tag string and constructs
 * the matching binding class. getLayoutId works the other way, from a tag string back to an
 * R.layout id, through a map that is filled on first use. convertBrIdToString resolves binding
 * variable ids through a one-entry table, and collectDependencies hands the runtime two further
 * mappers.
 */
package com.telvitor.cn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvitor.cn.databinding.ActivityAboutUsBindingImpl;
import com.telvitor.cn.databinding.ActivityFeedBackBindingImpl;
import com.telvitor.cn.databinding.ActivityGuideBindingImpl;
import com.telvitor.cn.databinding.ActivityGuideVipBindingImpl;
import com.telvitor.cn.databinding.ActivityHomeBindingImpl;
import com.telvitor.cn.databinding.ActivitySplashBindingImpl;
import com.telvitor.cn.databinding.ActivityTextChangeBindingImpl;
import com.telvitor.cn.databinding.ActivityVipBindingImpl;
import com.telvitor.cn.databinding.ActivityVipLimitBindingImpl;
import com.telvitor.cn.databinding.ActivityVoiceChangeBindingImpl;
import com.telvitor.cn.databinding.ActvityWebviewBindingImpl;
import com.telvitor.cn.databinding.DialogAgreementBindingImpl;
import com.telvitor.cn.databinding.DialogCancelAccountBindingImpl;
import com.telvitor.cn.databinding.DialogLoadingBindingImpl;
import com.telvitor.cn.databinding.DialogLoginBindingImpl;
import com.telvitor.cn.databinding.FragmentChangedVoiceBindingImpl;
import com.telvitor.cn.databinding.FragmentCollectedVoiceBindingImpl;
import com.telvitor.cn.databinding.FragmentDubBindingImpl;
import com.telvitor.cn.databinding.FragmentMineBindingImpl;
import com.telvitor.cn.databinding.FragmentMyVoiceBindingImpl;
import com.telvitor.cn.databinding.FragmentTutorialsBindingImpl;
import com.telvitor.cn.databinding.FragmentVoiceChange1BindingImpl;
import com.telvitor.cn.databinding.FrgmentHomeListBindingImpl;
import com.telvitor.cn.databinding.ItemCategoryBindingImpl;
import com.telvitor.cn.databinding.ItemCharacterBindingImpl;
import com.telvitor.cn.databinding.ItemCollectedVoiceBindingImpl;
import com.telvitor.cn.databinding.ItemLocalAudioBindingImpl;
import com.telvitor.cn.databinding.ItemMyVoiceBindingImpl;
import com.telvitor.cn.databinding.ItemOrderProductBindingImpl;
import com.telvitor.cn.databinding.ItemVoicePackBindingImpl;
import com.telvitor.cn.databinding.LayoutStep1BindingImpl;
import com.telvitor.cn.databinding.LayoutStep2BindingImpl;
import com.telvitor.cn.databinding.LayoutStep3BindingImpl;
import com.telvitor.cn.databinding.LayoutStep4BindingImpl;
import com.telvitor.cn.databinding.LayoutStep5BindingImpl;
import com.telvitor.cn.databinding.LayoutStep6BindingImpl;
import com.telvitor.cn.databinding.LayoutStep7BindingImpl;
import com.telvitor.cn.databinding.LayoutStep8BindingImpl;
import com.telvitor.cn.databinding.ViewGuide1BindingImpl;
import com.telvitor.cn.databinding.ViewGuide2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four places must stay in step for every layout: its constant, its INTERNAL_LAYOUT_ID_LOOKUP
 * entry, its case in getDataBinder and its InnerLayoutIdLookup entry. A layout in the table with
 * no case makes getDataBinder return null, and a layout missing from InnerLayoutIdLookup makes
 * getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder reads 0 as not one of this mapper's layouts. The values follow the alphabetical
   * order of the resource names. They need only be distinct, since Java rejects duplicate case
   * labels.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYGUIDE = 3;

  private static final int LAYOUT_ACTIVITYGUIDEVIP = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTEXTCHANGE = 7;

  private static final int LAYOUT_ACTIVITYVIP = 8;

  private static final int LAYOUT_ACTIVITYVIPLIMIT = 9;

  private static final int LAYOUT_ACTIVITYVOICECHANGE = 10;

  private static final int LAYOUT_ACTVITYWEBVIEW = 11;

  private static final int LAYOUT_DIALOGAGREEMENT = 12;

  private static final int LAYOUT_DIALOGCANCELACCOUNT = 13;

  private static final int LAYOUT_DIALOGLOADING = 14;

  private static final int LAYOUT_DIALOGLOGIN = 15;

  private static final int LAYOUT_FRAGMENTCHANGEDVOICE = 16;

  private static final int LAYOUT_FRAGMENTCOLLECTEDVOICE = 17;

  private static final int LAYOUT_FRAGMENTDUB = 18;

  private static final int LAYOUT_FRAGMENTMINE = 19;

  private static final int LAYOUT_FRAGMENTMYVOICE = 20;

  private static final int LAYOUT_FRAGMENTTUTORIALS = 21;

  private static final int LAYOUT_FRAGMENTVOICECHANGE1 = 22;

  private static final int LAYOUT_FRGMENTHOMELIST = 23;

  private static final int LAYOUT_ITEMCATEGORY = 24;

  private static final int LAYOUT_ITEMCHARACTER = 25;

  private static final int LAYOUT_ITEMCOLLECTEDVOICE = 26;

  private static final int LAYOUT_ITEMLOCALAUDIO = 27;

  private static final int LAYOUT_ITEMMYVOICE = 28;

  private static final int LAYOUT_ITEMORDERPRODUCT = 29;

  private static final int LAYOUT_ITEMVOICEPACK = 30;

  private static final int LAYOUT_LAYOUTSTEP1 = 31;

  private static final int LAYOUT_LAYOUTSTEP2 = 32;

  private static final int LAYOUT_LAYOUTSTEP3 = 33;

  private static final int LAYOUT_LAYOUTSTEP4 = 34;

  private static final int LAYOUT_LAYOUTSTEP5 = 35;

  private static final int LAYOUT_LAYOUTSTEP6 = 36;

  private static final int LAYOUT_LAYOUTSTEP7 = 37;

  private static final int LAYOUT_LAYOUTSTEP8 = 38;

  private static final int LAYOUT_VIEWGUIDE1 = 39;

  /**
   * This is the highest internal number; it equals the layout count and the initial capacity given
   * to both lookup tables.
   */
  private static final int LAYOUT_VIEWGUIDE2 = 40;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The table is filled
   * once, when the class loads, and the shown code only reads it afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Example: R.layout.activity_about_us maps to 1, so a call to getDataBinder with that id lands
    // in the LAYOUT_ACTIVITYABOUTUS case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_vip, LAYOUT_ACTIVITYGUIDEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_text_change, LAYOUT_ACTIVITYTEXTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_limit, LAYOUT_ACTIVITYVIPLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_change, LAYOUT_ACTIVITYVOICECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actvity_webview, LAYOUT_ACTVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement, LAYOUT_DIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_account, LAYOUT_DIALOGCANCELACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, LAYOUT_DIALOGLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_changed_voice, LAYOUT_FRAGMENTCHANGEDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collected_voice, LAYOUT_FRAGMENTCOLLECTEDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dub, LAYOUT_FRAGMENTDUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_voice, LAYOUT_FRAGMENTMYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorials, LAYOUT_FRAGMENTTUTORIALS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_change_1, LAYOUT_FRAGMENTVOICECHANGE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frgment_home_list, LAYOUT_FRGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_character, LAYOUT_ITEMCHARACTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collected_voice, LAYOUT_ITEMCOLLECTEDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_audio, LAYOUT_ITEMLOCALAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_voice, LAYOUT_ITEMMYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_pack, LAYOUT_ITEMVOICEPACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_1, LAYOUT_LAYOUTSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_2, LAYOUT_LAYOUTSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_3, LAYOUT_LAYOUTSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_4, LAYOUT_LAYOUTSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_5, LAYOUT_LAYOUTSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_6, LAYOUT_LAYOUTSTEP6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_7, LAYOUT_LAYOUTSTEP7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_step_8, LAYOUT_LAYOUTSTEP8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_guide_1, LAYOUT_VIEWGUIDE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_guide_2, LAYOUT_VIEWGUIDE2);
  }

  /**
   * Builds the binding for a single root view. The layout id is translated to an internal number,
   * the view's tag is required and compared with the one expected string for that layout, and on a
   * match the binding class is constructed with the given component and view. Layout ids absent
   * from the table give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back as 0 here, which the next check filters out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive number marks a layout of this mapper; the table holds only the values 1 to 40.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of other layouts
      // may be untagged without error.
      final Object tag = view.getTag();
      // A known layout with an untagged root view fails hard instead of returning null, because
      // the tag check below is what confirms that the view belongs to the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with "layout/<name>_0", construct the
      // binding on a match, and otherwise throw IllegalArgumentException naming the layout and the
      // received tag. equals is called on the literal, so a tag that is not a String fails the
      // match instead of throwing ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            // Example: layoutId R.layout.activity_about_us gives internal 1, the tag
            // "layout/activity_about_us_0" matches, and an ActivityAboutUsBindingImpl wrapping the
            // view is returned.
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Example: the tag "layout/dialog_login_0" passed with the activity_about_us id reaches
          // this throw, because the tag names a different layout.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEVIP: {
          if ("layout/activity_guide_vip_0".equals(tag)) {
            return new ActivityGuideVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEXTCHANGE: {
          if ("layout/activity_text_change_0".equals(tag)) {
            return new ActivityTextChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_text_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPLIMIT: {
          if ("layout/activity_vip_limit_0".equals(tag)) {
            return new ActivityVipLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOICECHANGE: {
          if ("layout/activity_voice_change_0".equals(tag)) {
            return new ActivityVoiceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_change is invalid. Received: " + tag);
        }
        // The resource, tag and binding names here use the spelling actvity, and the tag must
        // match that spelling exactly.
        case  LAYOUT_ACTVITYWEBVIEW: {
          if ("layout/actvity_webview_0".equals(tag)) {
            return new ActvityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actvity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAGREEMENT: {
          if ("layout/dialog_agreement_0".equals(tag)) {
            return new DialogAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELACCOUNT: {
          if ("layout/dialog_cancel_account_0".equals(tag)) {
            return new DialogCancelAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGIN: {
          if ("layout/dialog_login_0".equals(tag)) {
            return new DialogLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEDVOICE: {
          if ("layout/fragment_changed_voice_0".equals(tag)) {
            return new FragmentChangedVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changed_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTEDVOICE: {
          if ("layout/fragment_collected_voice_0".equals(tag)) {
            return new FragmentCollectedVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collected_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDUB: {
          if ("layout/fragment_dub_0".equals(tag)) {
            return new FragmentDubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYVOICE: {
          if ("layout/fragment_my_voice_0".equals(tag)) {
            return new FragmentMyVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALS: {
          if ("layout/fragment_tutorials_0".equals(tag)) {
            return new FragmentTutorialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorials is invalid. Received: " + tag);
        }
        // The tag keeps the layout's own trailing _1 and then adds _0, giving
        // "layout/fragment_voice_change_1_0".
        case  LAYOUT_FRAGMENTVOICECHANGE1: {
          if ("layout/fragment_voice_change_1_0".equals(tag)) {
            return new FragmentVoiceChange1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_change_1 is invalid. Received: " + tag);
        }
        // The tag uses frgment exactly as the resource name does.
        case  LAYOUT_FRGMENTHOMELIST: {
          if ("layout/frgment_home_list_0".equals(tag)) {
            return new FrgmentHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frgment_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARACTER: {
          if ("layout/item_character_0".equals(tag)) {
            return new ItemCharacterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_character is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTEDVOICE: {
          if ("layout/item_collected_voice_0".equals(tag)) {
            return new ItemCollectedVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collected_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALAUDIO: {
          if ("layout/item_local_audio_0".equals(tag)) {
            return new ItemLocalAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYVOICE: {
          if ("layout/item_my_voice_0".equals(tag)) {
            return new ItemMyVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPRODUCT: {
          if ("layout/item_order_product_0".equals(tag)) {
            return new ItemOrderProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICEPACK: {
          if ("layout/item_voice_pack_0".equals(tag)) {
            return new ItemVoicePackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_pack is invalid. Received: " + tag);
        }
        // The eight step layouts differ only in the digit within the resource name, tag and
        // binding class, and each needs its own case.
        case  LAYOUT_LAYOUTSTEP1: {
          if ("layout/layout_step_1_0".equals(tag)) {
            return new LayoutStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP2: {
          if ("layout/layout_step_2_0".equals(tag)) {
            return new LayoutStep2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP3: {
          if ("layout/layout_step_3_0".equals(tag)) {
            return new LayoutStep3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP4: {
          if ("layout/layout_step_4_0".equals(tag)) {
            return new LayoutStep4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP5: {
          if ("layout/layout_step_5_0".equals(tag)) {
            return new LayoutStep5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP6: {
          if ("layout/layout_step_6_0".equals(tag)) {
            return new LayoutStep6BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP7: {
          if ("layout/layout_step_7_0".equals(tag)) {
            return new LayoutStep7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_7 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTEP8: {
          if ("layout/layout_step_8_0".equals(tag)) {
            return new LayoutStep8BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_step_8 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGUIDE1: {
          if ("layout/view_guide_1_0".equals(tag)) {
            return new ViewGuide1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_guide_1 is invalid. Received: " + tag);
        }
        // This is the last case. A new layout needs a new constant, a lookup entry, a case here
        // and an InnerLayoutIdLookup entry.
        case  LAYOUT_VIEWGUIDE2: {
          if ("layout/view_guide_2_0".equals(tag)) {
            return new ViewGuide2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_guide_2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from the table, and for any table number with no case; no binding is
    // created then.
    return null;
  }

  /**
   * Takes several root views. A null or empty array gives null at once. For a known layout the
   * first view must carry a tag, but the switch has no cases, so every path that does not throw
   * ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0] is read, which would throw on an empty array or a null
    // reference.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, with 0 again meaning a layout outside the table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this mapper has a case here, so execution always falls out of the switch.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/dialog_login_0" to R.layout.dialog_login.
   * Null or unknown tags give 0, the same sentinel the forward table uses for misses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before InnerLayoutIdLookup is touched, so it never causes that
    // class's map to be built.
    if (tag == null) {
      return 0;
    }
    // The first access loads InnerLayoutIdLookup and fills its map. HashMap.get matches keys
    // exactly and by case, so "layout/dialog_login_1" or a differently cased tag yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, which avoids a NullPointerException for a
    // missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id. Only id 0 is registered, as "_all", and
   * SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns exactly two mappers, each created anew on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper declared in a separate module package; none of its layouts appear in the tables of
    // this class.
    result.add(new com.rallara.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class it is initialized on first access
   * from convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the entry named "_all"; with a capacity of 1 this is the table's single entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map, initialized on first access from getLayoutId. Its keys are
   * the same strings getDataBinder compares tags against. Its values are R.layout ids, not the
   * internal numbers.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with capacity 40 rounds its table up to 64 slots, with a resize threshold
     * of 48, so filling these 40 entries never resizes it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Example: getLayoutId("layout/activity_about_us_0") returns R.layout.activity_about_us,
      // which getDataBinder then maps to internal 1.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_guide_vip_0", R.layout.activity_guide_vip);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_text_change_0", R.layout.activity_text_change);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_vip_limit_0", R.layout.activity_vip_limit);
      sKeys.put("layout/activity_voice_change_0", R.layout.activity_voice_change);
      sKeys.put("layout/actvity_webview_0", R.layout.actvity_webview);
      sKeys.put("layout/dialog_agreement_0", R.layout.dialog_agreement);
      sKeys.put("layout/dialog_cancel_account_0", R.layout.dialog_cancel_account);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_login_0", R.layout.dialog_login);
      sKeys.put("layout/fragment_changed_voice_0", R.layout.fragment_changed_voice);
      sKeys.put("layout/fragment_collected_voice_0", R.layout.fragment_collected_voice);
      sKeys.put("layout/fragment_dub_0", R.layout.fragment_dub);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_voice_0", R.layout.fragment_my_voice);
      sKeys.put("layout/fragment_tutorials_0", R.layout.fragment_tutorials);
      sKeys.put("layout/fragment_voice_change_1_0", R.layout.fragment_voice_change_1);
      sKeys.put("layout/frgment_home_list_0", R.layout.frgment_home_list);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_character_0", R.layout.item_character);
      sKeys.put("layout/item_collected_voice_0", R.layout.item_collected_voice);
      sKeys.put("layout/item_local_audio_0", R.layout.item_local_audio);
      sKeys.put("layout/item_my_voice_0", R.layout.item_my_voice);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_voice_pack_0", R.layout.item_voice_pack);
      sKeys.put("layout/layout_step_1_0", R.layout.layout_step_1);
      sKeys.put("layout/layout_step_2_0", R.layout.layout_step_2);
      sKeys.put("layout/layout_step_3_0", R.layout.layout_step_3);
      sKeys.put("layout/layout_step_4_0", R.layout.layout_step_4);
      sKeys.put("layout/layout_step_5_0", R.layout.layout_step_5);
      sKeys.put("layout/layout_step_6_0", R.layout.layout_step_6);
      sKeys.put("layout/layout_step_7_0", R.layout.layout_step_7);
      sKeys.put("layout/layout_step_8_0", R.layout.layout_step_8);
      sKeys.put("layout/view_guide_1_0", R.layout.view_guide_1);
      // This entry for view_guide_2 completes the forty tags, one for each constant and each case
      // in getDataBinder.
      sKeys.put("layout/view_guide_2_0", R.layout.view_guide_2);
    }
  }
}
