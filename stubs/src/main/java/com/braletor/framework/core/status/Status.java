// Stand-in for the framework class Status: the status codes that the parts name.
package com.braletor.framework.core.status;

public interface Status {

	enum BadReq implements StatusCode {
		noData, illParam, hitLimit, conflictPhone
	}

	enum Busy implements StatusCode {
		bug, dataUnConfigSite
	}

	enum Server implements StatusCode {
		dataConfig, dataConfigPlatform, fatalBug, programConfigDatabase
	}
}
