/*
 * Holds a user record with phone, secret, display name, default address and plate number, each
 * with plain accessors. matchSecret and matchPhone check supplied values against the stored ones.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 		用户存档
 *
 */




public class UserDbto extends AbstractDbtoEntity {

	@Updatable(suffice = "手机号")
	@Insertable(require = "手机号")
	@Desc("手机号")
	private String phone;

	@Updatable(suffice = "密钥")
	@Insertable(require = "密钥")
	@Desc("密钥")
	private String secret;
	
	@Updatable(suffice = "用户的名字")
	@Insertable(require = "用户的名字")
	@Desc("用户的名字")
	private String name;

	@Updatable(suffice = "用户的默认地址")
	@Insertable(require = "用户的默认地址")
	@Desc("用户的默认地址")
	private String defaultAddress;
	
	@Updatable(suffice = "车牌号")
	@Insertable(require = "车牌号")
	@Desc("车牌号")
	private String carNumber;


 
	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	public String getDefaultAddress() {
		return defaultAddress;
	}

	public void setDefaultAddress(String defaultAddress) {
		this.defaultAddress = defaultAddress;
	}

	/**
	 * Same rule as in SiteStaffDbto: the UTF-8 bytes are compared with MessageDigest.isEqual, and
	 * a null on either side yields false.
	 */
	public boolean matchSecret(String secret) {
		
		return this.secret != null && secret != null
				&& MessageDigest.isEqual(this.secret.getBytes(StandardCharsets.UTF_8), secret.getBytes(StandardCharsets.UTF_8));
	}
	
	
	/**
	 * Uses String.equals, so the match is exact and case-sensitive, with no trimming or format
	 * normalisation. A null stored phone or a null argument gives false. Example: stored "123"
	 * against " 123" gives false because of the leading space.
	 */
	public boolean matchPhone(String phone) {
		
		return this.phone != null && this.phone.equals(phone);
	}
	
}
