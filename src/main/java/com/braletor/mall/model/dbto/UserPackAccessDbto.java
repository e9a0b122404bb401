/*
 * Data holder linking a user to a pack access record by integer ids, plus a mapperWay string, on
 * top of AbstractDbtoEntity's fields.
 */
package com.braletor.mall.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

public class UserPackAccessDbto extends AbstractDbtoEntity{
    
    /**
     * The ids are boxed and stay null until set.
     */
    private Integer packAccessId;
    
    private Integer userId;
    
    private String  mapperWay;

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
