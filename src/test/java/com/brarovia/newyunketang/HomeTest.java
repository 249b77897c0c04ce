/*
 * Robolectric tests of the home tab of MainActivity, run against the local test server after
 * login. openHome builds the activity, stores it in the fields main, recycler and adapter, and
 * waits for the first page of ten sections, so every helper that reads those fields must run after
 * it (or after the equivalent setup in the last test). Rows only exist once bound, so holder()
 * scrolls and idles the main looper until the RecyclerView produces a view holder for a position.
 * Activity starts are read from a queue: nextStarted pops one, and drainStarted empties it and
 * keeps the newest.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity;
import com.brarovia.newyunketang.view.home.activity.TeacherActivity;
import com.brarovia.newyunketang.view.home.adapter.SuperCustomAdapter;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppCase {

    /**
     * Set only by openHome or by the last test; the helpers below fail with a NullPointerException
     * if they run before that.
     */
    private MainActivity main;
    private RecyclerView recycler;
    private SuperCustomAdapter adapter;

    private void openHome() {
        login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        recycler = main.findViewById(R.id.recycler);
        adapter = (SuperCustomAdapter) recycler.getAdapter();
        // The first page holds ten sections; loadMorePagesUntilEmptyAndRefreshStartsOver later
        // checks that a refresh returns to this count.
        await(() -> adapter.getData().size() == 10);
    }

    private View holder(int position) {
        // A fixed position is wrapped as a constant supplier so both forms share one retry loop.
        return holder(() -> position);
    }

    /**
     * The supplier is evaluated again on every attempt, so a position derived from the adapter's
     * changing item count (as in scrollToEnd) follows items added between attempts.
     */
    private View holder(java.util.function.IntSupplier position) {
        await(() -> {
            recycler.scrollToPosition(position.getAsInt());
            // Advancing the main looper by 20 ms lets the scroll's layout pass and any posted work
            // run before the view holder is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return recycler.findViewHolderForAdapterPosition(position.getAsInt()) != null;
        });
        return recycler.findViewHolderForAdapterPosition(position.getAsInt()).itemView;
    }

    /**
     * Returns the first section with the given typeId; a showType of 0 matches any show type, so
     * section(1, 1) and section(1, 2) pick two different sections of type 1.
     */
    private HomeCustomEntity2.TypeData section(int typeId, int showType) {
        for (Object o : adapter.getData()) {
            HomeCustomEntity2.TypeData s = (HomeCustomEntity2.TypeData) o;
            if (s.getTypeId() == typeId && (showType == 0 || s.getShowType() == showType)) return s;
        }
        // Throwing an AssertionError makes a missing section fail the test with its type id,
        // instead of returning null.
        throw new AssertionError("no section " + typeId);
    }

    private View row(HomeCustomEntity2.TypeData section) {
        // Header views take the leading adapter positions, so a section's data index is shifted by
        // the header count: with one header, data index 0 is adapter position 1.
        return holder(adapter.getData().indexOf(section) + adapter.getHeaderLayoutCount());
    }

    @Test
    public void homeShowsBannerCategoriesSectionsAndFooter() {
        openHome();
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getViewPager().getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_pager_indicator).getVisibility());
        RecyclerView categories = main.findViewById(R.id.multi_function_recycler);
        assertEquals(14, categories.getAdapter().getItemCount());
        // The first section's decor view gets a 10 dp top margin while the category grid is shown;
        // categoryGridHiddenUnlessShownAndFirstSectionLosesItsMargin checks the 0 margin when it
        // is hidden.
        View first = holder(adapter.getHeaderLayoutCount()).findViewById(R.id.decor_view);
        assertEquals(com.brarovia.newyunketang.utils.DensityUtils.dp2px(10f), ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).topMargin);
        // every type is bound with its own layout; unknown types were turned into 16
        for (Object o : adapter.getData()) {
            HomeCustomEntity2.TypeData s = (HomeCustomEntity2.TypeData) o;
            View row = row(s);
            assertEquals(s.getSecName(), ((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        // Type 1 is laid out by showType: showType 1 uses a two-column grid and showType 2 a plain
        // LinearLayoutManager (the exact class is compared, so a subclass such as
        // GridLayoutManager would fail).
        RecyclerView grid = row(section(1, 1)).findViewById(R.id.recycler);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        RecyclerView linear = row(section(1, 2)).findViewById(R.id.recycler);
        assertEquals(androidx.recyclerview.widget.LinearLayoutManager.class, linear.getLayoutManager().getClass());
    }

    private void scrollToEnd() {
        // The last index is recomputed on every retry; loadAllPages relies on this scroll to make
        // the list fetch its next page.
        holder(() -> adapter.getItemCount() - 1);
    }

    @Test
    public void loadMorePagesUntilEmptyAndRefreshStartsOver() {
        openHome();
        // After all 23 sections are in, one more scroll asks for page 4, which adds nothing.
        loadAllPages();
        scrollToEnd();
        await(() -> "4".equals(server.last().query().get("page")));
        idle();
        // A further scroll after the empty page must not request page 5, so the last request stays
        // page 4 and the count stays 23.
        scrollToEnd();
        assertEquals("4", server.last().query().get("page"));
        assertEquals(23, adapter.getData().size());
        // The support footer text is shown once the list has no more pages.
        assertEquals("示例学堂 提供技术支持", ((TextView) main.findViewById(R.id.support_inc)).getText().toString());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh_layout)).autoRefresh(0);
        // autoRefresh(0) refreshes with no delay; the refresh loads page 1 again, so the list
        // drops back to ten sections and a second page-1 getHomeCustom request appears, which
        // shows this is a new request rather than the first one.
        await(() -> adapter.getData().size() == 10 && server.requests().stream()
                .filter(r -> "getHomeCustom".equals(r.query().get("act")) && "1".equals(r.query().get("page"))).count() == 2);
    }

    /**
     * Loops until 23 sections are loaded; each pass records the size and waits for it to grow, so
     * every scroll is matched by exactly one page arriving.
     */
    private void loadAllPages() {
        while (adapter.getData().size() < 23) {
            int size = adapter.getData().size();
            scrollToEnd();
            await(() -> adapter.getData().size() > size);
        }
    }

    /**
     * Pops every queued activity start and returns the newest, or null if none was queued; tests
     * use it both to clear starts left by earlier steps and to take the result of a click.
     */
    private Intent drainStarted() {
        Intent last = null;
        for (Intent i = nextStarted(); i != null; i = nextStarted()) last = i;
        return last;
    }

    /**
     * Finds the section by id (the last match wins), then clicks the first item inside its nested
     * list and returns the newest activity start.
     */
    private Intent clickItem(int sectionId) {
        HomeCustomEntity2.TypeData section = null;
        for (Object o : adapter.getData()) if (((HomeCustomEntity2.TypeData) o).getId() == sectionId) section = (HomeCustomEntity2.TypeData) o;
        View row = row(section);
        // Type 8 sections hold their items in a ViewPager2, whose child 0 is its internal
        // RecyclerView, and their click target is the item's click_view; other types click the
        // first child of the row's own recycler.
        RecyclerView nested = section.getTypeId() == 8
                ? (RecyclerView) ((ViewGroup) row.findViewById(R.id.view_pager2)).getChildAt(0) : row.findViewById(R.id.recycler);
        View item = nested.getChildAt(0);
        (section.getTypeId() == 8 ? item.findViewById(R.id.click_view) : item).performClick();
        // The start can be queued asynchronously, so the method waits for one before draining.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return drainStarted();
    }

    /** Opens the home page and clicks each of its banners. */
    private void clickBanners() {
        openHome();
        // Clears any starts queued during login and launch, so the clicks below are the only ones
        // left in the queue.
        drainStarted();
        androidx.viewpager.widget.ViewPager pager = ((Banner) main.findViewById(R.id.banner)).getViewPager();
        // Jumps to page 1 without animation, then idles so the pager's child views are laid out
        // before they are clicked.
        pager.setCurrentItem(1, false);
        idle();
        // Clicks every page view the pager currently holds; bannerClicksFollowTheirType reads the
        // web start first and the lesson start second.
        for (int i = 0; i < pager.getChildCount(); i++) pager.getChildAt(i).performClick();
    }

    @Test
    public void bannerClicksFollowTheirType() {
        clickBanners();
        // The web banner starts HomeWebActivity at once with the activity page URL on the test
        // server's port.
        Intent web = nextStarted();
        assertEquals(HomeWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/h5/activity.html?id=1", web.getStringExtra(HomeWebActivity.Companion.getEXTRA_URL()));
        // The lesson banner's start arrives later, so the test waits for it before popping.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent lesson = nextStarted();
        assertEquals(LessonDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("video", lesson.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        // No further start is queued after the two banners.
        assertNull(nextStarted());
    }

    @Test
    public void lessonBannerWithoutALessonIdOpensNothing() throws Exception {
        // Writes a copy of the server's seed JSON in which the type-2 banner's action is empty,
        // then restarts the server with that copy.
        java.nio.file.Path seed = java.nio.file.Files.createTempFile("seed", ".json");
        java.nio.file.Files.writeString(seed, java.nio.file.Files.readString(java.nio.file.Paths.get("stubs/backend/seed.json"))
                .replace("\"type\": 2, \"action\": \"101\"", "\"type\": 2, \"action\": \"\""));
        server.stop();
        startServer(seed);
        clickBanners();
        idle();
        // Only the web banner starts an activity; the lesson banner with an empty action starts
        // nothing.
        assertEquals(HomeWebActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void sectionItemsOpenTheirScreens() {
        openHome();
        loadAllPages();
        drainStarted();
        // Each pair is a section id and the lesson-type extra its first item must carry; section 9
        // maps to "classVideo".
        String[][] lessons = {{"1", "video"}, {"3", "live"}, {"5", "video"}, {"7", "live"}, {"9", "classVideo"}, {"17", "video"}, {"18", "live"}};
        for (String[] l : lessons) {
            Intent i = clickItem(Integer.parseInt(l[0]));
            assertEquals(LessonDetailActivity.class.getName(), i.getComponent().getClassName());
            // The section id is the assertion message, so a failure names the section.
            assertEquals(l[0], l[1], i.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
        }
        Intent teacher = clickItem(14);
        assertEquals(TeacherActivity.class.getName(), teacher.getComponent().getClassName());
        // Section 14 opens TeacherActivity with a parcelable TeacherInfo whose teacher id is 501.
        assertEquals(501, ((com.brarovia.newyunketang.view.home.dto.TeacherInfo) teacher.getParcelableExtra(TeacherActivity.Companion.getEXTRA_TEACHER_INFO())).getTeacherId());
        for (int id : new int[]{11, 15, 16, 19}) {
            Intent web = clickItem(id);
            assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
            // The default of true means a missing extra counts as a shown nav bar; only section 19
            // hides it.
            assertEquals(id != 19, web.getBooleanExtra("EXTRA_IS_SHOW_NAV", true));
            // Every web item URL carries an oauth_token parameter.
            assertTrue(web.getStringExtra("EXTRA_URL").contains("oauth_token="));
        }
    }

    @Test
    public void viewAllOpensSearchWebOrSwitchesTab() {
        openHome();
        loadAllPages();
        drainStarted();
        // The "all" button of the first section opens search for video lessons.
        holder(adapter.getHeaderLayoutCount()).findViewById(R.id.all).performClick();
        Intent search = nextStarted();
        assertEquals(SearchManagerActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("video", search.getStringExtra("SearchManagerActivity_EXTRA_LESSON_TYPE"));
        // The second section's "all" opens the lessons web page on the test server.
        holder(adapter.getHeaderLayoutCount() + 1).findViewById(R.id.all).performClick();
        Intent web = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("EXTRA_URL"), web.getStringExtra("EXTRA_URL").startsWith("http://127.0.0.1:" + server.getPort() + "/h5/lessons.html?"));
        // The eleventh section's "all" switches to the CustomWebFragment tab of type 4 without
        // starting an activity, so the test idles and then inspects the visible tab.
        holder(adapter.getHeaderLayoutCount() + 10).findViewById(R.id.all).performClick();
        idle();
        assertTrue(visibleTab() instanceof com.brarovia.newyunketang.view.home.fragment.CustomWebFragment);
        assertEquals(4, visibleTab().getArguments().getInt("CustomWebFragment_EXTRA_TYPE"));
    }

    /**
     * Several tab fragments can be attached at once, so this returns the first BaseFragment that
     * is not hidden, or null if there is none.
     */
    private androidx.fragment.app.Fragment visibleTab() {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (!f.isHidden() && f instanceof com.brarovia.newyunketang.base.BaseFragment) return f;
        return null;
    }

    @Test
    public void categoryEntriesDoWhatTheirColumnSays() {
        openHome();
        drainStarted();
        RecyclerView categories = main.findViewById(R.id.multi_function_recycler);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) categories.getAdapter();
        // Expected screen per grid position; null marks entries that start no activity (columns 4,
        // 5, 6 and 9).
        String[] screens = {SearchManagerActivity.class.getName(), BaseWebActivity.class.getName(), BaseWebActivity.class.getName(), null, null, null,
                com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity.class.getName(),
                com.brarovia.newyunketang.view.manage.activity.CouponActivity.class.getName(), null,
                com.brarovia.newyunketang.view.manage.activity.AboutUsActivity.class.getName(),
                SearchManagerActivity.class.getName(), SearchManagerActivity.class.getName(), BaseWebActivity.class.getName(), BaseWebActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            // Calls the adapter's item-click listener directly instead of tapping a view.
            grid.getOnItemClickListener().onItemClick(grid, categories, i);
            idle();
            // Exactly one start is popped per column, so a column that started two activities
            // would leave one behind for the next column.
            Intent started = nextStarted();
            assertEquals("column " + (i + 1), screens[i], started == null ? null : started.getComponent().getClassName());
        }
        // Position 8 switches to the MyLessonFragment tab, with no idle needed before the check.
        grid.getOnItemClickListener().onItemClick(grid, categories, 8);
        assertEquals(com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment.class, visibleTab().getClass());
        // Position 4 switches to SetCenterFragment2, which is checked after idling.
        grid.getOnItemClickListener().onItemClick(grid, categories, 4);
        idle();
        assertEquals(com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2.class, visibleTab().getClass());
    }

    @Test
    public void categoryGridHiddenUnlessShownAndFirstSectionLosesItsMargin() {
        login();
        // The stored custom settings for school 2149 are replaced with isShowCategoryNav 0 before
        // the activity is built, so the home page reads them on creation; openHome is not used
        // because it builds the activity straight after login.
        com.brarovia.newyunketang.local.table.HighCustomInfo info =
                com.brarovia.newyunketang.local.dao.HighCustomDao.getInstance().findHighCustomBySchoolId(2149);
        info.setDisplaysettings(new com.google.gson.Gson().fromJson("{\"isShowCategoryNav\":0}",
                com.brarovia.newyunketang.local.table.HighCustomInfo.DisplaySettings.class));
        com.brarovia.newyunketang.local.dao.HighCustomDao.getInstance().insert(info);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        recycler = main.findViewById(R.id.recycler);
        adapter = (SuperCustomAdapter) recycler.getAdapter();
        await(() -> adapter.getData().size() == 10);
        assertEquals(View.GONE, main.findViewById(R.id.multi_function_recycler).getVisibility());
        View first = holder(adapter.getHeaderLayoutCount()).findViewById(R.id.decor_view);
        // With the grid gone, the first section's top margin drops to 0.
        assertEquals(0, ((ViewGroup.MarginLayoutParams) first.getLayoutParams()).topMargin);
    }
}
