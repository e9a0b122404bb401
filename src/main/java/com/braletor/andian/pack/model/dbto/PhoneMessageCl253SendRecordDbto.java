/*
 * Describes one SMS send record as a framework entity: the target phone, the text sent, a main
 * code, the sender subject and the message id returned by the provider's server. All five fields
 * are Strings reached through plain getters and setters with no checks, so null and empty values
 * pass through unchanged.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

/**
 * 		创蓝253的发送短信的记录
 *
 */




public class PhoneMessageCl253SendRecordDbto extends AbstractDbtoEntity {

	@Updatable(suffice = "手机号码")
	@Insertable(require = "手机号码")
	@Desc("手机号码")
	private String phone;

	
	@Insertable(require = "发送的信息内容")
	@Desc("发送的信息内容")
	private String message;

	@Updatable(suffice = "主要代码性的内容")
	@Insertable(require = "主要代码性的内容")
	@Desc("主要代码性的内容")
	private String mainCode;

	
	@Updatable(suffice = "发送人的主体")
	@Insertable(require = "发送人的主体")
	@Desc("发送人的主体")
	private String subjectTitle;

	@Updatable(suffice = "供应商服务端提供的消息id")
	@Insertable(require = "供应商服务端提供的消息id")
	@Desc("供应商服务端提供的消息id")
	private String serverMessageId;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMainCode() {
		return mainCode;
	}

	public void setMainCode(String mainCode) {
		this.mainCode = mainCode;
	}



	public String getSubjectTitle() {
		return subjectTitle;
	}

	public void setSubjectTitle(String subjectTitle) {
		this.subjectTitle = subjectTitle;
	}

	public String getServerMessageId() {
		return serverMessageId;
	}

	public void setServerMessageId(String serverMessageId) {
		this.serverMessageId = serverMessageId;
	}

}
