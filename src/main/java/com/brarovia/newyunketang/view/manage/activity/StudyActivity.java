/*
 * Shows a two-column grid of lessons the user has viewed, fetched by sending the locally stored
 * viewed-lesson ids to VideoPresenter, and opens a lesson's detail screen when one is tapped.
 * initViews shows the refresh spinner and starts the first load, and a pull-to-refresh repeats it.
 * Results come back through showLoadLocalVideoAuthInfo, which replaces the list, and
 * loadLocalVideoAuthInfoComplete hides the spinner. Tapping an item asks LessonInfoPresenter for
 * that lesson; showLoadLessonInfo then starts DiscoverDetailActivity or shows the error. Both
 * presenters are injected through Dagger with this activity as the view of both modules.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.arialyy.aria.core.task.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerStudyComponent;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.model.entity.LessonInfoEntity;
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity;
import com.brarovia.newyunketang.presenter.LessonInfoContract;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.VideoContract;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.DiscoverDetailActivity;
import com.brarovia.newyunketang.view.home.adapter.StudyAdapter;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dto.ViewLessonDto;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Deprecated
public class StudyActivity extends BaseActivity implements LessonInfoContract.View, VideoContract.View {

  /**
   * The adapter holds this same list, so it is changed in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  private final ArrayList<LocalVideoAuthEntity.LocalVideoAuthInfo> lessons = new ArrayList<>();
  private final StudyAdapter adapter = new StudyAdapter(lessons);

  private boolean isRefresh;
  private int page;

  @Inject
  LessonInfoPresenter lessonInfoPresenter;
  @Inject
  VideoPresenter videoPresenter;

  @BindView(R.id.recycler) RecyclerView recyclerView;
  @BindView(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_study;
  }

  @Override
  protected void initInjector() {
    DaggerStudyComponent.builder()
            .netComponent(NetComponentHelper.getNetComponent())
            .videoModule(new VideoModule(this))
            .lessonInfoModule(new LessonInfoModule(this))
            .build()
            .inject(this);
  }

  @Override
  protected void initViews() {
    ImmerseModeUtils.openStatusBarDarkMode(this);
    initRecyclerView();
    // Setting refreshing from code does not fire the refresh listener, so the spinner is shown
    // here by hand and the load is started directly.
    refreshLayout.setRefreshing(true);
    loadData(true);
  }

  private void loadData(boolean isRefresh) {
    // Keeps the mode and the page counter: page goes back to 1 on refresh and increases by one on
    // any other call.
    this.isRefresh = isRefresh;
    if (isRefresh)
      page = 1;
    else
      page++;
    String lessonIds = "";
    List<ViewLessonDto> dtos = ViewLessonDao.getInstance().loadViewLesson();
    if (dtos != null && dtos.size() > 0) {
      // comma-separated list of distinct viewed lesson ids
      StringBuilder sb = new StringBuilder();
      for (ViewLessonDto dto : dtos) {
        int lessonId = (int) dto.getLessonId();
        // Wrapping in commas matches whole ids only: with sb "12,3," id 3 finds ",3," in ",12,3,"
        // and is skipped, while id 2 does not match ",12," and is appended.
        if (!("," + sb).contains("," + lessonId + ",")) {
          sb.append(lessonId).append(",");
        }
      }
      // The first id is always appended because sb starts empty, so sb is non-empty here and the
      // trailing comma can be cut: "12,3," becomes "12,3".
      if (sb.charAt(sb.length() - 1) == ',') {
        sb.deleteCharAt(sb.length() - 1);
      }
      lessonIds = sb.toString();
    }
    // No download task is passed, and the same id string fills two argument positions; with no
    // viewed lessons the ids are the empty string.
    videoPresenter.loadLocalVideoAuthInfo(null, lessonIds, AndroidUtil.getDeviceId(this), lessonIds);
  }

  private void initRecyclerView() {
    refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setAdapter(adapter);
    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadData(true);
      }
    });
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the same list the adapter shows, so the two stay aligned as long as
        // lessons changes only together with notifyDataSetChanged.
        lessonInfoPresenter.loadLessonInfo(lessons.get(position).getId());
      }
    });
  }

  @OnClick({ R.id.back })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }

  @Override
  public void loadLessonInfoComplete() {

  }

  @Override
  public void showLoadLessonInfo(LessonInfoEntity entity) {
    // Code 0 is treated as success; any other code goes to UserManager's error display instead of
    // opening the detail screen.
    if (entity.getCode() == 0) {
      Intent intent = new Intent(this, DiscoverDetailActivity.class);
      intent.putExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO", entity.getData());
      startActivity(intent);
    } else
      UserManager.getInstance().showError(getApplicationContext(), entity);
  }

  @Override
  public void showLoadLocalVideoAuthInfo(DownloadTask downloadTask, LocalVideoAuthEntity entity) {
    // On a non-zero code the previous items stay, yet the adapter is still notified.
    if (entity.getCode() == 0) {
      if (lessons.size() > 0)
        lessons.clear();
      lessons.addAll(entity.getData());
    }
    adapter.notifyDataSetChanged();
  }

  @Override
  public void loadLocalVideoAuthInfoComplete() {
    // Stops the spinner started by initViews or by a pull; the check avoids a redundant call when
    // it is already hidden.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void showLoadLocalVideoAuthInfoError(String msg) {

  }
}
