/*
 * Stand-in for the maker's premium library (com.sellevex.premium.visual.DetailedConstantsImpl): the
 * default premium constants. See README "Stand-ins".
 */
package com.sellevex.premium.visual;

public class DetailedConstantsImpl implements DetailedConstants {
}
