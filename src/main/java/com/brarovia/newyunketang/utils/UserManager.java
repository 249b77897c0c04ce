/*
 * Holds the signed-in user and the last user, the agency token and the agreement flag, and ends a
 * session when the server rejects its tokens. Users live in the database; shared preferences keep
 * only their uids, so each read loads the row again. showError sorts failures into a toast or a
 * full logout.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

/**
 * The signed-in user and the last user, kept in the database; their ids, the school's agency
 * token and the agreement flag are kept in SP_USER, so all of it holds across restarts.
 */
public class UserManager {
    private static final String SP = "com.brarovia.newyunketang.SP_USER";
    private static final String KEY_LOGIN_UID = "login_uid";
    private static final String KEY_LAST_UID = "last_uid";
    private static final String KEY_AGENCY_TOKEN = "agencytoken";
    private static final String KEY_AGREEMENT = "agreement";
    /**
     * The code the server answers when the login tokens are no longer valid.
     */
    public static final long CODE_TOKEN_INVALID = 401;
    private static final UserManager INSTANCE = new UserManager();
    /**
     * The application context from init; sp() falls back to the application instance while this is
     * null.
     */
    private Context context;

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private static SharedPreferences sp() {
        // Lets the static helpers work before init has run.
        Context c = INSTANCE.context != null ? INSTANCE.context : YKTApplication.getInstance();
        return c.getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    private static UserInfo load(String key) {
        long uid = sp().getLong(key, 0);
        // A stored uid of 0 or none means no user; a uid with no row in the database also gives
        // null.
        return uid > 0 ? UpgradeHelper.getDaoSession().getUserInfoDao().load(uid) : null;
    }

    public boolean isLogin() {
        // True only when the login uid is set and its row still exists in the database.
        return getLoginUser() != null;
    }

    public UserInfo getLoginUser() {
        return load(KEY_LOGIN_UID);
    }

    /**
     * The last user who signed in, also after logout.
     */
    public UserInfo getUser() {
        return load(KEY_LAST_UID);
    }

    public void login(UserInfo userInfo) {
        DaoSession session = UpgradeHelper.getDaoSession();
        // The school and VIP rows are saved first, and only when present, so the user row is
        // written last.
        if (userInfo.getAboutSchoolInfo() != null)
            session.getAboutSchoolInfoDao().insertOrReplace(userInfo.getAboutSchoolInfo());
        if (userInfo.getVipDetailInfo() != null)
            session.getVIPDetailInfoDao().insertOrReplace(userInfo.getVipDetailInfo());
        session.getUserInfoDao().insertOrReplace(userInfo);
        // Both uids are set to this user, and commit writes synchronously, so isLogin is true once
        // this returns.
        sp().edit().putLong(KEY_LOGIN_UID, userInfo.getUid()).putLong(KEY_LAST_UID, userInfo.getUid()).commit();
    }

    /**
     * Ends the session without asking and opens the login screen; tokenInvalid also tells the
     * user that the login has expired.
     */
    public void logoutSilence(Context context, boolean tokenInvalid) {
        // Only the login uid is removed; the last uid stays, so getUser still returns this user
        // after logout.
        sp().edit().remove(KEY_LOGIN_UID).commit();
        if (tokenInvalid) ToastUtil.getToast().show(context, "登录已失效，请重新登录");
        // Finishes every activity in the app's stack before opening the login screen.
        for (int i = 0; i < YKTApplication.getActivityStack().size(); i++) {
            YKTApplication.getActivityStack().get(i).finish();
        }
        Intent intent = new Intent(context, LaunchMainActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK leaves it as the
        // only activity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Tells the user why a request failed: no answer, expired tokens, or the server's message.
     */
    public void showError(Context context, BaseEntity entity) {
        if (context == null) return;
        if (entity == null) {
            ToastUtil.getToast().show(context, "网络错误，请稍后再试");
        } else if (entity.getCode() == CODE_TOKEN_INVALID) {
            logoutSilence(context, true);
        } else {
            ToastUtil.getToast().show(context, entity.getMsg());
        }
    }

    public static boolean isValidUser(UserInfo userInfo) {
        // Valid means a positive uid and both OAuth token and secret not empty; a null uid fails
        // before it is unboxed.
        return userInfo != null && userInfo.getUid() != null && userInfo.getUid() > 0
                && !TextUtils.isEmpty(userInfo.getOauth_token()) && !TextUtils.isEmpty(userInfo.getOauth_token_secret());
    }

    public static String getAgencytoken() {
        // Null when no token was ever set.
        return sp().getString(KEY_AGENCY_TOKEN, null);
    }

    public static void setAgencytoken(String agencytoken) {
        sp().edit().putString(KEY_AGENCY_TOKEN, agencytoken).commit();
    }

    public static boolean isAgreement() {
        return sp().getBoolean(KEY_AGREEMENT, false);
    }

    public static void haveAgreement() {
        // Saved with commit, so isAgreement reads true as soon as this returns.
        sp().edit().putBoolean(KEY_AGREEMENT, true).commit();
    }
}
