/*
 * Shows each dialog fragment over an AboutUsActivity host and drives the main looper to check its
 * behaviour. The loading dialog ignores back presses and outside touches. The sign-in dialog
 * counts down once a second and closes either by itself or on a click. The share dialog reports a
 * failure by toast and closes.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;
import com.brarovia.newyunketang.widget.dialog.LoadingViewDialog;
import com.brarovia.newyunketang.widget.dialog.SignInKTDialog;
import com.brarovia.newyunketang.widget.dialog.SimpleShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DialogTest extends AppCase {

    private static Dialog show(DialogFragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        fragment.show(host.getSupportFragmentManager(), "dialog");
        // idle runs the pending fragment transaction, after which the dialog must exist and be
        // showing.
        idle();
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    private static boolean showing(DialogFragment fragment) {
        // getDialog can be null once the fragment is dismissed, so both cases count as not
        // showing.
        return fragment.getDialog() != null && fragment.getDialog().isShowing();
    }

    @Test
    public void loadingDialogCannotBeCancelled() {
        LoadingViewDialog loading = new LoadingViewDialog();
        Dialog dialog = show(loading);
        dialog.onBackPressed();
        idle();
        assertTrue(showing(loading));
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    @Test
    public void signInCountsDownAndCloses() {
        SignInKTDialog countdown = new SignInKTDialog();
        TextView second = show(countdown).findViewById(R.id.second);
        StringBuilder seen = new StringBuilder();
        // The 100 character cap ends the loop if the dialog never closes, so a broken countdown
        // fails instead of hanging.
        while (showing(countdown) && seen.length() < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            seen.append(second.getText()).append(' ');
        }
        // Fourteen one-second steps: 13 down to 01, then 01 once more before the dialog closes
        // itself.
        assertEquals("13 12 11 10 09 08 07 06 05 04 03 02 01 01 ", seen.toString());

        SignInKTDialog signIn = new SignInKTDialog();
        boolean[] signed = {false};
        signIn.setOnClickListener(() -> signed[0] = true);
        show(signIn).findViewById(R.id.sign_in).performClick();
        idle();
        assertTrue(signed[0]);
        assertFalse(showing(signIn));
    }

    @Test
    public void signInPausedMidwayStillClosesAtZero() {
        ActivityController<AboutUsActivity> host = Robolectric.buildActivity(AboutUsActivity.class).setup();
        SignInKTDialog countdown = new SignInKTDialog();
        countdown.show(host.get().getSupportFragmentManager(), "dialog");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Pausing and resuming the host 3 seconds in must not stop the countdown; 15 more seconds
        // runs past its end, so the dialog must be gone.
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(showing(countdown));
    }

    @Test
    public void sharingReportsTheResult() {
        SimpleShareDialog share = new SimpleShareDialog();
        Bundle args = new Bundle();
        args.putString("SimpleShareDialog_EXTRACT_SHARE_URL", "http://127.0.0.1/lesson/101");
        share.setArguments(args);
        // Robolectric has no QQ client, so the share fails and the toast carries the failure text.
        show(share).findViewById(R.id.share_qq).performClick();
        idle();
        assertEquals("分享失败：QQ client not installed", ShadowToast.getTextOfLatestToast());
        assertFalse(showing(share));
    }
}
