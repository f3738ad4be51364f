/*
 * Stand-in for material-about-library's MaterialAboutItemOnClickAction
 * (com.danielstone.materialaboutlibrary, not served): what a tap on an item runs.
 */
package com.danielstone.materialaboutlibrary.items;

public interface MaterialAboutItemOnClickAction {
    void onClick();
}
