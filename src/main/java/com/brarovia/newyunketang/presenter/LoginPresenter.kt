/*
 * Starts a password or WeChat login through ApiService and turns the answer into one view callback
 * on the main thread. Both paths run through one private subscribe helper; a flag sets whether the
 * entity's code is read or every answer counts as a login.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.UserEntity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginPresenter @Inject constructor(private val view: LoginContract.View, private val apiService: ApiService) : LoginContract.Presenter {

	/**
	 * agencyToken is nullable here, matching the nullable token stored in UserManager, and goes to
	 * the API unchanged.
	 */
	override fun login(agencyToken: String?, login: String, password: String, agencyId: Long, mac: String) {
		subscribe(apiService.login(agencyToken, login, password, agencyId, mac), false)
	}

	override fun wechatLogin(unionId: String, code: String, agencyToken: String?, mac: String) {
		// The API takes the agency token first, so the parameters are passed in a different order
		// from this method's own.
		subscribe(apiService.wechatLogin(agencyToken, unionId, code, mac), true)
	}

	/**
	 * A WeChat answer other than success either asks to bind an account (code 2) or fails; both
	 * carry the union id.
	 */
	private fun subscribe(observable: Observable<UserEntity>, isWechat: Boolean) {
		observable.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<UserEntity> {
					override fun onNext(t: UserEntity) {
						when {
							// Password logins go to showLogin whatever their code; for WeChat only
							// code 0 does, code 2 asks to bind, and any other code, for example 5,
							// is a failure.
							!isWechat || t.code == 0L -> view.showLogin(t)
							t.code == 2L -> view.showWechatLoginBindAccount(t.msg, t.unionid)
							else -> view.showWechatLoginError(t.msg, t.unionid)
						}
					}

					override fun onError(e: Throwable) {
						// Only transport or parsing failures arrive here; under the Observer
						// contract onComplete does not follow, so showLoginComplete is not called
						// in that case.
						view.showLoginError(e.localizedMessage ?: "")
					}

					override fun onComplete() {
						view.showLoginComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
