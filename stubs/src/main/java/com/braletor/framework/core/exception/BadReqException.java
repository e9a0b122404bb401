// Stand-in for the framework class BadReqException: the request is wrong.
package com.braletor.framework.core.exception;

import com.braletor.framework.core.exception.standard.CustomException;
import com.braletor.framework.core.status.Status;
import com.braletor.framework.core.status.StatusCode;

public class BadReqException extends CustomException {

	private static final long serialVersionUID = 1L;

	public BadReqException(String fmt, Object... args) {
		this(Status.BadReq.illParam, fmt, args);
	}

	public BadReqException(StatusCode status, String fmt, Object... args) {
		super(status, fmt, args);
	}
}
