/*
 * Raw-typed Callback whose success and failure both do nothing; subclasses override what they
 * need.
 */
package cn.ralsavex.videoleap.interfaces;

public class SimpleCallback implements Callback{
    @Override
    public void success(Object file) {

    }

    @Override
    public void failure(Object error) {

    }
}
