/*
 * Holds a file record whose content sits in memory as a byte array beside a name and a Long size.
 * The fluent setFileFrom and skipBlobValue return the same instance so calls can chain, and
 * skipBlobValue lets the record be passed on with its bytes dropped while name and size stay.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

/**
 * 文件记录，内容以字节保存
 */
public class FileDbto  extends AbstractDbtoEntity {

	public byte[] getValue() {
		return value;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}

	@Insertable(require = "停车权限的名字")@Updatable(suffice = "停车权限的名字")
	@Desc("停车权限的名字")
    private String name;

	@Insertable(require = "停车权限的名字")@Updatable(suffice = "停车权限的名字")
	@Desc("停车权限的名字")
    private Long size;

    /**
     * Unlike name and size, this field carries no insert, update or Desc annotation.
     */
    private byte[] value;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public FileDbto setFileFrom(byte[] value) {
		this.value = value;
		return this;
	}

	public byte[] showAsBytes() {
		return value;
	}

	public FileDbto skipBlobValue() {
		this.value = null;
		return this;
	}
}
