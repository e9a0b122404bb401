/*
 * Holds a pack access with a title, a slogan and a nullable delete flag; ifDelete and ifNotDelete
 * turn that three-state Boolean into a plain yes or no.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

/**
 * 停车账户的权限
 */
public class PackAccessDbto  extends AbstractDbtoEntity {

	@Insertable(require = "停车权限的名字")@Updatable(suffice = "停车权限的名字")
	@Desc("停车权限的名字")
	private String title;

	@Insertable(require = "停车权限的标语")@Updatable(suffice = "停车权限的标语")
	@Desc("停车权限的标语")
	private String slog;

	@Insertable(value = "是否删除")@Updatable("是否删除")
	@Desc("是否删除")
	private Boolean delete;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSlog() {
		return slog;
	}

	public void setSlog(String slog) {
		this.slog = slog;
	}

	public Boolean getDelete() {
		return delete;
	}

	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	/**
	 * A null flag counts as not deleted, so null and Boolean.FALSE give false and only
	 * Boolean.TRUE gives true.
	 */
	public boolean ifDelete(){
		return null != delete && delete;
	}

	/**
	 * Plain negation of ifDelete, so a null flag gives true here.
	 */
	public boolean ifNotDelete(){
		return !ifDelete();
	}
}
