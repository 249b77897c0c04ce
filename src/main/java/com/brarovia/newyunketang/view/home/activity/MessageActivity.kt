/*
 * Shows message categories as tabs over a ViewPager2 and lets the user clear every message after
 * confirming. The clear button opens a confirm dialog, and its OK action calls the injected
 * presenter. The presenter answers through showClearAllMessage. On success, the result is posted
 * to an activity-scoped MessageRefreshViewModel, so anything observing refreshData in the same
 * scope can reload; failures are passed to UserManager's error display.
 */
package com.brarovia.newyunketang.view.home.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.injector.components.DaggerMessageContainerComponent
import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule
import com.brarovia.newyunketang.model.entity.SimpleEntity
import com.brarovia.newyunketang.presenter.ClearAllMessageContract
import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.adapter.MessagePager2Adapter
import com.brarovia.newyunketang.view.home.vm.MessageRefreshViewModel
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_message2.*

class MessageActivity : BaseActivity(),ClearAllMessageContract.View {

    @Inject
    lateinit var clearAllMessagePresenter:ClearAllMessagePresenter

    private lateinit var messageRefreshViewModel:MessageRefreshViewModel

    override fun initInjector() {
        DaggerMessageContainerComponent.builder()
            .clearAllMessageModule(ClearAllMessageModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build()
            .inject(this)

        // Obtained with this activity as owner, so the instance lives as long as the activity's
        // ViewModel store and is shared with anything that requests it through the same owner.
        messageRefreshViewModel = ViewModelProvider(this).get(MessageRefreshViewModel::class.java)
    }


    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        initTabLayout()

    }


    @OnClick(R.id.back,R.id.clear)
    fun onClick(view: View?){
        when(view?.id){
            R.id.back->{
                onBackPressed()
            }
            R.id.clear->{
                showClearAllMessageDialog()
            }
        }
    }

    private fun initTabLayout(){
        val adapter = MessagePager2Adapter(this)
        view_pager2.adapter = adapter
        // Each tab's text is the adapter's messageTypes entry at that page position, so
        // messageTypes needs an entry for every page the adapter reports.
        val tabLayoutMediator = TabLayoutMediator(
            tab_layout,
            view_pager2,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val labels = adapter.messageTypes
                tab.text = labels[position]
            })
        // Until attach is called, the tabs are not populated or linked to page swipes.
        tabLayoutMediator.attach()

    }


    private fun showClearAllMessageDialog() {
        val mTipsDialog = MultiChoiceDialog()
        val bundle = Bundle()
        // The title and message are passed as fragment arguments under these keys; cancel does
        // nothing beyond what the dialog itself does.
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "清空提示")
        bundle.putString("Tips_Dialog_DIALOG_MSG", "确定要清空消息吗！")
        mTipsDialog.arguments = bundle
        mTipsDialog.onDialogClickListener = object :
            MultiChoiceDialog.OnDialogClickListener{
            override fun clickOk() {
                clearAllMessagePresenter.clearAllMessage()
            }

            override fun clickCancel() {

            }

        }
        mTipsDialog.show(supportFragmentManager,"clearDialog")
    }

    override fun showClearAllMessage(simpleEntity: SimpleEntity) {
        // With code 0, the toast appears only when isData is true, but the value is posted either
        // way, so observers also receive false; postValue delivers it on the main thread.
        if(simpleEntity.code == 0L){
            if(simpleEntity.isData) {
                ToastUtil.getToast().show(applicationContext,"消息清空成功")
            }
            messageRefreshViewModel.refreshData.postValue(simpleEntity.isData)

        }else{
            // Any nonzero code skips the ViewModel update and is handed to the shared error
            // display.
            UserManager.getInstance().showError(applicationContext,simpleEntity)
        }
    }

    // Nothing happens when the request finishes; all result handling is in showClearAllMessage.
    override fun clearAllMessageComplete() {

    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_message2
    }
}
