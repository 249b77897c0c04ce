/*
 * Opens SearchManagerActivity for one lesson type and checks three things: the pages it loads from
 * the test server, how each row formats its fields, and that a click leads to
 * LessonDetailActivity. The open helper builds the intent with title and type extras, checks the
 * title and scrolls until the list holds the expected number of rows. The video list covers free
 * and paid rows, the live list covers broadcast states, and the class list shows its lesson count.
 */
package com.brarovia.newyunketang;

import static com.brarovia.newyunketang.MessageTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;

public class SearchTest extends AppCase {

    /**
     * The title is "T" plus the type, so the header check proves the extra was read. The count
     * must equal the total number of rows the server offers for that type, because scrolling
     * continues until the adapter reaches it.
     */
    private RecyclerView open(String type, int count) {
        Intent i = new Intent(app, SearchManagerActivity.class).putExtra("SearchManagerActivity_EXTRA_TITLE", "T" + type)
                .putExtra("SearchManagerActivity_EXTRA_LESSON_TYPE", type);
        SearchManagerActivity a = Robolectric.buildActivity(SearchManagerActivity.class, i).setup().get();
        assertEquals("T" + type, text(a, R.id.activity_title));
        RecyclerView r = a.findViewById(R.id.recycler);
        scrollUntil(r, () -> adapter(r).getItemCount() == count);
        return r;
    }

    @Test
    public void listsLessonsOfTypeAndOpensOne() {
        login();
        // Requests recorded before the list opens are skipped, so pages reports only this list's
        // page numbers: pages 1, 2 and 3 for 14 video lessons.
        int n = server.requests().size();
        RecyclerView r = open("video", 14);
        assertEquals("1,2,3", pages(server, n));
        View first = row(r, 0);
        assertEquals("日语五十音入门", text(first, R.id.lesson_name));
        // Large viewer counts are shown in 万 units with one decimal, like "1.3万人已学", and smaller
        // ones as plain numbers, like "3400人已学".
        assertEquals("1.3万人已学", text(first, R.id.viewer_count));
        // A free lesson shows 免费 with price_tag hidden, while the paid row below shows its price
        // as a decimal and the vip badge.
        assertEquals("免费", text(first, R.id.price));
        assertEquals(View.GONE, first.findViewById(R.id.price_tag).getVisibility());
        View paid = row(r, 1);
        assertEquals("99.0", text(paid, R.id.price));
        assertEquals("3400人已学", text(paid, R.id.viewer_count));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.vip).getVisibility());
        first.performClick();
        // The click passes the lesson type and the parcelled BaseLessonInfo, and id 101 identifies
        // the first row.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("video", started.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        assertEquals(101L, started.<BaseLessonInfo>getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO").getId());
    }

    @Test
    public void liveRowsShowStateAndClassRowsTheirLessonCount() {
        login();
        RecyclerView live = open("live", 4);
        // Rows 0, 1 and 3 cover the on-air, ended and upcoming states. An on-air row shows its
        // state badge and hides the time as INVISIBLE, so the space stays in the layout.
        View onAir = row(live, 0), ended = row(live, 1), coming = row(live, 3);
        assertEquals("公开课五十音公开课", text(onAir, R.id.lesson_name));
        assertEquals(View.VISIBLE, onAir.findViewById(R.id.state).getVisibility());
        assertEquals(View.INVISIBLE, onAir.findViewById(R.id.lesson_time).getVisibility());
        assertEquals("系列课N5 语法直播班", text(ended, R.id.lesson_name));
        assertEquals("已结束", text(ended, R.id.lesson_time));
        // The upcoming start time is formatted here with the same pattern and the default time
        // zone, so the expected text matches whichever zone the test runs in.
        assertEquals(new SimpleDateFormat("MM月dd日 HH:mm 开播").format(1798765200000L), text(coming, R.id.lesson_time));
        assertEquals("含48门课程", text(row(open("classVideo", 3), 0), R.id.lesson_count));
    }
}
