/*
 * Holds the Gson model of a home page response: a list of sections, each carrying a list of items,
 * with Gson matching JSON keys through the @SerializedName names. Each section is a
 * MultiItemEntity, so a multi-type list adapter from the BaseRecyclerViewAdapterHelper library can
 * pick a layout for it from itemType. itemType checks typeId against the HomeSuperCustomType
 * constants. Reading itemType can also overwrite typeId, so the stored typeId may differ from the
 * server value once the section has been shown.
 */
package com.brarovia.newyunketang.model.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType
import com.google.gson.annotations.SerializedName

/**
 * Root of the response, where data holds the sections in the order the JSON gives them. Gson does
 * not run the Kotlin constructor of these classes, so a missing key leaves its field null or zero
 * even where the declared type is non-null.
 */
data class HomeCustomEntity2(
    @SerializedName("data")
    val `data`: List<TypeData>
) : BaseEntity() {
    /**
     * One home section. typeId is the only var field because the itemType getter may rewrite it.
     * Since typeId is a constructor property, that rewrite also changes what equals, hashCode and
     * copy see for this section.
     */
    data class TypeData(
        @SerializedName("data")
        val `data`: List<TypeDetailData>,
        @SerializedName("id")
        val id: Int,
        @SerializedName("is_show")
        val isShow: Int,
        @SerializedName("sec_name")
        val secName: String,
        @SerializedName("show_type")
        val showType: Int,
        @SerializedName("sort")
        val sort: Int,
        @SerializedName("teacher_ids")
        val teacherIds: String,
        @SerializedName("type_id")
        var typeId: Int,
        @SerializedName("instruction")
        val instruction: String,
        @SerializedName("show_view_all")
        val show_view_all: Int,//是否显示查看全部按钮
        @SerializedName("all")
        val all: String,
        @SerializedName("course_source_type")
        val courseSourceType: String,
        @SerializedName("course_source_value")
        val courseSourceValue: String,
        @SerializedName("url_view_all")
        val url_view_all: String//查看全部按钮链接地址
    ) :
        MultiItemEntity {
        /**
         * One entry inside a section. Fields for several kinds of content sit side by side in this
         * class. Any key the JSON leaves out keeps Gson's default: null for strings and lists, and
         * 0 or 0f for numbers. courseList is the only field typed as nullable, so callers must
         * handle its absence.
         */
        data class TypeDetailData(
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("course_source")
            val courseSource: String,
            @SerializedName("course_source_type")
            val courseSourceType: String,
            @SerializedName("course_source_value")
            val courseSourceValue: String,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("ctime")
            val ctime: Long,
            @SerializedName("fileNums")
            val fileNums: String,
            @SerializedName("id")
            val id: Int,
            @SerializedName("instruction")
            val instruction: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_show")
            val isShow: Int,
            @SerializedName("is_showshop")
            val isShowshop: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("sec_name")
            val secName: String,
            @SerializedName("show_type")
            val showType: Int,
            @SerializedName("show_view_all")
            val showViewAll: String,
            @SerializedName("sort")
            val sort: Int,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("type_id")
            val typeId: Int,
            @SerializedName("uctime")
            val uctime: String,
            @SerializedName("uid")
            val uid: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("concessional_price")
            val concessionalPrice: Float,
            @SerializedName("video_category")
            val videoCategory: String,
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int,
            @SerializedName("learn")
            val learn: Int,

            @SerializedName("startTime")
            val startTime: Long,
            @SerializedName("status")
            val status: Int,

            @SerializedName("lesson_type")
            val lessonType: Int,
            @SerializedName("courseNum")
            val courseNum: Int,

            @SerializedName("count")
            val count: Int,

            @SerializedName("info_title")
            val infoTitle: String,
            @SerializedName("utime")
            val utime: Long,

            @SerializedName("pic")
            val pic: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("courseList")
            val courseList: List<Course>?,
            @SerializedName("courseNumber")
            val courseNumber: Int,


            @SerializedName("tid")
            val teacherId: Int,
            @SerializedName("intro")
            val intro: String,

            @SerializedName("bank_thumb")
            val bankThumb: String,
            @SerializedName("bank_tag")
            val bankTag: String,
            @SerializedName("student_count")
            val studentCount: Int,
            @SerializedName("bank_value")
            val bankValue: Float,
            @SerializedName("link")
            val link: String,

            @SerializedName("login")
            val login: String,
            @SerializedName("question_content")
            val questionContent: String,
            @SerializedName("question_id")
            val questionId: String,
            @SerializedName("question_title")
            val questionTitle: String,
            @SerializedName("replyNums")
            val replyNums: String,
            @SerializedName("studentId")
            val studentId: String,
            @SerializedName("uname")
            val uname: String,
            @SerializedName("userface")
            val userface: String,
            @SerializedName("viewNums")
            val viewNums: String,


            @SerializedName("title")
            val title: String,

            @SerializedName("price")
            val price: Float,

            @SerializedName("line_price")
            val line_price: Float
        ) {

            // Short course record used inside courseList, holding only an id, a cover and a video
            // title.
            data class Course(
                @SerializedName("id")
                val id: Int,
                @SerializedName("cover")
                val cover: String,
                @SerializedName("video_title")
                val videoTitle: String
            )
        }

        /**
         * 已知类型原样返回；未知类型改写为 16 并返回 16
         */
        override val itemType: Int get() {
            // The when tests the branches from top to bottom. Every matching branch returns typeId
            // unchanged, so the list works only as a set of accepted values. For example, if
            // typeId equals CUSTOM_TYPE_QA.type, that same number is returned and nothing is
            // written. Any value not listed, including 0 from a missing type_id key, falls through
            // to else.
            return when (typeId) {
                HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_EXAM.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_SCHOOL_INFO.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_QA.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_DANKE.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_ZHUANLAN.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_XUNLIANYIN.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_XIAOSHEQUN.type -> typeId
                HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type -> typeId
                else -> {
                    // The getter has a side effect here. It writes the fallback into typeId, so
                    // after the first read the original type_id is gone, and later reads match the
                    // CUSTOM_TYPE_SHIWUSHANGPIN branch instead.
                    typeId = HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type
                    // Returning the same constant that was just stored keeps the adapter's view
                    // type equal to typeId for every later read.
                    HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type
                }
            }
        }
    }
}
