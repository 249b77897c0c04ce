/*
 * Shows the signed-in user's name and turns four views into shortcuts, each starting its own
 * activity with a plain intent.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.ExamActivity2
import com.brarovia.newyunketang.view.home.activity.MessageActivity
import com.brarovia.newyunketang.view.manage.activity.SetActivity
import com.brarovia.newyunketang.view.manage.activity.StudyActivity

/**
 * The "me" tab: the user, and the way to settings, messages, study history and the exam page.
 */
class SetCenterFragment2 : BaseFragment() {
    override fun attachLayoutRes(): Int = R.layout.fragment_set_center

    override fun initInjector() {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // With no signed-in user the name is null, which leaves the text empty.
        view.findViewById<TextView>(R.id.name).text = UserManager.getInstance().loginUser?.uname
        // Each view id is paired with the activity it opens; adding a shortcut takes one more pair
        // here and the matching id in fragment_set_center.
        mapOf(
            R.id.set to SetActivity::class.java, R.id.message to MessageActivity::class.java,
            R.id.study to StudyActivity::class.java, R.id.exam to ExamActivity2::class.java
        ).forEach { (id, clazz) ->
            view.findViewById<View>(id).setOnClickListener { startActivity(Intent(context, clazz)) }
        }
    }
}
