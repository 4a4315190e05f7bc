/*
 * Shows a paged list of tutors from the teacher-list API, filtered by city, school, coach and
 * course and sorted by either level or price, with the user's coordinates sent along. onCreate
 * reads intent extras into the filter fields and builds the two filter popups. It then either
 * reuses the application's cached position or asks for a network location, and both paths end in
 * loadTutors. Every sort, filter or pull-to-refresh resets pageIndex to 0 before calling
 * loadTutors, which reads all the shared filter fields into one query map. setupFilterPopups fills
 * both popups from a course list and must run after onCreate has inflated their views and created
 * the PopupWindows.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CourseAdapter;
import com.selvivo.zhixue.adapter.CourseChildAdapter;
import com.selvivo.zhixue.adapter.TextListAdapter;
import com.selvivo.zhixue.adapter.TutorListAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.CourseChildBean;
import com.selvivo.zhixue.bean.CourseDataBean;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.PaihangDataBean;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own refresh, click and location listener, so each callback below works on the same
 * filter and paging fields.
 */
public class NewTutorListActivity extends NoBarBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AMapLocationListener {
    @ViewInject(R.id.back_layout) RelativeLayout backLayout;
    @ViewInject(R.id.tv_title) TextView titleText;

    @ViewInject(R.id.refresh_layout) SwipeRefreshLayout refreshLayout;
    @ViewInject(R.id.recycler_view) RecyclerView recyclerView;
    @ViewInject(R.id.tv_filter_course) TextView courseText;
    @ViewInject(R.id.tv_filter_coach) TextView coachText;
    @ViewInject(R.id.tv_filter_level) TextView levelSortText;
    @ViewInject(R.id.tv_filter_price) TextView priceSortText;
    @ViewInject(R.id.rl_filter_course) RelativeLayout courseFilterLayout;
    @ViewInject(R.id.rl_filter_coach) RelativeLayout coachFilterLayout;
    @ViewInject(R.id.rl_filter_price) RelativeLayout priceSortLayout;
    @ViewInject(R.id.rl_filter_level) RelativeLayout levelSortLayout;
    @ViewInject(R.id.view_divide) View filterDivider;
    @ViewInject(R.id.iv_head) ImageView tipImage;
    @ViewInject(R.id.iv_fly) ImageView flyImage;
    @ViewInject(R.id.v_filter_mask) View maskView;

    @ViewInject(R.id.includ_filter) View filterBarView;

    /**
     * 属性
     */
    PopupWindow coachPopup;
    /**
     * Both stay 0 until a cached or located position is stored, and loadTutors sends them even
     * then, so a failed location still queries with 0,0.
     */
    private double latitude, longitude;
    /**
     * Set true together with a pageIndex reset whenever the query changes (sort, filter, or a
     * course or school passed in the intent); nothing in this class sets it back to false.
     */
    boolean needRefresh;
    private boolean pendingLocation = false;
    private LocationManagerProxy locationManagerProxy;
    private String schoolId;
    private BaseApplication app;
    /**
     * 辅导员列表
     */
    TutorListAdapter tutorAdapter;
    /**
     * The adapter is built on this same list object, and onRefresh clears it in place, so it must
     * be mutated rather than reassigned.
     */
    ArrayList<PaihangDataBean> tutorList = new ArrayList<>();
    /**
     * 分页
     */
    int pageIndex = 0;
    /**
     * Set true at the start of every loadTutors call.
     */
    boolean loading;
    /**
     * 筛选
     */
    private String levelOrder = "desc";
    private String priceOrder = "";
    private LoginInfo loginInfo;
    /**
     * 选择器
     */
    private String schoolIdFilter = "";
    private String coachIdFilter = "";
    /**
     * 0 means all courses; loadTutors then sends an empty courId.
     */
    private int courseIdFilter = 0;

