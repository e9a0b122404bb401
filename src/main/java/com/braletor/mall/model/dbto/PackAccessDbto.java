/*
 * Data holder for a pack access record: a title, slog text and a delete flag on top of
 * AbstractDbtoEntity's fields.
 */
package com.braletor.mall.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

public class PackAccessDbto extends AbstractDbtoEntity{

	private String title;

	private String slog;
	
	/**
	 * Boxed Boolean, so it may be null as well as true or false.
	 */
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
	

}
