/*
 * A base class for Robolectric tests. Before each test it starts a SchoolServer from a seed file
 * and stores the server's address in the app's host preference, and it stops the server after the
 * test. Static helpers drive the UI by advancing the main looper, with await polling a condition
 * while letting background threads run. login chains launch, type and click the way a user would.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.brarovia.backend.SchoolServer;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Every test runs the real YKTApplication against its own backend stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected SchoolServer server;
    protected YKTApplication app;

    @Before
    public void startServer() throws Exception {
        startServer(Paths.get("stubs/backend/seed.json"));
    }

    /** Serves this seed (in place of the one started before the test) and points the app at it. */
    protected void startServer(Path seed) throws Exception {
        // Port 0 is passed here, and the port actually in use is read back with getPort when the
        // host string is built.
        server = SchoolServer.start(0, seed);
        app = (YKTApplication) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the host is in place before any test code runs; apply
        // would only schedule the write.
        app.getSharedPreferences(CSDConstant.SP_HOST, Context.MODE_PRIVATE).edit()
                .putString(CSDConstant.SP_HOST, "127.0.0.1:" + server.getPort()).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds: answers arrive from io threads. */
    protected static void await(BooleanSupplier condition) {
        // Gives up after 10 seconds of real time; each pass advances the main looper's clock by 10
        // ms and sleeps 10 ms so io threads can deliver their results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper without moving its clock, so delayed posts
        // stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher and waits for the login screen. */
    protected static ActivityController<LaunchMainActivity> launch() {
        ActivityController<LaunchMainActivity> controller = Robolectric.buildActivity(LaunchMainActivity.class).setup();
        await(() -> controller.get().findViewById(R.id.login) != null);
        return controller;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
    }

    /** Signs in as a user does, from the launcher's login screen. */
    protected void login(String user, String password) {
        UserManager.haveAgreement();
        Activity activity = launch().get();
        type(activity, R.id.user_name, user);
        type(activity, R.id.password, password);
        click(activity, R.id.login);
        // Login finishes on background threads, so the test waits until UserManager reports a
        // signed-in user.
        await(() -> UserManager.getInstance().isLogin());
    }

    protected void login() {
        login("student", "123456");
    }

    protected Intent nextStarted() {
        // Takes the next Intent the app started, or null if none is left.
        return shadowOf(app).getNextStartedActivity();
    }
}
