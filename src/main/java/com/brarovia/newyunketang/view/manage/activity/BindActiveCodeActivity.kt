/*
 * Plain page for binding an active code; only its title is set.
 */
package com.brarovia.newyunketang.view.manage.activity

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity

class BindActiveCodeActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_bind_active_code
}
