/*
 * Binds category navigation entries to a fixed item layout, showing each entry's name and loading
 * its default icon with Glide, with no error image set.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.brarovia.newyunketang.utils.GlideApp

class SuperCustomMultiFunctionAdapter :
    BaseQuickAdapter<HighCustomInfo.CategoryNavigation, BaseViewHolder>(R.layout.item_super_custom_multi_function){

    override fun convert(helper: BaseViewHolder, item: HighCustomInfo.CategoryNavigation?) {

        // A null item is not skipped here; it passes null values through ?. instead.
        helper.setText(R.id.name,item?.navName)
        GlideApp.with(mContext).load(item?.defaultIcon).into(helper.getView<ImageView>(R.id.pic))
    }
}
