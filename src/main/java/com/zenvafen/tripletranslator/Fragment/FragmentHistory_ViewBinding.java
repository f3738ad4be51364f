/*
 * Links FragmentHistory's view fields to the views of an inflated layout and unlinks them again.
 * The constructor looks up each field's view by id and expected type, and unbind sets those same
 * fields back to null. Between the two calls the fragment can use its views; after unbind, any use
 * of them meets a null.
 */
package com.zenvafen.tripletranslator.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvafen.tripletranslator.R;

public class FragmentHistory_ViewBinding implements Unbinder {
  private FragmentHistory target;

  /**
   * findRequiredViewAsType fails when a view with that id is missing or has another type, and uses
   * the quoted field description in the error. All fourteen fields must therefore exist in any
   * layout passed here.
   */
  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'mainLayout'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.nativeAdsLayout = Utils.findRequiredViewAsType(source, R.id.native_ads_parent_layout, "field 'nativeAdsLayout'", CardView.class);
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'historyRecyclerView'", RecyclerView.class);
    target.searchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_history_recycler_view, "field 'searchHistoryRecyclerView'", RecyclerView.class);
    target.emptyHistoryLayout = Utils.findRequiredViewAsType(source, R.id.empty_history, "field 'emptyHistoryLayout'", RelativeLayout.class);
    target.historySearchFilterMainLayout = Utils.findRequiredViewAsType(source, R.id.history_search_filter_layout, "field 'historySearchFilterMainLayout'", RelativeLayout.class);
    target.searchAndFilterLayout = Utils.findRequiredViewAsType(source, R.id.search_and_filter_layout, "field 'searchAndFilterLayout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", RelativeLayout.class);
    target.enterSearchLayout = Utils.findRequiredViewAsType(source, R.id.enter_search_layout, "field 'enterSearchLayout'", RelativeLayout.class);
    target.enterSearchHistory = Utils.findRequiredViewAsType(source, R.id.enter_search_history, "field 'enterSearchHistory'", EditText.class);
    target.closeSearchImage = Utils.findRequiredViewAsType(source, R.id.close_search_image, "field 'closeSearchImage'", ImageView.class);
    target.makeTranslationText = Utils.findRequiredViewAsType(source, R.id.make_translation, "field 'makeTranslationText'", TextView.class);
  }

  /**
   * Clearing target first means a second unbind finds null and throws, so the bindings can be
   * released only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the old view tree be collected while the fragment itself lives
    // on.
    target.mainLayout = null;
    target.nestedScrollView = null;
    target.nativeAdsLayout = null;
    target.historyRecyclerView = null;
    target.searchHistoryRecyclerView = null;
    target.emptyHistoryLayout = null;
    target.historySearchFilterMainLayout = null;
    target.searchAndFilterLayout = null;
    target.searchLayout = null;
    target.filterLayout = null;
    target.enterSearchLayout = null;
    target.enterSearchHistory = null;
    target.closeSearchImage = null;
    target.makeTranslationText = null;
  }
}
