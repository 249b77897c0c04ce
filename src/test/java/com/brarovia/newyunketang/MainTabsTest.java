/*
 * Checks that MainActivity's bottom bar is built from the school's navigation settings: tab
 * labels, the fragment each tab shows, switching by type through switchTab, and a tab switch
 * triggered by posting to HomeMockClickViewModel. Every check reads the visible tab through
 * shown().
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;
import com.brarovia.newyunketang.view.home.vm.HomeMockClickViewModel;
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends AppCase {

    /**
     * Returns the first visible BaseFragment among the activity's fragments, or null if there is
     * none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (!f.isHidden() && f instanceof BaseFragment) return f;
        return null;
    }

    @Test
    public void tabsFollowTheSchoolsBottomNavigation() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.tab_bar);
        String[] names = {"首页", "我的课程", "题库", "问答", "我的"};
        Class<?>[] tabs = {SuperCustomFragment.class, MyLessonFragment.class, CustomWebFragment.class, CustomWebFragment.class, SetCenterFragment2.class};
        assertEquals(SuperCustomFragment.class, shown(main).getClass());
        // Walks the tabs from last to first, so every click (including the final one back to the
        // home tab) moves away from the tab currently shown.
        for (int i = names.length - 1; i >= 0; i--) {
            assertEquals(names[i], ((TextView) bar.getChildAt(i)).getText().toString());
            bar.getChildAt(i).performClick();
            idle();
            assertEquals(tabs[i], shown(main).getClass());
        }
        // Switching by type 5 shows the Q&A tab, whose title and load URL come from the school's
        // navigation settings.
        main.switchTab(CustomWebFragment.class, 5);
        assertEquals("问答", shown(main).getArguments().getString(CustomWebFragment.EXTRA_TITLE));
        assertEquals("http://127.0.0.1:" + server.getPort() + "/h5/qa.html", shown(main).getArguments().getString(CustomWebFragment.EXTRA_LOAD_URL));
        // Asking for type 9 leaves a CustomWebFragment with type argument 5 shown.
        main.switchTab(CustomWebFragment.class, 9);
        assertEquals(5, shown(main).getArguments().getInt(CustomWebFragment.EXTRA_TYPE));
        // Posting 1 to the mock-click LiveData switches to SetCenterFragment2; idling lets the
        // observer run.
        new ViewModelProvider(main).get(HomeMockClickViewModel.class).getMockClickData().setValue(1);
        idle();
        assertEquals(SetCenterFragment2.class, shown(main).getClass());
    }
}
