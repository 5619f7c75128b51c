/*
 * Passes two values, of types T and V, in one callback call.
 */
package cn.ralsavex.videoleap.interfaces;

public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v);
}
