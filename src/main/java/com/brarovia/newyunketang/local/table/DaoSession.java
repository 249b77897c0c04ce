/*
 * Builds one greenDAO session that holds a data access object for each of fifteen entity types:
 * this package's tables, lesson info from the model layer, and the video module's records. The
 * constructor takes per-DAO configs keyed by DAO class and gives each DAO its own session copy
 * with the requested identity scope. It builds each DAO on that copy with this session as owner,
 * then registers it under its entity class so the base session's generic entity calls can find it.
 * Config fields and DAO fields are paired one to one and are never reassigned after construction.
 * clear() empties the caches held by those configs, and the getters hand out the same DAO
 * instances for the session's life.
 */
package com.brarovia.newyunketang.local.table;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.Config;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDto;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDto;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDto;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDto;
import com.brarovia.video.dto.WaterDtoDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a clone taken in the constructor; it carries the identity scope
     * that clear() empties, so it is kept alongside the DAO built from it.
     */
    private final DaoConfig videoInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig highCustomInfoDaoConfig;
    private final DaoConfig aboutSchoolInfoDaoConfig;
    private final DaoConfig vIPDetailInfoDaoConfig;
    private final DaoConfig searchHistoryInfoDaoConfig;
    private final DaoConfig baseLessonInfoDaoConfig;
    private final DaoConfig localLessonDtoDaoConfig;
    private final DaoConfig localVideoDtoDaoConfig;
    private final DaoConfig viewLessonDtoDaoConfig;
    private final DaoConfig onlineVideoPlayStateDtoDaoConfig;
    private final DaoConfig waterDtoDaoConfig;
    private final DaoConfig downloadDtoDaoConfig;
    private final DaoConfig videoKeyDtoDaoConfig;
    private final DaoConfig configDaoConfig;

    /**
     * DAOs built on the matching config above; each is created once and returned as-is by its
     * getter, so all callers of one session share the same instance and its entity cache.
     */
    private final VideoInfoDao videoInfoDao;
    private final UserInfoDao userInfoDao;
    private final HighCustomInfoDao highCustomInfoDao;
    private final AboutSchoolInfoDao aboutSchoolInfoDao;
    private final VIPDetailInfoDao vIPDetailInfoDao;
    private final SearchHistoryInfoDao searchHistoryInfoDao;
    private final BaseLessonInfoDao baseLessonInfoDao;
    private final LocalLessonDtoDao localLessonDtoDao;
    private final LocalVideoDtoDao localVideoDtoDao;
    private final ViewLessonDtoDao viewLessonDtoDao;
    private final OnlineVideoPlayStateDtoDao onlineVideoPlayStateDtoDao;
    private final WaterDtoDao waterDtoDao;
    private final DownloadDtoDao downloadDtoDao;
    private final VideoKeyDtoDao videoKeyDtoDao;
    private final ConfigDao configDao;

    /**
     * Expects daoConfigMap to hold an entry for every one of the fifteen DAO classes; a missing
     * key makes get return null, the clone call throws NullPointerException, and no session is
     * built. type picks the cache kind for every DAO alike: for example, a session scope caches
     * loaded entities by key, while none turns caching off.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        // The base session keeps the database handle for its own helpers, such as running work
        // inside a transaction.
        super(db);

        // Cloning before initIdentityScope leaves the map's shared configs untouched, so several
        // sessions opened from the same map each get a separate cache; initializing the shared
        // entry directly would make them share one. The same clone-then-init pair repeats for
        // every DAO below.
        videoInfoDaoConfig = daoConfigMap.get(VideoInfoDao.class).clone();
        videoInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        highCustomInfoDaoConfig = daoConfigMap.get(HighCustomInfoDao.class).clone();
        highCustomInfoDaoConfig.initIdentityScope(type);

        aboutSchoolInfoDaoConfig = daoConfigMap.get(AboutSchoolInfoDao.class).clone();
        aboutSchoolInfoDaoConfig.initIdentityScope(type);

        vIPDetailInfoDaoConfig = daoConfigMap.get(VIPDetailInfoDao.class).clone();
        vIPDetailInfoDaoConfig.initIdentityScope(type);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(type);

        baseLessonInfoDaoConfig = daoConfigMap.get(BaseLessonInfoDao.class).clone();
        baseLessonInfoDaoConfig.initIdentityScope(type);

        localLessonDtoDaoConfig = daoConfigMap.get(LocalLessonDtoDao.class).clone();
        localLessonDtoDaoConfig.initIdentityScope(type);

        localVideoDtoDaoConfig = daoConfigMap.get(LocalVideoDtoDao.class).clone();
        localVideoDtoDaoConfig.initIdentityScope(type);

        viewLessonDtoDaoConfig = daoConfigMap.get(ViewLessonDtoDao.class).clone();
        viewLessonDtoDaoConfig.initIdentityScope(type);

        onlineVideoPlayStateDtoDaoConfig = daoConfigMap.get(OnlineVideoPlayStateDtoDao.class).clone();
        onlineVideoPlayStateDtoDaoConfig.initIdentityScope(type);

        waterDtoDaoConfig = daoConfigMap.get(WaterDtoDao.class).clone();
        waterDtoDaoConfig.initIdentityScope(type);

        downloadDtoDaoConfig = daoConfigMap.get(DownloadDtoDao.class).clone();
        downloadDtoDaoConfig.initIdentityScope(type);

        videoKeyDtoDaoConfig = daoConfigMap.get(VideoKeyDtoDao.class).clone();
        videoKeyDtoDaoConfig.initIdentityScope(type);

        configDaoConfig = daoConfigMap.get(ConfigDao.class).clone();
        configDaoConfig.initIdentityScope(type);

        // Each DAO must be built after its config's identity scope exists, because the DAO reads
        // that scope from the config it receives; passing this lets a DAO reach sibling DAOs
        // through the session.
        videoInfoDao = new VideoInfoDao(videoInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        highCustomInfoDao = new HighCustomInfoDao(highCustomInfoDaoConfig, this);
        aboutSchoolInfoDao = new AboutSchoolInfoDao(aboutSchoolInfoDaoConfig, this);
        vIPDetailInfoDao = new VIPDetailInfoDao(vIPDetailInfoDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        baseLessonInfoDao = new BaseLessonInfoDao(baseLessonInfoDaoConfig, this);
        localLessonDtoDao = new LocalLessonDtoDao(localLessonDtoDaoConfig, this);
        localVideoDtoDao = new LocalVideoDtoDao(localVideoDtoDaoConfig, this);
        viewLessonDtoDao = new ViewLessonDtoDao(viewLessonDtoDaoConfig, this);
        onlineVideoPlayStateDtoDao = new OnlineVideoPlayStateDtoDao(onlineVideoPlayStateDtoDaoConfig, this);
        waterDtoDao = new WaterDtoDao(waterDtoDaoConfig, this);
        downloadDtoDao = new DownloadDtoDao(downloadDtoDaoConfig, this);
        videoKeyDtoDao = new VideoKeyDtoDao(videoKeyDtoDaoConfig, this);
        configDao = new ConfigDao(configDaoConfig, this);

        // Registration ties each entity class to its DAO, and the base session uses this to route
        // generic calls such as insert or load on an entity object; an entity class with no entry
        // here cannot go through those calls.
        registerDao(VideoInfo.class, videoInfoDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(HighCustomInfo.class, highCustomInfoDao);
        registerDao(AboutSchoolInfo.class, aboutSchoolInfoDao);
        registerDao(VIPDetailInfo.class, vIPDetailInfoDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(BaseLessonInfo.class, baseLessonInfoDao);
        registerDao(LocalLessonDto.class, localLessonDtoDao);
        registerDao(LocalVideoDto.class, localVideoDtoDao);
        registerDao(ViewLessonDto.class, viewLessonDtoDao);
        registerDao(OnlineVideoPlayStateDto.class, onlineVideoPlayStateDtoDao);
        registerDao(WaterDto.class, waterDtoDao);
        registerDao(DownloadDto.class, downloadDtoDao);
        registerDao(VideoKeyDto.class, videoKeyDtoDao);
        registerDao(Config.class, configDao);
    }
    
    /**
     * Drops cached entities from every DAO's identity scope so later loads read fresh rows from
     * the database; the rows themselves are not deleted. Objects callers already hold stay as they
     * are, but they are no longer the ones returned for their keys. With a none scope there is
     * nothing to clear.
     */
    public void clear() {
        videoInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        highCustomInfoDaoConfig.clearIdentityScope();
        aboutSchoolInfoDaoConfig.clearIdentityScope();
        vIPDetailInfoDaoConfig.clearIdentityScope();
        searchHistoryInfoDaoConfig.clearIdentityScope();
        baseLessonInfoDaoConfig.clearIdentityScope();
        localLessonDtoDaoConfig.clearIdentityScope();
        localVideoDtoDaoConfig.clearIdentityScope();
        viewLessonDtoDaoConfig.clearIdentityScope();
        onlineVideoPlayStateDtoDaoConfig.clearIdentityScope();
        waterDtoDaoConfig.clearIdentityScope();
        downloadDtoDaoConfig.clearIdentityScope();
        videoKeyDtoDaoConfig.clearIdentityScope();
        configDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the instance built in the constructor, not a new one; the getters below follow the
     * same rule.
     */
    public VideoInfoDao getVideoInfoDao() {
        return videoInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public HighCustomInfoDao getHighCustomInfoDao() {
        return highCustomInfoDao;
    }

    public AboutSchoolInfoDao getAboutSchoolInfoDao() {
        return aboutSchoolInfoDao;
    }

    public VIPDetailInfoDao getVIPDetailInfoDao() {
        return vIPDetailInfoDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    /**
     * The lesson info DAO comes from the model layer's DTO package rather than this one, but it
     * shares this session's database and identity scope type.
     */
    public BaseLessonInfoDao getBaseLessonInfoDao() {
        return baseLessonInfoDao;
    }

    public LocalLessonDtoDao getLocalLessonDtoDao() {
        return localLessonDtoDao;
    }

    public LocalVideoDtoDao getLocalVideoDtoDao() {
        return localVideoDtoDao;
    }

    public ViewLessonDtoDao getViewLessonDtoDao() {
        return viewLessonDtoDao;
    }

    /**
     * Play-state records go through this one DAO, so every caller of the session sees the same
     * cached play-state objects until clear() runs.
     */
    public OnlineVideoPlayStateDtoDao getOnlineVideoPlayStateDtoDao() {
        return onlineVideoPlayStateDtoDao;
    }

    public WaterDtoDao getWaterDtoDao() {
        return waterDtoDao;
    }

    public DownloadDtoDao getDownloadDtoDao() {
        return downloadDtoDao;
    }

    public VideoKeyDtoDao getVideoKeyDtoDao() {
        return videoKeyDtoDao;
    }

    /**
     * Config here is the video module's entity type, registered like the others, not greenDAO's
     * DaoConfig.
     */
    public ConfigDao getConfigDao() {
        return configDao;
    }

}
