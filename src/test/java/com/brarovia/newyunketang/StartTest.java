/*
 * Checks the app's entry point. The network component exists and points at the local test server's
 * port. A first launch asks for agency auth and loads school 2149. After login, a fresh
 * LaunchMainActivity forwards to MainActivity and finishes itself.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppCase {

    @Test
    public void startsAtLoginThenAtMainOnceSignedIn() {
        assertNotNull(NetComponentHelper.getNetComponent());
        assertEquals("127.0.0.1:" + server.getPort(), HostUtil.getInstance().getHost());
        LaunchMainActivity launcher = launch().get();
        assertEquals(2149, launcher.getSchoolInfo().getAgencyId());
        // The last recorded request shows the launcher fetched agency auth during setup, which is
        // where the school info checked above comes from.
        assertEquals("getAgencyAuth", server.last().query().get("act"));

        login();
        LaunchMainActivity again = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes so that it does not stay in the back stack behind MainActivity.
        assertTrue(again.isFinishing());
    }
}
