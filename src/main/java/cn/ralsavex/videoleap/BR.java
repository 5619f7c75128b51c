/*
 * Defines one binding id constant, _all, with value 0.
 */
package cn.ralsavex.videoleap;

public class BR {
  public static final int _all = 0;
}
