/*
 * A plain page screen whose only customisation is its title string resource.
 */
package com.brarovia.xtchat

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity

class TestXCClientActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_chat_test
}
