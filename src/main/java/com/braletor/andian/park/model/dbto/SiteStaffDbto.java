/*
 * Entity for a site staff member linked to a user id, with an account, a secret and a name.
 * matchSecret compares a given secret with the stored one.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

public class SiteStaffDbto extends AbstractDbtoEntity {

    @Updatable(suffice = "对应的用户id")
    @Insertable(require = "对应的用户id")
    @Desc("对应的用户id")
    private Integer userId;

    @Updatable(suffice = "帐号")
    @Insertable(require = "帐号")
    @Desc("帐号")
    private String account;

    /**
     * secret is the value matchSecret compares against.
     */
    @Updatable(suffice = "密钥")
    @Insertable(require = "密钥")
    @Desc("密钥")
    private String secret;

    @Updatable(suffice = "管理员名字")
    @Insertable(require = "管理员名字")
    @Desc("管理员名字")
    private String name;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Uses exact, case-sensitive String.equals. It returns false when no secret is stored, and a
     * null argument also gives false because equals(null) is false.
     */
    public boolean matchSecret(String secret) {
        return this.secret != null && this.secret.equals(secret);
    }
}
