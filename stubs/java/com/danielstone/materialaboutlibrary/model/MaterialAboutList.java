/*
 * Stand-in for material-about-library's MaterialAboutList (com.danielstone.materialaboutlibrary,
 * not served): the cards of the screen, in order.
 */
package com.danielstone.materialaboutlibrary.model;

import java.util.ArrayList;
import java.util.List;

public class MaterialAboutList {
    private final List<MaterialAboutCard> cards = new ArrayList<>();

    public MaterialAboutList addCard(MaterialAboutCard card) {
        cards.add(card);
        return this;
    }

    public List<MaterialAboutCard> getCards() {
        return cards;
    }
}
