/*
 * Records one scan-to-use action as a persistable entity holding the user id, ticket id and action
 * time, each marked as required on insert and allowed on update. A static factory builds a filter
 * that selects records by their action time.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;
import com.braletor.framework.util.function.PredicateSpread;

import java.util.Date;
import java.util.Optional;
import java.util.function.Predicate;

/**
 * 依据 人和票的id 和 使用的时间 记录了一次 使用动作
 */
public class UserScanTicketUseRecordDbto extends AbstractDbtoEntity {
    /**
     * 使用券的人的id
     */
    @Updatable(suffice = "使用券的人的id")
    @Insertable(require = "使用券的人的id")
    @Desc("使用券的人的id")
    private Integer userId;
    /**
     * 券的id
     */
    @Updatable(suffice = "券的id")
    @Insertable(require = "券的id")
    @Desc("券的id")
    private Integer ticketId;
    /**
     * 执行次扫码动作的时间
     */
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
    }

    public UserScanTicketUseRecordDbto(Integer userId, Integer ticketId, Date actionDate) {
        this.userId = userId;
        this.ticketId = ticketId;
        this.actionDate = actionDate;
    }


    /**
     * Builds a half-open range test where a record passes when from <= actionDate < to, and an
     * empty Optional drops that bound, so two empty Optionals accept every date. For example, from
     * 10:00 and to 11:00 accept an action at 10:00 but reject one at 11:00.
     */
    public static Predicate<UserScanTicketUseRecordDbto> actionDateBetween(Optional<Date> fromOptional, Optional<Date> toOptional) {
        Predicate<Date> dateBetweenIn = (actionDate -> {
            return ((!fromOptional.isPresent() || fromOptional.get().compareTo(actionDate) <= 0)
                    &&
                    (!toOptional.isPresent() || toOptional.get().compareTo(actionDate) > 0)
            );
        });
        // Joins the date test to the getActionDate accessor, so the returned predicate works on
        // whole records rather than on bare dates.
        return PredicateSpread.nextTest(UserScanTicketUseRecordDbto::getActionDate, dateBetweenIn);
    }
}
