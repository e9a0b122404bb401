/*
 * Implements FileService on top of FileDao. New records are validated by valiInsert before the
 * insert, and reads go through selectHaveDataById with a message template for a missing id.
 */
package com.braletor.andian.pack.service.impl;

import com.braletor.andian.pack.dao.FileDao;
import com.braletor.andian.pack.model.dbto.FileDbto;
import com.braletor.andian.pack.service.FileService;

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
        return fileDao.selectHaveDataById(recordId,"找不到文件id:[%s]");
    }
}
