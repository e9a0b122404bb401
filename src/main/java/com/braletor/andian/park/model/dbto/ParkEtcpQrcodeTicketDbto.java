/*
 * Entity for an imported QR-code ticket with a photo URL, a total scan count, a remaining scan
 * count and a title. showScanStock reads the remaining count and throws a ServerException when it
 * is null. createScanStockIncrementNewValue builds on it to make a separate record carrying only
 * the adjusted count. greaterThan gives a filter on the remaining count.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.core.exception.ServerException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * 导入的etcp二维码券的记录
 */
public class ParkEtcpQrcodeTicketDbto extends AbstractDbtoEntity {

    @Updatable(suffice = "券的图片url")
    @Insertable(require = "券的图片url")
    @Desc("券的图片url")
    private String photoUrl;

    /**
     * scanTotal is how many scans the ticket allows in total; scanStock below is how many remain.
     */
    @Updatable(suffice = "总共可以扫码的次数")
    @Insertable(require = "总共可以扫码的次数")
    @Desc("总共可以扫码的次数")
    private Integer scanTotal;

    @Updatable(suffice = "剩余可以扫码的次数")
    @Insertable(require = "剩余可以扫码的次数")
    @Desc("剩余可以扫码的次数")
    private Integer scanStock;

    @Updatable(suffice = "导入这个券的时候记录的名字")
    @Insertable(require = "导入这个券的时候记录的名字")
    @Desc("导入这个券的时候记录的名字")
    private String title;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Integer getScanTotal() {
        return scanTotal;
    }

    public void setScanTotal(Integer scanTotal) {
        this.scanTotal = scanTotal;
    }

    public Integer getScanStock() {
        return scanStock;
    }

    public void setScanStock(Integer scanStock) {
        this.scanStock = scanStock;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Clears only photoUrl and returns this; scan counts, title and id are kept.
     */
    public ParkEtcpQrcodeTicketDbto skipValue() {
        this.photoUrl = null;
        return this;
    }

    /**
     * The new record has only scanStock set, with no id or other fields. For example, a current
     * count of 5 with increment -1 gives scanStock 4. A null current count makes showScanStock
     * throw before anything is built.
     */
    public ParkEtcpQrcodeTicketDbto createScanStockIncrementNewValue(int increment) {
        ParkEtcpQrcodeTicketDbto newRecord = new ParkEtcpQrcodeTicketDbto();
        newRecord.setScanStock(showScanStock() + increment);
        return newRecord;
    }

    public int showScanStock() throws ServerException {
        return Optional.ofNullable(scanStock).orElseThrow(() ->
                new ServerException(Status.Server.fatalBug, "券数据id:[%s]中剩余量为空", this.getId()));
    }

    /**
     * Keeps a ticket only when its remaining count is strictly above value, e.g. greaterThan(0)
     * keeps tickets with at least one scan left.
     */
    public static Predicate<ParkEtcpQrcodeTicketDbto> greaterThan(int value) {
        return ticket -> ticket.getScanStock() > value;
    }
}
