/*
 * Drives the login screen: account-and-password login, WeChat OAuth login, and links to
 * registration, password reset, offline login and the user agreement. A login runs as a chain of
 * asynchronous presenter callbacks: login, then school details, then VIP check, then custom
 * settings. Only after the last step succeeds is the user saved and MainActivity started. The
 * fields schoolAuthInfo, schoolId, userInfo, schoolInfo, wechatLogin and isWait carry state
 * between those callbacks. The loading dialog stays up across the whole chain and is dismissed on
 * any failing step.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.YKTApplication;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.injector.components.DaggerLaunchLoginComponent;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.LoginModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.AboutSchoolInfo;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.table.VIPDetailInfo;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity;
import com.brarovia.newyunketang.model.entity.H5ConfigEntity;
import com.brarovia.newyunketang.model.entity.HighCustomEntity;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.UserEntity;
import com.brarovia.newyunketang.model.entity.VIPEntity;
import com.brarovia.newyunketang.presenter.AboutSchoolContract;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPContract;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomContract;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.LoginContract;
import com.brarovia.newyunketang.presenter.LoginPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.widget.dialog.AgreementDialog;
import com.brarovia.newyunketang.widget.dialog.LoadingViewDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.wx.WxLoginResponseEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented contract is the view side of one injected presenter, so every presenter reports
 * its result by calling back into one of the show/complete/error methods below.
 */
public class LaunchLoginFragment extends BaseFragment implements LoginContract.View, AboutSchoolContract.View, CheckVIPContract.View, SchoolAuthContract.View, HighCustomContract.View {

    private static final String TAG = "LaunchLoginFragment";
    //网校
    @BindView(R.id.school_name)
    TextView schoolNameTV;
    //仅支持微信登录
    @BindView(R.id.only_wechat_container)
    View onlyWechatContainer;
    @BindView(R.id.only_wechat_school_name)
    TextView onlyWechatSchoolNameTV;
    //多次登录失败后显示
    @BindView(R.id.outline_login)
    TextView outlineLoginTV;
    /**
     * Presenters are filled in by initInjector and must be injected before initViews or any click
     * handler calls them.
     */
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    AboutSchoolPresenter aboutSchoolPresenter;
    @Inject
    CheckVIPPresenter checkVIPPresenter;
    //网校权限信息
    private SchoolAuthInfo schoolAuthInfo;
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;
    @Inject
    HighCustomPresenter highCustomPresenter;
    /**
     * Zero means the school is not yet known. initViews resolves it, and it is sent with the login
     * request, the school-auth reload, the custom-settings load and the WeChat bind navigation.
     */
    private long schoolId = 0;
    @BindView(R.id.back)
    ImageView backIV;
    @BindView(R.id.normal_container)
    View normalContainer;
    @BindView(R.id.wechat_login_bottom_container)
    View wechatLoginBottomContainer;
    @BindView(R.id.user_name)
    EditText userNameET;
    @BindView(R.id.clear)
    ImageView clearIV;
    @BindView(R.id.password)
    EditText passwordET;
    //登录
    @BindView(R.id.login)
    TextView loginTV;
    //用户条款，隐私政策
    @BindView(R.id.open_user_protocol_privacy)
    TextView userProtocolPrivacyTV;
    //切换注册
    @BindView(R.id.switch_register)
    TextView switchRegisterTV;
    //加载中
    private LoadingViewDialog loadingViewDialog;
    //标记类，避免重复点击
    private boolean wechatLogin = false;
    /**
     * Set to true when a login request is sent. It is cleared on error callbacks, or one second
     * after the VIP or custom-settings step completes. While true, the login button only shows a
     * toast.
     */
    private boolean isWait = false;
    /**
     * Counts failed login requests. It is never reset in this class, so once the offline-login
     * link appears it stays visible.
     */
    private int errorCount = 0;
    /**
     * User returned by showLogin. It is filled in step by step by later callbacks and handed to
     * UserManager only in showLoadHighCustom.
     */
    private UserInfo userInfo;
    private AboutSchoolInfo schoolInfo;


    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_launch_login;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Custom builds cannot close the screen, and show the WeChat button row only when the
        // build allows WeChat login.
        if (CustomMadeUtil.isCustomMade()){
            backIV.setVisibility(View.GONE);
            wechatLoginBottomContainer.setVisibility(CustomMadeUtil.wechatLoginEnable()?View.VISIBLE:View.GONE);
        }
        initHyperlinks();

