/*
 * Shows a paged list of messages of one type, with pull-to-refresh and load-more. The type is read
 * from the fragment arguments. loadData asks the presenter for a page. The presenter answers
 * through showLoadMessage, which updates the adapter and the page counter, and through
 * loadMessageCompete, which ends the refresh and load-more indicators. Three things reload page 1:
 * an emission on the activity-scoped MessageRefreshViewModel, a pull-to-refresh, and a RESULT_OK
 * from MessageDetailActivity.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.injector.components.DaggerMessageComponent
import com.brarovia.newyunketang.injector.modules.MessageModule
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.newyunketang.presenter.MessageContract
import com.brarovia.newyunketang.presenter.MessagePresenter
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity
import com.brarovia.newyunketang.view.home.adapter.MessageAdapter
import com.brarovia.newyunketang.view.home.vm.MessageRefreshViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import javax.inject.Inject

class MessageFragment : BaseFragment(), MessageContract.View {

    companion object {
        /**
         * The same key is used to read the type from the arguments and to pass it to
         * MessageDetailActivity.
         */
        const val EXTRA_MESSAGE_TYPE = "MessageFragment_EXTRA_MESSAGE_TYPE"

        const val MESSAGE_TYPE_SCHOOL = 0
        const val MESSAGE_TYPE_LESSON = 1

        /**
         * Identifies the MessageDetailActivity result that onActivityResult reacts to.
         */
        const val REQUEST_CODE = 1001

    }

    @Inject
    lateinit var messagePresenter: MessagePresenter

    lateinit var messageRefreshViewModel: MessageRefreshViewModel

    /**
     * Holds MESSAGE_TYPE_SCHOOL or MESSAGE_TYPE_LESSON. It is sent with every page request and
     * every detail intent.
     */
    private var messageType = 0
    private val messageAdapter = MessageAdapter()

    /**
     * Page number of the last page loaded, starting at 1.
     */
    private var page = 1


    override fun attachLayoutRes(): Int = R.layout.fragment_message

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Throws if the fragment has no arguments. If the key is missing, getInt returns 0, which
        // selects the school type.
        messageType = arguments!!.getInt(EXTRA_MESSAGE_TYPE)
        initRecycler()
        loadData(true)
    }

    override fun initInjector() {
        DaggerMessageComponent.builder()
            .netComponent(NetComponentHelper.getNetComponent())
            .messageModule(MessageModule(this))
            .build()
            .inject(this)
        // Uses the activity as owner, so every fragment in that activity shares the same view
        // model instance.
        messageRefreshViewModel = ViewModelProvider(activity!!).get(MessageRefreshViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // messageRefreshViewModel is lateinit and is set in initInjector, so that must already
        // have run when this line executes, or Kotlin throws UninitializedPropertyAccessException.
        messageRefreshViewModel.refreshData.observe(this, Observer {
            loadData(true)
        })
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh restarts at page 1, and load-more asks for page + 1 (for example 3 becomes 4).
        // page advances only when that page has arrived, so a failed page is asked for again.
        var pageIndex = 1
        if (!isRefresh) {
            pageIndex = page + 1
        }

        messagePresenter.loadMessage(pageIndex, messageType, isRefresh)
    }

    private fun initRecycler() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            loadData(true)
        }
        messageAdapter.setMessageType(messageType)
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = messageAdapter
        messageAdapter.setEmptyView(
            LayoutInflater.from(context).inflate(R.layout.empty_on_line_movie, null, false)
        )
        // Shown when the adapter has no data, for example after a refresh returns an empty list.
        messageAdapter.emptyView.findViewById<TextView>(R.id.empty_msg).text = "亲，你还没有消息哦~"
        messageAdapter.setEnableLoadMore(true)
        messageAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, MessageDetailActivity::class.java)
            intent.putExtra(EXTRA_MESSAGE_TYPE, messageType)
            intent.putExtra(
                MessageDetailActivity.EXTRA_MESSAGE_INFO,
                messageAdapter.getItem(position)
            )
            startActivityForResult(intent, REQUEST_CODE)
        }
        messageAdapter.setOnLoadMoreListener({
            loadData(false)
        }, requireView().findViewById(R.id.recycler))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadData(true)
        }
    }

    /**
     * Ends both the refresh indicator and the load-more state, whichever one started the request.
     */
    override fun loadMessageCompete() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        messageAdapter.loadMoreComplete()
    }

    override fun showLoadMessage(messageEntity: MessageEntity, isRefresh: Boolean) {
        if (messageEntity.code == 0L) {
            // page is updated before the list is checked. For example, after page 2 is loaded, a
            // load-more success sets page to 3, and a refresh sets it back to 1.
            page = if (isRefresh) 1 else page + 1
            // A missing list leaves the adapter untouched, but page has still advanced.
            val messageList = messageEntity.data?.list ?: return
            if (messageList.isEmpty()) {
                // An empty page ends load-more. On a refresh, the empty list also clears the
                // adapter, so the empty view appears.
                messageAdapter.loadMoreEnd(true)
                if (isRefresh) {
                    messageAdapter.setNewData(messageList)
                }
            } else {
                if (isRefresh) {
                    messageAdapter.setNewData(messageList)
                } else {
                    messageAdapter.addData(messageList)
                }
            }
        } else {
            // A non-zero code leaves page and the list as they were.
            UserManager.getInstance().showError(context?.applicationContext, messageEntity)
        }
    }
}