    /**
     * Each gets bounds in initView, because setCompoundDrawables draws a drawable at the bounds
     * already set on it.
     */
    private Drawable descDrawable, ascDrawable, neutralDrawable, dropdownDrawable;
    /**
     * 课程选择器
     */
    Drawable defaultDrawable;
    ArrayList<CourseDataBean> courseList;
    /**
     * Backs the right-hand list of the course popup; the adapter set in setupFilterPopups holds
     * this same list.
     */
    ArrayList<CourseChildBean> childCourseList = new ArrayList<>();
    PopupWindow coursePopup;
    private View courseFilterView, coachFilterView;



    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Success needs a non-null location whose error code is 0. Both branches call loadTutors,
        // so the list loads even without a position, using whatever coordinates are already
        // stored.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            // The location SDK already reports GCJ-02, so the query receives the reported values.
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();

            loadTutors();
        } else {
            ToastUtil.show("定位失败");
            loadTutors();
        }

    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }


    /**
     * Must run after ViewUtils.inject, since it uses the injected views. The course and coach
     * filter layouts are not wired here; their click listeners are set in setupFilterPopups.
     */
    private void initView() {
        backLayout.setOnClickListener(this);
        priceSortLayout.setOnClickListener(this);
        levelSortLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.title_red, R.color.btn_blue);
        /**
         * 初始化图标
         */
        descDrawable = getResources().getDrawable(R.drawable.icon_price_desc);
        ascDrawable = getResources().getDrawable(R.drawable.icon_price_asc);
        neutralDrawable = getResources().getDrawable(R.drawable.icon_price_neutral);
        defaultDrawable = getResources().getDrawable(R.drawable.icon_filter_nomal);
        dropdownDrawable = getResources().getDrawable(R.drawable.icon_filter_red);
        // Sizes each icon to its intrinsic minimum so setCompoundDrawables can show it.
        descDrawable.setBounds(0,0,descDrawable.getMinimumWidth(),descDrawable.getMinimumHeight());
        ascDrawable.setBounds(0, 0, ascDrawable.getMinimumWidth(), ascDrawable.getMinimumHeight());
        neutralDrawable.setBounds(0, 0, neutralDrawable.getMinimumWidth(), neutralDrawable.getMinimumHeight());
        dropdownDrawable.setBounds(0, 0, dropdownDrawable.getMinimumWidth(), dropdownDrawable.getMinimumHeight());
        defaultDrawable.setBounds(0, 0, defaultDrawable.getMinimumWidth(), defaultDrawable.getMinimumHeight());

        /**
         * 注册Adapter
         */
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        // The scroll listener gets the same layout manager that the recycler uses.
        recyclerView.addOnScrollListener(new TutorListScrollListener(this, manager));

        tutorAdapter = new TutorListAdapter(tutorList, this, this);
        recyclerView.setAdapter(tutorAdapter);
    }

    /**
     * Toggles all four filter controls together; loadTutors passes false so the query cannot
     * change while a page is loading.
     */
    public void setFilterClickable(boolean clickable) {
        courseFilterLayout.setClickable(clickable);
        coachFilterLayout.setClickable(clickable);
        priceSortLayout.setClickable(clickable);
        levelSortLayout.setClickable(clickable);
    }

    /**
     * @param type 1:按分数排序 2:按价格排序
     */
    private void sortBy(int type) {
        // Tapping the active key flips its direction, and tapping the other key starts it at
        // "desc" and clears the first. Trace from the start state: level tap gives level "asc",
        // price "". A price tap then gives price "desc", level "". Another level tap finds level
        // "" and gives level "desc", price "".
        switch (type) {
            case 1:

                if (levelOrder.equals("desc")) {
                    levelOrder = "asc";
                    priceOrder = "";
                    levelSortText.setCompoundDrawables(null, null, ascDrawable, null);
                    priceSortText.setCompoundDrawables(null, null, neutralDrawable, null);
                } else if (levelOrder.equals("asc")) {
                    levelOrder = "desc";
                    priceOrder = "";
                    levelSortText.setCompoundDrawables(null, null, descDrawable, null);
                    priceSortText.setCompoundDrawables(null, null, neutralDrawable, null);
                } else if (levelOrder.equals("")) {
                    levelOrder = "desc";
                    priceOrder = "";
                    levelSortText.setCompoundDrawables(null, null, descDrawable, null);
                    priceSortText.setCompoundDrawables(null, null, neutralDrawable, null);
                }
                break;
            case 2:
                if (priceOrder.equals("desc")) {
                    priceOrder = "asc";
                    levelOrder = "";
                    levelSortText.setCompoundDrawables(null, null, neutralDrawable, null);
                    priceSortText.setCompoundDrawables(null, null, ascDrawable, null);
                } else if (priceOrder.equals("asc")) {
                    priceOrder = "desc";
                    levelOrder = "";
                    levelSortText.setCompoundDrawables(null, null, neutralDrawable, null);
                    priceSortText.setCompoundDrawables(null, null, descDrawable, null);
                } else if (priceOrder.equals("")) {
                    priceOrder = "desc";
                    levelOrder = "";
                    levelSortText.setCompoundDrawables(null, null, neutralDrawable, null);
                    priceSortText.setCompoundDrawables(null, null, descDrawable, null);
                }
                break;
        }
        // A new order starts again from the first page and marks the query as changed.
        pageIndex = 0;
        needRefresh = true;
        loadTutors();
    }

    /**
     * 初始化筛选弹窗内容
     *
     * @param courseList 课程列表
     */
    void setupFilterPopups(final ArrayList<CourseDataBean> courseList) {
        // The course filter only becomes tappable here, so taps before the course list arrives do
        // nothing.
        courseFilterLayout.setOnClickListener(this);
        CourseDataBean courseDataBean = new CourseDataBean();
        courseDataBean.setCourName("全部");
        // Inserts an "全部" entry with no course data at index 0 of the caller's list, so calling
        // this twice on the same list adds it twice.
        courseList.add(0, courseDataBean);
        /**
         * 初始化相关view, 主要是为课程选择器, 其他的筛选控件可以参考
         */
        ListView courseListView = (ListView) courseFilterView.findViewById(R.id.lv_left_course);
        final ListView childLV = (ListView) courseFilterView.findViewById(R.id.lv_right_course);
        final View closeView = courseFilterView.findViewById(R.id.pop_close);
        /**
         * 注册Adapter
         */
        courseListView.setAdapter(new CourseAdapter(courseList, this));
        childLV.setAdapter(new CourseChildAdapter(childCourseList, this));
        /**
         * 注册点击监听器
         */
        closeView.setOnClickListener(new DismissPopupClickListener(this));
        // The left-list listener receives the full course list and the right ListView, which shows
        // the selected course's children.
        courseListView.setOnItemClickListener(new CourseItemClickListener2(this, courseList, childLV));
        childLV.setOnItemClickListener(new CourseChildClickListener(this));
        coursePopup.setOnDismissListener(new PopupDismissListener(this, childLV));


        coachFilterLayout.setOnClickListener(this);
        // The coach popup reuses only the left list of the shared layout, filled with four fixed
        // school levels at positions 0 to 3.
        ListView levelListview = (ListView) coachFilterView.findViewById(R.id.lv_left_course);
        View closeView1 = coachFilterView.findViewById(R.id.pop_close);
        ArrayList<String> levelList = new ArrayList<>();
        levelList.add("全部");
        levelList.add("小学");
        levelList.add("初中");
        levelList.add("高中");
        levelListview.setAdapter(new TextListAdapter(levelList, this));
        levelListview.setOnItemClickListener(new LevelItemClickListener(this));
        closeView1.setOnClickListener(new PopupCloseClickListener(this));
        coachPopup.setOnDismissListener(new PopupDismissResetListener(this));

    }

    /**
     * 加载课程树
     */
    private void loadCourseTree() {
        ApiManager.getInstance().getApi().getCourseList(new CourseListCallback3(this));
    }

    /**
     * 加载辅导员列表.
     */
    final void loadTutors() {
        loading = true;
        refreshLayout.setRefreshing(true);
        // 加载期间禁用筛选
        setFilterClickable(false);
        // Every filter field goes in on each call, including empty strings, so the server always
        // gets the full set of keys.
        Map<String, String> 排行榜 = new HashMap<>();
        // Falls back to city "1" when no city id is stored in preferences.
        if (TextUtils.isEmpty(AppPrefs.getCityId(this))) {
            排行榜.put("cityId", "1");
        } else {
            排行榜.put("cityId", AppPrefs.getCityId(this));
        }

        // Page size is fixed at 10 per request.
        排行榜.put("maxResults", "10");
        排行榜.put("page", pageIndex + "");
        排行榜.put("teachLevel", levelOrder);
        排行榜.put("teacherPrice", priceOrder);
        排行榜.put("schId", schoolIdFilter);
        排行榜.put("coachId", coachIdFilter);
        if (courseIdFilter != 0) {
            排行榜.put("courId", courseIdFilter + "");
        } else {
            排行榜.put("courId", "");
        }
        // userId is sent only when someone was logged in at onCreate, because loginInfo is read
        // once there.
        if (loginInfo != null) {
            排行榜.put("userId", loginInfo.getUser().getUserId() + "");
        }
        // Longitude goes out as userAddx and latitude as userAddy, each as the double's string
        // form, for example 0.0 when no position is known.
        排行榜.put("userAddx", longitude + "");
        排行榜.put("userAddy", latitude + "");

        ApiManager.getInstance().getApi().getTeacherListByCondition(排行榜, new RankingCallback(this));

    }

    /**
     * 按科目筛选.
     *
     * @param couId 科目ID
     * @param cName 科目名
     */
    public void filterByCourse(int couId, String cName) {
        // Like filterByCoach, this updates the label and the filter, resets to page 0 and reloads.
        courseText.setText(cName);
        courseIdFilter = couId;
        pageIndex = 0;
        needRefresh = true;
        loadTutors();
    }

    /**
     * 按辅导员筛选.
     *
     * @param cId   辅导员ID
     * @param text 显示的文字
     */
    public void filterByCoach(String cId, String text) {
        coachText.setText(text);
        coachIdFilter = cId;
        pageIndex = 0;
        needRefresh = true;
        loadTutors();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects data with an int array "location" of at least two entries. The fly image moves
        // vertically from 0 by avatarLocation[1] minus 93.3dp over 500 ms. At density 2,
        // avatarLocation[1] = 800 gives a move of about 613px.
        if (requestCode == 100 && data != null) {
            int[] avatarLocation = data.getIntArrayExtra("location");
            String imgUrl = data.getStringExtra("avaurl");
            TranslateAnimation trans = new TranslateAnimation(0, 0, 0f, (float)avatarLocation[1] - DensityUtil.dpToPx(NewTutorListActivity.this, 93.3f));
            trans.setDuration(500);
            trans.setInterpolator(new AccelerateDecelerateInterpolator());
            trans.setAnimationListener(new HideAnimationListener(this));
            flyImage.setVisibility(View.VISIBLE);
            // The start image is changed only when a URL came back; otherwise the fly view keeps
            // its previous image.
            if (imgUrl != null) {
                flyImage.setImageURI(Uri.parse(imgUrl));
            }
            flyImage.startAnimation(trans);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            case R.id.rl_filter_course:
                // Showing a popup also shows the dim mask and switches the label icon to the
                // dropdown drawable.
                coursePopup.showAsDropDown(courseFilterLayout);
                maskView.setVisibility(View.VISIBLE);
                courseText.setCompoundDrawables(null, null, dropdownDrawable, null);
                break;
            case R.id.rl_filter_coach:
                coachPopup.showAsDropDown(courseFilterLayout);
                maskView.setVisibility(View.VISIBLE);
                coachText.setCompoundDrawables(null, null, dropdownDrawable, null);
                break;
            // The level and price keys do not open a popup; they go straight to sortBy.
            case R.id.rl_filter_level:
                sortBy(1);
                break;
            case R.id.rl_filter_price:
                sortBy(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ViewUtils.inject binds fields, and inject must run before
        // initView uses them.
        setContentView(R.layout.activity_newtutorlist);
        ViewUtils.inject(this);
        initView();
        schoolId = getIntent().getStringExtra("schoolId");
        String schoolName = getIntent().getStringExtra("schoolName");
        // A course id passed in fixes the filter, so the whole filter bar and the course selector
        // are hidden.
        courseIdFilter = getIntent().getIntExtra("courId", 0);
        if (courseIdFilter != 0) {
            filterBarView.setVisibility(View.GONE);
            courseFilterLayout.setVisibility(View.GONE);
            needRefresh = true;
        }

        if (!TextUtils.isEmpty(schoolName)) {
            titleText.setText(schoolName);
        }

        // A non-empty schoolId becomes the school filter. The ids "-1", "-2" and "-3" also hide
        // the coach filter and its divider.
        if (!TextUtils.isEmpty(schoolId)) {
            schoolIdFilter = schoolId;
            needRefresh = true;
            //屏蔽按照辅导员筛选
            if (schoolId.equals("-1") ||
                    schoolId.equals("-2") || schoolId.equals("-3")
                    ) {
                coachFilterLayout.setVisibility(View.GONE);
                filterDivider.setVisibility(View.GONE);
            }
        }
        loginInfo = LoginManager.getInstance().getLoginInfo();

        /**
         * 注册地图定位
         */
        app = BaseApplication.getInstance();
        // Only an exact 0,0 pair counts as "no cached position"; any other pair is used at once
        // and skips location lookup.
        if (!(app.getLatitude() == 0 && app.getLongitude() == 0)) {
            latitude = app.getLatitude();
            longitude = app.getLongitude();
            loadTutors();
        } else {
            // The proxy exists only in this branch, which is why onDestroy null-checks it.
            locationManagerProxy = LocationManagerProxy.getInstance(this);
            // 不使用GPS，仅网络定位
            locationManagerProxy.setGpsEnable(false);
            locationManagerProxy.requestLocationData("lbs", -1, 100,
                    NewTutorListActivity.this);
        }
        // The course request starts before the popups below are built; setupFilterPopups depends
        // on courseFilterView, coachFilterView and both PopupWindows.
        loadCourseTree();
        /**
         * 初始化课程筛选器
         */
        courseFilterView = getLayoutInflater().inflate(R.layout.view_courses, null);
        // The course popup is full width and 298dp tall; the coach popup below is 149dp, and both
        // are focusable.
        coursePopup = new PopupWindow(courseFilterView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 298f),
                true);
        coursePopup.setOutsideTouchable(true);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on older platforms. The transparent drawable keeps it invisible, and the coach
        // popup shares it.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(
                android.R.color.transparent));
        coursePopup.setBackgroundDrawable(dw);

        coachFilterView = getLayoutInflater().inflate(R.layout.view_courses, null);
        coachPopup = new PopupWindow(coachFilterView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 149f), true);
        coachPopup.setOutsideTouchable(true);
        coachPopup.setBackgroundDrawable(dw);

    }

    @Override
    protected void onDestroy() {
        // Releases the location client if this screen requested a position.
        if (locationManagerProxy != null) {
            locationManagerProxy.destroy();
            locationManagerProxy = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Clears the shown rows before the request, so the list is empty while page 0 loads;
        // unlike sortBy, this does not set needRefresh.
        pageIndex = 0;
        tutorList.clear();
        tutorAdapter.notifyDataSetChanged();
        loadTutors();
    }
}
