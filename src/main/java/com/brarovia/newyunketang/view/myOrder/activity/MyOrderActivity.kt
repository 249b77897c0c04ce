/*
 * Plain my-order page; it sets its title and nothing else.
 */
package com.brarovia.newyunketang.view.myOrder.activity

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity

class MyOrderActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_my_order
}
