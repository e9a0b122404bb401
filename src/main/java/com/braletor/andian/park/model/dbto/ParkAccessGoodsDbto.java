/*
 * Entity for a goods item sold under a parking access, linked by parkAccessId, with a price, an
 * origin price, an original and a current stock, a delete flag and an online flag. The boolean
 * helpers at the end read the nullable flags and the stock as plain booleans, treating null as
 * false. online carries only a Desc annotation, while every other field also has insert and update
 * annotations.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

public class ParkAccessGoodsDbto extends AbstractDbtoEntity {

    @Updatable(suffice = "停车的权限的id")
    @Insertable(require = "停车的权限的id")
    @Desc("停车的权限的id")
    private Integer parkAccessId;

    /**
     * Per their Desc text, price is the actual selling price and originPrice the crossed-out list
     * price; both are plain Integers with no unit stated.
     */
    @Updatable(suffice = "价格")
    @Insertable(require = "价格")
    @Desc("商品的实际价格")
    private Integer price;

    @Updatable(suffice = "原始价格")
    @Insertable(require = "原始价格")
    @Desc("商品的划线价")
    private Integer originPrice;

    /**
     * originStock keeps the starting stock and stock the current amount; hasSurplusStock reads
     * only stock.
     */
    @Updatable(suffice = "原始库存")
    @Insertable(require = "原始库存")
    @Desc("原始库存")
    private Integer originStock;

    @Updatable(suffice = "当前的库存")
    @Insertable(require = "当前的库存")
    @Desc("当前的库存")
    private Integer stock;

    @Insertable("是否删除")
    @Updatable("是否删除")
    @Desc("是否删除")
    private Boolean delete;

    @Desc("是否在线")
    private Boolean online;

    public Integer getParkAccessId() {
        return parkAccessId;
    }

    public void setParkAccessId(Integer parkAccessId) {
        this.parkAccessId = parkAccessId;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(Integer originPrice) {
        this.originPrice = originPrice;
    }

    public Integer getOriginStock() {
        return originStock;
    }

    public void setOriginStock(Integer originStock) {
        this.originStock = originStock;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public Boolean getDelete() {
        return delete;
    }

    public void setDelete(Boolean delete) {
        this.delete = delete;
    }

    public Boolean getOnline() {
        return online;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    /**
     * A null delete flag counts as not deleted.
     */
    public boolean ifDelete() {
        return delete != null && delete;
    }

    public boolean ifNotDelete() {
        return !ifDelete();
    }

    /**
     * Only an explicit TRUE returns true; a null online flag reads as offline.
     */
    public boolean ifOnline() {
        return online != null && online;
    }

    /**
     * True only for a non-null stock of at least 1, so zero, negative and null stock all give
     * false.
     */
    public boolean hasSurplusStock() {
        return stock != null && stock > 0;
    }
}
