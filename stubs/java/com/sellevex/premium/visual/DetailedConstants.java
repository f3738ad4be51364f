/*
 * Stand-in for the maker's premium library (com.sellevex.premium.visual.DetailedConstants): the
 * constants of the premium products; no member is read. See README "Stand-ins".
 */
package com.sellevex.premium.visual;

public interface DetailedConstants {
}
