/*
 * Supplies the networking stack as singletons: one OkHttpClient feeds one Retrofit, which produces
 * the ApiService. Every request passes through CommonInterceptor, which adds fixed query
 * parameters and may swap the host. It also encrypts some form bodies into a single key field,
 * attaches login tokens and sets common headers before sending. Retrofit reads HostUtil once, when
 * it is first built, while the interceptor reads it on each request.
 */
package com.brarovia.newyunketang.injector.modules;

import android.util.Log;

import com.brarovia.newyunketang.model.api.ApiService;
import com.brarovia.newyunketang.utils.CipherUtil;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ParamHelper;
import com.brarovia.newyunketang.utils.UserManager;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {
    private static final String TAG = "NetModule";

    public NetModule() {
    }

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // Created at level NONE, so it logs nothing until the level is raised.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.level(HttpLoggingInterceptor.Level.NONE);

        CommonInterceptor commonParamInterceptor = new CommonInterceptor();
        // The common interceptor is added before the logger, so any logging would show the already
        // rewritten request.
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(commonParamInterceptor)
                .addInterceptor(logInterceptor)
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        String baseUrl;
        // Read only once, because Retrofit is a singleton; a host set later is not picked up here.
        if (HostUtil.getInstance().hasHost()) {
            baseUrl = "http://" + HostUtil.getInstance().getHost() + "/";
        } else {
            baseUrl = "http://backend.example/";
        }
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }


    private static class CommonInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originRequest = chain.request();
            FormBody.Builder formBuilder = new FormBody.Builder();

            HttpUrl originHttpUrl = originRequest.url();
            // Read from the original URL and used later to exempt certain actions from host
            // switching and token attachment. It is null when there is no act parameter.
            String act = originHttpUrl.queryParameter("act");
            //添加 update 参数
            HttpUrl.Builder builder = originHttpUrl.newBuilder();
            // addQueryParameter appends, so a URL that already has update ends up with two of
            // them.
            builder.addQueryParameter("update", ParamHelper.getId());
            HttpUrl addParamHttpUrl = builder.build();

            boolean isAddSecurity = false;
            HashMap<String, String> params = new HashMap<>();
            // Only form bodies can be encrypted; other body types and requests without a body pass
            // through unchanged.
            if (originRequest.body() instanceof FormBody) {
                if (addParamHttpUrl.host().contains("storage-service.example")
                        || addParamHttpUrl.host().contains("quiz-test.example")
                        || addParamHttpUrl.url().toString().contains("/api/")) {
                    isAddSecurity = false;
                    //不加密
                } else {
                    isAddSecurity = true;
                    Log.d(TAG, "intercept: FormBody 加密数据");

                    // Fields are copied in their encoded form, and a repeated name keeps only its
                    // last value in the map.
                    FormBody originFormBody = (FormBody) originRequest.body();
                    int originFormSize = originFormBody == null ? 0 : originFormBody.size();
                    for (int i = 0; i < originFormSize; i++) {
                        params.put(originFormBody.encodedName(i), originFormBody.encodedValue(i));
                    }
                    // When encrypting, the outgoing body holds only the key field, which
                    // CipherUtil computes from the original query string and fields; the original
                    // fields are not sent. A form that already carries oauth_token is left as it
                    // is.
                    if (!params.containsKey("oauth_token")) {
                        String key = CipherUtil.getInstance().convertCipherMap(originRequest.url().query(), params);
                        formBuilder.add("key", key);
                    } else {
                        //已带 token 的表单原样发送
                        isAddSecurity = false;
                    }
                }
            } else {
                Log.d(TAG, "intercept: 非FormBody 不加密数据");
            }

            //在不为完整链接的情况下再转换为服务器切换地址
            boolean changeHostFlag = true;
            if (addParamHttpUrl.url().toString().startsWith("http://") ||
                    addParamHttpUrl.url().toString().startsWith("https://")) {
                changeHostFlag = false;
            }

            //searchAgency 使用默认 host
            if (!"searchAgency".equals(act) && changeHostFlag && HostUtil.getInstance().hasHost()) {
                addParamHttpUrl = addParamHttpUrl.newBuilder()
                        .scheme(addParamHttpUrl.scheme())
                        .host(HostUtil.getInstance().getHost())
                        .port(addParamHttpUrl.port())
                        .build();
                LogUtils.i("SwitchHost 切换成功" + addParamHttpUrl.toString());
            }

            //增加登录要的token
            if (UserManager.getInstance().isLogin() && !"login".equals(act) && !"GetWxLoginOpenIdByCode".equals(act)
                    && !"AboutAgency".equals(act) && !"checkMyVip".equals(act)) {
                HttpUrl.Builder loginHttpUrlBuilder = addParamHttpUrl.newBuilder();
                loginHttpUrlBuilder.addQueryParameter("oauth_token_secret", UserManager.getInstance().getLoginUser().getOauth_token_secret())
                        .addQueryParameter("oauth_token", UserManager.getInstance().getLoginUser().getOauth_token());
                addParamHttpUrl = loginHttpUrlBuilder.build();
            } else {
                LogUtils.d("拦截器不主动添加token", "act:" + act);
            }
            //添加云课堂定制标识 0非定制, 1定制
            HttpUrl.Builder customMadeBuilder = addParamHttpUrl.newBuilder();
            // Always added: 1 when CustomMadeUtil reports a custom build, 0 otherwise.
            customMadeBuilder.addQueryParameter("isCustomMade", CustomMadeUtil.isCustomMade()?"1":"0");
            HttpUrl requestHttpUrl = customMadeBuilder.build();
            // An agencytoken header supplied by the caller wins. Otherwise the stored token is
            // used, and a missing one becomes an empty string so the header is still sent.
            String agencyToken = originRequest.header("agencytoken");
            if (agencyToken == null || agencyToken.isEmpty()){
                agencyToken = UserManager.getAgencytoken();
                if (agencyToken == null){
                    agencyToken = "";
                }
            }
            // The method is kept, but the body is swapped for the encrypted form only when
            // isAddSecurity is still true. The URL is the one built from all the additions above.
            Request newRequest = originRequest.newBuilder()
                    .addHeader("User-Agent", HeaderUtil.getUserAgent())
                    .addHeader("agencytoken", agencyToken)
                    .addHeader("version",""+HeaderUtil.getVersionCode())
                    .addHeader("version_fl","v2")
                    .method(originRequest.method(),
                            isAddSecurity ? formBuilder.build() : originRequest.body())
                    .url(requestHttpUrl)
                    .build();
            return chain.proceed(newRequest);
        }
    }


}
