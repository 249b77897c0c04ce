package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView

import androidx.core.text.HtmlCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.GlideApp

class SuperCustomQAAdapter(data: List<HomeCustomEntity2.TypeData.TypeDetailData>) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(
        R.layout.item_super_custom_qa,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) return

        GlideApp.with(mContext)
            .load(item.userface)
            .circleCrop()
            .into(helper.getView<ImageView>(R.id.qa_head))
        // The question arrives with its markup escaped. The first parse decodes it to markup text,
        // trim drops surrounding blanks, and the second parse renders it: "&lt;b&gt;Hi&lt;/b&gt; "
        // becomes "<b>Hi</b>", then bold "Hi".
        val contentStr = HtmlCompat.fromHtml(item.questionContent, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        val span = HtmlCompat.fromHtml(contentStr.trim(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Every row except the last draws a bottom divider.
        helper.setText(R.id.qa_title, item.questionTitle)
            .setText(R.id.qa_content, span)
            .setText(R.id.name, item.uname)
            .setText(R.id.viewer_count, item.viewNums)
            .setText(R.id.reply_count, item.replyNums)
            .setVisible(R.id.bottom_line, helper.adapterPosition != data.size - 1)
    }
}
