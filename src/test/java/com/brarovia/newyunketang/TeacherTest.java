/*
 * Opens TeacherActivity for one teacher and checks the header, the three lesson tabs and the links
 * out. The video tab pages its list in and refreshes it, the live tab lists its items, and the
 * class tab opens a lesson. Each tab's list is loaded from the test server for the teacher passed
 * in the TeacherInfo extra.
 */
package com.brarovia.newyunketang;

import static com.brarovia.newyunketang.MessageTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.TeacherActivity;
import com.brarovia.newyunketang.view.home.dto.TeacherInfo;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TeacherTest extends AppCase {

    @Test
    public void teacherTabsPageRefreshAndOpenLesson() {
        login();
        // The avatar is an android.resource URI for a bundled mipmap, so it loads without a
        // network call, and the test waits until a drawable is set.
        String pic = "android.resource://" + app.getPackageName() + "/" + R.mipmap.img_avatar05;
        Intent i = new Intent(app, TeacherActivity.class)
                .putExtra(TeacherActivity.Companion.getEXTRA_TEACHER_INFO(), new TeacherInfo(pic, "王老师", "日语教学十年", 501));
        TeacherActivity a = Robolectric.buildActivity(TeacherActivity.class, i).setup().get();
        assertEquals("王老师", text(a, R.id.teacher_name));
        assertEquals("日语教学十年", text(a, R.id.intro));
        await(() -> ((ImageView) a.findViewById(R.id.head_pic)).getDrawable() != null);
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("班级课", text(tabs.getTabAt(2).getCustomView(), R.id.tab_name));

        RecyclerView video = tab(a, 0);
        scrollUntil(video, () -> adapter(video).getItemCount() == 12);
        // A video tab of 12 lessons needs pages 1 to 3, and each request carries type=video.
        assertEquals("1,2,3", pages(server, 0));
        assertEquals("video", server.last().query().get("type"));
        // Requests made so far are skipped, so the check after the refresh sees only the pages
        // fetched again.
        int n = server.requests().size();
        ((SmartRefreshLayout) video.getParent()).autoRefresh(0);
        // A refresh starts again from page 1. The list must end at the same 12 rows, not 24, so
        // the new pages replace the old rows instead of being appended.
        scrollUntil(video, () -> pages(server, n).equals("1,2,3") && adapter(video).getItemCount() == 12);

        RecyclerView live = tab(a, 1);
        scrollUntil(live, () -> adapter(live).getItemCount() == 2);
        assertEquals("五十音公开课", ((com.brarovia.newyunketang.model.entity.TeacherLessonEntity.Data) adapter(live).getItem(0)).getVideoTitle());
        RecyclerView cls = tab(a, 2);
        // The class tab reaches its two items without scrolling. A click on the first item opens
        // the lesson detail with type classVideo and id 301.
        await(() -> adapter(cls).getData().size() == 2);
        row(cls, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("classVideo", started.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        assertEquals(301L, started.<BaseLessonInfo>getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO").getId());
    }
}
