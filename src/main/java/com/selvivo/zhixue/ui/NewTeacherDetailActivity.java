/*
 * Shows a teacher's profile screen: it binds views from the content layout and from a header
 * inflated into the comment list, reads the teacher id from intent extras or the launch URI, plays
 * an entry animation for the avatar, and then fires API requests whose callbacks fill the screen.
 * showSchedule turns class-state records into a 28-day calendar grid plus per-day slot views.
 * showPrices turns course price data into a tab strip over a ViewPager sized to the tallest
 * course. toggleCollect adds a favourite, or removes one after confirmation. Schedule data is
 * reloaded on every onResume and whenever a launched screen returns RESULT_OK, with the login info
 * re-read first, while reserveClassMap keeps schedule records by date across reloads.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CalendarAdapter;
import com.selvivo.zhixue.adapter.TeacherCommentAdapter;
import com.selvivo.zhixue.adapter.ViewPagerAdapter2;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.newbean.NewTeacherCommentDetailData;
import com.selvivo.zhixue.bean.newbean.NewTeacherDetailData;
import com.selvivo.zhixue.bean.newbean.NewTeacherFactorVOListData;
import com.selvivo.zhixue.bean.newbean.NewTeacherPriceBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherPriceDataBean;
import com.selvivo.zhixue.bean.newbean.ReserveClass;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.view.MyRefreshListView;
import com.selvivo.zhixue.view.MyScheGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds both the fields bound by the xUtils injector and the state read by the listener and
 * callback objects it creates, each of which is given this activity.
 */
public class NewTeacherDetailActivity extends NoBarBaseActivity {
    /**
     * Sent as the page parameter by loadReviewPage; no method in this class changes it from 0.
     */
    int currentPage = 0; // 当前评论页数

    @ViewInject(R.id.teacher_schedule_grid)
    private MyScheGridView scheduleGrid;
    @ViewInject(R.id.reserve_btn)
    TextView nameText;
    @ViewInject(R.id.teacher_price_text)
    TextView priceText;
    @ViewInject(R.id.subject_text)
    TextView subjectText;
    @ViewInject(R.id.tag_layout)
    LinearLayout tagLayout;
    @ViewInject(R.id.teacher_tag_layout)
    TextView teacherTagLayout;
    @ViewInject(R.id.price_gallery2)
    ViewPager pricePager;
    @ViewInject(R.id.price_tag_list)
    private LinearLayout courseTabLayout;
    @ViewInject(R.id.teacher_schedule_header)
    private LinearLayout weekHeaderLayout;

    /**
     * Teacher's user id; 0 means neither the extra nor the launch URI gave a usable value, and
     * that 0 is still sent to the API as "0".
     */
    long teacherUserId;
    private CalendarAdapter scheduleAdapter;
    @ViewInject(R.id.header_layout)
    RelativeLayout headerLayout;

    AlphaAnimation fadeInAnimation;
    LoginInfo loginInfo;
    @ViewInject(R.id.comments_list)
    private MyRefreshListView commentListView;
    TeacherCommentAdapter commentAdapter;
    ArrayList<NewTeacherCommentDetailData> commentList;
    @ViewInject(R.id.detail_layout)
    LinearLayout detailLayout;
    @ViewInject(R.id.avatar_img)
    SimpleDraweeView avatarView;
    @ViewInject(R.id.avatar_img2)
    SimpleDraweeView avatarBlurView;

    /**
     * Parallel lists built by showSchedule for the days whose state is 0: a label and that day's
     * slot view share the index stored in the day's ReserveClass through setPos.
     */
    ArrayList<String> dateLabels;
    ArrayList<View> dateViews;

