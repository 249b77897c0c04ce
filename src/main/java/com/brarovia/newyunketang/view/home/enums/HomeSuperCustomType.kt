/*
 * Gives each kind of home section a fixed number from 1 to 16. The numbers carry the meaning, not
 * the names or the order, so they must stay unchanged.
 */
package com.brarovia.newyunketang.view.home.enums

/**
 * Home section types as the server sends them in type_id; unknown types are shown as 16.
 */
enum class HomeSuperCustomType(val type: Int) {
    CUSTOM_TYPE_RECORD_LESSON(1),
    CUSTOM_TYPE_PUBLIC_LESSON(2),
    CUSTOM_TYPE_MONEY_LESSON(3),
    CUSTOM_TYPE_LIVE_LESSON(4),
    CUSTOM_TYPE_CLASS_LESSON(5),
    CUSTOM_TYPE_EXAM(6),
    CUSTOM_TYPE_SCHOOL_INFO(7),
    CUSTOM_TYPE_TEACHER(8),
    CUSTOM_TYPE_INFORMATION(9),
    CUSTOM_TYPE_QA(10),
    CUSTOM_TYPE_CUSTOM(11),
    CUSTOM_TYPE_DANKE(12),
    CUSTOM_TYPE_ZHUANLAN(13),
    CUSTOM_TYPE_XUNLIANYIN(14),
    CUSTOM_TYPE_XIAOSHEQUN(15),
    CUSTOM_TYPE_SHIWUSHANGPIN(16)
}
