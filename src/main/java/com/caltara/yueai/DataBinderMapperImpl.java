/*
 * Maps this module's Android layout resource ids to their data-binding classes, and also answers
 * the reverse lookups the data-binding library asks for. In getDataBinder,
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a resource id into a small internal number. The method
 * then checks the root view's tag and hands off to one of two switch methods, split at internal
 * number 50. That method compares the tag with an exact string before it constructs the binding.
 * getLayoutId goes the other way, from such a tag string back to the resource id, through
 * InnerLayoutIdLookup, while layouts of other modules are left to the mappers returned by
 * collectDependencies.
 */
package com.caltara.yueai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltara.yueai.databinding.ABindingImpl;
import com.caltara.yueai.databinding.ActivityAccountManageBindingImpl;
import com.caltara.yueai.databinding.ActivityAgreementBindingImpl;
import com.caltara.yueai.databinding.ActivityAnchorDetailBindingImpl;
import com.caltara.yueai.databinding.ActivityAnswerBindingImpl;
import com.caltara.yueai.databinding.ActivityAuthBindingImpl;
import com.caltara.yueai.databinding.ActivityCallPriceBindingImpl;
import com.caltara.yueai.databinding.ActivityChatBindingImpl;
import com.caltara.yueai.databinding.ActivityCodeBindingImpl;
import com.caltara.yueai.databinding.ActivityGiftlistBindingImpl;
import com.caltara.yueai.databinding.ActivityHelpBindingImpl;
import com.caltara.yueai.databinding.ActivityInfoEditBindingImpl;
import com.caltara.yueai.databinding.ActivityInvite1BindingImpl;
import com.caltara.yueai.databinding.ActivityInviteBindingImpl;
import com.caltara.yueai.databinding.ActivityInviteNewBindingImpl;
import com.caltara.yueai.databinding.ActivityLoginBindingImpl;
import com.caltara.yueai.databinding.ActivityMainBindingImpl;
import com.caltara.yueai.databinding.ActivityMywallet1BindingImpl;
import com.caltara.yueai.databinding.ActivityMywalletBindingImpl;
import com.caltara.yueai.databinding.ActivityMywebviewBindingImpl;
import com.caltara.yueai.databinding.ActivityNicknameEditBindingImpl;
import com.caltara.yueai.databinding.ActivityPhotoBindingImpl;
import com.caltara.yueai.databinding.ActivityPublishBindingImpl;
import com.caltara.yueai.databinding.ActivityRechargeBindingImpl;
import com.caltara.yueai.databinding.ActivityRegisterBindingImpl;
import com.caltara.yueai.databinding.ActivitySearchBindingImpl;
import com.caltara.yueai.databinding.ActivitySettingBindingImpl;
import com.caltara.yueai.databinding.ActivitySignEditBindingImpl;
import com.caltara.yueai.databinding.ActivityStartBindingImpl;
import com.caltara.yueai.databinding.ActivityTopBindingImpl;
import com.caltara.yueai.databinding.ActivityUserDetailBindingImpl;
import com.caltara.yueai.databinding.ActivityVipBindingImpl;
import com.caltara.yueai.databinding.ActivityVisitsBindingImpl;
import com.caltara.yueai.databinding.ActivityWebviewBindingImpl;
import com.caltara.yueai.databinding.ActivityWithdrawBindingImpl;
import com.caltara.yueai.databinding.FragmentChangeheadBindingImpl;
import com.caltara.yueai.databinding.FragmentDynamicBindingImpl;
import com.caltara.yueai.databinding.FragmentHiBindingImpl;
import com.caltara.yueai.databinding.FragmentHomeBindingImpl;
import com.caltara.yueai.databinding.FragmentHomechildBindingImpl;
import com.caltara.yueai.databinding.FragmentInviteroleDialogBindingImpl;
import com.caltara.yueai.databinding.FragmentMessageNogoldBindingImpl;
import com.caltara.yueai.databinding.FragmentMineBindingImpl;
import com.caltara.yueai.databinding.FragmentMsgBindingImpl;
import com.caltara.yueai.databinding.FragmentSelectPriceBindingImpl;
import com.caltara.yueai.databinding.FragmentSexBindingImpl;
import com.caltara.yueai.databinding.FragmentTopchildBindingImpl;
import com.caltara.yueai.databinding.FragmentTopchildVpBindingImpl;
import com.caltara.yueai.databinding.FragmentUserDialogBindingImpl;
import com.caltara.yueai.databinding.ItemAccountDetailBindingImpl;
import com.caltara.yueai.databinding.ItemChatAvchatLeftBindingImpl;
import com.caltara.yueai.databinding.ItemChatAvchatRightBindingImpl;
import com.caltara.yueai.databinding.ItemChatGiftLeftBindingImpl;
import com.caltara.yueai.databinding.ItemChatGiftRightBindingImpl;
import com.caltara.yueai.databinding.ItemChatTextLeftBindingImpl;
import com.caltara.yueai.databinding.ItemChatTextRightBindingImpl;
import com.caltara.yueai.databinding.ItemDetailGiftBindingImpl;
import com.caltara.yueai.databinding.ItemDetailImgBindingImpl;
import com.caltara.yueai.databinding.ItemDynamicBindingImpl;
import com.caltara.yueai.databinding.ItemFansBindingImpl;
import com.caltara.yueai.databinding.ItemGiftBindingImpl;
import com.caltara.yueai.databinding.ItemHelpBindingImpl;
import com.caltara.yueai.databinding.ItemHiBindingImpl;
import com.caltara.yueai.databinding.ItemHomeBindingImpl;
import com.caltara.yueai.databinding.ItemInviteBindingImpl;
import com.caltara.yueai.databinding.ItemInviteChildBindingImpl;
import com.caltara.yueai.databinding.ItemInviteTopBindingImpl;
import com.caltara.yueai.databinding.ItemLevelBindingImpl;
import com.caltara.yueai.databinding.ItemMsgBindingImpl;
import com.caltara.yueai.databinding.ItemPhotoBindingImpl;
import com.caltara.yueai.databinding.ItemRechargeBindingImpl;
import com.caltara.yueai.databinding.ItemRecordWithdrawBindingImpl;
import com.caltara.yueai.databinding.ItemSearchBindingImpl;
import com.caltara.yueai.databinding.ItemTopBindingImpl;
import com.caltara.yueai.databinding.ItemUserHomeBindingImpl;
import com.caltara.yueai.databinding.ItemVipBindingImpl;
import com.caltara.yueai.databinding.ItemVisitsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled once in static initializers, so instances hold no state
 * of their own and any number of them behave the same. The overridden lookups and
 * collectDependencies can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not one of this module's layouts". Each constant must stay unique,
   * and its value decides which switch method handles it.
   */
  private static final int LAYOUT_A = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTMANAGE = 2;

  private static final int LAYOUT_ACTIVITYAGREEMENT = 3;

  private static final int LAYOUT_ACTIVITYANCHORDETAIL = 4;

  private static final int LAYOUT_ACTIVITYANSWER = 5;

  private static final int LAYOUT_ACTIVITYAUTH = 6;

  private static final int LAYOUT_ACTIVITYCALLPRICE = 7;

  private static final int LAYOUT_ACTIVITYCHAT = 8;

  private static final int LAYOUT_ACTIVITYCODE = 9;

  private static final int LAYOUT_ACTIVITYGIFTLIST = 10;

  private static final int LAYOUT_ACTIVITYHELP = 11;

  private static final int LAYOUT_ACTIVITYINFOEDIT = 12;

  /**
   * activity_invite, activity_invite1 and activity_invite_new get three separate numbers and three
   * separate tag checks. Each case matches only its own tag string, so a view tagged for one of
   * them fails the check if it is passed in with another's layout id.
   */
  private static final int LAYOUT_ACTIVITYINVITE = 13;

  private static final int LAYOUT_ACTIVITYINVITE1 = 14;

  private static final int LAYOUT_ACTIVITYINVITENEW = 15;

  private static final int LAYOUT_ACTIVITYLOGIN = 16;

  private static final int LAYOUT_ACTIVITYMAIN = 17;

  /**
   * activity_mywallet and activity_mywallet1 are likewise distinct entries with their own binding
   * classes, ActivityMywalletBindingImpl and ActivityMywallet1BindingImpl, and their own tag
   * strings.
   */
  private static final int LAYOUT_ACTIVITYMYWALLET = 18;

  private static final int LAYOUT_ACTIVITYMYWALLET1 = 19;

  private static final int LAYOUT_ACTIVITYMYWEBVIEW = 20;

  private static final int LAYOUT_ACTIVITYNICKNAMEEDIT = 21;

  private static final int LAYOUT_ACTIVITYPHOTO = 22;

  private static final int LAYOUT_ACTIVITYPUBLISH = 23;

  private static final int LAYOUT_ACTIVITYRECHARGE = 24;

  private static final int LAYOUT_ACTIVITYREGISTER = 25;

  private static final int LAYOUT_ACTIVITYSEARCH = 26;

  private static final int LAYOUT_ACTIVITYSETTING = 27;

  private static final int LAYOUT_ACTIVITYSIGNEDIT = 28;

  private static final int LAYOUT_ACTIVITYSTART = 29;

  private static final int LAYOUT_ACTIVITYTOP = 30;

  private static final int LAYOUT_ACTIVITYUSERDETAIL = 31;

  private static final int LAYOUT_ACTIVITYVIP = 32;

  private static final int LAYOUT_ACTIVITYVISITS = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 35;

  /**
   * Fragment layouts continue the same numbering right after the activity layouts. Nothing in the
   * dispatch treats them differently; only the tag text and the binding class differ.
   */
  private static final int LAYOUT_FRAGMENTCHANGEHEAD = 36;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 37;

  private static final int LAYOUT_FRAGMENTHI = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTHOMECHILD = 40;

  private static final int LAYOUT_FRAGMENTINVITEROLEDIALOG = 41;

  private static final int LAYOUT_FRAGMENTMESSAGENOGOLD = 42;

  private static final int LAYOUT_FRAGMENTMINE = 43;

  private static final int LAYOUT_FRAGMENTMSG = 44;

  private static final int LAYOUT_FRAGMENTSELECTPRICE = 45;

  private static final int LAYOUT_FRAGMENTSEX = 46;

  private static final int LAYOUT_FRAGMENTTOPCHILD = 47;

  private static final int LAYOUT_FRAGMENTTOPCHILDVP = 48;

  private static final int LAYOUT_FRAGMENTUSERDIALOG = 49;

  /**
   * 50 is the last value the first switch method covers, since (50 - 1) / 50 is 0 in integer
   * division. A layout numbered 50 or below must have its case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMACCOUNTDETAIL = 50;

  /**
   * 51 is the first value routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1. If
   * renumbering moved a layout across this boundary, its case would have to move to the other
   * switch method, or getDataBinder would get null for it.
   */
  private static final int LAYOUT_ITEMCHATAVCHATLEFT = 51;

  private static final int LAYOUT_ITEMCHATAVCHATRIGHT = 52;

  private static final int LAYOUT_ITEMCHATGIFTLEFT = 53;

  private static final int LAYOUT_ITEMCHATGIFTRIGHT = 54;

  private static final int LAYOUT_ITEMCHATTEXTLEFT = 55;

  private static final int LAYOUT_ITEMCHATTEXTRIGHT = 56;

  private static final int LAYOUT_ITEMDETAILGIFT = 57;

  private static final int LAYOUT_ITEMDETAILIMG = 58;

  private static final int LAYOUT_ITEMDYNAMIC = 59;

  private static final int LAYOUT_ITEMFANS = 60;

  private static final int LAYOUT_ITEMGIFT = 61;

  private static final int LAYOUT_ITEMHELP = 62;

  private static final int LAYOUT_ITEMHI = 63;

  private static final int LAYOUT_ITEMHOME = 64;

  private static final int LAYOUT_ITEMINVITE = 65;

  private static final int LAYOUT_ITEMINVITECHILD = 66;

  private static final int LAYOUT_ITEMINVITETOP = 67;

  private static final int LAYOUT_ITEMLEVEL = 68;

  private static final int LAYOUT_ITEMMSG = 69;

  private static final int LAYOUT_ITEMPHOTO = 70;

  private static final int LAYOUT_ITEMRECHARGE = 71;

  private static final int LAYOUT_ITEMRECORDWITHDRAW = 72;

  private static final int LAYOUT_ITEMSEARCH = 73;

  private static final int LAYOUT_ITEMTOP = 74;

  private static final int LAYOUT_ITEMUSERHOME = 75;

  private static final int LAYOUT_ITEMVIP = 76;

  /**
   * 77 is the highest number, so the second bucket holds 51 through 77 (27 layouts). A number of
   * 101 or more would give a bucket of 2, which getDataBinder's switch has no case for, so it
   * would fall through to null.
   */
  private static final int LAYOUT_ITEMVISITS = 77;

  /**
   * Keys are R.layout resource ids, which are large and not contiguous, so a SparseIntArray is
   * used rather than a plain array. The initial capacity of 77 equals the number of entries put
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(77);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs a layout resource with its internal number. A second put with the same
    // resource id would replace the earlier value, so every key here has to be distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_account_manage, LAYOUT_ACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_anchor_detail, LAYOUT_ACTIVITYANCHORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_answer, LAYOUT_ACTIVITYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_call_price, LAYOUT_ACTIVITYCALLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_giftlist, LAYOUT_ACTIVITYGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_info_edit, LAYOUT_ACTIVITYINFOEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_invite1, LAYOUT_ACTIVITYINVITE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_invite_new, LAYOUT_ACTIVITYINVITENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_mywallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_mywallet1, LAYOUT_ACTIVITYMYWALLET1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_mywebview, LAYOUT_ACTIVITYMYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_nickname_edit, LAYOUT_ACTIVITYNICKNAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_sign_edit, LAYOUT_ACTIVITYSIGNEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_top, LAYOUT_ACTIVITYTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_user_detail, LAYOUT_ACTIVITYUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_visits, LAYOUT_ACTIVITYVISITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_changehead, LAYOUT_FRAGMENTCHANGEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_hi, LAYOUT_FRAGMENTHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_homechild, LAYOUT_FRAGMENTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_inviterole_dialog, LAYOUT_FRAGMENTINVITEROLEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_message_nogold, LAYOUT_FRAGMENTMESSAGENOGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_msg, LAYOUT_FRAGMENTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_select_price, LAYOUT_FRAGMENTSELECTPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_sex, LAYOUT_FRAGMENTSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_topchild, LAYOUT_FRAGMENTTOPCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_topchild_vp, LAYOUT_FRAGMENTTOPCHILDVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.fragment_user_dialog, LAYOUT_FRAGMENTUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_account_detail, LAYOUT_ITEMACCOUNTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_chat_avchat_left, LAYOUT_ITEMCHATAVCHATLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_chat_avchat_right, LAYOUT_ITEMCHATAVCHATRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_chat_gift_left, LAYOUT_ITEMCHATGIFTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_chat_gift_right, LAYOUT_ITEMCHATGIFTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_chat_text_left, LAYOUT_ITEMCHATTEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_chat_text_right, LAYOUT_ITEMCHATTEXTRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_detail_gift, LAYOUT_ITEMDETAILGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_detail_img, LAYOUT_ITEMDETAILIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_dynamic, LAYOUT_ITEMDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_fans, LAYOUT_ITEMFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_help, LAYOUT_ITEMHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_hi, LAYOUT_ITEMHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_invite, LAYOUT_ITEMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_invite_child, LAYOUT_ITEMINVITECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_invite_top, LAYOUT_ITEMINVITETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_recharge, LAYOUT_ITEMRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_record_withdraw, LAYOUT_ITEMRECORDWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_top, LAYOUT_ITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_user_home, LAYOUT_ITEMUSERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_vip, LAYOUT_ITEMVIP);
    // Last entry, holding the highest internal number, 77. Put order does not matter, because
    // SparseIntArray keeps its keys sorted for binary search on its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.caltara.yueai.R.layout.item_visits, LAYOUT_ITEMVISITS);
  }

  /**
   * Builds the binding object for a single root view. It returns null when layoutId is not a key
   * of INTERNAL_LAYOUT_ID_LOOKUP. It throws RuntimeException when the layout is known but the view
   * has no tag, and the switch methods throw IllegalArgumentException when the tag does not match
   * the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown resource id, SparseIntArray.get yields 0. For example, a layout of another
    // module maps to 0, and the method returns null without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other layouts
      // need no tag to pass through this method.
      final Object tag = view.getTag();
      // A missing tag is an error, not a "no match": the method throws instead of returning null,
      // so a known layout's view without a tag never yields a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the internal numbers into buckets of 50 to pick a switch method: 1 to 50 give 0,
      // and 51 to 77 give 1. Trace: LAYOUT_ITEMVISITS is 77, and (77 - 1) / 50 = 76 / 50 = 1, so
      // it goes to internalGetViewDataBinding1. Subtracting 1 first keeps 50 in bucket 0; plain 50
      // / 50 would send it to bucket 1, which has no case for 50.
      int offsetInternal = (localizedLayoutId - 1) / 50;
      // Only buckets 0 and 1 have cases; any other value leaves the switch and reaches the final
      // return of null.
      switch(offsetInternal) {
        case  0: {
          // The internal number is passed on unchanged. Each switch method matches the full
          // constant values, not an offset within its bucket.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the id is unknown or the bucket is neither 0 nor 1. A null from a switch
    // method is returned directly from its case above and does not come through here.
    return null;
  }

  /**
   * Handles internal numbers 1 to 50. Each case checks that the tag is exactly that layout's
   * string and, if so, constructs the matching binding class from the component and the view. A
   * tag for any other layout throws IllegalArgumentException instead of returning null. The tag is
   * non-null here because getDataBinder rejects null tags before calling.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case label is a LAYOUT_ constant, so those constants must stay compile-time constants
    // with distinct values; a duplicate value would be a duplicate case label and would not
    // compile.
    switch(internalId) {
      case LAYOUT_A: {
        // The string literal is the receiver of equals, so a tag of another type, such as an
        // Integer, just compares unequal and causes no ClassCastException. Only a String with
        // exactly this text, including the trailing _0, passes.
        if ("layout/a_0".equals(tag)) {
          return new ABindingImpl(component, view);
        }
        // The message joins the received tag into the text through string concatenation, so the
        // wrong value shows up in the exception; matching is exact and never falls back to a
        // prefix or a looser comparison.
        throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYACCOUNTMANAGE: {
        if ("layout/activity_account_manage_0".equals(tag)) {
          return new ActivityAccountManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_manage is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAGREEMENT: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYANCHORDETAIL: {
        if ("layout/activity_anchor_detail_0".equals(tag)) {
          return new ActivityAnchorDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_anchor_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYANSWER: {
        if ("layout/activity_answer_0".equals(tag)) {
          return new ActivityAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_answer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAUTH: {
        if ("layout/activity_auth_0".equals(tag)) {
          return new ActivityAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCALLPRICE: {
        if ("layout/activity_call_price_0".equals(tag)) {
          return new ActivityCallPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_call_price is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCODE: {
        if ("layout/activity_code_0".equals(tag)) {
          return new ActivityCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYGIFTLIST: {
        if ("layout/activity_giftlist_0".equals(tag)) {
          return new ActivityGiftlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_giftlist is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYHELP: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINFOEDIT: {
        if ("layout/activity_info_edit_0".equals(tag)) {
          return new ActivityInfoEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_info_edit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINVITE: {
        if ("layout/activity_invite_0".equals(tag)) {
          return new ActivityInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
      }
      // The comparison is whole-string, so "layout/activity_invite_0" does not satisfy this case
      // even though it shares a prefix with "layout/activity_invite1_0".
      case LAYOUT_ACTIVITYINVITE1: {
        if ("layout/activity_invite1_0".equals(tag)) {
          return new ActivityInvite1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite1 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINVITENEW: {
        if ("layout/activity_invite_new_0".equals(tag)) {
          return new ActivityInviteNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_mywallet_0".equals(tag)) {
          return new ActivityMywalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mywallet is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYWALLET1: {
        if ("layout/activity_mywallet1_0".equals(tag)) {
          return new ActivityMywallet1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mywallet1 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYWEBVIEW: {
        if ("layout/activity_mywebview_0".equals(tag)) {
          return new ActivityMywebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mywebview is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNICKNAMEEDIT: {
        if ("layout/activity_nickname_edit_0".equals(tag)) {
          return new ActivityNicknameEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nickname_edit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHOTO: {
        if ("layout/activity_photo_0".equals(tag)) {
          return new ActivityPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSIGNEDIT: {
        if ("layout/activity_sign_edit_0".equals(tag)) {
          return new ActivitySignEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_edit is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSTART: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTOP: {
        if ("layout/activity_top_0".equals(tag)) {
          return new ActivityTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_top is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUSERDETAIL: {
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVISITS: {
        if ("layout/activity_visits_0".equals(tag)) {
          return new ActivityVisitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_visits is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWITHDRAW: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new ActivityWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCHANGEHEAD: {
        if ("layout/fragment_changehead_0".equals(tag)) {
          return new FragmentChangeheadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_changehead is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDYNAMIC: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHI: {
        if ("layout/fragment_hi_0".equals(tag)) {
          return new FragmentHiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hi is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMECHILD: {
        if ("layout/fragment_homechild_0".equals(tag)) {
          return new FragmentHomechildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_homechild is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTINVITEROLEDIALOG: {
        if ("layout/fragment_inviterole_dialog_0".equals(tag)) {
          return new FragmentInviteroleDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inviterole_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMESSAGENOGOLD: {
        if ("layout/fragment_message_nogold_0".equals(tag)) {
          return new FragmentMessageNogoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_nogold is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMSG: {
        if ("layout/fragment_msg_0".equals(tag)) {
          return new FragmentMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSELECTPRICE: {
        if ("layout/fragment_select_price_0".equals(tag)) {
          return new FragmentSelectPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_price is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEX: {
        if ("layout/fragment_sex_0".equals(tag)) {
          return new FragmentSexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sex is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOPCHILD: {
        if ("layout/fragment_topchild_0".equals(tag)) {
          return new FragmentTopchildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topchild is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTTOPCHILDVP: {
        if ("layout/fragment_topchild_vp_0".equals(tag)) {
          return new FragmentTopchildVpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topchild_vp is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUSERDIALOG: {
        if ("layout/fragment_user_dialog_0".equals(tag)) {
          return new FragmentUserDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_dialog is invalid. Received: " + tag);
      }
      // Last case of this method, internal number 50. item_account_detail is the only item layout
      // handled here; the other item layouts are in internalGetViewDataBinding1.
      case LAYOUT_ITEMACCOUNTDETAIL: {
        if ("layout/item_account_detail_0".equals(tag)) {
          return new ItemAccountDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_detail is invalid. Received: " + tag);
      }
    }
    // Every value from 1 to 50 has a case above, and getDataBinder passes only positive numbers in
    // bucket 0. So with the current constants, this null is not returned to getDataBinder.
    return null;
  }

  /**
   * Handles internal numbers 51 to 77, the second bucket, with the same exact tag check and the
   * same IllegalArgumentException on a mismatch as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(
      DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Chat item layouts come in left and right pairs (avchat, gift, text), each with its own tag
      // and binding class. A view tagged for the right-hand layout and passed with the left-hand
      // layout id throws, because the tag strings differ.
      case LAYOUT_ITEMCHATAVCHATLEFT: {
        if ("layout/item_chat_avchat_left_0".equals(tag)) {
          return new ItemChatAvchatLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_avchat_left is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHATAVCHATRIGHT: {
        if ("layout/item_chat_avchat_right_0".equals(tag)) {
          return new ItemChatAvchatRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_avchat_right is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHATGIFTLEFT: {
        if ("layout/item_chat_gift_left_0".equals(tag)) {
          return new ItemChatGiftLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_gift_left is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHATGIFTRIGHT: {
        if ("layout/item_chat_gift_right_0".equals(tag)) {
          return new ItemChatGiftRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_gift_right is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHATTEXTLEFT: {
        if ("layout/item_chat_text_left_0".equals(tag)) {
          return new ItemChatTextLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text_left is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCHATTEXTRIGHT: {
        if ("layout/item_chat_text_right_0".equals(tag)) {
          return new ItemChatTextRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_text_right is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDETAILGIFT: {
        if ("layout/item_detail_gift_0".equals(tag)) {
          return new ItemDetailGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_gift is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDETAILIMG: {
        if ("layout/item_detail_img_0".equals(tag)) {
          return new ItemDetailImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_img is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDYNAMIC: {
        if ("layout/item_dynamic_0".equals(tag)) {
          return new ItemDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMFANS: {
        if ("layout/item_fans_0".equals(tag)) {
          return new ItemFansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fans is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHELP: {
        if ("layout/item_help_0".equals(tag)) {
          return new ItemHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHI: {
        if ("layout/item_hi_0".equals(tag)) {
          return new ItemHiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hi is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMHOME: {
        if ("layout/item_home_0".equals(tag)) {
          return new ItemHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINVITE: {
        if ("layout/item_invite_0".equals(tag)) {
          return new ItemInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINVITECHILD: {
        if ("layout/item_invite_child_0".equals(tag)) {
          return new ItemInviteChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_child is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMINVITETOP: {
        if ("layout/item_invite_top_0".equals(tag)) {
          return new ItemInviteTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_top is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMLEVEL: {
        if ("layout/item_level_0".equals(tag)) {
          return new ItemLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMSG: {
        if ("layout/item_msg_0".equals(tag)) {
          return new ItemMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPHOTO: {
        if ("layout/item_photo_0".equals(tag)) {
          return new ItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECHARGE: {
        if ("layout/item_recharge_0".equals(tag)) {
          return new ItemRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recharge is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMRECORDWITHDRAW: {
        if ("layout/item_record_withdraw_0".equals(tag)) {
          return new ItemRecordWithdrawBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_withdraw is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSEARCH: {
        if ("layout/item_search_0".equals(tag)) {
          return new ItemSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMTOP: {
        if ("layout/item_top_0".equals(tag)) {
          return new ItemTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_top is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMUSERHOME: {
        if ("layout/item_user_home_0".equals(tag)) {
          return new ItemUserHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_home is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIP: {
        if ("layout/item_vip_0".equals(tag)) {
          return new ItemVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
      }
      // Internal number 77, the last case. Together with the cases above, every value from 51 to
      // 77 is covered.
      case LAYOUT_ITEMVISITS: {
        if ("layout/item_visits_0".equals(tag)) {
          return new ItemVisitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_visits is invalid. Received: " + tag);
      }
    }
    // Reached only for a bucket-1 number with no case. Every number from 51 to 77 has one and no
    // constant exceeds 77, so getDataBinder does not get null from here with the current table.
    return null;
  }

  /**
   * Overload for an array of root views. It returns null for a null or empty array and throws if
   * the first view of a known layout has no tag. Otherwise it returns null in every case, because
   * no layout here is built from multiple views by this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; with no views there is no tag to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal lookup as the single-view method, where 0 means not one of this
    // module's layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown ids both end here once the tag check passes, so callers get null from this
    // overload unless it throws.
    return null;
  }

  /**
   * Reverses the tag check of the switch methods: a tag such as "layout/item_vip_0" becomes
   * R.layout.item_vip. It returns 0 for null or unrecognised tags, the same "no match" value the
   * forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 without touching InnerLayoutIdLookup, so a null tag does not trigger that holder's
    // static initialiser.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys runs InnerLayoutIdLookup's static initialiser, which fills all 77
    // entries once; later calls only do a hash lookup. A tag that differs in any character, for
    // example one missing the _0 suffix, gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null value, which avoids the NullPointerException that auto-unboxing a
    // missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name through InnerBrLookup. Unknown ids return null
   * without throwing, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, localId 1 gives "bean", while localId 2 has no entry and gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the modules and libraries this one relies on. Each call builds a new list
   * of newly constructed mapper instances in the fixed order below; nothing is cached between
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds that follow, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the base adapters mapper from the androidx data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.netease.nim.avchatkit.DataBinderMapperImpl());
    // The third entry is the mapper of the com.caltara.base package. Layouts belonging to it are
    // not in this class's tables, so they resolve to 0 or null here.
    result.add(new com.caltara.base.DataBinderMapperImpl());
    // Because each call creates a fresh list, a caller that changes the returned list does not
    // affect what later calls return.
    return result;
  }

  /**
   * Keeps the table for convertBrIdToString in a nested holder class. By Java's class
   * initialisation rules, the table is built the first time sKeys is read, not when
   * DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Keys are small ints starting at 0. The capacity of 3 is one more than the two entries put
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is named "_all". Ids here must not repeat, because a second put with the same key
      // would replace the first.
      sKeys.put(0, "_all");
      // Id 1 is named "bean". These two ids are the only ones convertBrIdToString can turn into a
      // name.
      sKeys.put(1, "bean");
    }
  }

  /**
   * Reverse table for getLayoutId, mapping each tag string to its resource id. Like InnerBrLookup,
   * it is initialised on the first access to its sKeys field.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 77 matches the number of tags below. The key strings must stay identical to
     * the literals compared in the switch methods, or getLayoutId and getDataBinder would disagree
     * about which tag belongs to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(77);

    static {
      // Each key has the form layout/<layout name>_0, and each value is the same R.layout constant
      // used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so both tables cover the same 77 layouts.
      sKeys.put("layout/a_0", com.caltara.yueai.R.layout.a);
      sKeys.put("layout/activity_account_manage_0", com.caltara.yueai.R.layout.activity_account_manage);
      sKeys.put("layout/activity_agreement_0", com.caltara.yueai.R.layout.activity_agreement);
      sKeys.put("layout/activity_anchor_detail_0", com.caltara.yueai.R.layout.activity_anchor_detail);
      sKeys.put("layout/activity_answer_0", com.caltara.yueai.R.layout.activity_answer);
      sKeys.put("layout/activity_auth_0", com.caltara.yueai.R.layout.activity_auth);
      sKeys.put("layout/activity_call_price_0", com.caltara.yueai.R.layout.activity_call_price);
      sKeys.put("layout/activity_chat_0", com.caltara.yueai.R.layout.activity_chat);
      sKeys.put("layout/activity_code_0", com.caltara.yueai.R.layout.activity_code);
      sKeys.put("layout/activity_giftlist_0", com.caltara.yueai.R.layout.activity_giftlist);
      sKeys.put("layout/activity_help_0", com.caltara.yueai.R.layout.activity_help);
      sKeys.put("layout/activity_info_edit_0", com.caltara.yueai.R.layout.activity_info_edit);
      sKeys.put("layout/activity_invite_0", com.caltara.yueai.R.layout.activity_invite);
      sKeys.put("layout/activity_invite1_0", com.caltara.yueai.R.layout.activity_invite1);
      sKeys.put("layout/activity_invite_new_0", com.caltara.yueai.R.layout.activity_invite_new);
      sKeys.put("layout/activity_login_0", com.caltara.yueai.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.caltara.yueai.R.layout.activity_main);
      sKeys.put("layout/activity_mywallet_0", com.caltara.yueai.R.layout.activity_mywallet);
      sKeys.put("layout/activity_mywallet1_0", com.caltara.yueai.R.layout.activity_mywallet1);
      sKeys.put("layout/activity_mywebview_0", com.caltara.yueai.R.layout.activity_mywebview);
      sKeys.put("layout/activity_nickname_edit_0", com.caltara.yueai.R.layout.activity_nickname_edit);
      sKeys.put("layout/activity_photo_0", com.caltara.yueai.R.layout.activity_photo);
      sKeys.put("layout/activity_publish_0", com.caltara.yueai.R.layout.activity_publish);
      sKeys.put("layout/activity_recharge_0", com.caltara.yueai.R.layout.activity_recharge);
      sKeys.put("layout/activity_register_0", com.caltara.yueai.R.layout.activity_register);
      sKeys.put("layout/activity_search_0", com.caltara.yueai.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.caltara.yueai.R.layout.activity_setting);
      sKeys.put("layout/activity_sign_edit_0", com.caltara.yueai.R.layout.activity_sign_edit);
      sKeys.put("layout/activity_start_0", com.caltara.yueai.R.layout.activity_start);
      sKeys.put("layout/activity_top_0", com.caltara.yueai.R.layout.activity_top);
      sKeys.put("layout/activity_user_detail_0", com.caltara.yueai.R.layout.activity_user_detail);
      sKeys.put("layout/activity_vip_0", com.caltara.yueai.R.layout.activity_vip);
      sKeys.put("layout/activity_visits_0", com.caltara.yueai.R.layout.activity_visits);
      sKeys.put("layout/activity_webview_0", com.caltara.yueai.R.layout.activity_webview);
      sKeys.put("layout/activity_withdraw_0", com.caltara.yueai.R.layout.activity_withdraw);
      sKeys.put("layout/fragment_changehead_0", com.caltara.yueai.R.layout.fragment_changehead);
      sKeys.put("layout/fragment_dynamic_0", com.caltara.yueai.R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_hi_0", com.caltara.yueai.R.layout.fragment_hi);
      sKeys.put("layout/fragment_home_0", com.caltara.yueai.R.layout.fragment_home);
      sKeys.put("layout/fragment_homechild_0", com.caltara.yueai.R.layout.fragment_homechild);
      sKeys.put("layout/fragment_inviterole_dialog_0", com.caltara.yueai.R.layout.fragment_inviterole_dialog);
      sKeys.put("layout/fragment_message_nogold_0", com.caltara.yueai.R.layout.fragment_message_nogold);
      sKeys.put("layout/fragment_mine_0", com.caltara.yueai.R.layout.fragment_mine);
      sKeys.put("layout/fragment_msg_0", com.caltara.yueai.R.layout.fragment_msg);
      sKeys.put("layout/fragment_select_price_0", com.caltara.yueai.R.layout.fragment_select_price);
      sKeys.put("layout/fragment_sex_0", com.caltara.yueai.R.layout.fragment_sex);
      sKeys.put("layout/fragment_topchild_0", com.caltara.yueai.R.layout.fragment_topchild);
      sKeys.put("layout/fragment_topchild_vp_0", com.caltara.yueai.R.layout.fragment_topchild_vp);
      sKeys.put("layout/fragment_user_dialog_0", com.caltara.yueai.R.layout.fragment_user_dialog);
      sKeys.put("layout/item_account_detail_0", com.caltara.yueai.R.layout.item_account_detail);
      sKeys.put("layout/item_chat_avchat_left_0", com.caltara.yueai.R.layout.item_chat_avchat_left);
      sKeys.put("layout/item_chat_avchat_right_0", com.caltara.yueai.R.layout.item_chat_avchat_right);
      sKeys.put("layout/item_chat_gift_left_0", com.caltara.yueai.R.layout.item_chat_gift_left);
      sKeys.put("layout/item_chat_gift_right_0", com.caltara.yueai.R.layout.item_chat_gift_right);
      sKeys.put("layout/item_chat_text_left_0", com.caltara.yueai.R.layout.item_chat_text_left);
      sKeys.put("layout/item_chat_text_right_0", com.caltara.yueai.R.layout.item_chat_text_right);
      sKeys.put("layout/item_detail_gift_0", com.caltara.yueai.R.layout.item_detail_gift);
      sKeys.put("layout/item_detail_img_0", com.caltara.yueai.R.layout.item_detail_img);
      sKeys.put("layout/item_dynamic_0", com.caltara.yueai.R.layout.item_dynamic);
      sKeys.put("layout/item_fans_0", com.caltara.yueai.R.layout.item_fans);
      sKeys.put("layout/item_gift_0", com.caltara.yueai.R.layout.item_gift);
      sKeys.put("layout/item_help_0", com.caltara.yueai.R.layout.item_help);
      sKeys.put("layout/item_hi_0", com.caltara.yueai.R.layout.item_hi);
      sKeys.put("layout/item_home_0", com.caltara.yueai.R.layout.item_home);
      sKeys.put("layout/item_invite_0", com.caltara.yueai.R.layout.item_invite);
      sKeys.put("layout/item_invite_child_0", com.caltara.yueai.R.layout.item_invite_child);
      sKeys.put("layout/item_invite_top_0", com.caltara.yueai.R.layout.item_invite_top);
      sKeys.put("layout/item_level_0", com.caltara.yueai.R.layout.item_level);
      sKeys.put("layout/item_msg_0", com.caltara.yueai.R.layout.item_msg);
      sKeys.put("layout/item_photo_0", com.caltara.yueai.R.layout.item_photo);
      sKeys.put("layout/item_recharge_0", com.caltara.yueai.R.layout.item_recharge);
      sKeys.put("layout/item_record_withdraw_0", com.caltara.yueai.R.layout.item_record_withdraw);
      sKeys.put("layout/item_search_0", com.caltara.yueai.R.layout.item_search);
      sKeys.put("layout/item_top_0", com.caltara.yueai.R.layout.item_top);
      sKeys.put("layout/item_user_home_0", com.caltara.yueai.R.layout.item_user_home);
      sKeys.put("layout/item_vip_0", com.caltara.yueai.R.layout.item_vip);
      // Last entry. A new layout needs an entry here, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
      // LAYOUT_ constant and a case in the switch method for its bucket, or one of the lookups
      // will miss it.
      sKeys.put("layout/item_visits_0", com.caltara.yueai.R.layout.item_visits);
    }
  }
}
