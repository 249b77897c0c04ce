/*
 * Builds a configurable home screen: a header with an auto-playing card banner and an optional
 * grid of shortcuts, a paged list of content sections, and a footer with school branding. Three
 * injected presenters load banners, section pages and single lessons, and they answer through the
 * View callbacks this class implements. The school's HighCustomInfo record, read from
 * HighCustomDao by the login user's aboutSchoolId, decides whether the shortcut grid shows, fills
 * the footer, and decides whether some "view all" taps switch a main tab instead of opening a
 * page. Taps are routed by type codes to lesson detail, search, web, teacher and other screens,
 * and list paging is driven by page, which refresh resets and load-more advances.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.base.BaseWebActivity
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.injector.components.DaggerSuperCustomComponent
import com.brarovia.newyunketang.injector.modules.LessonInfoModule
import com.brarovia.newyunketang.injector.modules.LoadBannerModule
import com.brarovia.newyunketang.injector.modules.SuperCustomModule
import com.brarovia.newyunketang.local.dao.HighCustomDao
import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.brarovia.newyunketang.model.entity.BannerEntity
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.model.entity.LessonInfoEntity
import com.brarovia.newyunketang.presenter.LessonInfoContract
import com.brarovia.newyunketang.presenter.LessonInfoPresenter
import com.brarovia.newyunketang.presenter.LoadBannerContract
import com.brarovia.newyunketang.presenter.LoadBannerPresenter
import com.brarovia.newyunketang.presenter.SuperCustomInfoContract
import com.brarovia.newyunketang.presenter.SuperCustomInfoPresenter
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.GlideRoundImageLoader
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity
import com.brarovia.newyunketang.view.home.activity.MainActivity
import com.brarovia.newyunketang.view.home.activity.SearchManagerActivity
import com.brarovia.newyunketang.view.home.activity.TeacherActivity
import com.brarovia.newyunketang.view.home.adapter.SuperCustomAdapter
import com.brarovia.newyunketang.view.home.adapter.SuperCustomMultiFunctionAdapter
import com.brarovia.newyunketang.view.home.dto.TeacherInfo
import com.brarovia.newyunketang.view.home.enums.HomeMultiFunType
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType
import com.brarovia.newyunketang.view.home.vm.HomeMockClickViewModel
import com.brarovia.newyunketang.view.manage.activity.AboutUsActivity
import com.brarovia.newyunketang.view.manage.activity.CouponActivity
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment
import com.brarovia.newyunketang.view.myOrder.activity.MyOrderActivity
import com.lwj.widget.viewpagerindicator.ViewPagerIndicator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.Banner
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import javax.inject.Inject

class SuperCustomFragment: BaseFragment(), LoadBannerContract.View, SuperCustomInfoContract.View, LessonInfoContract.View {

    /**
     * Answers through showLoadBanner and loadBannerComplete; the fragment itself is passed to
     * LoadBannerModule as the view.
     */
    @Inject
    lateinit var loadBannerPresenter: LoadBannerPresenter

    /**
     * Answers through showSuperCustomInfo and loadSuperCustomInfoComplete with the page requested
     * by loadData.
     */
    @Inject
    lateinit var superCustomInfoPresenter: SuperCustomInfoPresenter

    /**
     * Fetches one lesson for a type-2 banner tap; the result arrives in showLoadLessonInfo.
     */
    @Inject
    lateinit var lessonInfoPresenter: LessonInfoPresenter

    /**
     * Created with the fragment, but its header and footer are attached only in initRecycler;
     * initBanner, pauseBanner and startBanner reach the banner through this adapter's
     * headerLayout.
     */
    private val superCustomAdapter = SuperCustomAdapter()

    /**
     * One list shared by the Banner images, the indicator width and the banner click handler,
     * which indexes it by page position; showLoadBanner refills it in place rather than replacing
     * it.
     */
    private val bannerInfos = ArrayList<BannerEntity.BannerInfo>()

    /**
     * Page number of the section list: 1 after a refresh, then 2, 3, … for each load-more.
     */
    private var page = 1

    /**
     * Filled only by switchTab, which posts the target fragment class.
     */
    val changeHomeTabData = MutableLiveData<Class<*>>()

    /**
     * Scoped to the host activity, so the activity and this fragment share one instance;
     * clickMultiFunctionItem posts 0 for the VIP shortcut and 1 for distribution.
     */
    private lateinit var homeMockClickViewModel: HomeMockClickViewModel

    /**
     * School configuration set in initViews; initRecycler and clickHomeItemAll read it, so it must
     * be assigned before either runs.
     */
    private lateinit var highCustomInfo: HighCustomInfo

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_super_custom
    }

    override fun initInjector() {
        DaggerSuperCustomComponent.builder()
            .loadBannerModule(LoadBannerModule(this))
            .superCustomModule(SuperCustomModule(this))
            .lessonInfoModule(LessonInfoModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build()
            .inject(this)

        // The cast needs the fragment to be attached; an activity that is not a
        // ViewModelStoreOwner throws here.
        homeMockClickViewModel = ViewModelProvider(activity as ViewModelStoreOwner).get(HomeMockClickViewModel::class.java)
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        val loginUser = UserManager.getInstance().loginUser

        // Assigned before initRecycler because initRecycler reads displaysettings to set the
        // adapter's margin mode.
        highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(loginUser.aboutSchoolId)

        // The recycler, with its header, is built before any load starts, because the banner and
        // list callbacks write into the adapter and its header.
        initRecycler()
        loadBanner()
        loadBanner()
        loadData(true)

    }

    private fun initRecycler() {

        // Inflated with no parent so the adapter can own the view; the layout is not attached
        // here.
        val headerLayout = LayoutInflater.from(context).inflate(R.layout.header_super_custom, null, false)
        val footerLayout = LayoutInflater.from(context).inflate(R.layout.footer_super_custom, null, false)

        superCustomAdapter.setHeaderView(headerLayout)
        superCustomAdapter.setFooterView(footerLayout)

        superCustomAdapter.setEnableLoadMore(true)

        // Margins are cleared only when isShowCategoryNav is exactly 0, while
        // initHeaderMultiFunction hides the grid for any value other than 1, so other values hide
        // the grid but keep the margins.
        superCustomAdapter.needClearMargin = highCustomInfo.displaysettings.isShowCategoryNav == 0

        val multiFunctionRecycler = headerLayout.findViewById<RecyclerView>(R.id.multi_function_recycler)
        initHeaderMultiFunction(multiFunctionRecycler)
        initFooter(footerLayout)

        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = superCustomAdapter

        // Only taps on the child view with id all are handled; the cast assumes every row in the
        // adapter is a TypeData section.
        superCustomAdapter.setOnItemChildClickListener { adapter, view, position ->

            val item = superCustomAdapter.data[position] as HomeCustomEntity2.TypeData

            if (view?.id == R.id.all) {
                LogUtils.d("点了一下全部 ${item.typeId} ${item.secName}")
                clickHomeItemAll(item)
            }

        }

        superCustomAdapter.setOnSuperCustomItemClickListener(object: SuperCustomAdapter.OnSuperCustomItemClickListener {

            // The adapter hands over the whole detail list of a section, and the tapped entry is
            // picked by position.
            override fun clickItem(itemViewType: Int, data: List<HomeCustomEntity2.TypeData.TypeDetailData>, position: Int) {

                LogUtils.d("点了一下老师2 $position")
                clickHomeItem(itemViewType, data[position])
            }

            override fun clickCustomLessonItem(itemViewType: Int, data: List<HomeCustomEntity2.TypeData.TypeDetailData>,
                                               position: Int, courseSourceType: String?) {

                val item = data[position]
                val baseLessonInfo = BaseLessonInfo(id = item.id.toLong(), videoTitle = item.videoTitle,
                    cover = item.cover, vPrice = item.vPrice, concessionalPrice = item.concessionalPrice,
                    isVipFree =  item.isVipFree, teacherName = item.teacherName, teacherPic = item.cover,
                    isBest = item.isBest, auth = item.auth)

                // Maps the section's source code to a lesson type: "C" class, "L" live, "V"
                // record; null or any other code also opens as record.
                when(courseSourceType) {

                    "C" -> {
                        goLessonDetail(LessonType.LESSON_TYPE_CLASS, baseLessonInfo)
                    }

                    "L" -> {
                        goLessonDetail(LessonType.LESSON_TYPE_LIVE, baseLessonInfo)
                    }

                    "V" -> {
                        goLessonDetail(LessonType.LESSON_TYPE_RECORD, baseLessonInfo)
                    }

                    else -> {
                        goLessonDetail(LessonType.LESSON_TYPE_RECORD, baseLessonInfo)
                    }

                }
            }

        })

        // Each load-more asks for the next page; showSuperCustomInfo appends the result or ends
        // loading on an empty page.
        superCustomAdapter.setOnLoadMoreListener({
            loadData(false)
        }, requireView().findViewById<RecyclerView>(R.id.recycler))

        // Pull-to-refresh reloads the banner and restarts the list at page 1;
        // loadSuperCustomInfoComplete stops the spinner.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadBanner()
                loadData(true)
            }
        })

    }

    /**
     * 点击查看全部按钮，按类型跳转到网页、搜索页面或切换底部 tab
     */

    private fun clickHomeItemAll(item: HomeCustomEntity2.TypeData) {

        // A non-empty url_view_all wins over every typeId, so such sections always open the web
        // page titled with secName.
        if (item.url_view_all != null && item.url_view_all.isNotEmpty()) {
            val agencyToken = UserManager.getAgencytoken() ?: ""
            val url = CustomWebFragment.buildUrl(activity as AppCompatActivity, agencyToken, item.url_view_all)

            BaseWebActivity.start(activity as AppCompatActivity, item.secName, url, false)

        } else {

            // A typeId that matches none of these branches, such as the teacher type, makes the
            // tap do nothing.
            when(item.typeId) {

                HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type -> {

                    goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)

                }

                HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type -> {

                    goSearch(item.secName, LessonType.LESSON_TYPE_LIVE)

                }

                HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type -> {

                    goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)

                }

                HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type -> {

                    goSearch(item.secName, LessonType.LESSON_TYPE_LIVE)

                }

                HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type -> {

                    goSearch(item.secName, LessonType.LESSON_TYPE_CLASS)

                }

                HomeSuperCustomType.CUSTOM_TYPE_CUSTOM.type -> {

                    LogUtils.d("点了一下:" + item.secName + " " + item.typeId + "  课程类型：" + item.courseSourceType )

                    when(item.courseSourceType) {

                        "C" -> goSearch(item.secName, LessonType.LESSON_TYPE_CLASS)
                        "L" -> goSearch(item.secName, LessonType.LESSON_TYPE_LIVE)
                        "V" -> goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)

                        else -> {
                            goSearch(item.secName, LessonType.LESSON_TYPE_RECORD)
                        }

                    }

                }

                HomeSuperCustomType.CUSTOM_TYPE_EXAM.type -> {

                    // The exam section switches to the combined tab only when the school's bottom
                    // navigation has an entry with id 4.
                    var useCombine = false

                    val bottomNavs = highCustomInfo.bottom_nav

                    for(bottomNav in bottomNavs) {
                        if (bottomNav.id != null && bottomNav.id == 4) {
                            useCombine = true
                            break
                        }
                    }

                    if (useCombine) {
                        switchMainTab(CustomWebFragment::class.java, 4)
                    } else {

                        // With no combined tab, the page opens only if the section has items;
                        // goWeb also does nothing when item.all is null or empty.
                        if (item.data.isNotEmpty()) {

                            goWeb(item.secName, item.all)
                        }

                    }

                }

                HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type -> {

                    if (item.data.isNotEmpty()) {
                        goWeb(item.secName, item.all)
                    }

                }

                HomeSuperCustomType.CUSTOM_TYPE_QA.type -> {

                    // Same check as the exam branch, but looks for bottom navigation id 5 and
                    // switches with type 5.
                    var useCombine = false

                    val bottomNavs = highCustomInfo.bottom_nav

                    for(bottomNav in bottomNavs) {
                        if (bottomNav.id != null && bottomNav.id == 5) {
                            useCombine = true
                            break
                        }
                    }

                    if (useCombine) {
                        switchMainTab(CustomWebFragment::class.java, 5)
                    } else {

                        if (item.data.isNotEmpty()) {
                            goWeb(item.secName, item.all)
                        }

                    }

                }

            }

        }

    }

    /**
     * Handles a tap on a single entry by its section's view type: lesson types open the detail
     * screen (record and money as record, public and live as live, class as class), exam,
     * information and QA open their link under their own title field, teacher opens the teacher
     * page, and the last five types open their link with the navigation bar hidden. An unmatched
     * type does nothing.
     */
    private fun clickHomeItem(itemViewType: Int, item: HomeCustomEntity2.TypeData.TypeDetailData) {

        when (itemViewType) {

            HomeSuperCustomType.CUSTOM_TYPE_RECORD_LESSON.type -> {

                // item.id is widened to Long because BaseLessonInfo stores a Long id.
                val lessonInfo = BaseLessonInfo(id = item.id.toLong(), videoTitle = item.videoTitle,
                    cover = item.cover, vPrice = item.vPrice, concessionalPrice = item.concessionalPrice,
                    isVipFree =  item.isVipFree, teacherName = item.teacherName, teacherPic = item.cover,
                    isBest = item.isBest, auth = item.auth)

                goLessonDetail(LessonType.LESSON_TYPE_RECORD, lessonInfo)

            }

            HomeSuperCustomType.CUSTOM_TYPE_PUBLIC_LESSON.type -> {

                val lessonInfo = BaseLessonInfo(id = item.id.toLong(), videoTitle = item.videoTitle,
                    cover = item.cover, vPrice = item.vPrice, concessionalPrice = item.concessionalPrice,
                    isVipFree =  item.isVipFree, teacherName = item.teacherName, teacherPic = item.cover,
                    isBest = item.isBest, auth = item.auth)

                goLessonDetail(LessonType.LESSON_TYPE_LIVE, lessonInfo)

            }

            HomeSuperCustomType.CUSTOM_TYPE_MONEY_LESSON.type -> {

                val lessonInfo = BaseLessonInfo(id = item.id.toLong(), videoTitle = item.videoTitle,
                    cover = item.cover, vPrice = item.vPrice, concessionalPrice = item.concessionalPrice,
                    isVipFree =  item.isVipFree, teacherName = item.teacherName, teacherPic = item.cover,
                    isBest = item.isBest, auth = item.auth)

                goLessonDetail(LessonType.LESSON_TYPE_RECORD, lessonInfo)

            }

            HomeSuperCustomType.CUSTOM_TYPE_LIVE_LESSON.type -> {

                val lessonInfo = BaseLessonInfo(id = item.id.toLong(), videoTitle = item.videoTitle,
                    cover = item.cover, vPrice = item.vPrice, concessionalPrice = item.concessionalPrice,
                    isVipFree =  item.isVipFree, teacherName = item.teacherName, teacherPic = item.cover,
                    isBest = item.isBest, auth = item.auth)

                goLessonDetail(LessonType.LESSON_TYPE_LIVE, lessonInfo)

            }

            HomeSuperCustomType.CUSTOM_TYPE_CLASS_LESSON.type -> {

                val lessonInfo = BaseLessonInfo(id = item.id.toLong(), videoTitle = item.videoTitle,
                    cover = item.cover, vPrice = item.vPrice, concessionalPrice = item.concessionalPrice,
                    isVipFree =  item.isVipFree, teacherName = item.teacherName, teacherPic = item.cover,
                    isBest = item.isBest, auth = item.auth)

                goLessonDetail(LessonType.LESSON_TYPE_CLASS, lessonInfo)

            }

            // 试卷
            HomeSuperCustomType.CUSTOM_TYPE_EXAM.type -> {

                goWeb(item.bankTag, item.link)

            }

            HomeSuperCustomType.CUSTOM_TYPE_INFORMATION.type -> {

                goWeb(item.infoTitle, item.link)

            }

            HomeSuperCustomType.CUSTOM_TYPE_TEACHER.type -> {

                val teacherIntent = Intent()

                teacherIntent.setClass(context, TeacherActivity::class.java)
                // TeacherInfo is built from the entry's picture, name, intro and teacherId and
                // passed as a single extra.
                teacherIntent.putExtra(TeacherActivity.EXTRA_TEACHER_INFO, TeacherInfo(item.pic, item.name, item.intro, item.teacherId))

                startActivity(teacherIntent)

            }

            HomeSuperCustomType.CUSTOM_TYPE_QA.type -> {

                goWeb(item.questionTitle, item.link)

            }

            HomeSuperCustomType.CUSTOM_TYPE_DANKE.type -> {
                goWeb(item.title, item.link, false)
            }

            HomeSuperCustomType.CUSTOM_TYPE_ZHUANLAN.type -> {
                goWeb(item.title, item.link, false)
            }

            HomeSuperCustomType.CUSTOM_TYPE_XUNLIANYIN.type -> {
                goWeb(item.title, item.link, false)
            }

            HomeSuperCustomType.CUSTOM_TYPE_XIAOSHEQUN.type -> {
                goWeb(item.title, item.link, false)
            }

            HomeSuperCustomType.CUSTOM_TYPE_SHIWUSHANGPIN.type -> {
                goWeb(item.title, item.link, false)
            }

        }

    }

    /**
     * Both extras use literal keys that must match what LessonDetailActivity reads;
     * showLoadLessonInfo uses the same keys.
     */
    private fun goLessonDetail(lessonType: LessonType, data: BaseLessonInfo) {

        val intent = Intent()

        intent.setClass(context, LessonDetailActivity::class.java)
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", data)
        intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.lessonType)

        startActivity(intent)

    }

    /**
     * Does nothing when url is null or empty, so callers need no check of their own; a missing
     * agency token is passed to buildUrl as an empty string, and isShowNav defaults to showing the
     * navigation bar.
     */
    private fun goWeb(title: String?, url: String?, isShowNav: Boolean = true) {
        if (url != null && url.isNotEmpty()) {
            val agencyToken = UserManager.getAgencytoken() ?: ""
            val fullUrl = CustomWebFragment.buildUrl(activity as AppCompatActivity, agencyToken, url)

            BaseWebActivity.start(activity as AppCompatActivity, title, fullUrl, isShowNav)
        }
    }

    /**
     * Opens the search screen with EXTRA_TYPE fixed at 1, the section name as title and the lesson
     * type's code.
     */
    private fun goSearch(title: String?, lessonType: LessonType) {

        val intent = Intent(context, SearchManagerActivity::class.java)

        intent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1)
        intent.putExtra("SearchManagerActivity_EXTRA_TITLE", title)
        intent.putExtra("SearchManagerActivity_EXTRA_LESSON_TYPE", lessonType.lessonType)

        startActivity(intent)

    }

    /**
     * Same as goSearch but adds category ids under EXTRA_CATEGORY_IDS.
     */
    @Deprecated("因不可抗力废弃", ReplaceWith("请使用 goSearch"))
    private fun goCustomSearch(title: String?, lessonType: LessonType, categories: String?) {

        val cIntent = Intent(context, SearchManagerActivity::class.java)

        cIntent.putExtra("SearchManagerActivity_EXTRA_TYPE", 1)
        cIntent.putExtra("SearchManagerActivity_EXTRA_TITLE", title)
        cIntent.putExtra("SearchManagerActivity_EXTRA_LESSON_TYPE", lessonType.lessonType)
        cIntent.putExtra("SearchManagerActivity_EXTRA_CATEGORY_IDS", categories)

        startActivity(cIntent)

    }

    /**
     * 调用 tab 切换
     */

    private fun switchMainTab(clazz: Class<*>, type: Int) {

        (activity as MainActivity).switchTab(clazz, type)

    }

    /**
     * postValue hands the class to the main thread later, so observers of changeHomeTabData see it
     * after this call returns.
     */
    @Deprecated("使用 switchMainTab", ReplaceWith("switchMainTab"))
    private fun switchTab(clazz: Class<*>) {

        changeHomeTabData.postValue(clazz)

    }

    /**
     * The result arrives in showLoadBanner, which rebuilds the banner from scratch each time.
     */
    private fun loadBanner() {

        loadBannerPresenter.loadBanner()

    }

    /**
     * Example: first load page 1, two load-mores give 2 then 3, a pull-to-refresh resets to 1.
     * isRefresh is forwarded so the later callbacks can replace the list instead of appending.
     */
    private fun loadData(isRefresh: Boolean) {

        if (isRefresh) page = 1
        else page++

        superCustomInfoPresenter.loadSuperCustomInfo(page, isRefresh)

    }

    /**
     * Stops banner auto-play while the fragment is not visible; onResume starts it again.
     */
    override fun onPause() {
        super.onPause()
        pauseBanner()
    }

    /**
     * Public so other code can pause the banner; it assumes initRecycler has already attached the
     * header.
     */
    fun pauseBanner() {

        // The header container's first child is the inflated header_super_custom view, whose root
        // must be a ConstraintLayout or this cast throws.
        val headerLayout = superCustomAdapter.headerLayout.getChildAt(0) as ConstraintLayout

        val banner = headerLayout.findViewById<Banner>(R.id.banner)
        banner.stopAutoPlay()

    }

    /**
     * Mirror of pauseBanner; it also needs the header to exist.
     */
    fun startBanner() {

        val headerLayout = superCustomAdapter.headerLayout.getChildAt(0) as ConstraintLayout

        val banner = headerLayout.findViewById<Banner>(R.id.banner)
        banner.startAutoPlay()

    }

    override fun onResume() {
        super.onResume()
        startBanner()
    }

    override fun showLoadBanner(bannerEntity: BannerEntity) {

        // Code 0 counts as success; any other code shows an error and leaves the current banner
        // untouched.
        if (bannerEntity.code == 0L) {

            // Cleared and refilled in place so the Banner and the click handler keep using the
            // same list object.
            if (bannerInfos.size > 0)
                bannerInfos.clear()

            val newBannerInfos = bannerEntity.data
            LogUtils.d("banner info $newBannerInfos")

            bannerInfos.addAll(newBannerInfos)

            // Rebuilt on every successful load, so a pull-to-refresh with new banners restarts the
            // carousel with the new images and indicator size.
            initBanner()

        } else {

            UserManager.getInstance().showError(context?.applicationContext, bannerEntity)

        }

    }

    /**
     * Reads the school configuration again, hides the grid unless isShowCategoryNav is 1, and
     * otherwise shows categoryNavigation in a four-column grid.
     */
    private fun initHeaderMultiFunction(multiFunctionRecycler: RecyclerView) {

        val loginUser = UserManager.getInstance().loginUser

        val highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(loginUser.aboutSchoolId)

        if (highCustomInfo.displaysettings.isShowCategoryNav != 1) {
            multiFunctionRecycler.visibility = View.GONE
            return
        }

        val aboutSchoolId = loginUser.aboutSchoolId
        // When the school id is null the grid stays visible but gets no adapter.
        if (aboutSchoolId != null) {

            val highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(aboutSchoolId)

            val data = highCustomInfo.categoryNavigation

            val superCustomMultiFunctionAdapter = SuperCustomMultiFunctionAdapter()

            superCustomMultiFunctionAdapter.setNewData(data)

            multiFunctionRecycler.layoutManager = GridLayoutManager(context, 4)
            multiFunctionRecycler.adapter = superCustomMultiFunctionAdapter

            // The click handler indexes the same data list the adapter was given, so positions
            // line up.
            superCustomMultiFunctionAdapter.setOnItemClickListener { adapter, view, position ->

                clickMultiFunctionItem(data[position])

            }

        }

    }

    /**
     * Routes a shortcut by its column code: search for class, record and live lessons; web for
     * information, exam, QA and custom links; tab switches with type 0 for settings and my
     * lessons; new screens for orders, coupons and about; shared view-model posts for VIP and
     * distribution. An unknown column does nothing.
     */
    fun clickMultiFunctionItem(nav: HighCustomInfo.CategoryNavigation) {

        when(nav.column) {

            HomeMultiFunType.FUN_TYPE_CLASS_LESSON.type -> {

                goSearch(nav.navName, LessonType.LESSON_TYPE_CLASS)

            }

            HomeMultiFunType.FUN_TYPE_INFORMATION_LESSON.type -> {

                goWeb(nav.navName, nav.linkContent)

            }

            HomeMultiFunType.FUN_TYPE_EXAM.type -> {

                goWeb(nav.navName, nav.linkContent)

            }

            HomeMultiFunType.FUN_TYPE_MY_SETTING.type -> {

                switchMainTab(SetCenterFragment2::class.java, 0)

            }

            HomeMultiFunType.FUN_TYPE_MY_VIP.type -> {

                homeMockClickViewModel.mockClickData.postValue(0)

            }

            HomeMultiFunType.FUN_TYPE_DISTRIBUTE_SALE.type -> {

                homeMockClickViewModel.mockClickData.postValue(1)

            }

            HomeMultiFunType.FUN_TYPE_ORDER.type -> {

                val intent = Intent()
                intent.setClass(context, MyOrderActivity::class.java)

                startActivity(intent)

            }

            HomeMultiFunType.FUN_TYPE_COUPON.type -> {

                val intent = Intent()
                intent.setClass(context, CouponActivity::class.java)

                startActivity(intent)

            }

            HomeMultiFunType.FUN_TYPE_MY_LESSON.type -> {

                switchMainTab(MyLessonFragment::class.java, 0)

            }

            HomeMultiFunType.FUN_TYPE_ABOUT_SCHOOL.type -> {

                val intent = Intent()
                intent.setClass(context, AboutUsActivity::class.java)

                startActivity(intent)

            }

            HomeMultiFunType.FUN_TYPE_RECORD_LESSON.type -> {

                goSearch(nav.navName, LessonType.LESSON_TYPE_RECORD)

            }

            HomeMultiFunType.FUN_TYPE_LIVE.type -> {

                goSearch(nav.navName, LessonType.LESSON_TYPE_LIVE)

            }

            HomeMultiFunType.FUN_TYPE_QA.type -> {

                goWeb(nav.navName, nav.linkContent)

            }

            HomeMultiFunType.FUN_TYPE_CUSTOM_LINK.type -> {

                goWeb(nav.navName, nav.linkContent)

            }

        }

    }

    /**
     * The footer is filled only when a user is logged in with a school id and the fragment still
     * has a context; otherwise it keeps its layout defaults.
     */
    private fun initFooter(footerLayout: View) {

        val loginUser = UserManager.getInstance().loginUser

        if (loginUser != null) {

            val aboutSchoolId = loginUser.aboutSchoolId

            if (aboutSchoolId != null) {

                val highCustomInfo = HighCustomDao.getInstance().findHighCustomBySchoolId(aboutSchoolId)

                context?.also {

                    // Glide loads bottom_icon into the logo view; the link and support text come
                    // from the same record.
                    GlideApp.with(it)
                        .load(highCustomInfo.bottom_icon)
                        .into(footerLayout.findViewById<ImageView>(R.id.logo_icon))

                    footerLayout.findViewById<TextView>(R.id.support_inc).text = highCustomInfo.bottom_text

                    footerLayout.findViewById<TextView>(R.id.web_site).text = highCustomInfo.bottom_links

                }



            }

        }

    }

    /**
     * Sizes a card-style carousel where neighbouring pages overlap the current one. Example with a
     * 1080 px wide screen: bannerWidth 972, smallBannerWidth 864, paddingLR 54, smallPaddingLR
     * 108, pageMargin 108 + 27 = 135, set as a page margin of -135.
     */
    private fun initBanner() {

        val bannerWidth = ScreenUtils.getScreenWidth() * 0.9f
        val smallBannerWidth = ScreenUtils.getScreenWidth() * 0.8f

        val paddingLR = (ScreenUtils.getScreenWidth() - bannerWidth) / 2
        val smallPaddingLR = (ScreenUtils.getScreenWidth() - smallBannerWidth) / 2

        val pageMargin = smallPaddingLR + paddingLR / 2

        val headerLayout = superCustomAdapter.headerLayout.getChildAt(0) as ConstraintLayout
        LogUtils.d("获取headerView成功" + headerLayout.childCount)

        headerLayout
            .findViewById<Banner>(R.id.banner)
            .setImages(bannerInfos)
            .setImageLoader(GlideRoundImageLoader())
            .setBannerStyle(0)
            .setBannerAnimation(Transformer.Card)
            .setPageMargin(-pageMargin.toInt())
            .start()

        LogUtils.d("设置banner成功")

        // The indicator gets the banner's ViewPager and the banner count, so it needs bannerInfos
        // to be filled first.
        headerLayout.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator)
            .setViewPager(headerLayout.findViewById<Banner>(R.id.banner).viewPager, bannerInfos.size)

        val params = headerLayout.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).layoutParams

        // Two 4 dp units per banner plus 12 dp; for example, if dp2px(4f) gives 12 and dp2px(12f)
        // gives 36, three banners give 12 × 6 + 36 = 108 px.
        params.width = DensityUtils.dp2px(4f) * (bannerInfos.size * 2) +
                DensityUtils.dp2px(12f)

        headerLayout.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).layoutParams = params
        headerLayout.findViewById<ViewPagerIndicator>(R.id.view_pager_indicator).visibility = View.VISIBLE

        headerLayout.findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                LogUtils.d("banner 响应点击")

                // 0：无动作，1：跳转 url，2：跳转课程详情
                when(bannerInfos[position].type) {

                    0 -> {
                        LogUtils.d("banner 无动作")
                    }

                    // Opens HomeWebActivity with the banner's action as the URL and the school's
                    // agency name as the title.
                    1 -> {
                        LogUtils.d("banner 跳转url")

                        val intent = Intent()
                        intent.setClass(context, HomeWebActivity::class.java)
                        intent.putExtra(HomeWebActivity.EXTRA_URL, bannerInfos[position].action)
                        intent.putExtra(HomeWebActivity.EXTRA_TITLE, UserManager.getInstance().loginUser.aboutSchoolInfo.agency_name)

                        startActivity(intent)
                    }

                    2 -> {

                        LogUtils.d("banner 跳转课程详情" + bannerInfos[position].action)

                        // A type-2 banner carries a lesson id in action. Only an all-digit action
                        // that fits an Int is fetched; any other text is ignored without feedback.
                        if (TextUtils.isDigitsOnly(bannerInfos[position].action))
                            bannerInfos[position].action.toIntOrNull()?.let { loadLessonInfo(it) }
                    }

                }

            }

        })

    }

    /**
     * Only starts the request; showLoadLessonInfo opens the detail screen if it succeeds.
     */
    private fun loadLessonInfo(lessonId: Int) {

        lessonInfoPresenter.loadLessonInfo(lessonId)

    }

    /**
     * Nothing to finish here; every banner change happens in showLoadBanner.
     */
    override fun loadBannerComplete() {

    }

    /**
     * On code 0 an empty page ends load-more and, on a refresh, empties the list; a non-empty page
     * replaces the list on refresh and is appended otherwise. Any other code shows an error and
     * leaves the list as it is.
     */
    override fun showSuperCustomInfo(customEntity: HomeCustomEntity2, isRefresh: Boolean) {

        if (customEntity.code == 0L) {

            val data = customEntity.data

            if (data.isEmpty()) {

                // loadMoreEnd(true) marks that no further pages exist, so load-more stops asking
                // for them.
                superCustomAdapter.loadMoreEnd(true)

                if (isRefresh) {
                    superCustomAdapter.setNewData(data)
                }

            } else {

                if (isRefresh) superCustomAdapter.setNewData(data)
                else superCustomAdapter.addData(data)

            }

            // Collected only for the log line showing which section names and types arrived on
            // this page.
            val names = ArrayList<Any>()
            val types = ArrayList<Any>()

            for(info in data) {

                names.add(info.secName)
                types.add(info.typeId)

            }

            LogUtils.d("page:" + page + " ", "names: $names", "types:$types")

        } else UserManager.getInstance().showError(context?.applicationContext, customEntity)


    }

    /**
     * A refresh with the spinner running finishes the refresh; every other case, including the
     * first load from initViews where no spinner runs, completes load-more instead. requireView
     * throws if the view is already gone.
     */
    override fun loadSuperCustomInfoComplete(isRefresh: Boolean) {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout) != null) {
            if (isRefresh && requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).isRefreshing) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            } else {
                superCustomAdapter.loadMoreComplete()
            }
        }
    }

    /**
     * A successful result opens the lesson as a record lesson, with isVipFree fixed at 0 and
     * isBest empty, since the fetched entity does not supply them. A null or failed result goes to
     * showError.
     */
    override fun showLoadLessonInfo(lessonInfoEntity: LessonInfoEntity?) {

        if (lessonInfoEntity != null && lessonInfoEntity.code == 0L) {

            val intent = Intent()

            intent.setClass(context, LessonDetailActivity::class.java)

            val data = lessonInfoEntity.data

            val info = BaseLessonInfo(
                id = data.id, videoTitle = data.video_title, cover = data.cover, vPrice = data.v_price,
                concessionalPrice = data.concessional_price, isVipFree = 0, teacherName = data.teacherName,
                isBest = "", auth = data.auth, teacherPic = data.teacherPic
            )

            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info)
            intent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", LessonType.LESSON_TYPE_RECORD.lessonType)
            startActivity(intent)

        } else UserManager.getInstance().showError(context?.applicationContext, lessonInfoEntity)

    }

    /**
     * Nothing to finish here; the work is done in showLoadLessonInfo.
     */
    override fun loadLessonInfoComplete() {

    }

}
