/*
 * Part of the stand-in for the maker's premium panels (com.sellevex.premium.talkao.view): the binding
 * adapters of the panel layouts. A feature row shows its icon and text; a plan shows its store price
 * line, e.g. "1 year - 29.99 USD / year, free trial"; a missing row or price hides the view.
 * See README "Stand-ins".
 */
package com.sellevex.premium.talkao.view;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.sellevex.premium.talkao.R;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.sellevex.premium.visual.Price;

public final class PanelBindingAdapters {
    private PanelBindingAdapters() {
    }

    @BindingAdapter("detail")
    public static void setDetail(TextView view, PremiumDetailBinding detail) {
        view.setVisibility(detail == null ? View.GONE : View.VISIBLE);
        if (detail == null) return;
        view.setText(detail.getText());
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(detail.getIcon(), 0, 0, 0);
    }

    @BindingAdapter("plan")
    public static void setPlan(TextView view, PremiumOptionBinding option) {
        Price price = option == null ? null : option.detailedPrice.get();
        view.setVisibility(price == null ? View.GONE : View.VISIBLE);
        if (price == null) return;
        Resources resources = view.getResources();
        int line;
        switch (price.getBillingPeriod()) {
            case "P1W":
                line = R.string.lib_premium_talkao_plan_week;
                break;
            case "P1M":
                line = R.string.lib_premium_talkao_plan_month;
                break;
            default:
                line = R.string.lib_premium_talkao_plan_year;
        }
        String text = resources.getString(line, price.getGooglePlayRegularPrice());
        view.setText(option.haveTrial.get() ? resources.getString(R.string.lib_premium_talkao_plan_trial, text) : text);
    }
}
