/*
 * Holds the integer id for each bindable variable name; the numbers match the other BR classes
 * exactly, so ids agree across all these packages.
 */
package com.sellevex.premium;

public class BR {
  /**
   * The zero id denotes a change to every property rather than one.
   */
  public static final int _all = 0;

  public static final int detail1 = 1;

  public static final int detail2 = 2;

  public static final int detail3 = 3;

  public static final int detail4 = 4;

  public static final int detail5 = 5;

  public static final int option = 6;

  public static final int optionMonth = 7;

  public static final int optionWeek = 8;

  public static final int optionYear = 9;

  public static final int viewModel = 10;

  public static final int vm = 11;
}
