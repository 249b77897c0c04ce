/*
 * Singleton over LocalVideoDto rows that lists the videos flagged imported and deletes single
 * rows. Each call goes through the LocalVideoDtoDao of the session UpgradeHelper supplies.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;

import java.util.List;

public class LocalVideoDao {

    private static final LocalVideoDao instance = new LocalVideoDao();

    public static LocalVideoDao getInstence() {
        return instance;
    }

    private LocalVideoDtoDao dao() {
        return UpgradeHelper.getDaoSession().getLocalVideoDtoDao();
    }

    /** The videos imported into the app (not downloaded). */
    public List<LocalVideoDto> findAllImport() {
        // Matches rows whose IMPORTED column holds the 1 that LocalVideoDtoDao writes for true. An
        // empty list comes back when no row matches.
        return dao().queryBuilder().where(LocalVideoDtoDao.Properties.Imported.eq(true)).list();
    }

    public void delete(LocalVideoDto dto) {
        dao().delete(dto);
    }
}
