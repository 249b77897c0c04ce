/*
 * Represents a user both as a Gson-parsed response object and as a greenDAO row, with two lazily
 * loaded to-one links: AboutSchoolInfo, keyed by aboutSchoolId, and VIPDetailInfo, keyed by uid. A
 * relation getter loads its target through the DaoSession only when the entity is attached and the
 * key has changed since the last load. The resolvedKey fields record which key the cached object
 * belongs to. The relation setters store an object and mark it as resolved, so no reload follows;
 * UserInfoDao supplies the session through __setDaoSession.
 */
package com.brarovia.newyunketang.local.table;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class UserInfo {
    @Id
    @SerializedName("uid")
    private Long uid;
    @SerializedName("login")
    private String login;
    @SerializedName("uname")
    private String uname;
    @SerializedName("userface")
    private String userface;
    @SerializedName("oauth_token")
    private String oauth_token;
    @SerializedName("oauth_token_secret")
    private String oauth_token_secret;
    /**
     * Filled from the JSON key agencyId. Because it is a primitive int, it reads 0 when never set.
     */
    @SerializedName("agencyId")
    private int aboutSchoolId;
    private String password;
    private boolean wechatLogin;

    /**
     * joinProperty names the local field that holds the target entity's key.
     */
    @ToOne(joinProperty = "aboutSchoolId")
    private AboutSchoolInfo aboutSchoolInfo;
    @ToOne(joinProperty = "uid")
    private VIPDetailInfo vipDetailInfo;

    /** Used to resolve relations */
    private transient DaoSession daoSession;
    /**
     * Boxed so that null means "never resolved". This forces a load on first access even when
     * aboutSchoolId already equals the key.
     */
    private transient Integer aboutSchoolInfo__resolvedKey;
    private transient Long vipDetailInfo__resolvedKey;

    public UserInfo(Long uid, String login, String uname, String userface, String oauth_token,
            String oauth_token_secret, int aboutSchoolId, String password, boolean wechatLogin) {
        this.uid = uid;
        this.login = login;
        this.uname = uname;
        this.userface = userface;
        this.oauth_token = oauth_token;
        this.oauth_token_secret = oauth_token_secret;
        this.aboutSchoolId = aboutSchoolId;
        this.password = password;
        this.wechatLogin = wechatLogin;
    }

    public UserInfo() {
    }

    public Long getUid() {
        return this.uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getLogin() {
        return this.login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getUname() {
        return this.uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUserface() {
        return this.userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }

    public String getOauth_token() {
        return this.oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public String getOauth_token_secret() {
        return this.oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public int getAboutSchoolId() {
        return this.aboutSchoolId;
    }

    public void setAboutSchoolId(int aboutSchoolId) {
        this.aboutSchoolId = aboutSchoolId;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isWechatLogin() {
        return this.wechatLogin;
    }

    public void setWechatLogin(boolean wechatLogin) {
        this.wechatLogin = wechatLogin;
    }

    /** To-one relationship, resolved on first access (a detached entity keeps what was set). */
    public AboutSchoolInfo getAboutSchoolInfo() {
        int __key = this.aboutSchoolId;
        // Reloads when nothing has been resolved yet or when aboutSchoolId changed since the last
        // load. For example, a resolved key of 5 with aboutSchoolId now 7 loads by 7. Without a
        // session, the getter returns whatever was last set.
        if (daoSession != null && (aboutSchoolInfo__resolvedKey == null || !aboutSchoolInfo__resolvedKey.equals(__key))) {
            AboutSchoolInfoDao targetDao = daoSession.getAboutSchoolInfoDao();
            // The key is widened to long because the target DAO is keyed by Long. A missing row
            // yields null, and that null is cached against the key as well.
            AboutSchoolInfo aboutSchoolInfoNew = targetDao.load((long) __key);
            // Only the paired update of the cached object and its key is locked, so other threads
            // never see one without the other. The load itself runs outside the lock.
            synchronized (this) {
                aboutSchoolInfo = aboutSchoolInfoNew;
                aboutSchoolInfo__resolvedKey = __key;
            }
        }
        return aboutSchoolInfo;
    }

    public void setAboutSchoolInfo(AboutSchoolInfo aboutSchoolInfo) {
        synchronized (this) {
            this.aboutSchoolInfo = aboutSchoolInfo;
            // Copies the target's agencyId into aboutSchoolId, so the link is kept when the user
            // is saved. A null object or a null agencyId leaves the old id in place.
            if (aboutSchoolInfo != null && aboutSchoolInfo.getAgencyId() != null) {
                aboutSchoolId = aboutSchoolInfo.getAgencyId().intValue();
            }
            // Marks the current id as resolved, so the next getter call returns this object
            // without loading.
            aboutSchoolInfo__resolvedKey = aboutSchoolId;
        }
    }

    /** To-one relationship, resolved on first access (a detached entity keeps what was set). */
    public VIPDetailInfo getVipDetailInfo() {
        Long __key = this.uid;
        // Same caching rule as getAboutSchoolInfo, but keyed by uid, so changing uid causes the
        // next call to load a different VIPDetailInfo.
        if (daoSession != null && (vipDetailInfo__resolvedKey == null || !vipDetailInfo__resolvedKey.equals(__key))) {
            VIPDetailInfoDao targetDao = daoSession.getVIPDetailInfoDao();
            VIPDetailInfo vipDetailInfoNew = targetDao.load(__key);
            synchronized (this) {
                vipDetailInfo = vipDetailInfoNew;
                vipDetailInfo__resolvedKey = __key;
            }
        }
        return vipDetailInfo;
    }

    public void setVipDetailInfo(VIPDetailInfo vipDetailInfo) {
        synchronized (this) {
            this.vipDetailInfo = vipDetailInfo;
            // Records uid as the resolved key. The object's own userId is not copied into uid, so
            // the link holds only when both carry the same id.
            vipDetailInfo__resolvedKey = uid;
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
