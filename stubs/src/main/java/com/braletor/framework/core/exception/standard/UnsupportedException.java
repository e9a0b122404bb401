// Stand-in for the framework class UnsupportedException: a call that the code does not support.
package com.braletor.framework.core.exception.standard;

import com.braletor.framework.core.status.Status;

public class UnsupportedException extends CustomException {

	private static final long serialVersionUID = 1L;

	public UnsupportedException(String fmt, Object... args) {
		super(Status.Busy.bug, fmt, args);
	}
}
