/*
 * Wraps each kind of home-page section in its own item class, pairing a section's list (or, for
 * school info, a single string) with a fixed view type from HomeSuperCustomType. Every class
 * implements MultiItemEntity, so a multi-type list adapter can read itemType and choose the layout
 * for that section. The outer class only groups these nested types and holds no state of its own.
 * Each item carries its own data, and the type is decided by which class is built, not by any
 * field value.
 */
package com.brarovia.newyunketang.model.dto

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarovia.newyunketang.model.entity.HomeCustomEntity
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType

/**
 * Only a namespace for the nested item classes: it has no fields or methods, so nothing needs to
 * create an instance of it.
 */
@Deprecated("不再使用")
class VHomeCustom {



    @Deprecated("不再使用")
    data class VRecordLesson1 (
        val recordLesson1: List<HomeCustomEntity.Data.RecordLesson1>,
        val showType: Int
    ):MultiItemEntity{
        /**
         * itemType is a getter declared in the class body rather than a constructor property, so
         * it is not part of the data class's equals, hashCode, toString or copy. Two records with
         * equal lists and showType compare equal.
         */
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type
    }


    @Deprecated("不再使用")
    data class VPublicLesson2 (
        val publicLesson2: List<HomeCustomEntity.Data.PublicLesson2>,
        val showType: Int
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type
    }


    @Deprecated("不再使用")
    data class VMoneyLesson3 (
        val moneyLesson3: List<HomeCustomEntity.Data.MoneyLesson3>,
        val showType: Int
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type
    }


    @Deprecated("不再使用")
    data class VLiveLesson4 (
            val liveLesson4: List<HomeCustomEntity.Data.LiveLesson4>,
            val showType: Int
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type
    }


    @Deprecated("不再使用")
    data class VClassLesson5 (
            val classLesson5: List<HomeCustomEntity.Data.ClassLesson5>,
            val showType: Int
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type
    }



    @Deprecated("不再使用")
    data class VExam6 (
            val exam6: List<HomeCustomEntity.Data.Exam6>,
            val showType: Int
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_EXAM.type
    }


    /**
     * 七  学校信息
     */
    @Deprecated("不再使用")
    data class VSchoolInfo7 (
        val schoolInfo: String

    ):MultiItemEntity{
        /**
         * Unlike the list-based sections, this item holds one string and no showType, so the
         * school-info layout must bind directly to that text.
         */
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_SCHOOL_INFO.type
    }


    /**
     *八   老师
     */
    @Deprecated("不再使用")
    data class VTeacher8 (
        val teacher8: List<HomeCustomEntity.Data.Teacher8>
    ):MultiItemEntity{
       override val itemType: Int
           get() = HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type


    }


    /**
     * 九   公告
     */
    @Deprecated("不再使用")
    data class VInformation9 (
        val information9: List<HomeCustomEntity.Data.Information9>
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type
    }


    /**
     *十  班级答疑
     */
    @Deprecated("不再使用")
    data class VQA10 (
            val qa10: List<HomeCustomEntity.Data.QA10>
    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_QA.type
    }


    /**
     * This is the only item that also carries ShowViewAll and sectionName besides its list and
     * showType. That lets one custom-section type show different titles and view-all settings for
     * each instance.
     */
    @Deprecated("不再使用")
    data class VX99 (

            val x99: List<HomeCustomEntity.Data.X99>,
            val ShowViewAll: Int,
            val sectionName: String,
            val showType: Int


    ):MultiItemEntity{
        override val itemType: Int
            get() = HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type
    }

}
