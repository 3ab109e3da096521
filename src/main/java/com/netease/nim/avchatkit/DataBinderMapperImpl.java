/*
 * Maps this module's layout resource ids to their generated binding classes for the data-binding
 * runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a local constant.
 * The inflated root's tag is then checked against the expected layout tag before the matching
 * binding is built. getLayoutId does the reverse lookup from tag to layout id, convertBrIdToString
 * turns variable ids into names, and collectDependencies adds the base adapters mapper so the
 * runtime consults it as well.
 */
package com.netease.nim.avchatkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.avchatkit.databinding.ABindingImpl;
import com.netease.nim.avchatkit.databinding.ActivityAvChatBindingImpl;
import com.netease.nim.avchatkit.databinding.FragmentReportBindingImpl;
import com.netease.nim.avchatkit.databinding.ItemReportBindingImpl;
import com.netease.nim.avchatkit.databinding.LayoutAudioIncallBindingImpl;
import com.netease.nim.avchatkit.databinding.LayoutCallInBindingImpl;
import com.netease.nim.avchatkit.databinding.LayoutCallOutBindingImpl;
import com.netease.nim.avchatkit.databinding.LayoutVideoIncallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray.get returns for a missing key, can mean
   * the layout is not from this module.
   */
  private static final int LAYOUT_A = 1;

  private static final int LAYOUT_ACTIVITYAVCHAT = 2;

  private static final int LAYOUT_FRAGMENTREPORT = 3;

  private static final int LAYOUT_ITEMREPORT = 4;

  private static final int LAYOUT_LAYOUTAUDIOINCALL = 5;

  private static final int LAYOUT_LAYOUTCALLIN = 6;

  private static final int LAYOUT_LAYOUTCALLOUT = 7;

  private static final int LAYOUT_LAYOUTVIDEOINCALL = 8;

  /**
   * The capacity of 8 matches the eight layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_av_chat, LAYOUT_ACTIVITYAVCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report, LAYOUT_FRAGMENTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report, LAYOUT_ITEMREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_incall, LAYOUT_LAYOUTAUDIOINCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_in, LAYOUT_LAYOUTCALLIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_out, LAYOUT_LAYOUTCALLOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_incall, LAYOUT_LAYOUTVIDEOINCALL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not registered here, so null is returned and the runtime
    // can try other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A data-binding root carries a layout tag, and without one there is no way to check which
      // layout was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_A: {
          // Each case accepts only the exact tag for its layout. Any other tag throws rather than
          // building a binding for the wrong view tree.
          if("layout/a_0".equals(tag)) {
            return new ABindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAVCHAT: {
          if("layout/activity_av_chat_0".equals(tag)) {
            return new ActivityAvChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_av_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORT: {
          if("layout/fragment_report_0".equals(tag)) {
            return new FragmentReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREPORT: {
          if("layout/item_report_0".equals(tag)) {
            return new ItemReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUDIOINCALL: {
          if("layout/layout_audio_incall_0".equals(tag)) {
            return new LayoutAudioIncallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_audio_incall is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLIN: {
          if("layout/layout_call_in_0".equals(tag)) {
            return new LayoutCallInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_call_in is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLOUT: {
          if("layout/layout_call_out_0".equals(tag)) {
            return new LayoutCallOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_call_out is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOINCALL: {
          if("layout/layout_video_incall_0".equals(tag)) {
            return new LayoutVideoIncallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_incall is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This multi-root path only checks that a tag is present. None of these layouts yields a
    // binding here, so the result is always null.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null tag maps to 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags also give 0, meaning any tag not among the eight entries below.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every id except 0, since only _all is registered.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listed as a dependency so the runtime also consults the library's own mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the table is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also built on first use by getLayoutId. Its keys must equal the tags checked in getDataBinder
   * so that the two lookups agree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/a_0", R.layout.a);
      sKeys.put("layout/activity_av_chat_0", R.layout.activity_av_chat);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/item_report_0", R.layout.item_report);
      sKeys.put("layout/layout_audio_incall_0", R.layout.layout_audio_incall);
      sKeys.put("layout/layout_call_in_0", R.layout.layout_call_in);
      sKeys.put("layout/layout_call_out_0", R.layout.layout_call_out);
      sKeys.put("layout/layout_video_incall_0", R.layout.layout_video_incall);
    }
  }
}
