/*
 * Plain page for changing the password; only the title is set here.
 */
package com.brarovia.newyunketang.view.manage.activity

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity

class ModifyPasswordActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_modify_password
}
