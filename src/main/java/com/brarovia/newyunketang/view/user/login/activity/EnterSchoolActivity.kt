/*
 * Takes a school id that the user types and asks SchoolAuthPresenter for that school's auth info.
 * On success it passes the info to LaunchMainActivity, which then shows the login. The presenter
 * reports back through the SchoolAuthContract.View methods.
 */
package com.brarovia.newyunketang.view.user.login.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity
import com.brarovia.newyunketang.presenter.SchoolAuthContract
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager

/**
 * Finds a school by its id and opens that school's login.
 */
class EnterSchoolActivity : BaseActivity(), SchoolAuthContract.View {

    override fun attachLayoutRes(): Int = R.layout.activity_enter_school

    override fun initInjector() {
    }

    override fun initViews() {
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        findViewById<View>(R.id.enter).setOnClickListener {
            // Each tap makes a new presenter; the id is trimmed, so surrounding spaces do not
            // count.
            SchoolAuthPresenter(this, NetComponentHelper.getNetComponent().apiService)
                .loadSchoolAuth(findViewById<EditText>(R.id.school_id).text.toString().trim())
        }
    }

    override fun showLoadSchoolAuth(schoolAuthEntity: SchoolAuthEntity) {
        // A zero code and non-null data are both required; anything else shows the server's error.
        if (schoolAuthEntity.code == 0L && schoolAuthEntity.data != null) {
            startActivity(Intent(this, LaunchMainActivity::class.java)
                .putExtra(LaunchMainActivity.EXTRA_SCHOOL_AUTH_INFO, schoolAuthEntity.data))
            // Finishing keeps this screen out of the back stack once a school is found.
            finish()
        } else {
            UserManager.getInstance().showError(applicationContext, schoolAuthEntity)
        }
    }

    /**
     * Nothing to do on completion; error responses are already shown in showLoadSchoolAuth.
     */
    override fun loadSchoolAuthComplete() {
    }
}
