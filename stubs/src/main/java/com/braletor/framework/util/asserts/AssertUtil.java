// Stand-in for the framework class AssertUtil: each method throws when its condition fails.
package com.braletor.framework.util.asserts;

import com.braletor.framework.core.exception.BadReqException;
import com.braletor.framework.core.exception.BadReqGetNoDataException;
import com.braletor.framework.core.exception.ServerException;
import com.braletor.framework.core.exception.standard.CustomException;
import com.braletor.framework.core.exception.standard.UnsupportedException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.core.status.StatusCode;

import java.util.function.Function;

public final class AssertUtil {

	private AssertUtil() {
	}

	public static void assertMethodRequire(Object value, String name) {
		if (value == null) {
			throw new ServerException("方法参数:[%s]不能为空", name);
		}
	}

	public static void assertNoBadReq(boolean condition, StatusCode status, String fmt, Object... args) {
		if (!condition) {
			throw new BadReqException(status, fmt, args);
		}
	}

	public static void assertNoBadReq(Object value, Require require, String fmt, Object... args) {
		assertNoBadReq(require != Require.notNull || value != null, Status.BadReq.illParam, fmt, args);
	}

	public static void assertNotFatal(boolean condition, StatusCode status, String fmt, Object... args) {
		if (!condition) {
			throw new ServerException(status, fmt, args);
		}
	}

	public static void assertNotFatalDataConfig(boolean condition, StatusCode status, String fmt, Object... args) {
		assertNotFatal(condition, status, fmt, args);
	}

	public static void assertStoreSuccess(boolean condition, String fmt, Object... args) {
		if (!condition) {
			throw new ServerException(fmt, args);
		}
	}

	public static void assertSupport(boolean condition, String fmt, Object... args) {
		if (!condition) {
			throw new UnsupportedException(fmt, args);
		}
	}

	public static void assertGetHaveData(boolean condition, String fmt, Object... args) {
		if (!condition) {
			throw new BadReqGetNoDataException(fmt, args);
		}
	}

	public static void assertDelHaveData(boolean condition, String fmt, Object... args) {
		assertGetHaveData(condition, fmt, args);
	}

	public static <E extends CustomException> void handleCustomException(boolean condition, Function<String, E> errorHandle,
			String fmt, Object... args) throws E {
		if (!condition) {
			throw errorHandle.apply(String.format(fmt, args));
		}
	}
}
