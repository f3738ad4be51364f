/*
 * Stand-in for the maker's premium panels (com.sellevex.premium.talkao.DataBinderMapperImpl): the
 * data-binding mapper of the panel layouts, as the data-binding compiler writes it.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoActivityConversationPanelBindingImpl;
import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoBottomSheetConversationPanelBindingImpl;
import com.sellevex.premium.talkao.databinding.LibPremiumTalkaoContentConversationPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL = 2;

  private static final int LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_talkao_activity_conversation_panel, LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_talkao_bottom_sheet_conversation_panel, LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_talkao_content_conversation_panel, LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMTALKAOACTIVITYCONVERSATIONPANEL: {
          if ("layout/lib_premium_talkao_activity_conversation_panel_0".equals(tag)) {
            return new LibPremiumTalkaoActivityConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_talkao_activity_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOBOTTOMSHEETCONVERSATIONPANEL: {
          if ("layout/lib_premium_talkao_bottom_sheet_conversation_panel_0".equals(tag)) {
            return new LibPremiumTalkaoBottomSheetConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_talkao_bottom_sheet_conversation_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMTALKAOCONTENTCONVERSATIONPANEL: {
          if ("layout/lib_premium_talkao_content_conversation_panel_0".equals(tag)) {
            return new LibPremiumTalkaoContentConversationPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_talkao_content_conversation_panel is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.detail1, "detail1");
      sKeys.put(BR.detail2, "detail2");
      sKeys.put(BR.detail3, "detail3");
      sKeys.put(BR.detail4, "detail4");
      sKeys.put(BR.detail5, "detail5");
      sKeys.put(BR.option, "option");
      sKeys.put(BR.optionMonth, "optionMonth");
      sKeys.put(BR.optionWeek, "optionWeek");
      sKeys.put(BR.optionYear, "optionYear");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.vm, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/lib_premium_talkao_activity_conversation_panel_0", R.layout.lib_premium_talkao_activity_conversation_panel);
      sKeys.put("layout/lib_premium_talkao_bottom_sheet_conversation_panel_0", R.layout.lib_premium_talkao_bottom_sheet_conversation_panel);
      sKeys.put("layout/lib_premium_talkao_content_conversation_panel_0", R.layout.lib_premium_talkao_content_conversation_panel);
    }
  }
}
