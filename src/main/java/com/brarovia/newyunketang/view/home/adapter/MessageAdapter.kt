/*
 * Binds each message row: a label shared by all rows and picked from the adapter-wide message
 * type, a time formatted from seconds, content rendered from HTML, and a tag view. Calling
 * setMessageType redraws every bound row with the new label.
 */
package com.brarovia.newyunketang.view.home.adapter

import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.newyunketang.view.home.fragment.MessageFragment
import com.brarovia.video.utils.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class MessageAdapter : BaseQuickAdapter<MessageEntity.Data.MessageInfo, BaseViewHolder>(R.layout.item_message) {
    private var messageType = 0
    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    fun setMessageType(type: Int) {
        this.messageType = type
        notifyDataSetChanged()
    }

    /**
     * Any type other than MESSAGE_TYPE_SCHOOL gets the lesson label. time is in seconds, so
     * 1700000000 becomes 1700000000000 ms before formatting. setGone shows message_tag only when
     * isRead is exactly 1.
     */
    override fun convert(helper: BaseViewHolder, item: MessageEntity.Data.MessageInfo) {
        helper.setText(
            R.id.message_type,
            if (messageType == MessageFragment.MESSAGE_TYPE_SCHOOL) R.string.message_type_school else R.string.message_type_lesson
        )
            .setText(R.id.message_time, item.time?.let { TimeUtils.millis2String(it * 1000, DEFAULT_FORMAT) })
            .setText(
                R.id.message_content,
                item.content?.let {
                    HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
            )
            .setGone(R.id.message_tag, item.isRead == null || 1 != item.isRead)
    }
}
