// Stand-in for the framework class ServerException: a fault on the server side.
package com.braletor.framework.core.exception;

import com.braletor.framework.core.exception.standard.CustomException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.core.status.StatusCode;

public class ServerException extends CustomException {

	private static final long serialVersionUID = 1L;

	public ServerException(String fmt, Object... args) {
		this(Status.Server.fatalBug, fmt, args);
	}

	public ServerException(StatusCode status, String fmt, Object... args) {
		super(status, fmt, args);
	}
}