        //回填上次登录的账号密码(不是微信登录）
        UserInfo user = UserManager.getInstance().getUser();
        // Prefills only for a saved account-password user with a non-empty login name; WeChat
        // users are skipped.
        if (user != null && !TextUtils.isEmpty(user.getLogin())&&!user.isWechatLogin()) {
            userNameET.setText(user.getLogin());
            LogUtils.d("开始设置密码");
            passwordET.setText(user.getPassword());
            // Multiplying the trimmed lengths gives a positive number only when both fields are
            // non-empty; for example, 5 × 0 = 0 keeps the button disabled.
            loginTV.setEnabled(passwordET.getText().toString().trim().length() * userNameET.getText().toString().trim().length() > 0);
        }

        //网校信息
        schoolAuthInfo = ((LaunchMainActivity) getActivity()).getSchoolInfo();
        // Without auth data, the stored user's school name is shown; this path assumes that user
        // has school info attached.
        if(schoolAuthInfo==null&&UserManager.getInstance().getUser()!=null){
            schoolNameTV.setText(UserManager.getInstance().getUser().getAboutSchoolInfo().getAgency_name());
        }else {
            if(schoolAuthInfo!=null){
                schoolNameTV.setText("示例课堂");
            }
            //只允许微信授权
            if(schoolAuthInfo!=null&&schoolAuthInfo.getLogin_way()==1){
                onlyWechatContainer.setVisibility(CustomMadeUtil.wechatLoginEnable()?View.VISIBLE:View.GONE);
                normalContainer.setVisibility(View.GONE);
                schoolNameTV.setText("示例课堂");
            }else {
                onlyWechatContainer.setVisibility(View.GONE);
                normalContainer.setVisibility(View.VISIBLE);
            }
        }

