/*
 * Entity holding a named file with a size and its raw bytes in value. setFileFrom and showAsBytes
 * set and read the same byte array as getValue and setValue, and skipBlobValue clears it.
 */
package com.braletor.andian.park.model.dbto;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.framework.model.role.write.Insertable;
import com.braletor.framework.model.role.write.Updatable;
import com.braletor.framework.util.bean.desc.Desc;

public class FileDbto extends AbstractDbtoEntity {

    @Insertable(require = "停车权限的名字")
    @Updatable(suffice = "停车权限的名字")
    @Desc("停车权限的名字")
    private String name;

    @Insertable(require = "停车权限的名字")
    @Updatable(suffice = "停车权限的名字")
    @Desc("停车权限的名字")
    private Long size;

    /**
     * value is the one field here without insert, update or description annotations, and four
     * methods share it.
     */
    private byte[] value;

    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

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

    /**
     * Stores the given array reference as value and returns this, so the call can be chained onto
     * further setters.
     */
    public FileDbto setFileFrom(byte[] dataBytes) {
        this.value = dataBytes;
        return this;
    }

    public byte[] showAsBytes() {
        return value;
    }

    /**
     * Sets value to null and returns this, so the record can be passed on without its byte
     * content; getValue and showAsBytes then return null.
     */
    public FileDbto skipBlobValue() {
        this.value = null;
        return this;
    }
}
