// Stand-in for the framework class CustomException: an unchecked exception with a status code.
package com.braletor.framework.core.exception.standard;

import com.braletor.framework.core.status.StatusCode;

public class CustomException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final StatusCode status;

	public CustomException(StatusCode status, String fmt, Object... args) {
		super(String.format(fmt, args));
		this.status = status;
	}

	public StatusCode getStatus() {
		return status;
	}
}
