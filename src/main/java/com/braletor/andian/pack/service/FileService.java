/*
 * Declares storing a file record and fetching one by id.
 */
package com.braletor.andian.pack.service;

import com.braletor.andian.pack.model.dbto.FileDbto;

public interface FileService {

    FileDbto addRecord(FileDbto file);

    FileDbto getRecord(int recordId);

}
