/*
 * Checks that StudyActivity lists lessons from the local viewing history, asks the backend about
 * them in one request, reloads on pull-to-refresh and opens the detail screen for a tapped item.
 * History rows are written to the database before the activity opens, and the test then inspects
 * the form of the recorded request and the intent the click starts.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brarovia.newyunketang.AppCase;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.video.dto.ViewLessonDto;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

public class StudyTest extends AppCase {

    @Test
    public void viewedLessonsAreListedAndOpenTheirDetail() throws Exception {
        login();
        shadowOf(app).clearNextStartedActivities();
        // Lesson 102 appears twice, but the request below carries it once: "102,2,101".
        long[][] viewed = {{102, 4}, {2, 3}, {101, 2}, {102, 1}};
        for (long[] v : viewed) UpgradeHelper.getDaoSession().getViewLessonDtoDao().insert(new ViewLessonDto(null, v[0], v[1]));
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class).setup().get();
        RecyclerView recycler = study.findViewById(R.id.recycler);
        await(() -> {
            // Advancing the main looper in 20 ms steps lets posted and delayed work run while
            // await keeps polling for a bound second row.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return recycler.findViewHolderForAdapterPosition(1) != null;
        });
        assertEquals("102,2,101", server.last().form().get("videoIds"));
        // Three ids are sent but two rows are shown, so the list holds only what the answer
        // returns.
        assertEquals(2, recycler.getAdapter().getItemCount());
        // pulling down reloads and stops the spinner
        SwipeRefreshLayout refresh = study.findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout gives no public way to fire its refresh listener, so the private
        // field is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // n is the index of the first request sent after the refresh starts.
        int n = server.requests().size();
        // Setting the spinner on first means the await below can only pass once the app has turned
        // it off again.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(() -> !refresh.isRefreshing());
        assertEquals("102,2,101", server.requests().get(n).form().get("videoIds"));
        // Position 0 holds lesson 102, so the detail intent must carry that id and its title.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> shadowOf(study).peekNextStartedActivity() != null);
        Intent detail = shadowOf(study).getNextStartedActivity();
        assertEquals(DiscoverDetailActivity.class.getName(), detail.getComponent().getClassName());
        LessonInfoEntity.LessonInfo info = (LessonInfoEntity.LessonInfo) detail.getSerializableExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO");
        assertEquals(102, info.getId());
        assertEquals("N5 基础语法精讲", info.getVideo_title());
    }
}
