/*
 * Maps Android layout resource ids to the data-binding classes of this module, so that inflating
 * one of its layouts yields the matching binding object. A static SparseIntArray turns each
 * resource id into a small local code, and getDataBinder switches on that code, then reads the
 * root view's tag to pick between the default and sw600dp variants. getLayoutId goes the other
 * way, from a tag string to a resource id, and convertBrIdToString turns a binding-variable id
 * into its name. collectDependencies lists the mappers of the other modules, so layouts that are
 * not in this table can be resolved by them.
 */
package com.zenvafen.tripletranslator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.tripletranslator.databinding.ActivityOcrBindingImpl;
import com.zenvafen.tripletranslator.databinding.ActivityPdfBindingImpl;
import com.zenvafen.tripletranslator.databinding.EmptyHistoryLayoutBindingImpl;
import com.zenvafen.tripletranslator.databinding.FragmentDoubleSpinnerBindingImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateFromBindingImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateFromBindingSw600dpImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateFromTripleBindingImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateToBindingImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTranslateToBindingSw600dpImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTranslatorBindingImpl;
import com.zenvafen.tripletranslator.databinding.FragmentTripleSpinnerBindingImpl;
import com.zenvafen.tripletranslator.databinding.HistoryFilterLayoutBindingImpl;
import com.zenvafen.tripletranslator.databinding.HistoryFilterLayoutBindingSw600dpImpl;
import com.zenvafen.tripletranslator.databinding.HistoryFromLayoutBindingImpl;
import com.zenvafen.tripletranslator.databinding.HistoryItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYOCR = 1;

  private static final int LAYOUT_ACTIVITYPDF = 2;

  private static final int LAYOUT_EMPTYHISTORYLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTDOUBLESPINNER = 4;

  private static final int LAYOUT_FRAGMENTTRANSLATEFROM = 5;

  private static final int LAYOUT_FRAGMENTTRANSLATEFROMTRIPLE = 6;

  private static final int LAYOUT_FRAGMENTTRANSLATETO = 7;

  private static final int LAYOUT_FRAGMENTTRANSLATOR = 8;

  private static final int LAYOUT_FRAGMENTTRIPLESPINNER = 9;

  private static final int LAYOUT_HISTORYFILTERLAYOUT = 10;

  private static final int LAYOUT_HISTORYFROMLAYOUT = 11;

  private static final int LAYOUT_HISTORYITEMLAYOUT = 12;

  /**
   * Keyed by R.layout ids, with values being the local codes above; the capacity of 12 equals the
   * twelve entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Layouts with an sw600dp variant (translate_from, translate_to, history_filter) still get one
    // entry each, because both variants share a single resource id and are told apart later by
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ocr, LAYOUT_ACTIVITYOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_history_layout, LAYOUT_EMPTYHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_double_spinner, LAYOUT_FRAGMENTDOUBLESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_from, LAYOUT_FRAGMENTTRANSLATEFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_from_triple, LAYOUT_FRAGMENTTRANSLATEFROMTRIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translate_to, LAYOUT_FRAGMENTTRANSLATETO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_translator, LAYOUT_FRAGMENTTRANSLATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_triple_spinner, LAYOUT_FRAGMENTTRIPLESPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_filter_layout, LAYOUT_HISTORYFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_from_layout, LAYOUT_HISTORYFROMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item_layout, LAYOUT_HISTORYITEMLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds ten mappers, matching the capacity, and a binding for a layout missing from
    // INTERNAL_LAYOUT_ID_LOOKUP can come from one of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.baseui.DataBinderMapperImpl());
    result.add(new com.sellevex.bindingadapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.talkao.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.sellevex.views.DataBinderMapperImpl());
    result.add(new com.talkao.premium.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    result.add(new com.zenvafen.helper.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module gives 0 here, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the configuration-qualified layout file that was inflated, in the form
      // "layout/<name>_0" or "layout-sw600dp/<name>_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag the variant cannot be chosen, so this throws instead of building a
        // binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOCR: {
          if ("layout/activity_ocr_0".equals(tag)) {
            return new ActivityOcrBindingImpl(component, view);
          }
          // A tag belonging to another layout file ends here, so no binding is built over a view
          // tree it does not match.
          throw new IllegalArgumentException("The tag for activity_ocr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYHISTORYLAYOUT: {
          if ("layout/empty_history_layout_0".equals(tag)) {
            return new EmptyHistoryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_history_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOUBLESPINNER: {
          if ("layout/fragment_double_spinner_0".equals(tag)) {
            return new FragmentDoubleSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_double_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEFROM: {
          // On a screen that picks the sw600dp resources, the root carries
          // "layout-sw600dp/fragment_translate_from_0" and gets the Sw600dp binding; otherwise
          // "layout/fragment_translate_from_0" selects the default class.
          if ("layout-sw600dp/fragment_translate_from_0".equals(tag)) {
            return new FragmentTranslateFromBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_translate_from_0".equals(tag)) {
            return new FragmentTranslateFromBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_from is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATEFROMTRIPLE: {
          if ("layout/fragment_translate_from_triple_0".equals(tag)) {
            return new FragmentTranslateFromTripleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_from_triple is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATETO: {
          // Same two-variant choice as for fragment_translate_from, keyed on the sw600dp or
          // default tag.
          if ("layout-sw600dp/fragment_translate_to_0".equals(tag)) {
            return new FragmentTranslateToBindingSw600dpImpl(component, view);
          }
          if ("layout/fragment_translate_to_0".equals(tag)) {
            return new FragmentTranslateToBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translate_to is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSLATOR: {
          if ("layout/fragment_translator_0".equals(tag)) {
            return new FragmentTranslatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_translator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIPLESPINNER: {
          if ("layout/fragment_triple_spinner_0".equals(tag)) {
            return new FragmentTripleSpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_triple_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFILTERLAYOUT: {
          // Same two-variant choice, here between the sw600dp and default history filter bindings.
          if ("layout-sw600dp/history_filter_layout_0".equals(tag)) {
            return new HistoryFilterLayoutBindingSw600dpImpl(component, view);
          }
          if ("layout/history_filter_layout_0".equals(tag)) {
            return new HistoryFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_filter_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYFROMLAYOUT: {
          if ("layout/history_from_layout_0".equals(tag)) {
            return new HistoryFromLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_from_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HISTORYITEMLAYOUT: {
          if ("layout/history_item_layout_0".equals(tag)) {
            return new HistoryItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for history_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Every case above either returns or throws, so null comes back only when the layout id is not
    // in this module's table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read and checked for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a known layout with a tagged first view still falls through to null;
      // only the missing-tag check can throw.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    // Both tags of a two-variant layout give the same resource id, e.g.
    // "layout-sw600dp/history_filter_layout_0" and "layout/history_filter_layout_0" both give
    // R.layout.history_filter_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key returns null from the HashMap, which is turned into 0 rather than unboxed into
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry in InnerBrLookup makes SparseArray.get return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class, its table is only built when sKeys is first accessed, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is "_all"; ids 1 to 11 are the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "detail1");
      sKeys.put(2, "detail2");
      sKeys.put(3, "detail3");
      sKeys.put(4, "detail4");
      sKeys.put(5, "detail5");
      sKeys.put(6, "option");
      sKeys.put(7, "optionMonth");
      sKeys.put(8, "optionWeek");
      sKeys.put(9, "optionYear");
      sKeys.put(10, "viewModel");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * There are fifteen tags for twelve layouts because three layouts have both a default and an
     * sw600dp tag; the table is built on the first getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_ocr_0", R.layout.activity_ocr);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/empty_history_layout_0", R.layout.empty_history_layout);
      sKeys.put("layout/fragment_double_spinner_0", R.layout.fragment_double_spinner);
      sKeys.put("layout-sw600dp/fragment_translate_from_0", R.layout.fragment_translate_from);
      sKeys.put("layout/fragment_translate_from_0", R.layout.fragment_translate_from);
      sKeys.put("layout/fragment_translate_from_triple_0", R.layout.fragment_translate_from_triple);
      sKeys.put("layout-sw600dp/fragment_translate_to_0", R.layout.fragment_translate_to);
      sKeys.put("layout/fragment_translate_to_0", R.layout.fragment_translate_to);
      sKeys.put("layout/fragment_translator_0", R.layout.fragment_translator);
      sKeys.put("layout/fragment_triple_spinner_0", R.layout.fragment_triple_spinner);
      sKeys.put("layout-sw600dp/history_filter_layout_0", R.layout.history_filter_layout);
      sKeys.put("layout/history_filter_layout_0", R.layout.history_filter_layout);
      sKeys.put("layout/history_from_layout_0", R.layout.history_from_layout);
      sKeys.put("layout/history_item_layout_0", R.layout.history_item_layout);
    }
  }
}
