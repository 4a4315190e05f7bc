/*
 * Shows a paged, sortable and filterable list of tutors in a RecyclerView backed by rankList.
 * onCreate reads the login info, requests the course list and builds the course and level popups;
 * onCreateView injects the views, wires the sort controls and swipe refresh, and loads the first
 * page only when the application already holds a location. Every sort, filter, course or coach
 * change resets page to 0, sets refreshPending and calls loadTutors. loadTutors builds the query
 * from the shared filter fields and hands it, with a callback that holds this fragment, to the
 * API. setupFilterMenus fills the popups made in onCreate, so it must run after onCreate.
 */
package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.BaseApplication;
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
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public class NewTutorListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @ViewInject(R.id.recyclerView)
    public RecyclerView recyclerView;
    @ViewInject(R.id.course_selected_text)
    TextView courseFilterText;
    @ViewInject(R.id.level_selected_text)
    TextView levelFilterText;
    @ViewInject(R.id.rank_by_level)
    TextView sortLevelView;
    @ViewInject(R.id.rank_by_price)
    TextView sortPriceView;

    @ViewInject(R.id.course_filter)
    RelativeLayout courseFilterLayout;
    @ViewInject(R.id.level_filter)
    RelativeLayout levelFilterLayout;
    @ViewInject(R.id.price_sort)
    RelativeLayout sortPriceLayout;
    @ViewInject(R.id.level_sort)
    RelativeLayout sortLevelLayout;
    @ViewInject(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefresh;
    @ViewInject(R.id.emptyView)
    ImageView headerImage;

    @ViewInject(R.id.avatar_image)
    ImageView avatarImage;

    @ViewInject(R.id.dim_overlay)
    View dimOverlay;


    /**
     * Set to true together with page = 0 by every path here that restarts the list from the first
     * page; it is read outside this class.
     */
    boolean refreshPending = false;


    private boolean enabled = false;


    /**
     * Sent as teachLevel; "desc", "asc" or "" when price sorting is active. It starts as "desc",
     * so the first load is sorted by level, descending.
     */
    private String sortOrder = "desc";

    private String userSex = "";

    /**
     * Sent as teacherPrice; "" while level sorting is active. sortBy never leaves both this and
     * sortOrder non-empty.
     */
    private String teacherPrice = "";

    /**
     * Sent as coachId; empty until setCoachId is called.
     */
    private String coachId = "";


    PopupWindow levelMenu;

    PopupWindow courseMenu;

    private BaseApplication app;

    /**
     * Both stay 0.0 unless the application had a location when the view was created; they are sent
     * as userAddx and userAddy.
     */
    private double latitude, longitude;


    private Drawable arrowUp, arrowDown, arrowDefault, dropdownArrow;

    Drawable placeholderDrawable;

    /***
     * popup view
     */
    private View courseMenuView;
    /***
     * popup view
     */
    private View levelMenuView;


    /***
     * 当前页数
     */
    int page = 0;

    /***
     * 科目ID
     */
    private int courseId = 0;

    /***
     * 城市ID
     */
    private int cityId = 1;


    /***
     * 是否需要重新加载
     */
    private boolean needsReload = false;
    TutorListAdapter tutorAdapter;

    ArrayList<CourseDataBean> courseList;

    ArrayList<CourseChildBean> childCourses = new ArrayList<>();

    ArrayList<PaihangDataBean> rankList = new ArrayList<PaihangDataBean>();

    boolean loading = false;
    private LoginInfo loginInfo;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loginInfo = LoginManager.getInstance().getLoginInfo();
        loadCourses();

        // Both popups inflate the same menu layout and differ only in height: 298dp for courses
        // and 112dp for the four level entries. The third constructor argument makes each popup
        // focusable.
        courseMenuView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_filter_menu, null);
        courseMenu = new PopupWindow(courseMenuView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 298), true);
        courseMenu.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(android.R.color.transparent));
        // One transparent drawable is shared by both popups. PopupWindow needs a background on
        // older platform versions for outside touches to dismiss it.
        courseMenu.setBackgroundDrawable(dw);


        levelMenuView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_filter_menu, null);
        levelMenu = new PopupWindow(levelMenuView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 112), true);
        levelMenu.setOutsideTouchable(true);
        levelMenu.setBackgroundDrawable(dw);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_tutor_list, null);
        // Fills every @ViewInject field from this view, so none of them may be used before this
        // line.
        ViewUtils.inject(this, view);


        sortPriceLayout.setOnClickListener(this);
        sortLevelLayout.setOnClickListener(this);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.color_accent, R.color.text_default);


        // These drawables are later passed to setCompoundDrawables. That method uses each
        // drawable's own bounds, so without the setBounds calls below they would draw at zero
        // size.
        arrowDefault = getResources().getDrawable(R.drawable.arrow_default);
        arrowUp = getResources().getDrawable(R.drawable.arrow_up);
        arrowDown = getResources().getDrawable(R.drawable.arrow_down);
        placeholderDrawable = getResources().getDrawable(R.drawable.placeholder);
        dropdownArrow = getResources().getDrawable(R.drawable.dropdown_arrow_normal);

        arrowDefault.setBounds(0, 0, arrowDefault.getMinimumWidth(), arrowDefault.getMinimumHeight());
        arrowUp.setBounds(0, 0, arrowUp.getMinimumWidth(), arrowUp.getMinimumHeight());
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        dropdownArrow.setBounds(0, 0, dropdownArrow.getMinimumWidth(), dropdownArrow.getMinimumHeight());
        placeholderDrawable.setBounds(0, 0, placeholderDrawable.getMinimumWidth(), placeholderDrawable.getMinimumHeight());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        // The scroll listener gets this fragment and the layout manager.
        recyclerView.addOnScrollListener(new TutorListScrollListener(this, layoutManager));

        tutorAdapter = new TutorListAdapter(rankList, getActivity(), this);
        recyclerView.setAdapter(tutorAdapter);

        app = BaseApplication.getInstance();
        // A location is treated as missing only when both coordinates are exactly 0. In that case
        // no list is requested here and the list stays empty until a refresh or a filter change.
        if (app.getLatitude() != 0 || app.getLongitude() != 0) {
            latitude = app.getLatitude();
            longitude = app.getLongitude();
            loadTutors();
        }

        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects data with a "location" int array of at least two entries; index 1 is the y
        // offset. For example, y = 500px with 93.3dp mapped to 187px gives deltaY = 313, the
        // distance the avatar slides down.
        if (requestCode == 100 && data != null) {

            int[] locations = data.getIntArrayExtra("location");
            String url = data.getStringExtra("avaurl");
            int deltaY = locations[1] - DensityUtil.dpToPx(getActivity(), 93.3f);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, deltaY);
            translateAnimation.setDuration(500);
            translateAnimation.setInterpolator(getActivity(), android.R.anim.accelerate_decelerate_interpolator);

            // The listener receives this fragment.
            translateAnimation.setAnimationListener(new TutorListAnimationListener(this));

            // The avatar is made visible before the slide starts. When no avatar URL is returned,
            // a bundled image is shown by its resource URI.
            avatarImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(url)) {
                avatarImage.setImageURI(Uri.parse(url));
            } else {
                avatarImage.setImageURI(Uri.parse("res:///" + R.drawable.non_user));
            }
            avatarImage.startAnimation(translateAnimation);
        }
    }

    /**
     * setup the filter popup menus
     */
    void setupFilterMenus(ArrayList<CourseDataBean> courseDatas) {

        // This list is changed in place: an "all" entry is inserted at index 0, so each real
        // course moves down by one position in the menu. The item listener receives the same list
        // and sees the same positions.
        courseFilterLayout.setOnClickListener(this);
        CourseDataBean courseData = new CourseDataBean();
        courseData.setCourName("全部");
        courseDatas.add(0, courseData);


        final ListView courseMenuLeftView = (ListView) courseMenuView.findViewById(R.id.transform_lv_left);
        final ListView courseMenuRightView = (ListView) courseMenuView.findViewById(R.id.transform_lv_right);
        View dismissView = courseMenuView.findViewById(R.id.transform_dismiss_container);
        final CourseAdapter courseAdapter = new CourseAdapter(courseDatas, getActivity());
        CourseChildAdapter childAdapter = new CourseChildAdapter(childCourses, getActivity());
        courseMenuLeftView.setAdapter(courseAdapter);
        courseMenuRightView.setAdapter(childAdapter);
        // Tapping the dismiss area, picking an item, or dismissing the popup are each routed to a
        // listener that holds this fragment. The child list view is also passed so it can be
        // updated.
        dismissView.setOnClickListener(new TutorListDismissClickListener(this));
        courseMenuLeftView.setOnItemClickListener(new TutorListCourseItemClickListener(this, courseDatas, courseMenuRightView));
        courseMenuRightView.setOnItemClickListener(new TutorListCourseChildClickListener(this));
        courseMenu.setOnDismissListener(new TutorListChildDismissListener(this, courseMenuRightView));

        levelFilterLayout.setOnClickListener(this);
        final ListView levelListView = (ListView) levelMenuView.findViewById(R.id.transform_lv_left);
        View levelDismiss = levelMenuView.findViewById(R.id.transform_dismiss_container);
        // Level positions are 0 = all, 1 = primary, 2 = junior and 3 = senior high, in that order.
        ArrayList<String> levels = new ArrayList<String>();
        levels.add("全部");
        levels.add("小学");
        levels.add("初中");
        levels.add("高中");
        levelListView.setAdapter(new TextListAdapter(levels, getActivity()));

        levelListView.setOnItemClickListener(new TutorListSortItemClickListener(this));
        levelDismiss.setOnClickListener(new TutorListPopupCloseClickListener(this));
        levelMenu.setOnDismissListener(new TutorListPopupDismissListener(this));


    }

    /***
     * 下载科目列表
     */
    private void loadCourses() {
        ApiManager.getInstance().getApi().getCourseList(new TutorListCourseCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.level_filter:
                // Both popups are anchored below courseFilterLayout, so they open at the same
                // place whichever filter was tapped. The overlay dims the list behind the open
                // popup, and the tapped filter's text gets the dropdown arrow.
                levelMenu.showAsDropDown(courseFilterLayout);
                dimOverlay.setVisibility(View.VISIBLE);
                levelFilterText.setCompoundDrawables(null, null, dropdownArrow, null);
                break;
            case R.id.course_filter:
                courseMenu.showAsDropDown(courseFilterLayout);
                dimOverlay.setVisibility(View.VISIBLE);
                courseFilterText.setCompoundDrawables(null, null, dropdownArrow, null);
                break;
            case R.id.price_sort:
                sortBy(2);
                break;
            case R.id.level_sort:
                sortBy(1);
                break;
        }
    }

    /**
     * Cycles the tapped sort key between desc and asc and clears the other key, so only one sort
     * is sent at a time. The arrows follow the active key. For example, from the start state
     * (sortOrder "desc", teacherPrice ""), tapping price gives teacherPrice "desc" and sortOrder
     * "". Tapping level then gives sortOrder "desc", since "" moves to desc, and a second level
     * tap gives "asc". Any i other than 1 or 2 changes nothing but still reloads page 0.
     */
    private void sortBy(int i) {
        switch (i) {
            case 1:
                if (sortOrder.equals("desc")) {
                    sortOrder = "asc";
                    teacherPrice = "";
                    sortLevelView.setCompoundDrawables(null, null, arrowUp, null);
                    sortPriceView.setCompoundDrawables(null, null, arrowDefault, null);
                } else if (sortOrder.equals("asc")) {
                    sortOrder = "desc";
                    teacherPrice = "";
                    sortLevelView.setCompoundDrawables(null, null, arrowDown, null);
                    sortPriceView.setCompoundDrawables(null, null, arrowDefault, null);
                } else if (sortOrder.equals("")) {
                    sortOrder = "desc";
                    teacherPrice = "";
                    sortLevelView.setCompoundDrawables(null, null, arrowDown, null);
                    sortPriceView.setCompoundDrawables(null, null, arrowDefault, null);
                }
                break;
            case 2:
                if (teacherPrice.equals("desc")) {
                    teacherPrice = "asc";
                    sortOrder = "";
                    sortLevelView.setCompoundDrawables(null, null, arrowDefault, null);
                    sortPriceView.setCompoundDrawables(null, null, arrowUp, null);
                } else if (teacherPrice.equals("asc")) {
                    teacherPrice = "desc";
                    sortOrder = "";
                    sortLevelView.setCompoundDrawables(null, null, arrowDefault, null);
                    sortPriceView.setCompoundDrawables(null, null, arrowDown, null);
                } else if (teacherPrice.equals("")) {
                    teacherPrice = "desc";
                    sortOrder = "";
                    sortLevelView.setCompoundDrawables(null, null, arrowDefault, null);
                    sortPriceView.setCompoundDrawables(null, null, arrowDown, null);
                }
                break;
        }

        page = 0;
        refreshPending = true;


        loadTutors();

    }

    /**
     * Does nothing while loading is true, so overlapping taps or refreshes send only one request.
     * This method sets the flag but never clears it, so whatever clears it decides when the next
     * request can go out. Each request asks for 10 items of the current page.
     */
    final void loadTutors() {
        if (!loading) {
            loading = true;
            swipeRefresh.setRefreshing(true);
            Map<String, String> paramsMap = new HashMap<String, String>();


            paramsMap.put("cityId", "" + cityId); //城市ID
            paramsMap.put("maxResults", "" + 10); //每页显示条目
            paramsMap.put("page", "" + page); //页码
            paramsMap.put("teachLevel", sortOrder); //所教年级段位
            paramsMap.put("userSex", userSex); //导师性别
            paramsMap.put("teacherPrice", teacherPrice);//讲课费
            paramsMap.put("coachId", coachId);//专家ID

            // A courseId of 0 is sent as an empty courId, which is the "all courses" choice.
            if (courseId != 0) {
                paramsMap.put("courId", "" + courseId); //科目ID
            } else {
                paramsMap.put("courId", ""); //科目ID
            }

            // loginInfo is read once in onCreate, so a login after that leaves userId out of the
            // query until the fragment is created again.
            if (loginInfo != null) {
                paramsMap.put("userId", "" + loginInfo.getUser().getUserId()); //用户ID
            }
            // Longitude goes in userAddx and latitude in userAddy, each as the double's default
            // string form, for example "116.4".
            paramsMap.put("userAddx", "" + longitude);  //经度
            paramsMap.put("userAddy", "" + latitude);  //纬度


            ApiManager.getInstance().getApi().getTeacherListByCondition2(paramsMap, new TutorListRankingCallback(this));
        }
    }


    @Override
    public void onRefresh() {
        // A pull while a request is running does not start a second request.
        if (!loading) {
            refreshPending = true;
            page = 0;
            loadTutors();
        }
    }

    /**
     * Public entry for choosing a course; 0 means all courses. The list restarts from page 0 with
     * the new course.
     */
    public void setCourseId(int id) {
        this.courseId = id;
        this.page = 0;
        this.needsReload = true;
        this.refreshPending = true;

        loadTutors();
    }

    /**
     * Public entry for filtering by one coach. It restarts the list from page 0 the same way as
     * setCourseId.
     */
    public void setCoachId(String coachId) {//根据专家id查询
        this.coachId = coachId;
        this.refreshPending = true;
        this.page = 0;
        this.needsReload = true;

        loadTutors();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Each onPause report is paired with the onResume report below, so the analytics session
        // covers the time this fragment is in the foreground.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());

    }


    @Override
    public void onStop() {
        super.onStop();

    }
}
