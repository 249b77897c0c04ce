/*
 * Gives each home header category entry a number from 1 to 14; code that compares by type depends
 * on these exact numbers.
 */
package com.brarovia.newyunketang.view.home.enums

/**
 * Category entries of the home header, by the column value of the school's category navigation.
 */
enum class HomeMultiFunType(val type: Int) {
    FUN_TYPE_CLASS_LESSON(1),
    FUN_TYPE_INFORMATION_LESSON(2),
    FUN_TYPE_EXAM(3),
    FUN_TYPE_MY_SETTING(4),
    FUN_TYPE_MY_VIP(5),
    FUN_TYPE_DISTRIBUTE_SALE(6),
    FUN_TYPE_ORDER(7),
    FUN_TYPE_COUPON(8),
    FUN_TYPE_MY_LESSON(9),
    FUN_TYPE_ABOUT_SCHOOL(10),
    FUN_TYPE_RECORD_LESSON(11),
    FUN_TYPE_LIVE(12),
    FUN_TYPE_QA(13),
    FUN_TYPE_CUSTOM_LINK(14)
}
