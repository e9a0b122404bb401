/*
 * Records one scan in which a user used a ticket, storing the user id, the ticket id and the time
 * of the scan. actionDateBetween builds a filter over such records from two optional bounds. The
 * date test lives in a local lambda and is passed, together with the getActionDate getter, to
 * PredicateSpread.nextTest to form the returned predicate.
 */
package com.braletor.andian.pack.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;
import com.braletor.framework.util.function.PredicateSpread;

import java.util.Date;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * 		用户扫码使用券的记录
 *
 */




public class UserScanTicketUseRecordDbto extends AbstractDbtoEntity {

	@Updatable(suffice = "使用券的人的id")
	@Insertable(require = "使用券的人的id")
	@Desc("使用券的人的id")
	private Integer userId;
	
	@Updatable(suffice = "券的id")
	@Insertable(require = "券的id")
	@Desc("券的id")
	private Integer ticketId;
	
	@Updatable(suffice = "执行次扫码动作的时间")
	@Insertable(require = "执行次扫码动作的时间")
	@Desc("执行次扫码动作的时间")
	private Date actionDate;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getTicketId() {
		return ticketId;
	}

	public void setTicketId(Integer ticketId) {
		this.ticketId = ticketId;
	}

	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date actionDate) {
		this.actionDate = actionDate;
	}

	public UserScanTicketUseRecordDbto() {
		super();
	}

	/**
	 * Assigns the three values as given, without null checks.
	 */
	public UserScanTicketUseRecordDbto(Integer userId, Integer ticketId, Date actionDate) {
		super();
		this.userId = userId;
		this.ticketId = ticketId;
		this.actionDate = actionDate;
	}

	public static Predicate<UserScanTicketUseRecordDbto> actionDateBetween(Optional<Date> fromOptional, Optional<Date> toOptional){
		
		// The range is half-open: a present from bound is inclusive and a present to bound is
		// exclusive, and an empty Optional drops that side. Example: from 10:00 and to 11:00
		// accept 10:00 and 10:59 but reject 09:59 and 11:00. With both Optionals empty, every date
		// passes.
		Predicate<Date> dateBetweenIn = actionDate -> {
			
			// 先判断 开始时间
			if(fromOptional.isPresent() ) {
				if (fromOptional.get().compareTo(actionDate) > 0) {
				// 如果开始时间晚于 动作时间, 则不符合
				return false;}
			
			}

			// 再判断 结束时间
			if(toOptional.isPresent() ) {

				if ( toOptional.get().compareTo(actionDate) <= 0) {
				// 如果结束时间早于 等于 动作时间, 则不符合
				return false;
				}
			
			}
			
			
		return true;	
		};
		return PredicateSpread.nextTest(UserScanTicketUseRecordDbto::getActionDate  ,dateBetweenIn ) ; 
	}
	
	
}
