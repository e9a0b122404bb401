package com.braletor.andian;

import com.braletor.framework.model.dbto.style2.AbstractDbtoEntity;
import com.braletor.mall.dao.help.DefaultBaseDao;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Tests on the project's own Spring context and MariaDB; each test's rows are rolled back.
 */
@SpringJUnitConfig(locations = "classpath:andian-context.xml")
@Transactional
public abstract class ContextTest {

	protected static final long HOUR = 3600_000L;

	@Autowired
	private PlatformTransactionManager transactionManager;

	/** empties the DAO's table inside the test's transaction, for the single-row settings */
	protected static <T extends AbstractDbtoEntity> void clear(DefaultBaseDao<Integer, T> dao) {
		clear(dao, null);
	}

	/** deletes the DAO's rows that match the params (all rows for null) */
	protected static <T extends AbstractDbtoEntity> void clear(DefaultBaseDao<Integer, T> dao, Map<String, Object> params) {
		dao.selectByMap(params).forEach(row -> dao.deleteById(row.getId()));
	}

	protected static List<Integer> ids(Collection<? extends AbstractDbtoEntity> rows) {
		return rows.stream().map(AbstractDbtoEntity::getId).collect(Collectors.toList());
	}

	/** the ids of the rows that are among the given ones, in the rows' order */
	protected static List<Integer> idsAmong(Collection<? extends AbstractDbtoEntity> rows, Collection<Integer> among) {
		return ids(rows).stream().filter(among::contains).collect(Collectors.toList());
	}

	protected static Date hoursFromNow(int hours) {
		return new Date(System.currentTimeMillis() + hours * HOUR);
	}

	/**
	 * Runs first in a transaction on another thread and, while that transaction stays open for half a
	 * second more, second on this thread; for tests without the test transaction, on committed rows.
	 */
	protected <R> R whileAnotherTransactionHolds(Runnable first, Callable<R> second) throws Exception {
		CountDownLatch firstRan = new CountDownLatch(1);
		Thread other = new Thread(() -> new TransactionTemplate(transactionManager).executeWithoutResult(status -> {
			first.run();
			firstRan.countDown();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}));
		other.start();
		if (!firstRan.await(10, TimeUnit.SECONDS)) {
			throw new IllegalStateException("the first call did not finish");
		}
		try {
			return second.call();
		} finally {
			other.join();
		}
	}
}
