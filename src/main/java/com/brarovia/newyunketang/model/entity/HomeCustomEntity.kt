/*
 * Describes, for Gson, the JSON of a home page payload whose data object holds one optional
 * section per key, keyed by the numeric strings 1 to 10 and 99. Gson reads the top-level data key
 * into Data, then each key that is present into a list of the matching nested row type. Keys left
 * out of the JSON stay null, so callers must null-check every section. The types are plain
 * immutable data classes with no behaviour, and all of them are deprecated, so any use compiles
 * with a warning.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

/**
 * The default deprecation level is a warning, so existing callers still build. ReplaceWith lets
 * the IDE swap a reference to HomeCustomEntity2 in one step, but it only replaces the name and
 * does not adapt field access.
 */
@Deprecated("使用 HomeCustomEntity2", ReplaceWith("HomeCustomEntity2"))
data class HomeCustomEntity(
    @SerializedName("data")
    val `data`: Data
) : BaseEntity() {

    @Deprecated("不再使用")
    data class Data(
        @SerializedName("1")
        val recordLesson1: List<RecordLesson1>?, // 录播课程
        @SerializedName("2")
        val publicLesson2: List<PublicLesson2>?, // 公开课
        @SerializedName("3")
        val moneyLesson3: List<MoneyLesson3>?, // 付费课
        @SerializedName("4")
        val liveLesson4: List<LiveLesson4>?, // 直播课程
        @SerializedName("5")
        val classLesson5: List<ClassLesson5>?, // 班级辅导
        @SerializedName("6")
        val exam6: List<Exam6>?, // 题库练习
        @SerializedName("7")
        val schoolInfo: String?, // 校园资讯
        @SerializedName("8")
        val teacher8: List<Teacher8>?, // 名师团队
        @SerializedName("9")
        val information9: List<Information9>?, // 资讯
        @SerializedName("10")
        val qa10: List<QA10>?, // 问答
        @SerializedName("99")
        val x99: List<List<X99>>?
    ) {

        /**
         * vPrice is a Float, so both 19.9 and the string "19.9" parse, while a non-numeric string
         * makes Gson throw during parsing. learn and auth are Int here, unlike the String learn in
         * most other rows.
         */
        @Deprecated("不再使用")
        data class RecordLesson1(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("fileNums")
            val fileNums: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: Int,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int
        )

        /**
         * Shares its keys with LiveLesson4 but differs in declared types: lessonType and vPrice
         * are String here. Values are therefore kept as sent, so 0 stays "0" and needs conversion
         * before arithmetic. startTime is a Long, so a value beyond Int range still fits.
         */
        @Deprecated("不再使用")
        data class PublicLesson2(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("devices")
            val devices: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("lesson_type")
            val lessonType: String,
            @SerializedName("live_number")
            val liveNumber: String,
            @SerializedName("live_type")
            val liveType: String,
            @SerializedName("roomId")
            val roomId: String,
            @SerializedName("startTime")
            val startTime: Long,
            @SerializedName("status")
            val status: Int,
            @SerializedName("teacher_id")
            val teacherId: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("teacherPic")
            val teacherPic: String,
            @SerializedName("TeacherUid")
            val teacherUid: String,
            @SerializedName("v_price")
            val vPrice: String,
            @SerializedName("video_title")
            val videoTitle: String
        )

        /**
         * ctime and uctime are kept as raw strings with no parsing. way is an Int as in
         * RecordLesson1, and unlike the live rows there is no agencyId key.
         */
        @Deprecated("不再使用")
        data class MoneyLesson3(
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("ctime")
            val ctime: String,
            @SerializedName("fileNums")
            val fileNums: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_showshop")
            val isShowshop: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("uctime")
            val uctime: String,
            @SerializedName("uid")
            val uid: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_category")
            val videoCategory: String,
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int
        )

        /**
         * Uses the same keys as PublicLesson2, but lessonType is Int and vPrice is Float. A change
         * to one of the two classes does not carry over to the other, so each must be kept in line
         * with its own section's JSON.
         */
        @Deprecated("不再使用")
        data class LiveLesson4(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("devices")
            val devices: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("lesson_type")
            val lessonType: Int,
            @SerializedName("live_number")
            val liveNumber: String,
            @SerializedName("live_type")
            val liveType: String,
            @SerializedName("roomId")
            val roomId: String,
            @SerializedName("startTime")
            val startTime: Long,
            @SerializedName("status")
            val status: Int,
            @SerializedName("teacher_id")
            val teacherId: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("teacherPic")
            val teacherPic: String,
            @SerializedName("TeacherUid")
            val teacherUid: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_title")
            val videoTitle: String
        )

        /**
         * courseNum is an Int taken as sent rather than counted from any list. The price is a
         * Float, as in the recorded, paid and live rows.
         */
        @Deprecated("不再使用")
        data class ClassLesson5(
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("courseNum")
            val courseNum: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_vip_free")
            val isVipFree: Int,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("teacher_id")
            val teacherId: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("teacherPic")
            val teacherPic: String,
            @SerializedName("v_price")
            val vPrice: Float,
            @SerializedName("video_title")
            val videoTitle: String
        )

        /**
         * Keys use the bank_ prefix and snake case, so every property needs its own annotation.
         * bankSalesReal and bankSalesVirual are separate counts as sent, and no total is stored.
         * expireTime and expireType are Int, while createTime and updateTime stay strings.
         */
        @Deprecated("不再使用")
        data class Exam6(
            @SerializedName("bank_description")
            val bankDescription: String,
            @SerializedName("bank_id")
            val bankId: Int,
            @SerializedName("bank_ispublish")
            val bankIspublish: Int,
            @SerializedName("bank_name")
            val bankName: String,
            @SerializedName("bank_sales_real")
            val bankSalesReal: Int,
            @SerializedName("bank_sales_virual")
            val bankSalesVirual: Int,
            @SerializedName("bank_status")
            val bankStatus: Int,
            @SerializedName("bank_tag")
            val bankTag: String,
            @SerializedName("bank_thumb")
            val bankThumb: String,
            @SerializedName("bank_value")
            val bankValue: String,
            @SerializedName("create_time")
            val createTime: String,
            @SerializedName("expire_time")
            val expireTime: Int,
            @SerializedName("expire_type")
            val expireType: Int,
            @SerializedName("is_recommend")
            val isRecommend: Int,
            @SerializedName("question_count")
            val questionCount: Int,
            @SerializedName("student_count")
            val studentCount: Int,
            @SerializedName("subject_id")
            val subjectId: Int,
            @SerializedName("subject_name")
            val subjectName: String,
            @SerializedName("update_time")
            val updateTime: String
        )

        /**
         * courseNumber is a separate Int and is not derived from courseList, so the two can
         * differ. For example, courseNumber 12 alongside a courseList of 3 entries parses without
         * complaint.
         */
        @Deprecated("不再使用")
        data class Teacher8(
            @SerializedName("courseList")
            val courseList: List<Course>,
            @SerializedName("courseNumber")
            val courseNumber: Int,
            @SerializedName("intro")
            val intro: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("pic")
            val pic: String,
            @SerializedName("tid")
            val tid: String
        ) {

            // Holds only cover, id and videoTitle; Gson ignores any other keys in each courseList
            // item.
            @Deprecated("不再使用")
            data class Course(
                @SerializedName("cover")
                val cover: String,
                @SerializedName("id")
                val id: String,
                @SerializedName("video_title")
                val videoTitle: String
            )
        }

        /**
         * utime is a Long and count is an Int. Both come from JSON numbers, and Gson's number
         * reading also accepts a string that holds digits.
         */
        @Deprecated("不再使用")
        data class Information9(
            @SerializedName("count")
            val count: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("id")
            val id: String,
            @SerializedName("info_title")
            val infoTitle: String,
            @SerializedName("utime")
            val utime: Long
        )

        /**
         * All nine fields are strings, including replyNums and viewNums, so counts must be
         * converted before they are compared. As strings, "10" sorts before "9".
         */
        @Deprecated("不再使用")
        data class QA10(
            @SerializedName("ctime")
            val ctime: String,
            @SerializedName("login")
            val login: String,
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
            val viewNums: String
        )

        /**
         * These rows appear inside the nested lists of section 99. They use exactly the same keys
         * as RecordLesson1, yet fileNums is Int while isVipFree, learn and vPrice are strings. The
         * two classes therefore cannot stand in for each other.
         */
        @Deprecated("不再使用")
        data class X99(
            @SerializedName("agencyId")
            val agencyId: String,
            @SerializedName("auth")
            val auth: Int,
            @SerializedName("cover")
            val cover: String,
            @SerializedName("fileNums")
            val fileNums: Int,
            @SerializedName("id")
            val id: String,
            @SerializedName("is_best")
            val isBest: String,
            @SerializedName("is_vip_free")
            val isVipFree: String,
            @SerializedName("learn")
            val learn: String,
            @SerializedName("teacherName")
            val teacherName: String,
            @SerializedName("v_price")
            val vPrice: String,
            @SerializedName("video_title")
            val videoTitle: String,
            @SerializedName("way")
            val way: Int
        )
    }
}
