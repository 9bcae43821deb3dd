/*
 * Body of the report user request; fastjson writes userId under the key user_id, filled by
 * loadCustomizeUsers from its argument.
 */
package app.main.core.business.customize.viewmodel;

import com.aldetec.hanwei.common.base.INoProguard;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Asks for the report users of one user.
 */
public class ReqCustomizeUsersForm implements INoProguard {
    @JSONField(name = "user_id")
    public String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
