/*
 * Runs the app under Robolectric against a local backend and records its first screen. The server
 * starts first so that its port can be stored before the activity is built. The main looper is
 * then pumped until the login view appears or the time limit passes. After that, the window is
 * laid out and drawn to a PNG, and printTexts walks the view tree. The server is stopped in
 * finally even when a step throws.
 */
package com.brarovia.newyunketang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brarovia.backend.SchoolServer;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * README's start command: starts the backend stand-in, points the app's host setting (SP_HOST) at
 * it, launches the launcher activity of the real manifest, saves target/screenshots/start.png and
 * prints the visible texts of the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port the server actually uses comes from getPort and is written into the host
        // setting.
        SchoolServer server = SchoolServer.start(0, Paths.get("stubs/backend/seed.json"));
        try {
            // commit writes synchronously, so the host is stored before the activity is built.
            RuntimeEnvironment.getApplication()
                    .getSharedPreferences(CSDConstant.SP_HOST, Context.MODE_PRIVATE).edit()
                    .putString(CSDConstant.SP_HOST, "127.0.0.1:" + server.getPort()).commit();
            Activity activity = Robolectric.buildActivity(LaunchMainActivity.class).setup().get();
            // This waits up to 15000 ms for the login view. If the view never appears, the loop
            // just ends and the picture shows whatever is on screen then.
            long end = System.currentTimeMillis() + 15000;
            while (activity.findViewById(R.id.login) == null && System.currentTimeMillis() < end) {
                // idle runs the tasks queued on the paused main looper, and the sleep gives other
                // threads time to post theirs.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            View root = activity.getWindow().getDecorView();
            // The view is measured and laid out by hand at a fixed 720 by 1280 so that it fills
            // the bitmap of the same size.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/start.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== first screen: " + activity.getClass().getSimpleName() + ", picture: " + file.getAbsolutePath());
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A TextView with no text prints its hint in parentheses, so empty input fields still
            // show up.
            if (text != null && text.length() > 0) System.out.println(text);
            else if (hint != null && hint.length() > 0) System.out.println("(" + hint + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
