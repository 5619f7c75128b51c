/*
 * Delivers a request's parsed result, or its error message as text.
 */
package cn.ralsavex.videoleap.rxjava;

public interface RequestBack<T> {
    void success(T jsonString);
    void error(String e);
}
