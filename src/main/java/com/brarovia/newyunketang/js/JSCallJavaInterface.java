/*
 * Exposes native operations to JavaScript in a WebView: each @JavascriptInterface method can be
 * called from page script and acts on the hosting AppCompatActivity held in context. Page script
 * can read the logged-in user as JSON, finish the activity or set its result, copy text, open
 * share dialogs, and open web pages whose URL has the agency token added. Opening a course takes
 * two steps: toView stores the lesson type in baseType and asks the injected presenter to load the
 * course intro. The presenter then calls showLoadLessonDetailIntro, which reads baseType to launch
 * LessonDetailActivity. Both constructors inject the presenter, so it is set before any bridge
 * method runs.
 */
package com.brarovia.newyunketang.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.injector.components.DaggerLessonDetailJsComponent;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.dto.NativeUserInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;
import com.brarovia.newyunketang.presenter.LessonDetailIntroContract;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;
import com.brarovia.newyunketang.widget.dialog.SimpleShareDialog;
import com.google.gson.GsonBuilder;

import javax.inject.Inject;

public class JSCallJavaInterface implements LessonDetailIntroContract.View {
    /**
     * Filled by inject(this) in initInjector. The module is built around this instance as the
     * contract view, so load results come back to showLoadLessonDetailIntro.
     */
    @Inject
    LessonDetailIntroPresenter lessonDetailIntroPresenter;
    /**
     * Hosting activity, used to finish it, set its result, start activities, reach system services
     * and supply the fragment manager for dialogs.
     */
    private AppCompatActivity context;
    /**
     * Sent as the title extra by goWebActivity; it stays null when the one-argument constructor
     * was used.
     */
    private String customWebTitle;
    /**
     * Set by toView just before the presenter load and read by the showLoadLessonDetailIntro
     * callback, so the callback depends on toView having run first. It holds the type from the
     * latest recognised toView call.
     */
    private LessonType baseType;

    /**
     * Builds the Dagger component from the shared network component and a module wrapping this
     * instance, then injects the presenter field. Both constructors call it after assigning their
     * fields.
     */
    protected void initInjector() {
        DaggerLessonDetailJsComponent
                .builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .lessonDetailIntroModule(new LessonDetailIntroModule(this))
                .build()
                .inject(this);
    }

    public JSCallJavaInterface(AppCompatActivity context) {
        this.context = context;
        initInjector();
    }

    public JSCallJavaInterface(AppCompatActivity context, String customWebTitle) {
        this.context = context;
        this.customWebTitle = customWebTitle;
        initInjector();
    }

    /**
     * Returns the user as a JSON string for page script. When logged in, the sixth argument is an
     * empty string and the device id comes last. When logged out, every field is null except the
     * sixth argument, which holds a fixed message. Gson skips null fields by default, so the
     * logged-out JSON holds only that message field.
     */
    @JavascriptInterface
    public String getUserInfo() {
        UserInfo loginUser = UserManager.getInstance().getLoginUser();
        NativeUserInfo nativeUserInfo;
        if (loginUser != null) {
            nativeUserInfo = new NativeUserInfo(loginUser.getUserface(), loginUser.getUid(),
                    loginUser.getOauth_token_secret(), loginUser.getOauth_token(),
                    loginUser.getUname(), "", loginUser.getAboutSchoolId(), AndroidUtil.getDeviceId(context));

        } else {
            nativeUserInfo = new NativeUserInfo(null, null, null, null, null, "请先登录", null, null);
        }
        LogUtils.d("jsCall:" + nativeUserInfo);
        return new GsonBuilder().create().toJson(nativeUserInfo);
    }

    /**
     * Finishes the hosting activity. The log line runs after finish() is requested.
     */
    @JavascriptInterface
    public void finishActivity() {
        context.finish();
        LogUtils.d("JSCall:finishActivity");
    }

    /**
     * Unlike share, performs no checks: any argument may be null or empty and is passed straight
     * to ShareDialog through these argument keys. The signature orders content before title, while
     * the bundle is keyed by name, so the order does not matter there.
     */
    @JavascriptInterface
    public void shareTo(String url, String content, String title) {
        LogUtils.d("JSCall url:" + url, "content:" + content, "title:" + title);
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("ShareDialog_EXTRACT_SHARE_URL", url);
        bundle.putString("ShareDialog_EXTRACT_SHARE_TITLE", title);
        bundle.putString("ShareDialog_EXTRACT_SHARE_CONTENT", content);
        shareDialog.setArguments(bundle);
        shareDialog.show(context.getSupportFragmentManager(), "shareDialog");
    }

    /**
     * Calls CustomMadeUtil twice, once to log and once to return the value.
     */
    @JavascriptInterface
    public boolean isCustomMade() {
        LogUtils.d("isCustomMade:" + CustomMadeUtil.isCustomMade());
        return CustomMadeUtil.isCustomMade();
    }

    /**
     * Like isCustomMade, queries CustomMadeUtil once for the log and again for the return value.
     */
    @JavascriptInterface
    public boolean socialShareEnable() {
        LogUtils.d("shareEnable:" + CustomMadeUtil.socialShareEnable());
        return CustomMadeUtil.socialShareEnable();
    }

