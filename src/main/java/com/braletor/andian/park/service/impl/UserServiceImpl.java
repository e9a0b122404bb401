/*
 * Reads and writes users through UserDao, using the phone number both for lookup and for checking
 * the secret. Registration rejects a phone number that already has a user, and the lookup by phone
 * and secret gives a user only when the secret matches.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.UserDao;
import com.braletor.andian.park.model.dbto.UserDbto;
import com.braletor.andian.park.service.UserService;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.util.asserts.AssertUtil;

import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl implements UserService{
	
	@Autowired
	private UserDao userDao;

	@Override
	public UserDbto getUser(int userId) {
		// When no row has this id, the lookup fails with the message template filled with the id.
		return this.userDao.selectHaveDataById(userId,"找不到用户id:[%s]");
	}

	@Override
	public UserDbto setUser(int userId, UserDbto user) {
		// Validates the partial user before updating, and returns the row as stored after the
		// update.
		user.valiUpdate();
		return this.userDao.updateSuccessThenResultById(userId, user,"找不到用户id:[%s]");
	}

	@Override
	public Optional<UserDbto> queryUserByPhoneSceret(String phone, String secret) {
		Optional<UserDbto> userOptional=queryUserByPhone(phone);
		// An unknown phone and a wrong secret both give an empty result, so the caller cannot tell
		// them apart.
		return userOptional.filter(u->u.matchSecret(secret));
	}

	@Override
	public Optional<UserDbto> queryUserByPhone(String phone) {
		return userDao.selectByPhone(phone);
	}
	
	@Override
	public List<UserDbto> queryUsersByIds(Set<Integer> ids){
		return this.userDao.selectByIds(ids);
	}

	@Override
	public UserDbto addUser(UserDbto user) {
		// Validation runs first, so a user that fails it never triggers the phone lookup.
		user.valiInsert();
		String phone=user.getPhone();
		Optional<UserDbto> userOptional=queryUserByPhone(phone);
		// A phone number that is already registered is rejected with conflictPhone, and nothing is
		// inserted.
		AssertUtil.assertNoBadReq(!userOptional.isPresent(), Status.BadReq.conflictPhone,"该手机号：[%s]已注册",phone);
		return this.userDao.insertSuccessThenResult(user);
	}

	@Override
	public List<UserDbto> queryUserByOptional(Optional<Date> fromDateOptional, Optional<Date> toDateOptional, Optional<String> nameOptional, Optional<String> carNumberOptional, Optional<String> phoneOptional) {
		return userDao.selectUserByOptional(fromDateOptional,toDateOptional,nameOptional,carNumberOptional,phoneOptional);
	}
}
