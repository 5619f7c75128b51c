/*
 * Reports an outcome: success with a T result, or failure with a V error.
 */
package cn.ralsavex.videoleap.interfaces;

public interface Callback<T, V> {
    void success(T file);

    void failure(V error);
}