    /**
     * JS通知原生桌面的数据是否需要更新
     *
     * @param isPurchase
     */
    @JavascriptInterface
    public void refreshData(boolean isPurchase) {
        LogUtils.d("JSCall：" + isPurchase);
        // A purchase maps to RESULT_OK and anything else to RESULT_CANCELED. The caller receives
        // this result only once the activity finishes, and a later call overwrites an earlier one.
        context.setResult(isPurchase ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
    }

    /**
     * 复制文本到剪贴板
     *
     * @param text
     */
    @JavascriptInterface
    public void appCopy(String text) {
        // Replaces the current primary clip with a plain-text clip holding text.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("dhf", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Maps courseType "video", "live" and "class" to record, live and class lessons and starts an
     * intro load. The result arrives asynchronously in showLoadLessonDetailIntro.
     */
    @JavascriptInterface
    public void toView(String courseType, String courseId) {
        // A null or empty id shows the same course-missing toast as a non-positive id.
        if (courseId != null && courseId.length() > 0) {
            // courseId must parse as an int and is then widened to long. "12" gives 12 and
            // proceeds, while "0" or "-3" reaches the toast below. Text that is not numeric, or
            // lies outside the int range, throws NumberFormatException.
            long id = Integer.parseInt(courseId);
            if (id > 0) {
                BaseLessonInfo baseLessonInfo = new BaseLessonInfo();
                baseLessonInfo.setId(id);
                if ("video".equals(courseType)) {
                    baseType = LessonType.LESSON_TYPE_RECORD;
                    lessonDetailIntroPresenter.loadLessonDetailIntro(baseType, baseLessonInfo);
                } else if ("live".equals(courseType)) {
                    baseType = LessonType.LESSON_TYPE_LIVE;
                    lessonDetailIntroPresenter.loadLessonDetailIntro(baseType, baseLessonInfo);
                } else if ("class".equals(courseType)) {
                    baseType = LessonType.LESSON_TYPE_CLASS;
                    lessonDetailIntroPresenter.loadLessonDetailIntro(baseType, baseLessonInfo);
                } else {
                    showToast("课程类型不存在");
                }
            } else {
                showToast("课程不存在");
            }
        } else {
            showToast("课程不存在");
        }
    }


    /**
     * Shows toasts through the application instance rather than the activity.
     */
    private void showToast(String msg) {
        ToastUtil.getToast().show(YKTApplication.getInstance(), msg);
    }

    /**
     * A null entity or null data shows the request-failed toast. Otherwise the converted info is
     * opened in LessonDetailActivity with the type code from baseType.
     */
    @Override
    public void showLoadLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo info) {
        if (entity != null && entity.getData() != null) {
            BaseLessonInfo baseLessonInfo = entity.getData().convertToBaseInfo();
            // Copies the id requested by toView onto the converted info, so the detail screen
            // opens with the id the page supplied.
            baseLessonInfo.setId(info.getId());

            Intent intent = new Intent();
            intent.setClass(context, LessonDetailActivity.class);
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", baseLessonInfo);
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", baseType.getLessonType());
            context.startActivity(intent);
        } else {
            showToast("课程详情请求失败");
        }
    }

    /**
     * Intentionally empty: this view needs no completion handling.
     */
    @Override
    public void loadLessonDetailIntroComplete() {

    }

    /**
     * All four arguments must be non-empty, and they are checked in this order. The first failing
     * check shows its own toast and returns; for example, a valid URL with an empty title shows
     * only the title toast and opens no dialog.
     */
    @JavascriptInterface
    public void share(String shareUrl, String title, String content, String iconUrl) {
        if (shareUrl == null || shareUrl.length() <= 0) {
            showToast("分享地址为空");
            return;
        }
        if (title == null || title.length() <= 0) {
            showToast("分享标题为空");
            return;
        }
        if (content == null || content.length() <= 0) {
            showToast("分享内容为空");
            return;
        }
        if (iconUrl == null || iconUrl.length() <= 0) {
            showToast("分享图片为空");
            return;
        }
        SimpleShareDialog simpleShareDialog = new SimpleShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_URL", shareUrl);
        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_TITLE", title);
        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_CONTENT", content);
        bundle.putString("SimpleShareDialog_EXTRACT_SHARE_IMG_URL", iconUrl);
        simpleShareDialog.setArguments(bundle);
        simpleShareDialog.show(context.getSupportFragmentManager(), "SimpleShareDialog");
    }


    /**
     * A null agency token becomes "" before buildUrl adds it to the URL. Only isShowTitle == 1
     * shows the title bar; 0, 2 or any other value hides it. The page title is always passed as
     * "".
     */
    @JavascriptInterface
    public void openNewWebpage(String url, int isShowTitle) {
        if (url != null && url.length() > 0) {
            String token = UserManager.getAgencytoken();
            token = token == null ? "" : token;
            BaseWebActivity.start(context, "",
                    CustomWebFragment.Companion.buildUrl(context, token, url),
                    isShowTitle == 1);
        } else {
            showToast("地址不存在");
        }
    }

    /**
     * Unlike openNewWebpage, this does not check url before building the address. It opens
     * HomeWebActivity with customWebTitle, which is null for the one-argument constructor.
     */
    @JavascriptInterface
    public void goWebActivity(String url) {
        Intent intent = new Intent(context, HomeWebActivity.class);
        String token = UserManager.getAgencytoken();
        token = token == null ? "" : token;
        intent.putExtra(HomeWebActivity.Companion.getEXTRA_URL(), CustomWebFragment.Companion.buildUrl(context, token, url));
        intent.putExtra(HomeWebActivity.Companion.getEXTRA_TITLE(), customWebTitle);
        context.startActivity(intent);
    }
}
