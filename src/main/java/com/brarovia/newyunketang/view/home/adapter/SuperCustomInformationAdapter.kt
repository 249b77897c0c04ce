/*
 * Binds news items to a fixed row layout. It loads the cover with a fallback image and fills in
 * the reader count, the publish date and the title.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.video.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 资讯
 */
class SuperCustomInformationAdapter(data: List<HomeCustomEntity2.TypeData.TypeDetailData>) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(R.layout.item_super_custom_information, data){

    /**
     * Created once per adapter and reused for every row's date, printed as year-month-day in the
     * device locale.
     */
    private val DEFAULT_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if(item == null) return

        GlideApp.with(mContext).load(item.cover).error(R.mipmap.img_avatar05).into(helper.getView<ImageView>(R.id.cover))
        // ctime is multiplied by 1000 before millis2String, so it is read as seconds;
        // 1,600,000,000 becomes 1,600,000,000,000 ms.
        helper.setText(R.id.viewer_count,mContext.resources.getString(R.string.reading_format,item.count))
            .setText(R.id.time, TimeUtils.millis2String(item.ctime * 1000, DEFAULT_FORMAT))
            .setText(R.id.information_name,item.infoTitle)
    }
}
