// Stand-in for the framework class BadReqGetNoDataException: the requested data does not exist.
package com.braletor.framework.core.exception;

import com.braletor.framework.core.status.Status;

public class BadReqGetNoDataException extends BadReqException {

	private static final long serialVersionUID = 1L;

	public BadReqGetNoDataException(String fmt, Object... args) {
		super(Status.BadReq.noData, fmt, args);
	}
}
