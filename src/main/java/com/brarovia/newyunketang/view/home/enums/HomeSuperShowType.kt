/*
 * Item layout of a home section: 1 grid, 2 linear list.
 */
package com.brarovia.newyunketang.view.home.enums

enum class HomeSuperShowType(val showType: Int) {
    SHOW_TYPE_GRID_LAYOUT(1),
    SHOW_TYPE_LINEAR_LAYOUT(2)
}
