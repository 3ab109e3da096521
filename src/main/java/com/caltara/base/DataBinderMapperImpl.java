/*
 * Connects Android layout resource IDs, root-view tags and generated data binding classes for ten
 * layouts. A static SparseIntArray turns each resource ID into a small local code. The single-view
 * getDataBinder switches on that code, checks the root view's tag and builds the matching binding.
 * getLayoutId goes from a tag string back to a resource ID, and convertBrIdToString turns BR
 * property IDs into names; both read nested holder tables that are filled on first use. Each
 * layout has to appear under the same name in the lookup, the switch and the tag table.
 */
package com.caltara.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltara.base.databinding.ABindingImpl;
import com.caltara.base.databinding.AaBindingImpl;
import com.caltara.base.databinding.AaHeadBindingImpl;
import com.caltara.base.databinding.AaaBindingImpl;
import com.caltara.base.databinding.ActivityBaseRefreshlistBindingImpl;
import com.caltara.base.databinding.ActivityPreviewpictureBindingImpl;
import com.caltara.base.databinding.FragmentCallNogoldBindingImpl;
import com.caltara.base.databinding.FragmentGiftBindingImpl;
import com.caltara.base.databinding.FragmentGiftNogoldBindingImpl;
import com.caltara.base.databinding.ItemGiftsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean a layout this module does not know.
   */
  private static final int LAYOUT_A = 1;

  private static final int LAYOUT_AA = 2;

  private static final int LAYOUT_AAHEAD = 3;

  private static final int LAYOUT_AAA = 4;

  private static final int LAYOUT_ACTIVITYBASEREFRESHLIST = 5;

  private static final int LAYOUT_ACTIVITYPREVIEWPICTURE = 6;

  private static final int LAYOUT_FRAGMENTCALLNOGOLD = 7;

  private static final int LAYOUT_FRAGMENTGIFT = 8;

  private static final int LAYOUT_FRAGMENTGIFTNOGOLD = 9;

  private static final int LAYOUT_ITEMGIFTS = 10;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa, LAYOUT_AA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aa_head, LAYOUT_AAHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aaa, LAYOUT_AAA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_refreshlist, LAYOUT_ACTIVITYBASEREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_previewpicture, LAYOUT_ACTIVITYPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call_nogold, LAYOUT_FRAGMENTCALLNOGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift, LAYOUT_FRAGMENTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gift_nogold, LAYOUT_FRAGMENTGIFTNOGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gifts, LAYOUT_ITEMGIFTS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.fragment_gift gives 8 (LAYOUT_FRAGMENTGIFT), while an ID not put in the
    // static block gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of other layouts never reach the null-tag
      // exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_A: {
          // The expected tag is "layout/" plus the layout name plus "_0". Any other tag for a
          // known layout throws IllegalArgumentException, whereas an unknown layout ID just
          // returns null.
          if("layout/a_0".equals(tag)) {
            return new ABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case  LAYOUT_AA: {
          if("layout/aa_0".equals(tag)) {
            return new AaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aa is invalid. Received: " + tag);
        }
        case  LAYOUT_AAHEAD: {
          if("layout/aa_head_0".equals(tag)) {
            return new AaHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aa_head is invalid. Received: " + tag);
        }
        case  LAYOUT_AAA: {
          if("layout/aaa_0".equals(tag)) {
            return new AaaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aaa is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEREFRESHLIST: {
          if("layout/activity_base_refreshlist_0".equals(tag)) {
            return new ActivityBaseRefreshlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_refreshlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEWPICTURE: {
          if("layout/activity_previewpicture_0".equals(tag)) {
            return new ActivityPreviewpictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_previewpicture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLNOGOLD: {
          if("layout/fragment_call_nogold_0".equals(tag)) {
            return new FragmentCallNogoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_nogold is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFT: {
          if("layout/fragment_gift_0".equals(tag)) {
            return new FragmentGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFTNOGOLD: {
          if("layout/fragment_gift_nogold_0".equals(tag)) {
            return new FragmentGiftNogoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gift_nogold is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTS: {
          if("layout/item_gifts_0".equals(tag)) {
            return new ItemGiftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gifts is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For known layouts only the first view's tag is checked, and a null tag throws. Past that
    // check every path returns null, because no case here builds a binding from several views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag missing from the table.
    if (tag == null) {
      return 0;
    }
    // Reverse of the switch in getDataBinder: "layout/item_gifts_0" yields R.layout.item_gifts. A
    // missing key gives null, which the ternary turns into 0 rather than unboxing it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID with no entry, so any ID other than 0 or 1 yields
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The one dependency is the data binding library's base-adapters mapper, so its bindings are
    // consulted along with these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes match the BR constants, 0 for _all and 1 for bean, so a new BR field needs an entry
   * here too. As a nested static class it is initialized only when convertBrIdToString first reads
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId. Its keys must match the strings the switch compares
   * tags against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/a_0", R.layout.a);
      sKeys.put("layout/aa_0", R.layout.aa);
      sKeys.put("layout/aa_head_0", R.layout.aa_head);
      sKeys.put("layout/aaa_0", R.layout.aaa);
      sKeys.put("layout/activity_base_refreshlist_0", R.layout.activity_base_refreshlist);
      sKeys.put("layout/activity_previewpicture_0", R.layout.activity_previewpicture);
      sKeys.put("layout/fragment_call_nogold_0", R.layout.fragment_call_nogold);
      sKeys.put("layout/fragment_gift_0", R.layout.fragment_gift);
      sKeys.put("layout/fragment_gift_nogold_0", R.layout.fragment_gift_nogold);
      sKeys.put("layout/item_gifts_0", R.layout.item_gifts);
    }
  }
}