    @ViewInject(R.id.reviewBottomLayout)
    LinearLayout reviewLayout;
    @ViewInject(R.id.scoreLayout)
    LinearLayout scoreLayout;
    @ViewInject(R.id.score_one)
    TextView scoreOneText;
    @ViewInject(R.id.score_tow)
    TextView scoreTwoText;
    @ViewInject(R.id.score_three)
    TextView scoreThreeText;
    @ViewInject(R.id.comment_layout)
    LinearLayout commentLayout;
    @ViewInject(R.id.comment_img)
    ImageView starImage;
    @ViewInject(R.id.countTextView)
    TextView countText;
    @ViewInject(R.id.commentLayout)
    LinearLayout countLayout;

    NewTeacherPriceBean priceBean;

    /**
     * All 28 days shown in the calendar grid, in order from today, including placeholder days the
     * server did not return.
     */
    ArrayList<ReserveClass> reserveClassList;
    @ViewInject(R.id.header_bottom_layout)
    LinearLayout detailLayout2;
    PopupWindow popupWindow;
    ViewPager schedulePager;
    /**
     * Set to true by setScheduleSlots when any slot of any day is open; nothing in this class sets
     * it back to false.
     */
    boolean hasAvailableSlot;
    @ViewInject(R.id.weekday_layout)
    View scheduleHeader;

    @ViewInject(R.id.description_text)
    ExpandableTextView descriptionView;
    @ViewInject(R.id.intro_layout)
    LinearLayout factorLayout;

    @ViewInject(R.id.main_content_layout)
    LinearLayout contentLayout;
    @ViewInject(R.id.refresh_btn)
    ImageView shareImage;
    @ViewInject(R.id.header_img)
    ImageView headerImage;

    long lastClickTime;
    @ViewInject(R.id.price_row_divider)
    View dividerView;

    boolean isFromList;

    @ViewInject(R.id.favorite_layout)
    private RelativeLayout favoriteLayout;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1, so index 0
     * is Sunday.
     */
    private String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
    private PointF downPoint = new PointF();
    private PointF upPoint = new PointF();
    boolean isCollected = false;
    /**
     * toggleCollect does nothing while this is null.
     */
    NewTeacherDetailData teacherDetail = null;
    // 按日期(yyyy-MM-dd)缓存的课程安排
    private HashMap<String, ReserveClass> reserveClassMap = new HashMap<String, ReserveClass>();
    @ViewInject(R.id.top_layout)
    RelativeLayout topLayout;
    @ViewInject(R.id.bottom_layout)
    RelativeLayout bottomLayout;

    @ViewInject(R.id.rb_score)
    RatingBar ratingBar;
    @ViewInject(R.id.rating_text)
    TextView ratingText;

    @ViewInject(R.id.avatar_comments)
    TextView collectText;
    @ViewInject(R.id.collect_icon)
    ImageView avatarImage;
    @ViewInject(R.id.booking_layout01)
    private LinearLayout bookLayout;

