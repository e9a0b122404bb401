/*
 * Reads, updates, adds and searches users through UserDao. Writes run the entity's valiUpdate or
 * valiInsert check before the DAO call. Lookups that must find a row pass a message template whose
 * %s takes the user id.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.UserDao;
import com.braletor.andian.pack.model.dbto.UserDbto;
import com.braletor.andian.pack.service.UserService;
import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService {
    @Autowired
    private UserDao userDao;

    @Override
    public UserDbto getUser(int userId) {
        return userDao.selectHaveDataById(userId, "找不到用户id:[%s]");
    }

    @Override
    public UserDbto setUser(int userId, UserDbto user) {
        user.valiUpdate();
        return userDao.updateSuccessThenResultById(userId, user, "找不到用户id:[%s]");
    }

    @Override
    public Optional<UserDbto> queryUserByPhoneSceret(String phone, String secret) {
        Optional<UserDbto> userOptional = queryUserByPhone(phone);
        // No user for the phone and a failed matchSecret both give an empty Optional.
        return userOptional.filter(u -> u.matchSecret(secret));
    }

    @Override
    public Optional<UserDbto> queryUserByPhone(String phone) {
        return userDao.selectByPhone(phone);
    }

    @Override
    public List<UserDbto> listUser() {
        List<UserDbto> list = userDao.selectAll();
        // Sorting happens in memory by creation date, newest first, so a user created later is
        // listed before one created earlier.
        return list.stream().sorted(Comparator.comparing(AbstractDbtoEntity::getCreateDate).reversed())
            .collect(Collectors.toList());
    }

    @Override
    public List<UserDbto> queryUsersByIds(Set<Integer> ids) {
        return userDao.selectByIds(ids);
    }

    @Override
    public UserDbto addUser(UserDbto user) {
        user.valiInsert();
        return userDao.insertSuccessThenResult(user);
    }

    @Override
    public List<UserDbto> queryUserByOptional(Optional<Date> fromDateOptional, Optional<Date> toDateOptional,
        Optional<String> nameOptional, Optional<String> carNumberOptional, Optional<String> phoneOptional) {
        // Each filter is passed to the DAO unchanged, including empty Optionals, so the DAO
        // decides how an absent filter is handled.
        return userDao.selectUserByOptional(fromDateOptional, toDateOptional, nameOptional, carNumberOptional,
            phoneOptional);
    }

}
