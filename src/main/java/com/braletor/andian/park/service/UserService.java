/*
 * Stores and looks up users by id, phone, phone with secret, or optional filters. It also defines
 * salts and token lifetimes and a static helper that hashes client secrets on the server side.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.util.asserts.AssertUtil;
import com.braletor.framework.util.string.RegexUtil;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;

public interface UserService {
    String secretServerSalt = "parkandian";
    String secretClientSalt = "andianpark";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, one day.
     */
    long siteTokenExpire = 24L * 60L * 60L * 1000L;
    long userTokenExpire = 1471228928L;

    /**
     * Accepts only a non-null 32-character lowercase MD5 string; anything else fails with
     * illParam. It then prefixes the server salt and hashes again with md5Hex, so the stored value
     * is also 32 lowercase hex characters.
     */
    static String serverMd5Secret(String secret) {
        AssertUtil.assertMethodRequire(secret, "secret");
        AssertUtil.assertNoBadReq(RegexUtil.md5Match(secret, true, true), Status.BadReq.illParam,
                "参数secret:[%s]必须是32位小写md5", secret);

        return DigestUtils.md5Hex(secretServerSalt + secret);
    }

    UserDbto getUser(int userId);
    UserDbto setUser(int userId, UserDbto user);
    Optional<UserDbto> queryUserByPhoneSceret(String phone, String secret);
    Optional<UserDbto> queryUserByPhone(String phone);
    List<UserDbto> queryUsersByIds(Set<Integer> ids);
    /**
     * Maps each bean to a user id with keyGetter and collects into a set, so duplicate ids are
     * queried once.
     */
    default <U> List<UserDbto> queryUsersByBeans(Collection<U> users, Function<U, Integer> keyGetter) {
        return queryUsersByIds(users.stream().map(keyGetter).collect(Collectors.toSet()));
    }
    UserDbto addUser(UserDbto user);

    List<UserDbto> queryUserByOptional(Optional<Date> startDate, Optional<Date> endDate, Optional<String> name, Optional<String> carNumber, Optional<String> phone);
}
