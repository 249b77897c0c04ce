/*
 * Declares the Retrofit calls to the school server. Each returns an RxJava Observable that runs
 * the request when subscribed and emits the parsed reply. The act value is fixed in each relative
 * URL, and Retrofit appends the @Query values after it, so loadLessonInfo(12) requests
 * index.php?act=getLessonInfo&id=12.
 */
package com.brarovia.newyunketang.model.api

import com.brarovia.newyunketang.model.entity.AboutSchoolEntity
import com.brarovia.newyunketang.model.entity.BannerEntity
import com.brarovia.newyunketang.model.entity.ExamEntity
import com.brarovia.newyunketang.model.entity.HighCustomEntity
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity
import com.brarovia.newyunketang.model.entity.LessonInfoEntity
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity
import com.brarovia.newyunketang.model.entity.SearchLessonEntity
import com.brarovia.newyunketang.model.entity.SimpleEntity
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.model.entity.UserEntity
import com.brarovia.newyunketang.model.entity.VIPEntity
import com.brarovia.newyunketang.model.entity.VersionEntity
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The school server. Each call names its action in "act"; NetModule adds the tokens, headers
 * and the form encoding.
 */
interface ApiService {

    /**
     * Sends the account, password, school id and mac as form fields. A null agencyToken leaves the
     * agencytoken header out of the request.
     */
    @FormUrlEncoded
    @POST("index.php?act=login")
    fun login(@Header("agencytoken") agencyToken: String?, @Field("login") login: String,
              @Field("password") password: String, @Field("agencyId") agencyId: Long,
              @Field("mac") mac: String): Observable<UserEntity>

    /**
     * Trades a WeChat code and union id for the user. The reply is a UserEntity, the same type
     * login returns, so both login paths end in one type.
     */
    @FormUrlEncoded
    @POST("index.php?act=GetWxLoginOpenIdByCode")
    fun wechatLogin(@Header("agencytoken") agencyToken: String?, @Field("unionid") unionId: String,
                    @Field("code") code: String, @Field("mac") mac: String): Observable<UserEntity>

    @GET("index.php?act=AboutAgency")
    fun aboutSchool(@Query("agencyId") agencyId: Long): Observable<AboutSchoolEntity>

    /**
     * Both tokens travel in the query string. Retrofit skips null query values, so a null token
     * leaves its parameter out of the URL.
     */
    @GET("index.php?act=checkMyVip")
    fun checkVIP(@Query("oauth_token_secret") tokenSecret: String?,
                 @Query("oauth_token") token: String?): Observable<VIPEntity>

    /**
     * agencyId is a String here, unlike the Long taken by aboutSchool, loadHighCustom and login.
     */
    @GET("index.php?act=getAgencyAuth")
    fun loadSchoolAuth(@Query("agencyId") agencyId: String): Observable<SchoolAuthEntity>

    @GET("index.php?act=getHighCustom")
    fun loadHighCustom(@Query("agencyId") agencyId: Long): Observable<HighCustomEntity>

    @GET("index.php?act=getBanner")
    fun loadBanner(): Observable<BannerEntity>

    /**
     * Paged call: each page number is a separate request with its own reply.
     */
    @GET("index.php?act=getHomeCustom")
    fun loadSuperCustomInfo(@Query("page") page: Int): Observable<HomeCustomEntity2>

    @GET("index.php?act=getLessonInfo")
    fun loadLessonInfo(@Query("id") lessonId: Int): Observable<LessonInfoEntity>

    @GET("index.php?act=getLessonDetail")
    fun loadLessonDetailIntro(@Query("type") lessonType: String,
                              @Query("id") lessonId: Long): Observable<LessonDetailIntroEntity>

    @GET("index.php?act=getTeacherLessons")
    fun loadTeacherLessons(@Query("teacherId") teacherId: Int, @Query("type") lessonType: String,
                           @Query("page") page: Int): Observable<TeacherLessonEntity>

    /**
     * Only the lesson type and page are sent; the call has no keyword parameter.
     */
    @GET("index.php?act=searchLesson")
    fun searchLesson(@Query("type") lessonType: String, @Query("page") page: Int): Observable<SearchLessonEntity>

    @GET("index.php?act=getMessage")
    fun loadMessage(@Query("page") page: Int, @Query("type") messageType: Int): Observable<MessageEntity>

    /**
     * messageIds goes as one form field, so the caller joins the ids into that single string.
     */
    @FormUrlEncoded
    @POST("index.php?act=readMessage")
    fun readMessage(@Field("ids") messageIds: String): Observable<SimpleEntity>

    @POST("index.php?act=clearAllMessage")
    fun clearAllMessage(): Observable<SimpleEntity>

    @GET("index.php?act=getExam")
    fun loadExam(): Observable<ExamEntity>

    /**
     * Sends the app's own versionCode. The reply's VersionInfo describes the release the server
     * offers.
     */
    @GET("index.php?act=checkVersion")
    fun checkVersion(@Query("versionCode") versionCode: Int): Observable<VersionEntity>

    /**
     * Both id lists go into the form as single strings, together with the device mac. The reply
     * lists the matching videos.
     */
    @FormUrlEncoded
    @POST("index.php?act=getVideoAuth")
    fun loadLocalVideoAuthInfo(@Field("videoIds") videoIds: String, @Field("mac") mac: String,
                               @Field("lessonIds") lessonIds: String): Observable<LocalVideoAuthEntity>
}
