/*
 * Tests MessageActivity, whose ViewPager2 holds a school-message tab and a lesson-message tab,
 * each a paged list with load-more and pull-to-refresh, plus a clear-all dialog. They also test
 * MessageDetailActivity, which shows one message, marks it read on the server and reports the
 * result back. The static helpers reach a tab's list, bind a row by scrolling, and scroll until a
 * condition holds. pages() reads the page parameters of requests made after a given index, so a
 * test can check only the paging that followed some step.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brarovia.backend.SchoolServer;
import com.brarovia.newyunketang.model.entity.MessageEntity.Data.MessageInfo;
import com.brarovia.newyunketang.view.home.activity.MessageActivity;
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

public class MessageTest extends AppCase {

    /**
     * ViewPager2's fragment adapter tags each fragment "f" plus its item id, which by default is
     * the position; the test switches without animation and waits until that fragment has been
     * added.
     */
    static RecyclerView tab(FragmentActivity a, int i) {
        ((ViewPager2) a.findViewById(R.id.view_pager2)).setCurrentItem(i, false);
        await(() -> a.getSupportFragmentManager().findFragmentByTag("f" + i) != null);
        return a.getSupportFragmentManager().findFragmentByTag("f" + i).requireView().findViewById(R.id.recycler);
    }

    static BaseQuickAdapter<?, ?> adapter(RecyclerView r) {
        return (BaseQuickAdapter<?, ?>) r.getAdapter();
    }

    /**
     * Scrolls and idles the main looper until the position has a bound view holder, then returns
     * its item view.
     */
    static View row(RecyclerView r, int position) {
        await(() -> {
            r.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return r.findViewHolderForAdapterPosition(position) != null;
        });
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls to the end (binding the load-more row asks for the next page) until done. */
    static void scrollUntil(RecyclerView r, BooleanSupplier done) {
        await(() -> {
            // The item count is read again on each attempt, so the target moves to the new end as
            // pages arrive.
            r.scrollToPosition(r.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /**
     * Joins the page parameters of requests from index from onward, leaving out requests without
     * one; three page loads give "1,2,3".
     */
    static String pages(SchoolServer s, int from) {
        return s.requests().subList(from, s.requests().size()).stream().map(r -> r.query().get("page"))
                .filter(Objects::nonNull).collect(Collectors.joining(","));
    }

    private MessageActivity open() {
        login();
        return Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    @Test
    public void tabsPageRefreshAndClearAll() {
        MessageActivity a = open();
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("网校消息", tabs.getTabAt(0).getText());
        assertEquals("课程消息", tabs.getTabAt(1).getText());
        RecyclerView school = tab(a, 0);
        // Reaching twelve school messages takes the page requests 1, 2 and 3, and the list is
        // ordered so that item 10 has id 7002.
        scrollUntil(school, () -> adapter(school).getItemCount() == 12);
        assertEquals("1,2,3", pages(server, 0));
        assertEquals(7002, (int) ((MessageInfo) adapter(school).getItem(10)).getId());
        RecyclerView lesson = tab(a, 1);
        scrollUntil(lesson, () -> adapter(lesson).getItemCount() == 3);
        tab(a, 0);
        // The request count is marked so that pages() sees only what the refresh requests.
        int n = server.requests().size();
        ((SmartRefreshLayout) school.getParent()).autoRefresh(0);
        // A refresh restarts at page 1 and must fetch pages 1 to 3 again to get back to twelve
        // items.
        scrollUntil(school, () -> pages(server, n).equals("1,2,3") && adapter(school).getItemCount() == 12);

        click(a, R.id.clear);
        ((MultiChoiceDialog) a.getSupportFragmentManager().findFragmentByTag("clearDialog")).requireView().findViewById(R.id.dialog_ok).performClick();
        // Confirming the dialog clears both tabs, not only the visible one.
        await(() -> adapter(school).getData().isEmpty() && adapter(lesson).getData().isEmpty());
        // With no data, position 0 is the empty view showing its message.
        assertEquals("亲，你还没有消息哦~", ((TextView) row(school, 0).findViewById(R.id.empty_msg)).getText().toString());
    }

    @Test
    public void detailShowsMessageMarksReadAndListReloads() {
        MessageActivity a = open();
        RecyclerView school = tab(a, 0);
        scrollUntil(school, () -> adapter(school).getItemCount() == 12);
        // The newest message (7012) is still unread before its detail opens.
        assertEquals(0, (int) ((MessageInfo) adapter(school).getItem(0)).isRead());
        row(school, 0).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7012, (int) started.<MessageInfo>getParcelableExtra(MessageDetailActivity.EXTRA_MESSAGE_INFO).getId());

        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, started).setup().get();
        // The message body is loaded with loadDataWithBaseURL, so the test reads the loaded data
        // rather than a URL.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("学校通知 12"));
        // The expected time is formatted with the same pattern in the default time zone, so the
        // check does not depend on where the test runs.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm").format(1705017600000L), text(detail, R.id.message_time));
        assertEquals("网校消息", text(detail, R.id.message_type));
        // Opening the detail marks the message read on the server, after which the result turns
        // RESULT_OK.
        await(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        assertEquals("7012", server.last().form().get("ids"));
        // another user's message: the server refuses, no RESULT_OK
        Intent foreign = new Intent(started).putExtra(MessageDetailActivity.EXTRA_MESSAGE_INFO, new MessageInfo("x", 7201, "0", 0, 0L, "0"));
        Activity other = Robolectric.buildActivity(MessageDetailActivity.class, foreign).setup().get();
        long t = System.currentTimeMillis() + 500;
        // Waits until the mark-read request for 7201 is the latest and a further 500 ms have
        // passed, so that a late result would already have been set.
        await(() -> "7201".equals(server.last().form().get("ids")) && System.currentTimeMillis() > t);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());

        int n = server.requests().size();
        // A canceled result must trigger no reload; otherwise pages() after n would not read
        // exactly "1,2,3".
        shadowOf(a).receiveResult(started, Activity.RESULT_CANCELED, null);
        row(school, 0).performClick();
        // An OK result reloads the list from page 1, after which the first message shows as read.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, null);
        scrollUntil(school, () -> pages(server, n).equals("1,2,3") && adapter(school).getItemCount() == 12);
        assertEquals(1, (int) ((MessageInfo) adapter(school).getItem(0)).isRead());
    }

    @Test
    public void aFailedPageIsAskedForAgainAndADetailWithoutMessageOpens() {
        MessageActivity a = open();
        RecyclerView school = tab(a, 0);
        await(() -> adapter(school).getData().size() == 10);
        // While the server is unavailable, scrolling only has to produce one page request, which
        // fails.
        server.setUnavailable(true);
        int n = server.requests().size();
        scrollUntil(school, () -> !pages(server, n).isEmpty());
        server.setUnavailable(false);
        // Once the server is back, the same scroll asks for the failed page again and the list
        // reaches twelve items.
        scrollUntil(school, () -> adapter(school).getData().size() == 12);

        // A detail built without any message extra still opens and leaves the time blank.
        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class).setup().get();
        assertEquals("", text(detail, R.id.message_time));
    }

    /**
     * Accepts either an Activity or a View to search in, and returns the text of the TextView with
     * that id.
     */
    static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }
}
