/*
 * Holds keyword suggestions as a list of String arrays. The getter returns a new, unstored empty
 * list when none arrived, and toString prints each array as its type and hash, not its words.
 */
package cn.ralsavex.videoleap.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

public class AssociationKeyword {

    private List<String[]> result;

    public List<String[]> getResult() {
        if (result == null)
            return new ArrayList<>();
        return result;
    }

    public void setResult(List<String[]> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "AssociationKeyword{" +
                "result=" + result +
                '}';
    }

}
