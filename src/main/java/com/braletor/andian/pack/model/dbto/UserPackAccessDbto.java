/*
 * Links a user id to a pack access id and records in mapperWay how that link arose, which its Desc
 * text describes as bought or imported.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

/**
 * 用户与停车权限的对应关系
 */
public class UserPackAccessDbto extends AbstractDbtoEntity {

    /**
     * Each of the three fields carries Insertable require and Updatable suffice, both with the
     * same label as its Desc.
     */
    @Updatable(suffice = "停车的权限的id")@Insertable(require = "停车的权限的id")
    @Desc("停车的权限的id")
    private Integer packAccessId;

    @Updatable(suffice = "用户的id")@Insertable(require = "用户的id")
    @Desc("用户的id")
    private Integer userId;

    /**
     * A free-form String; no set of allowed values is checked in this class.
     */
    @Updatable(suffice = "记录是否购买或是导入的")@Insertable(require = "记录是否购买或是导入的")
    @Desc("记录是否购买或是导入的")
    private String mapperWay;

    public Integer getPackAccessId() {
        return packAccessId;
    }

    public void setPackAccessId(Integer packAccessId) {
        this.packAccessId = packAccessId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getMapperWay() {
        return mapperWay;
    }

    public void setMapperWay(String mapperWay) {
        this.mapperWay = mapperWay;
    }
}
