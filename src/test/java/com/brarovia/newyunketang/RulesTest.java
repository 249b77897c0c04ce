/*
 * Checks the account rules held by UserManager. The login state must hold after the database
 * session and the manager are set up again. A silent logout must keep the last account and the
 * agency token. The test also covers which users count as valid, which error becomes which toast,
 * and how unknown home section type ids are folded into one value.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.newyunketang.model.entity.BaseEntity;
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RulesTest extends AppCase {

    @Test
    public void userStateHoldsAcrossRestartAndLogoutKeepsTheLastUser() {
        login();
        // Opening a new session on the same database and running init again works like a restart,
        // so the assertions that follow check state that outlives this re-initialisation.
        new UpgradeHelper(app, "csd-db", null).initSession();
        UserManager.getInstance().init(app);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("示例学堂", UserManager.getInstance().getLoginUser().getAboutSchoolInfo().getAgency_name());
        assertTrue(UserManager.isAgreement());
        // This discards the activity launch left over from login, so the launch checked after
        // logout can only come from the logout itself.
        nextStarted();
        // A silent logout clears getLoginUser but getUser still returns the last account, the
        // agency token stays, and LaunchMainActivity is started.
        UserManager.getInstance().logoutSilence(app, false);
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(UserManager.getInstance().getLoginUser());
        assertEquals("student", UserManager.getInstance().getUser().getLogin());
        assertEquals(LaunchMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("agt-2149-7f3a9c", UserManager.getAgencytoken());
    }

    @Test
    public void validUsersAndErrors() {
        assertFalse(UserManager.isValidUser(null));
        // A user is valid only with a nonzero uid and a nonempty oauth_token. Each one is broken
        // in turn below while the other field is valid again, and a null user is rejected
        // outright.
        UserInfo user = new Gson().fromJson("{\"uid\":1,\"oauth_token\":\"t\",\"oauth_token_secret\":\"s\"}", UserInfo.class);
        assertTrue(UserManager.isValidUser(user));
        user.setOauth_token("");
        assertFalse(UserManager.isValidUser(user));
        user.setOauth_token("t");
        user.setUid(0L);
        assertFalse(UserManager.isValidUser(user));

        // A null entity shows the generic network error toast, while an entity with an ordinary
        // error code shows its own msg.
        UserManager.getInstance().showError(app, null);
        assertEquals("网络错误，请稍后再试", ShadowToast.getTextOfLatestToast());
        BaseEntity entity = new BaseEntity();
        entity.setCode(1);
        entity.setMsg("课程不存在");
        UserManager.getInstance().showError(app, entity);
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        // Signing in and discarding the launch first lets the CODE_TOKEN_INVALID case show its own
        // effect: it logs the user out and starts LaunchMainActivity.
        login();
        nextStarted();
        entity.setCode(UserManager.CODE_TOKEN_INVALID);
        UserManager.getInstance().showError(app, entity);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LaunchMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unknownSectionTypesBecomeSixteen() {
        // A known type_id such as 8 is kept as the item type, while an unknown one such as 99
        // becomes 16 in both getItemType and getTypeId.
        HomeCustomEntity2.TypeData known = new Gson().fromJson("{\"type_id\":8}", HomeCustomEntity2.TypeData.class);
        HomeCustomEntity2.TypeData unknown = new Gson().fromJson("{\"type_id\":99}", HomeCustomEntity2.TypeData.class);
        assertEquals(8, known.getItemType());
        assertEquals(16, unknown.getItemType());
        assertEquals(16, unknown.getTypeId());
    }
}
