/*
 * Covers two utilities. StudyRecordUtil broadcasts a study record only for record and live lessons
 * with a nonzero video id and at least 10000 of the second argument. ScreenshotUtil captures an
 * activity and, when asked, saves a JPEG to the app's external Pictures folder that decodes back
 * to the same width.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.utils.ScreenshotUtil;
import com.brarovia.newyunketang.utils.StudyRecordUtil;
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UtilsTest extends AppCase {

    @Test
    public void onlyRecordAndLiveLessonsOfTenSecondsAreSent() {
        List<StudyRecordUtil.StudyRecordInfo> sent = new ArrayList<>();
        // A local broadcast receiver collects the parcelled StudyRecordInfo from every sync
        // broadcast, so the list holds exactly what was sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getParcelableExtra("SyncDataService_EXTRA_SYNC_STUDY_DATA"));
            }
        }, new IntentFilter("SyncDataService_ACTION_SYNC_STUDY_DATA"));
        StudyRecordUtil util = StudyRecordUtil.Companion.get();
        // both are sent before the first is delivered
        util.sendStudyRecord(7, 10000, LessonType.LESSON_TYPE_RECORD, 9000, app);
        util.sendStudyRecord(8, 20000, LessonType.LESSON_TYPE_LIVE, 1, app);
        // Running the main looper idle delivers the queued broadcasts before the next batch is
        // sent.
        idle();
        // Each of these is rejected for one reason: 9999 is under the bound (10000 passed, so the
        // minimum is inclusive), video id 0, the class type, and the question bank type.
        util.sendStudyRecord(9, 9999, LessonType.LESSON_TYPE_RECORD, 1, app);
        util.sendStudyRecord(0, 20000, LessonType.LESSON_TYPE_RECORD, 1, app);
        util.sendStudyRecord(9, 20000, LessonType.LESSON_TYPE_CLASS, 1, app);
        util.sendStudyRecord(9, 20000, LessonType.LESSON_TYPE_QUESTION_BANK, 1, app);
        idle();
        assertEquals(2, sent.size());
        // The delivered record equals one built from the same four arguments, so all fields pass
        // through unchanged.
        assertEquals(new StudyRecordUtil.StudyRecordInfo(7, 10000, LessonType.LESSON_TYPE_RECORD, 9000), sent.get(0));
        assertEquals(8, sent.get(1).getVideoId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotIsSavedAsPicture() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        idle();
        // Passing true also writes the file, and exactly one file appears in the Pictures folder.
        Bitmap shot = ScreenshotUtil.Companion.get().screenShot(activity, true);
        File[] saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap read = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(read);
        assertEquals(shot.getWidth(), read.getWidth());
    }
}
