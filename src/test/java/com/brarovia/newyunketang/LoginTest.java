/*
 * Drives the login screen of LaunchMainActivity, a LaunchLoginFragment inside a nav host, against
 * the test server. It covers input checks, the full sign-in chain, the confirmation asked for
 * names with edge spaces, server errors, repeated network failure, the agreement dialog, schools
 * that disable registration and password reset, and the WeChat button. Most tests call
 * haveAgreement first so the agreement dialog does not cover the form; the two agreement tests
 * leave it out. Dialogs are child fragments of the login fragment and are found by tag.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppCase {

    private static LaunchLoginFragment loginFragment(Activity activity) {
        // The nav host's primary navigation fragment is its current destination; the cast assumes
        // that destination is the login screen.
        Fragment host = ((LaunchMainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return (LaunchLoginFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static DialogFragment dialog(Fragment fragment, String tag) {
        // Returns null when no dialog with that tag is attached, which several tests assert.
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void emptyFieldsAreRefusedWithTheirToasts() {
        UserManager.haveAgreement();
        Activity activity = launch().get();
        // With both fields empty, the user-name toast comes first; the password toast appears only
        // once a name is filled in.
        click(activity, R.id.login);
        assertEquals(activity.getString(R.string.validate_user_name), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_name, "student");
        idle();
        click(activity, R.id.login);
        assertEquals(activity.getString(R.string.validate_password), ShadowToast.getTextOfLatestToast());
        // No login request reaches the server while the fields are being refused.
        assertEquals(0, server.requests().stream().filter(r -> "login".equals(r.query().get("act"))).count());
    }

    @Test
    public void signInRunsTheWholeChainAndOpensMain() {
        login();
        assertEquals(10001L, (long) UserManager.getInstance().getLoginUser().getUid());
        assertEquals("123456", UserManager.getInstance().getLoginUser().getPassword());
        assertEquals("示例学堂", UserManager.getInstance().getLoginUser().getAboutSchoolInfo().getAgency_name());
        assertEquals(0, UserManager.getInstance().getLoginUser().getVipDetailInfo().getIsVip());
        assertNotNull(HighCustomDao.getInstance().findHighCustomBySchoolId(2149));
        assertEquals("agt-2149-7f3a9c", UserManager.getAgencytoken());
        // Joins every request's act in order; because the reduction starts with an empty string,
        // the result begins with a comma, and endsWith ignores any requests made before the chain.
        String acts = server.requests().stream().map(r -> r.query().get("act")).reduce("", (a, b) -> a + "," + b);
        assertTrue(acts, acts.endsWith("login,AboutAgency,checkMyVip,getHighCustom"));
        // the login form travels packed into "key", with the school's token as header
        assertEquals("agt-2149-7f3a9c", server.requests().get(1).headers().get("agencytoken"));
        // Request 1 is the login request, whose form carries the user name under "login".
        assertEquals("student", server.requests().get(1).form().get("login"));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void edgeSpacesAskFirstCancelFreesTheScreenAndOkTrims() {
        UserManager.haveAgreement();
        Activity activity = launch().get();
        // Leading and trailing spaces make the screen ask for confirmation in a "login_error"
        // dialog before anything is sent.
        type(activity, R.id.user_name, " student ");
        type(activity, R.id.password, "123456");
        click(activity, R.id.login);
        dialog(loginFragment(activity), "login_error").getDialog().findViewById(R.id.dialog_cancel).performClick();
        idle();
        // Cancelling must leave no loading dialog behind, so the form can be used again.
        assertNull(dialog(loginFragment(activity), "loadingViewDialog"));
        click(activity, R.id.login);
        // A second click asks again, and OK then signs in with the name trimmed in the field.
        DialogFragment ask = dialog(loginFragment(activity), "login_error");
        assertNotNull(ask);
        ask.getDialog().findViewById(R.id.dialog_ok).performClick();
        await(() -> UserManager.getInstance().isLogin());
        assertEquals("student", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        UserManager.haveAgreement();
        Activity activity = launch().get();
        type(activity, R.id.user_name, "student");
        type(activity, R.id.password, "bad");
        click(activity, R.id.login);
        // The request is asynchronous, so the test waits for the server's own error message to be
        // toasted.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void thirdNetworkFailureOffersOfflineLogin() {
        UserManager.haveAgreement();
        Activity activity = launch().get();
        server.stop();
        type(activity, R.id.user_name, "student");
        type(activity, R.id.password, "123456");
        View outline = activity.findViewById(R.id.outline_login);
        // Each attempt fails because the server is stopped; the offline link stays GONE before
        // each of the three clicks and shows only after the third failure.
        for (int i = 1; i <= 3; i++) {
            assertEquals(View.GONE, outline.getVisibility());
            click(activity, R.id.login);
            await(() -> "登录失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            // Clearing the toast makes the next wait depend on a fresh failure; the looper clock
            // then advances two seconds between attempts.
            ShadowToast.reset();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        assertEquals(View.VISIBLE, outline.getVisibility());
        click(activity, R.id.outline_login);
        // The offline link navigates to the offline-login destination.
        assertEquals(R.id.launchOutLineLoginFragment, androidx.navigation.Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId());
    }

    @Test
    public void agreementShowsOnFirstStartOnly() {
        Activity activity = launch().get();
        // Without a stored agreement, the first launch shows the "tips" dialog.
        DialogFragment agreement = dialog(loginFragment(activity), "tips");
        assertNotNull(agreement);
        agreement.getDialog().findViewById(R.id.agreement_ok).performClick();
        idle();
        assertTrue(UserManager.isAgreement());
        // Once accepted, a new launch shows no agreement dialog.
        assertNull(dialog(loginFragment(launch().get()), "tips"));
    }

    @Test
    public void cancellingTheAgreementCloses() {
        Activity activity = launch().get();
        // Cancelling the agreement finishes the activity.
        dialog(loginFragment(activity), "tips").getDialog().findViewById(R.id.agreement_cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordAndRegisterFollowTheSchoolsAuth() {
        UserManager.haveAgreement();
        Activity open = launch().get();
        click(open, R.id.switch_register);
        assertEquals(R.id.launchRegisterFragment,
                androidx.navigation.Navigation.findNavController(open, R.id.nav_host).getCurrentDestination().getId());

        // Entering school 2150 finishes this screen and queues a LaunchMainActivity start; the
        // login screen built from that intent belongs to a school that allows neither password
        // reset nor registration.
        Activity enter = Robolectric.buildActivity(com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity.class).setup().get();
        type(enter, R.id.school_id, "2150");
        click(enter, R.id.enter);
        await(enter::isFinishing);
        Intent closedSchool = nextStarted();
        Activity closed = Robolectric.buildActivity(LaunchMainActivity.class, closedSchool).setup().get();
        idle();
        click(closed, R.id.forgot_password);
        assertEquals("该网校暂未开放修改密码功能。", ShadowToast.getTextOfLatestToast());
        click(closed, R.id.switch_register);
        assertEquals("该网校暂未开放注册功能。", ShadowToast.getTextOfLatestToast());
        // After the refused register click, navigation stays on the login destination.
        assertEquals(R.id.launchLoginFragment,
                androidx.navigation.Navigation.findNavController(closed, R.id.nav_host).getCurrentDestination().getId());
    }

    @Test
    public void wechatButtonWithoutWechatApi() {
        UserManager.haveAgreement();
        Activity activity = launch().get();
        click(activity, R.id.wechat_login);
        // Without a WeChat API configured, the button only shows a configuration-error toast.
        assertEquals("微信无法登录，项目配置错误", ShadowToast.getTextOfLatestToast());
    }
}
