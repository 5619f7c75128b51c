/*
 * Declares an empty public class with no fields or methods.
 */
package cn.ralsavex.videoleap;

public class DataBindingInfo {

}
