/*
 * Entity for a parking access with a title, a slogan and a nullable delete flag. ifDelete and
 * ifNotDelete turn the flag into a plain boolean, matchKeyId compares the inherited id with an
 * int, and simpleName builds a display label from slog and title.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

import java.util.Optional;

public class ParkAccessDbto extends AbstractDbtoEntity {

    @Insertable(require = "停车权限的名字")
    @Updatable(suffice = "停车权限的名字")
    @Desc("停车权限的名字")
    private String title;

    @Insertable(require = "停车权限的标语")
    @Updatable(suffice = "停车权限的标语")
    @Desc("停车权限的标语")
    private String slog;

    @Insertable("是否删除")
    @Updatable("是否删除")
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
     * A null flag counts as not deleted, so only an explicit TRUE returns true.
     */
    public boolean ifDelete() {
        return delete != null && delete;
    }

    public boolean ifNotDelete() {
        return !ifDelete();
    }

    /**
     * Checks for a null id before calling intValue, so a record without an id matches no value
     * instead of throwing.
     */
    public boolean matchKeyId(int id) {
        return this.getId() != null && this.getId().intValue() == id;
    }

    /**
     * A missing part falls back to the literal word "slog" or "title", e.g. slog "VIP" with a null
     * title gives "VIP-title".
     */
    public String simpleName() {
        return String.format("%s-%s", Optional.ofNullable(slog).orElse("slog"), Optional.ofNullable(title).orElse("title"));
    }
}
