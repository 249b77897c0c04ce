/*
 * Decides the first screen from the intent, then the login state, and failing both from a request
 * for this build's school. schoolInfo holds the result and is set either from the extra or from a
 * successful load. showLogin then hosts the login navigation. loadSchoolAuthComplete shows the
 * retry view whenever a load ends without a school.
 */
package com.brarovia.newyunketang.view.user.login.activity

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.brarovia.newyunketang.BuildConfig
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity
import com.brarovia.newyunketang.presenter.SchoolAuthContract
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.MainActivity

/**
 * The launcher. A school handed over by EnterSchoolActivity opens its login; otherwise a signed-in
 * user goes to MainActivity, and anyone else gets the login of this build's school
 * (BuildConfig.agencyId) once its auth info has loaded.
 */
class LaunchMainActivity : BaseActivity(), SchoolAuthContract.View {

    companion object {
        /**
         * EnterSchoolActivity puts the chosen school's SchoolAuthInfo under this key.
         */
        const val EXTRA_SCHOOL_AUTH_INFO = "LaunchMainActivity_EXTRA_SCHOOL_AUTH_INFO"
    }

    /**
     * Stays null until a school is known; loadSchoolAuthComplete reads it to decide whether to
     * offer a retry.
     */
    private var schoolInfo: SchoolAuthInfo? = null

    fun getSchoolInfo(): SchoolAuthInfo? = schoolInfo

    override fun attachLayoutRes(): Int = R.layout.activity_launch_main

    override fun initInjector() {
    }

    override fun initViews() {
        // A handed-over school is checked first, so it opens the login even when a user is signed
        // in.
        schoolInfo = intent.getSerializableExtra(EXTRA_SCHOOL_AUTH_INFO) as SchoolAuthInfo?
        if (schoolInfo != null) {
            showLogin()
        } else if (UserManager.getInstance().isLogin) {
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing means back from MainActivity does not return here.
            finish()
        } else {
            findViewById<View>(R.id.retry).setOnClickListener { loadSchoolAuth() }
            loadSchoolAuth()
        }
    }

    private fun loadSchoolAuth() {
        // Hides retry while a request runs; loadSchoolAuthComplete shows it again if no school
        // came back.
        findViewById<View>(R.id.retry).visibility = View.GONE
        SchoolAuthPresenter(this, NetComponentHelper.getNetComponent().apiService)
            .loadSchoolAuth(BuildConfig.agencyId.toString())
    }

    private fun showLogin() {
        // The login screens come from the nav_launch graph; making the host the primary navigation
        // fragment lets it handle back presses.
        val host = NavHostFragment.create(R.xml.nav_launch)
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
    }

    override fun showLoadSchoolAuth(schoolAuthEntity: SchoolAuthEntity) {
        if (schoolAuthEntity.code == 0L && schoolAuthEntity.data != null) {
            schoolInfo = schoolAuthEntity.data
            showLogin()
        } else {
            UserManager.getInstance().showError(applicationContext, schoolAuthEntity)
        }
    }

    override fun loadSchoolAuthComplete() {
        // If no school has been set by now, the retry view comes back so the user can try again.
        if (schoolInfo == null) findViewById<View>(R.id.retry).visibility = View.VISIBLE
    }
}
