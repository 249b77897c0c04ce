/*
 * Plain page that sets only its title; PlainPageActivity handles the rest.
 */
package com.brarovia.newyunketang.view.manage.activity

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity

class AboutUsActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_about_us
}
