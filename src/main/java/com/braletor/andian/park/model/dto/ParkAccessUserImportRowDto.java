/*
 * Holds one spreadsheet row of user data for park entrance import. fromTitleMap fills a row by
 * matching column titles to setters, assertComplete rejects incomplete rows through a
 * caller-supplied exception factory, and mapperUser copies the fields into a UserDbto.
 */
package com.braletor.andian.park.model.dto;

import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.framework.core.exception.standard.CustomException;
import com.braletor.framework.util.asserts.AssertUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * 给与进出口 的 用户导入信息对应 excel的 某一行
 */
public class ParkAccessUserImportRowDto {
    private String name;
    private String phone;
    private String carNumber;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 当前对象和 excel 行的对应关系
     */
    public static Map<String, BiConsumer<ParkAccessUserImportRowDto, String>> titleFieldMapper() {
        // Keys are the Chinese column headers of the sheet. A new map is built on each call, and
        // HashMap gives no fixed order in which the setters run.
        Map<String, BiConsumer<ParkAccessUserImportRowDto, String>> mapper = new HashMap<>();

        mapper.put("姓名", ParkAccessUserImportRowDto::setName);
        mapper.put("车牌号", ParkAccessUserImportRowDto::setCarNumber);
        mapper.put("手机号", ParkAccessUserImportRowDto::setPhone);
        mapper.put("收货地址", ParkAccessUserImportRowDto::setAddress);

        return mapper;
    }


    public static ParkAccessUserImportRowDto fromTitleMap(Map<String, String> map) {
        ParkAccessUserImportRowDto row = new ParkAccessUserImportRowDto();
        Map<String, BiConsumer<ParkAccessUserImportRowDto, String>> mapper = ParkAccessUserImportRowDto.titleFieldMapper();

        mapper.forEach((title, action) -> {
            // A title missing from the input map yields null, so that field stays null. Extra
            // columns in the input are ignored.
            action.accept(row, map.get(title));
        });
        return row;
    }

    /**
     * 断言当前的进出口用户对象是 完整的
     */
    public <E extends CustomException> void assertComplete(Function<String, E> errorHandle) throws E {
        // The null check on phone comes before the length check below, so a missing phone is
        // reported through errorHandle before length() is ever reached.
        AssertUtil.handleCustomException(this.phone != null, errorHandle, "(手机号)不能没有");
        AssertUtil.handleCustomException(this.name != null, errorHandle, "(姓名)不能没有");
        AssertUtil.handleCustomException(this.carNumber != null, errorHandle, "(车牌号)不能没有");
        // Only the length is checked, not the digits: a 10-character phone such as 1380013800
        // fails, while any 11 characters pass. The phone fills the %s in the message.
        AssertUtil.handleCustomException(this.phone.length() == 11, errorHandle, "(手机号):[%s]必须是11位", phone);
    }


    /**
     * 依据该对象 制造 一个 UserDbto
     */
    public UserDbto mapperUser() {
        UserDbto user = new UserDbto();
        user.setCarNumber(this.carNumber);
        user.setName(this.name);
        // Address is never asserted, so it may be copied as null into the default address.
        user.setDefaultAddress(this.getAddress());
        user.setPhone(this.phone);

        return user;
    }
}
