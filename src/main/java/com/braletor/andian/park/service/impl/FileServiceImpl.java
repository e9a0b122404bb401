/*
 * Stores and fetches file records through FileDao: an insert runs the record's valiInsert check
 * first, and a read by id goes through selectHaveDataById with a not-found message that carries
 * the id.
 */
package com.braletor.andian.park.service.impl;

import com.braletor.andian.park.dao.FileDao;
import com.braletor.andian.park.model.dbto.FileDbto;
import com.braletor.andian.park.service.FileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FileServiceImpl implements FileService {

    @Autowired
    private FileDao fileDao;

    @Override
    public FileDbto addRecord(FileDbto file) {
        file.valiInsert();
        return fileDao.insertSuccessThenResult(file);
    }

    @Override
    public FileDbto getRecord(int recordId) {
        return fileDao.selectHaveDataById(recordId, "找不到文件id:[%s]");
    }

}
