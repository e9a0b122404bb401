/*
 * Declares how file records are stored and fetched by id.
 */
package com.braletor.andian.park.service;

import com.braletor.andian.park.model.dbto.FileDbto;

public interface FileService {
    FileDbto addRecord(FileDbto file);
    FileDbto getRecord(int fileId);
}
