/*
 * Base for replies that carry a base_resp block. The getter returns a new BaseResp, which is not
 * stored, when the block is missing.
 */
package cn.ralsavex.videoleap.mvp.model.entity;

public class BaseEntity {

    protected BaseResp base_resp;

    public BaseResp getBase_resp() {
        if (base_resp==null)
            return new BaseResp();
        return base_resp;
    }

    public void setBase_resp(BaseResp base_resp) {
        this.base_resp = base_resp;
    }

}
