// Stand-in for com.chad.library.adapter.base.entity.MultiItemEntity of the adapter library.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    /** The view type the multi-item adapter picks the row layout by. */
    val itemType: Int
}
