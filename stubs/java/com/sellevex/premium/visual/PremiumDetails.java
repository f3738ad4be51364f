/*
 * Stand-in for the maker's premium library (com.sellevex.premium.visual.PremiumDetails): the feature
 * rows of a premium panel, in order. See README "Stand-ins".
 */
package com.sellevex.premium.visual;

import java.util.ArrayList;
import java.util.List;

public class PremiumDetails {
    private final List<PremiumDetailBinding> details;

    public PremiumDetails(List<PremiumDetailBinding> details) {
        this.details = new ArrayList<>(details);
    }

    /** The row at index, or null past the last row. */
    public PremiumDetailBinding get(int index) {
        return index < details.size() ? details.get(index) : null;
    }
}
