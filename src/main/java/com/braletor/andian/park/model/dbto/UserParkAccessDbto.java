/*
 * Links one user to one park access record and records, in mapperWay, how that link came about.
 * All three fields are required on insert. The no-argument constructor leaves every field null for
 * filling through the setters, and the three-argument constructor sets them all at once.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.andian.park.model.type.ParkAccessReferWayType;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

public class UserParkAccessDbto extends AbstractDbtoEntity {
	
	@Updatable(suffice = "停车的权限的id")
	@Insertable(require = "停车的权限的id")
	@Desc("停车的权限的id")
	private Integer parkAccessId;

	@Updatable(suffice = "用户的id")
	@Insertable(require = "用户的id")
	@Desc("用户的id")
	private Integer userId;
	
	@Updatable(suffice = "记录是否购买或是导入的")
	@Insertable(require = "记录是否购买或是导入的")
	@Desc("记录是否购买或是导入的")
	private ParkAccessReferWayType mapperWay;
	
	public UserParkAccessDbto() {
	}

	public Integer getParkAccessId() {
		return parkAccessId;
	}

	public void setParkAccessId(Integer parkAccessId) {
		this.parkAccessId = parkAccessId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public ParkAccessReferWayType getMapperWay() {
		return mapperWay;
	}

	public void setMapperWay(ParkAccessReferWayType mapperWay) {
		this.mapperWay = mapperWay;
	}

	/**
	 * The parameters run userId first, then parkAccessId, which is the reverse of the field order.
	 * Both are Integer, so passing them swapped still compiles and stores each id in the other's
	 * field.
	 */
	public UserParkAccessDbto(@Desc("用户的id") Integer userId, @Desc("停车的权限的id") Integer parkAccessId, 
			@Desc("记录是否购买或是导入的") ParkAccessReferWayType mapperWay) {
		super();
		this.parkAccessId = parkAccessId;
		this.userId = userId;
		this.mapperWay = mapperWay;
	}
	
	
}
