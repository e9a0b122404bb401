// Stand-in for the framework class StatusCode: the type that every status enum implements.
package com.braletor.framework.core.status;

public interface StatusCode {
}