        // The school id is taken, in order of priority, from the activity's auth data, then the
        // logged-in user, then the stored user.
        if(schoolAuthInfo!=null){
            schoolId=schoolAuthInfo.getAgencyId();
        }else if(UserManager.getInstance().isLogin()){
            schoolId=UserManager.getInstance().getLoginUser().getAboutSchoolId();

        }else if(UserManager.getInstance().getUser()!=null){
            schoolId=UserManager.getInstance().getUser().getAboutSchoolId();

        }
        LogUtils.d("schoolId="+schoolId);
        // Second fallback: if the chosen source still yields 0, the stored user's school id is
        // used.
        if(schoolId==0&&UserManager.getInstance().getUser()!=null){
            schoolId=UserManager.getInstance().getUser().getAboutSchoolId();
            LogUtils.d("$$$$$$$$$$$$$$$$$强制赋值网校id");

        }
        // Loads auth data only when the activity did not supply it; the result arrives in
        // showLoadSchoolAuth.
        if (schoolAuthInfo == null)
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
        // Shown until the user accepts once; declining closes the activity.
        if (!UserManager.isAgreement()) {
            showAgreementDialog();
        }

    }

    @Override
    protected void initInjector() {
        // Every module receives this fragment as the view, so all five presenters call back into
        // it.
        DaggerLaunchLoginComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .loginModule(new LoginModule(this))
                .aboutSchoolModule(new AboutSchoolModule(this))
                .checkVIPModule(new CheckVIPModule(this))
                .schoolAuthModule(new SchoolAuthModule(this))
                .highCustomModule(new HighCustomModule(this))
                .build()
                .inject(this);


    }

    /**
     * Bound to both fields, so editing either one re-evaluates the button and the clear icon.
     */
    @OnTextChanged(value = {R.id.password, R.id.user_name}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        int userNameLength = userNameET.getText().toString().trim().length();
        int passwordLength = passwordET.getText().toString().trim().length();
        loginTV.setEnabled(userNameLength * passwordLength > 0);

        // The clear icon depends on the user name alone; the password does not affect it.
        clearIV.setVisibility(userNameLength > 0 ? View.VISIBLE : View.GONE);

    }

    @OnClick({R.id.clear, R.id.login, R.id.switch_register
            , R.id.forgot_password, R.id.outline_login,R.id.wechat_login,R.id.back,R.id.only_wechat_login})
    public void onClick(final View view) {
        switch (view.getId()) {
            //关闭页面，定制包中隐藏
            case R.id.back:
                getActivity().finish();
                break;
            //清除用户名称
            case R.id.clear:
                userNameET.getEditableText().clear();
                break;
            // Both WeChat buttons, in the normal layout and the WeChat-only layout, start the same
            // authorization.
            case R.id.only_wechat_login:
            case R.id.wechat_login:
                getWechatLoginAuth();
                break;
            case R.id.forgot_password:
                // Password reset needs the school's auth data and is gated by the same
                // open_register flag as registration.
                if (schoolAuthInfo == null) {
                    Toast.makeText(YKTApplication.getInstance(),"数据初始化中，请稍后。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (schoolAuthInfo.getOpen_register() == 0) {
                    Toast.makeText(YKTApplication.getInstance(),"该网校暂未开放修改密码功能。", Toast.LENGTH_LONG).show();
                    return;
                }
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchForgotPasswordFragment, null);
                break;
            case R.id.login:
                // The dialog is shown before the isWait check. Resetting wechatLogin here makes
                // showCheckVIP record this as a password login.
                showLoadingDialog();

                wechatLogin = false;
                // Blocks a second request while a previous login chain is still running.
                if (isWait) {
                    Toast.makeText(YKTApplication.getInstance(),"您点的太快了，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                login();
                break;
            case R.id.outline_login:
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchOutLineLoginFragment, null);
                break;
            case R.id.switch_register:
                if (schoolAuthInfo == null) {
                    Toast.makeText(YKTApplication.getInstance(),"数据初始化中，请稍后。", Toast.LENGTH_LONG).show();
                    return;
                }
                if (schoolAuthInfo.getOpen_register() == 0) {
                    Toast.makeText(YKTApplication.getInstance(),"该网校暂未开放注册功能。", Toast.LENGTH_LONG).show();
                    return;
                }
                Navigation.findNavController(view).navigate(R.id.action_launchLoginFragment_to_launchRegisterFragment, null);
                break;

            default:
                break;
        }
    }

    /**
     * Keeps a single dialog instance. It is dismissed before re-showing so the same tag is not
     * shown twice.
     */
    private void showLoadingDialog() {
        if (loadingViewDialog == null) {
            loadingViewDialog = new LoadingViewDialog();
        } else {
            loadingViewDialog.dismiss();
        }
        loadingViewDialog.show(getChildFragmentManager(), "loadingViewDialog");
    }

    /**
     * 获取微信登录认证
     */
    private void getWechatLoginAuth() {
        // The agency token needed by the WeChat login request comes from the auth data, so a
        // missing value triggers a reload and the user must tap again.
        if (schoolAuthInfo == null) {
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
            ToastUtil.getToast().show(YKTApplication.getInstance(), "加载网校信息中，稍后再试...");
            return;
        }
        IWXAPI wxApi = YKTApplication.getInstance().getWxApi();
        if (null != wxApi) {
            if (!wxApi.isWXAppInstalled()) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "您还未安装微信客户端！");
                return;
            }
            // The WeChat reply is delivered later as a WxLoginResponseEvent, either through
            // EventBus or through fields on the application that onResume reads.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_login";
            wxApi.sendReq(req);
        } else {
            ToastUtil.getToast().show(YKTApplication.getInstance(), "微信无法登录，项目配置错误");

        }
    }

    /**
     * Second half of WeChat login, called with the code from a successful authorization. It marks
     * the login type, raises the wait flag and sends the code with the agency token and the device
     * id.
     */
    private void wechatLogin(String authCode) {
        wechatLogin = true;

        showLoadingDialog();
        isWait = true;
        loginPresenter.wechatLogin("", authCode, schoolAuthInfo.getAgency_token(), AndroidUtil.getDeviceId(getContext()));
    }

    /**
     * Accepting only records the agreement. Cancelling finishes the activity, so no login can
     * happen without acceptance.
     */
    private void showAgreementDialog() {
        AgreementDialog agreementDialog = new AgreementDialog();
        agreementDialog.show(getChildFragmentManager(), "tips");
        agreementDialog.setOnDialogClick(new AgreementDialog.OnDialogClick() {
            @Override
            public void ok() {
                UserManager.haveAgreement();
            }

            @Override
            public void cancel() {
                if (getActivity() != null)
                    getActivity().finish();
            }
        });

    }

    /**
     * Builds a line of two clickable spans joined by a connector. LinkMovementMethod is needed or
     * taps on the spans would not reach HyperlinkSpan.onClick.
     */
    private void initHyperlinks() {


        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append("《用户使用协议》", new HyperlinkSpan("https://portal.example/news/detail/1216"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanString.append("和");
        spanString.append("《隐私政策》", new HyperlinkSpan("https://portal.example/news/detail/1215"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        userProtocolPrivacyTV.setMovementMethod(LinkMovementMethod.getInstance());
        userProtocolPrivacyTV.setText(spanString);
    }

    /**
     * Clickable text span that opens its link in whatever app handles ACTION_VIEW for that URI.
     */
    private class HyperlinkSpan extends ClickableSpan {
        private String link;

        HyperlinkSpan(String link) {
            this.link = link;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.text_green_light));
        }

        @Override
        public void onClick(View view) {
            if (TextUtils.isEmpty(link)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(), "链接错误");
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(link));//Url 就是你要打开的网址
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent); //启动浏览器
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles a WeChat reply that the application stored while this fragment was not resumed.
        // Both fields are cleared afterwards so the reply is processed once.
        if (YKTApplication.getInstance().isWxLoginResponse) {

            if (YKTApplication.getInstance().wx_response_event != null) {
                doWxLoginResponse(YKTApplication.getInstance().wx_response_event);

            }
            YKTApplication.getInstance().isWxLoginResponse = false;
            YKTApplication.getInstance().wx_response_event = null;
        }

    }

    /**
     * 收取微信登录回调事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginResponseEvent(WxLoginResponseEvent event) {
        doWxLoginResponse(event);
    }

    private void doWxLoginResponse(WxLoginResponseEvent event) {
        if (event != null) {
            // Codes: 1 is success and continues the login with the auth code, 2 is cancelled, 3 is
            // denied. Case 4 falls through to default, so 4 and any unknown code show the generic
            // failure toast.
            switch (event.error) {
                case 1:
                    //授权成功
                    wechatLogin(event.auth_code);
                    break;
                case 2:
                    //授权取消
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录已取消");
                    break;
                case 3:
                    //授权拒绝
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录已拒绝");
                    break;
                case 4:

                default:
                    ToastUtil.getToast().show(YKTApplication.getInstance(), "登录失败，请升级微信至最新版本或者联系客服人员");

            }
        }
    }

    /**
     * Shows a two-button dialog; the bundle keys are the ones MultiChoiceDialog reads its title
     * and message from.
     */
    private void showErrorMsg(String msg, MultiChoiceDialog.OnDialogClickListener listener) {
        MultiChoiceDialog dialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", getString(android.R.string.dialog_alert_title));
        bundle.putString("Tips_Dialog_DIALOG_MSG", msg);
        dialog.setArguments(bundle);
        dialog.setOnDialogClickListener(listener);
        dialog.show(getChildFragmentManager(), "login_error");
    }

    /**
     * Validates the user name and password before sending. Early returns for empty fields leave
     * the loading dialog as it is.
     */
    private void login() {
        final String userName = userNameET.getText().toString();
        String password = passwordET.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.validate_user_name);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.getToast().show(YKTApplication.getInstance(), R.string.validate_password);
            return;
        }
        // A user name with leading or trailing spaces is not sent. OK writes the trimmed text back
        // and calls login again, which now passes this check. The password is never trimmed.
        if (userName.startsWith(" ") || userName.endsWith(" ")) {
            showErrorMsg("用户名首尾包含空格，是否清除？", new MultiChoiceDialog.OnDialogClickListener() {
                @Override
                public void clickOk() {
                    userNameET.setText(userName.trim());
                    login();
                }

                @Override
                public void clickCancel() {
                    loadingViewDialog.dismiss();
                }
            });
            return;
        }


        // The agency token comes from the auth data, so without it the request cannot be built; a
        // reload is started and the dialog closed.
        if (schoolAuthInfo == null) {
            loadingViewDialog.dismiss();
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
            ToastUtil.getToast().show(YKTApplication.getInstance(), "加载网校信息中，稍后再试...");
            return;
        }
        isWait = true;
        Log.d(TAG, "check login: 设置等待");
        // The user name is re-read from the field, so a trim applied through the dialog above is
        // what gets sent.
        loginPresenter.login(schoolAuthInfo.getAgency_token(),userNameET.getText().toString(), password, schoolId, AndroidUtil.getDeviceId(getContext()));
    }

    /**
     * First link of the chain. A non-zero code or an invalid user ends the attempt and releases
     * the wait flag; otherwise the school details are requested by agency id.
     */
    @Override
    public void showLogin(UserEntity userEntity) {
        if (userEntity.getCode() != 0) {
            ToastUtil.getToast().show(YKTApplication.getInstance(),userEntity.getMsg());
            isWait = false;
            loadingViewDialog.dismiss();
        } else {
            userInfo = userEntity.getData();
            if (!UserManager.isValidUser(userInfo)) {
                ToastUtil.getToast().show(YKTApplication.getInstance(),"账号异常，请联系客服人员");
                isWait = false;
                loadingViewDialog.dismiss();
                return;
            }
            if (schoolAuthInfo == null) {
                LogUtils.d("showLogin:" + schoolAuthInfo);

                UserInfo lastUser = UserManager.getInstance().getUser();

                if(lastUser!=null){
                    if(lastUser.getAboutSchoolInfo()!=null){
                        long id = lastUser.getAboutSchoolInfo().getAgencyId();

                        schoolAuthInfo =new SchoolAuthInfo();
                        schoolAuthInfo.setAgencyId(id);

                    }else {
                        ToastUtil.getToast().show(YKTApplication.getInstance(),"查询网校信息失败，请重新选择网校");

                        getActivity().finish();
                    }

                }

                LogUtils.d("showLogin:" + schoolAuthInfo.getAgencyId(), "lastUser:" + lastUser);
            }
            LogUtils.d("userInfo:" + userInfo);
            // Next step; the result arrives in showAboutSchool.
            aboutSchoolPresenter.aboutSchool(schoolAuthInfo.getAgencyId());
        }
    }

    @Override
    public void showLoginComplete() {


    }

    @Override
    public void showLoginError(String msg) {
        isWait = false;
        loadingViewDialog.dismiss();
        errorCount++;
        // Counts from 1 per failure: the third failure (errorCount = 3, greater than 2) shows the
        // offline-login link.
        if (errorCount > 2) {
            outlineLoginTV.setVisibility(View.VISIBLE);
        }
        ToastUtil.getToast().show(YKTApplication.getInstance(),"登录失败，请稍后再试");
    }

    /**
     * The union id is copied to the clipboard under a label, so the user can paste it when asking
     * for help.
     */
    @Override
    public void showWechatLoginError(String msg,String unionId) {
        clipUnionId(unionId);
        isWait = false;
        loadingViewDialog.dismiss();
        ToastUtil.getToast().show(YKTApplication.getInstance(), msg);

    }

    private void clipUnionId(String unionId) {
        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("特征码", unionId));
    }

    /**
     * The server reports this WeChat account as unbound. The school id and union id are passed to
     * the bind screen under the keys it reads.
     */
    @Override
    public void showWechatLoginBindAccount(String tips,String unionId) {
        isWait = false;
        loadingViewDialog.dismiss();
                Bundle args =new Bundle();
                args.putLong("LaunchWechatBindYKTAccountFragment_EXTRA_SCHOOL_ID",schoolId);
                args.putString("LaunchWechatBindYKTAccountFragment_EXTRA_UNION_ID",unionId);

                Navigation.findNavController(getActivity(), R.id.wechat_login)
                        .navigate(R.id.action_launchLoginFragment_to_launchWechatBindYKTAccountFragment, args);


    }

    @Override
    public void aboutSchoolComplete() {

    }

    /**
     * Second link: stores the school details and checks VIP status with the user's OAuth token
     * pair.
     */
    @Override
    public void showAboutSchool(AboutSchoolEntity aboutSchoolEntity) {
        if (aboutSchoolEntity.getCode() == 0) {
            schoolInfo = aboutSchoolEntity.getData();
            checkVIPPresenter.checkVIP(userInfo.getOauth_token_secret(), userInfo.getOauth_token());

        } else {
            ToastUtil.getToast().show(YKTApplication.getInstance(), aboutSchoolEntity.getMsg());
            isWait = false;
            loadingViewDialog.dismiss();
        }

    }

    /**
     * Third link: attaches school and VIP details to the user. It stores the current password
     * field and the login type, then requests the custom settings for schoolId.
     */
    @Override
    public void showCheckVIP(VIPEntity vipEntity) {
        if (vipEntity.getCode() == 0) {
            userInfo.setAboutSchoolInfo(schoolInfo);
            LogUtils.d("vipInfo" + vipEntity.getData().getInfo());

            VIPDetailInfo info = vipEntity.getData().getInfo();
            info.setUserId(userInfo.getUid());

            userInfo.setVipDetailInfo(info);
            // For a WeChat login this stores whatever the password field happens to contain.
            userInfo.setPassword(passwordET.getText().toString());
            userInfo.setWechatLogin(wechatLogin);

            if (UserManager.getInstance().getUser() != null) {
                long lastUserId = UserManager.getInstance().getUser().getUid();
                // When a different user id logs in than the one stored, all local lesson records
                // are deleted so they do not carry over to the new account.
                if (userInfo.getUid() != lastUserId) {//不同用户切换
                    LocalLessonDao.getInstance().deleteAll();
                }

            }


            //获取定制信息
            highCustomPresenter.loadHighCustom(schoolId);


        } else {
            ToastUtil.getToast().show(YKTApplication.getInstance(), vipEntity.getMsg());
            loadingViewDialog.dismiss();
        }

    }

    @Override
    public void checkVIPComplete() {
        // Keeps isWait true for one more second after the step finishes, throttling repeated taps;
        // the Handler posts to the current thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "check login: 关闭等待");
                isWait = false;
            }
        }, 1000);

    }

    @Override
    public void loadSchoolAuthComplete() {

    }

    /**
     * Only a zero code stores the data. Otherwise schoolAuthInfo stays null, and the actions that
     * need it keep asking the user to retry.
     */
    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        if (schoolAuthEntity.getCode() == 0) {
            schoolAuthInfo = schoolAuthEntity.getData();
        }
    }

    /**
     * Last link: saves the custom settings and makes userInfo the logged-in user together with the
     * agency token. It then opens MainActivity and finishes every activity in the application
     * stack.
     */
    @Override
    public void showLoadHighCustom(long agencyId, HighCustomEntity entity) {
        if (entity.getCode() == 0) {
            // A detached fragment has no context to start MainActivity with, so the result is
            // dropped.
            if (getContext() == null)
                return;
            final HighCustomInfo highCustomInfo = entity.getData();
            HighCustomDao.getInstance().insert(highCustomInfo);

            UserManager.getInstance().login(userInfo);
            UserManager.setAgencytoken(schoolAuthInfo.getAgency_token());

            startActivity(new Intent(getContext(), MainActivity.class));
            // Each stacked activity is finished first, and the list is cleared afterwards, so the
            // loop indices stay valid.
            for (int i = 0; i < YKTApplication.getActivityStack().size(); ++i) {
                YKTApplication.getActivityStack().get(i).finish();
            }
            YKTApplication.getActivityStack().clear();
            LogUtils.d("UserInfo:" + userInfo);
        } else {
            ToastUtil.getToast().show(YKTApplication.getInstance(), entity.getMsg());
            loadingViewDialog.dismiss();
        }
    }

    /**
     * Only the dialog is dismissed here; isWait is released by loadHighCustomComplete.
     */
    @Override
    public void loadHighCustomError(String msg) {
        loadingViewDialog.dismiss();
    }

    @Override
    public void loadHighCustomComplete() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "check login: 关闭等待");
                isWait = false;
            }
        }, 1000);
    }

    @Override
    public void loadH5ConfigComplete(H5ConfigEntity h5ConfigEntity) {

    }
}
