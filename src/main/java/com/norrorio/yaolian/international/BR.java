/*
 * Integer identifiers that data-binding code uses to name bindable properties and variables.
 */
package com.norrorio.yaolian.international;

public class BR {
  public static final int _all = 0;

  public static final int click = 1;

  public static final int isShowData = 2;

  public static final int titleName = 3;

  public static final int viewmodel = 4;
}