    /**
     * Reacts only to the result code, whatever the request code: RESULT_OK from any launched
     * screen reloads the class-state data, and other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                loadTeacherComments(teacherUserId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to come before finish, since the result is handed to the caller when the
        // activity finishes; the caller gets RESULT_CANCELED with the launching intent.
        setResult(RESULT_CANCELED, getIntent());
        finish();
        super.onBackPressed();
    }

    /**
     * Must run after view injection: reads the launch parameters, wires the click and pull-up
     * listeners, hides booking controls for teacher accounts, starts the avatar entry animation
     * and attaches an empty comment adapter.
     */
    private void initData() {
        Intent intent = getIntent();
        int[] locationIntArray = intent.getIntArrayExtra("location");
        String avaUrlString = intent.getStringExtra("avaurl");
        teacherUserId = intent.getLongExtra("teacherUserId", 0);
        // A zero id means the extra was absent, so the id comes from the userId query parameter of
        // the launch URI. A missing URI, a missing parameter or a value that is not an int throws
        // inside the try, is printed, and leaves the id at 0.
        if (teacherUserId == 0) {
            try {
                teacherUserId = Integer.parseInt(intent.getData().getQueryParameter("userId"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        nameText.setOnClickListener(new ReserveOnClickListener(this));

        favoriteLayout.setOnClickListener(new BackClickListener(this));

        commentListView.setOnPullUpListener(new TeacherDetailRetryListener(this));
        loginInfo = LoginManager.getInstance().getLoginInfo();
        // A logged-in teacher account hides the booking layout.
        if (loginInfo != null && loginInfo.getTeacher() != null) {
            bookLayout.setVisibility(View.GONE);
        }
        // 500 ms fade from fully transparent to opaque, used for the detail layout.
        fadeInAnimation = new AlphaAnimation(0, 1);
        fadeInAnimation.setDuration(500);
        // With a location from the caller, the avatar slides vertically from the caller's y
        // position minus 93.3 dp back to its own place. For example, a y of 500 px at 3x density
        // starts it about 220 px below, since 93.3 dp is about 280 px.
        if (locationIntArray != null) {
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, locationIntArray[1] - DensityUtil.dpToPx(this, 93.3f), 0);
            translateAnimation.setDuration(500);
            translateAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
            translateAnimation.setAnimationListener(new TeacherDetailAnimationListener(this));
            avatarView.startAnimation(translateAnimation);
        } else {
            avatarView.setVisibility(View.GONE);
            if (isFromList){
                headerLayout.setVisibility(View.VISIBLE);
                detailLayout.setVisibility(View.VISIBLE);
                detailLayout.startAnimation(fadeInAnimation);
            }else
                avatarView.postDelayed(new ShowViewsRunnable(this), 500);
        }
        if (!TextUtils.isEmpty(avaUrlString)) {
            avatarView.setImageURI(Uri.parse(avaUrlString));
            avatarBlurView.setImageURI(Uri.parse(avaUrlString));
        } else {
            avatarView.setImageURI(Uri.parse("res:///" + R.drawable.teacher_default));
            avatarBlurView.setImageURI(Uri.parse("res:///" + R.drawable.teacher_default));
        }
        commentList = new ArrayList<NewTeacherCommentDetailData>();
        commentAdapter = new TeacherCommentAdapter(commentList, this);
        commentListView.setAdapter(commentAdapter);

        // A user whose isTeacher flag is 1 also loses the bottom action bar; this check is
        // separate from the getTeacher check above.
        if (loginInfo != null) {
            if (loginInfo.getUser().getIsTeacher() == 1) {
                bottomLayout.setVisibility(View.GONE);
            }
        }
        bottomLayout.setOnClickListener(new TeacherDetailClickListener(this));
    }

    /**
     * Calls getTeacherMobile with the id as a string; DialCallback handles the reply.
     */
    void loadTeacherCourses(long teacherid) {
        ApiManager.getInstance().getApi().getTeacherMobile(teacherid + "", new DialCallback(this));
    }

    /**
     * Colours the slot children of one day's view. A slot counts as open when its value is 0, and
     * only open slots change background, so closed ones keep the layout's default. Child i maps to
     * the i-th sche getter. The first and twelfth slots use the early and later drawables, the
     * rest use the plain available colour, and children past index 11 are left alone.
     */
    private void setScheduleSlots(View view, ReserveClass reserveClass) {
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.schedule_item_layout);
        boolean slotOpen = false;
        for (int i = 0; i < layout.getChildCount(); i++) {
            switch (i) {
                case 0:
                    slotOpen = (reserveClass.getScheOne() == 0);// 判断该时间段是否可预约
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.drawable.ic_time_early);
                        hasAvailableSlot = true;
                    }
                    break;
                case 1:
                    slotOpen = (reserveClass.getScheTwo() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 2:
                    slotOpen = (reserveClass.getScheThree() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 3:
                    slotOpen = (reserveClass.getScheFour() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 4:
                    slotOpen = (reserveClass.getScheFive() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 5:
                    slotOpen = (reserveClass.getScheSix() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 6:
                    slotOpen = (reserveClass.getScheSeven() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 7:
                    slotOpen = (reserveClass.getScheEight() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 8:
                    slotOpen = (reserveClass.getScheNine() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 9:
                    slotOpen = (reserveClass.getScheTen() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 10:
                    slotOpen = (reserveClass.getScheElev() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.color.time_available);
                        hasAvailableSlot = true;
                    }
                    break;
                case 11:
                    slotOpen = (reserveClass.getScheTwelve() == 0);
                    if (slotOpen) {
                        layout.getChildAt(i).setBackgroundResource(R.drawable.ic_time_later);
                        hasAvailableSlot = true;
                    }
                    break;
            }
        }
    }

    /**
     * Builds the 28-day calendar starting today from the server's records and adds placeholders
     * for missing days. It also prepares a label and a slot view for each day whose state is 0.
     */
    void showSchedule(ArrayList<ReserveClass> jsonDataArray) {
        reserveClassList = new ArrayList<ReserveClass>();
        scheduleHeader.setOnClickListener(new DismissOnClickListener(this));
        // Server entries overwrite any cached record for the same date; the map is not cleared, so
        // records from earlier calls remain.
        for (int i = 0; i < jsonDataArray.size(); i++) {
            reserveClassMap.put(jsonDataArray.get(i).getClassDate(), jsonDataArray.get(i));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        ReserveClass reserveClass;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateLabels = new ArrayList<String>();
        dateViews = new ArrayList<View>();
        for (int i = 0; i < 28; i++) {
            if (i < 7) {
                // Only the first 7 days label the header, which therefore starts at today's
                // weekday. For example, on a Wednesday DAY_OF_WEEK is 4, giving index 3, 三.
                int weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                ((TextView) weekHeaderLayout.getChildAt(i)).setText(weekDays[weekDay]);
            }
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String dateString = sdf.format(calendar.getTime());
            // A day the server returned reuses its record. Any other day gets a placeholder record
            // holding only its date and day of month, cached so the next call reuses it.
            if (reserveClassMap.get(dateString) != null) {
                reserveClass = reserveClassMap.get(dateString);
                reserveClass.setCurDay(day);
            } else {
                reserveClass = new ReserveClass();
                reserveClass.setClassDate(dateString);
                reserveClass.setCurDay(day);
                reserveClassMap.put(dateString, reserveClass);
            }
            String[] dateStrings = dateString.split("-");
            // Only state-0 days get a label and a slot view, and setPos records their index into
            // dateLabels and dateViews. The month is parsed to drop its leading zero while the day
            // string is kept as is, so month 03 and day 05 give 3月05日.
            if (reserveClass.getState() == 0) {
                dateLabels.add(Integer.parseInt(dateStrings[1]) + "月" + dateStrings[2] + "日");
                reserveClass.setPos(dateLabels.size() - 1);
                int layoutId = R.layout.teacher_dialog_schedule_layout;
                View view = LayoutInflater.from(this).inflate(layoutId, null);
                setScheduleSlots(view, reserveClass);
                dateViews.add(view);
            }
            reserveClassList.add(reserveClass);
            // Adding a day rolls into the next month or year as needed, so the 28 days are
            // consecutive.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The grid adapter receives all 28 days, including days that have no label.
        scheduleAdapter = new CalendarAdapter(this, reserveClassList);
        scheduleGrid.setAdapter(scheduleAdapter);
        scheduleGrid.setOnItemClickListener(new ReserveClassItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_teacher_detail);
        com.lidroid.xutils.ViewUtils.inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_teacher_detail_head, null);
        com.lidroid.xutils.ViewUtils.inject(this, view);
        commentListView.addHeaderView(view);
        initData();
        loadTeacherDetail();
    }

    /**
     * Builds one tab and one page per course, in list order, and sizes the pager to fit the course
     * with the most price rows. Tab i and page i share the index given to TabClickListener.
     */
    void showPrices(List<NewTeacherPriceDataBean> priceBean) {
        // 动态产生科目价格
        ViewPagerAdapter2 pagerAdapter;
        String factorName;
        ArrayList<LinearLayout> priceList = new ArrayList<LinearLayout>();
        LinearLayout courseLayout;
        View view;
        ArrayList<TextView> textList = new ArrayList<TextView>();
        int maxFactorRows = 0;
        // This local shadows the injected dividerView field, so the field is not touched here.
        View dividerView;
        int elementHeight = DensityUtil.dpToPx(this, 33.33f); // 定义科目层高度
        int width;
        int height;
        int sizePx = 0;
        int dividerColor = getResources().getColor(R.color.grey);
        for (int i = 0; i < priceBean.size(); i++) {
            NewTeacherPriceDataBean dataObject = priceBean.get(i);
            courseLayout = new LinearLayout(this);
            courseLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            courseLayout.setOrientation(LinearLayout.VERTICAL);
            factorName = dataObject.getCourName();
            TextView tabView = (TextView) getLayoutInflater().inflate(R.layout.tab_text_layout, null);
            // Zero width with weight 1 gives every tab an equal share of the strip.
            tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            tabView.setText(factorName);
            if (i == 0) {
                // 第一个科目的TextView,背景色不同
                tabView.setBackgroundResource(R.drawable.left_drawable_shape);
            }
            textList.add(tabView);
            courseTabLayout.addView(tabView);
            // 添加竖直分割线
            view = new View(this); // 定义带竖线的view
            // Each tab is followed by a 0.33 dp by 20 dp vertical divider; the one after the last
            // tab is removed after the loop.
            sizePx = DensityUtil.dpToPx(this, 0.33f);
            width = sizePx;
            sizePx = DensityUtil.dpToPx(this, 20);
            height = sizePx;
            view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            dividerView = view;
            dividerView.setBackgroundColor(getResources().getColor(R.color.grey));//控制竖线颜色
            courseTabLayout.addView(dividerView);
            tabView.setOnClickListener(new TabClickListener(this, i));
            // The largest factor list among all courses, so every page fits inside the single pager
            // height.
            if (dataObject.getFactorVOList().size() > maxFactorRows) {
                maxFactorRows = dataObject.getFactorVOList().size();
            }
            List<NewTeacherFactorVOListData> priceArray = dataObject.getFactorVOList();
            for (int j = 0; j < priceArray.size(); j++) {
                NewTeacherFactorVOListData priceObject = priceArray.get(j);
                view = getLayoutInflater().inflate(R.layout.row_price_layout, null); // 定义行布局
                // Each row has the fixed 33.33 dp height that the pager height formula assumes.
                height = elementHeight;
                width = LinearLayout.LayoutParams.MATCH_PARENT;
                view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                ((TextView) view.findViewById(R.id.price_row_title)).setText(priceObject.getFactorName());
                ((TextView) view.findViewById(R.id.price_row_value_text)).setText(priceObject.getPrice() + "元/小时");
                courseLayout.addView(view);
                // Dividers go only between rows, giving maxFactorRows - 1 gaps. The pager height
                // formula relies on this.
                if (j != priceArray.size() - 1) {
                    // 定义分割线以实现行间距
                    view = new View(this);
                    sizePx = DensityUtil.dpToPx(this, 0.33f);
                    width = LinearLayout.LayoutParams.MATCH_PARENT;
                    height = sizePx;
                    view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    view.setBackgroundColor(dividerColor);
                    courseLayout.addView(view);
                }
            }
            priceList.add(courseLayout);
        }
        pagerAdapter = new ViewPagerAdapter2(priceList);
        // Drops the divider after the last tab; the check avoids calling removeViewAt(-1) on an
        // empty strip.
        if (courseTabLayout.getChildCount() != 0) {
            courseTabLayout.removeViewAt(courseTabLayout.getChildCount() - 1); // 最后一个分割线去掉
        }

        // Pager height is rows times row height plus one divider per gap. For 3 rows that is 3 ×
        // 33.33 dp plus 2 × 0.33 dp, about 100.65 dp, with each part converted to pixels
        // separately.
        pricePager.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                    maxFactorRows * elementHeight + DensityUtil
                        .dpToPx(this, 0.33f) * (maxFactorRows - 1)));// 设置科目值所在的viewPager高度
        pricePager.setAdapter(pagerAdapter);
        pricePager.setCurrentItem(0);
        // The page listener receives the tab views in page order.
        pricePager.addOnPageChangeListener(new TabPageChangeListener(this, textList));
    }



    /**
     * Acts only when logged in and the detail has loaded. For a collected teacher it asks for
     * confirmation before CancelCollectDialogListener runs; otherwise it posts a parentToTeacher
     * collection for the current user. A guest is sent to the login screen instead, flagged with
     * fromQuestion.
     */
    final void toggleCollect() {
        if (loginInfo != null){
            if (teacherDetail != null){
                if (isCollected){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("您确定取消收藏吗?");
                    builder.setCancelable(true);
                    builder.setPositiveButton("确定", new CancelCollectDialogListener(this));
                    builder.setNegativeButton("取消", new DismissDialogListener(this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }else{
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("method", "parentToTeacher");
                    params.put("userId", Integer.toString(loginInfo.getUser().getUserId()));
                    // The collection uses the detail's teachId, not teacherUserId.
                    params.put("teachId", "" + teacherDetail.getTeachId());
                    ApiManager.getInstance().getApi().addGeneralCollection(params, new CollectCallback(this));
                }
            }
        }else{
            Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            startActivity(intent);
        }
    }

    /**
     * Requests the teacher's class state through getClassState, and ReserveClassesCallback handles
     * the reply. onResume and a RESULT_OK result both call it, so the data refreshes each time the
     * screen comes back.
     */
    final void loadTeacherComments(long teacherUserId) {
        ApiManager.getInstance().getApi().getClassState(teacherUserId + "", new ReserveClassesCallback(this));
    }

    /**
     * Sends userId only when someone is logged in, so a guest request carries just teacherUserId.
     * Called once from onCreate, with TeacherDetailCallback handling the reply.
     */
    private void loadTeacherDetail() {
        Map<String, String> params = new HashMap<String, String>();
        if (loginInfo != null)
            params.put("userId", loginInfo.getUser().getUserId() + "");
        params.put("teacherUserId", teacherUserId + "");
        ApiManager.getInstance().getApi().getTeacherDetail(params, new TeacherDetailCallback(this));
    }

    /**
     * Fetches the teacher's prices through getTeacherPrice; PriceCallback handles the reply.
     */
    final void loadTeacherReviews(long teacherid) {
        ApiManager.getInstance().getApi().getTeacherPrice(
                teacherid + "",
                new PriceCallback(this));
    }

    /**
     * Fetches evaluation info through getParentEvalInfo2; TeacherTagsCallback2 handles the reply.
     */
    final void loadTeacherScores(long teacherid) {
        ApiManager.getInstance().getApi().getParentEvalInfo2(
                teacherid + "",
                new TeacherTagsCallback2(this));

    }

    /**
     * Requests one page of up to 5 evaluations. Here userId carries the teacher's user id and page
     * carries currentPage.
     */
    final void loadReviewPage(long teacherUserId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", teacherUserId + "");
        params.put("page", currentPage + "");
        params.put("maxResults", "5");
        ApiManager.getInstance().getApi().getParentEvalList2(params, new TeacherCommentsCallback2(this));
    }

    @Override
    protected void onResume() {
        // Re-reads the login info before reloading, so a login or logout done on another screen is
        // used by later requests and clicks here.
        loginInfo = LoginManager.getInstance().getLoginInfo();
        loadTeacherComments(teacherUserId);
        super.onResume();
    }

}
