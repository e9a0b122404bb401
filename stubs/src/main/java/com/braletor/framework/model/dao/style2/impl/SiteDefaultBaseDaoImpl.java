// Stand-in for the framework class SiteDefaultBaseDaoImpl: base of the DAO beans, handing them a Spring-managed SqlSession.
package com.braletor.framework.model.dao.style2.impl;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public abstract class SiteDefaultBaseDaoImpl<T extends AbstractDbtoEntity> {

	private SqlSessionFactory sqlSessionFactory;

	private SqlSession sqlSession;

	/** the template joins the Spring transaction of the calling thread */
	@Autowired
	public void setSqlSessionFactory(@Qualifier("sqlSessionFactory") SqlSessionFactory sqlSessionFactory) {
		this.sqlSessionFactory = sqlSessionFactory;
		this.sqlSession = new SqlSessionTemplate(sqlSessionFactory);
	}

	public SqlSessionFactory currentSqlSessionFactory() {
		return sqlSessionFactory;
	}

	public SqlSession getSqlSession() {
		return sqlSession;
	}
}
