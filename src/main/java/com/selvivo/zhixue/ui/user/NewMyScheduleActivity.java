/*
 * Lets a teacher set twelve daily slots across the 28 days starting today and sends the result to
 * the server. onCreate reads the user and teacher ids and requests the saved schedule with a
 * ScheduleListCallback. buildCalendar merges those records by date with blank ones, then fills
 * reserveClasses for the grid and one inflated page per day for the ViewPager, both in the same
 * order. Each checkbox listener made in bindDayView receives that day's ReserveClass, the same
 * object collectSchedule later reads. Pressing back serialises every day to JSON, submits it and
 * consumes the key.
 */
package com.selvivo.zhixue.ui.user;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CalendarAdapter;
import com.selvivo.zhixue.adapter.ViewPagerAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.newbean.NewMyScheObject;
import com.selvivo.zhixue.bean.newbean.ReserveClass;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.MyScheGridView;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class NewMyScheduleActivity extends NoBarBaseActivity {
    @ViewInject(R.id.backButton)
    RelativeLayout backButton;


    @ViewInject(R.id.weekHeader)
    LinearLayout weekHeader;

    @ViewInject(R.id.scheduleGrid)
    MyScheGridView scheduleGrid;

    @ViewInject(R.id.scheduleViewPager)
    ViewPager scheduleViewPager;
    @ViewInject(R.id.progressBar)
    ProgressBar progressBar;

    private final String[] slotKeys = new String[]{
            "scheOne", "scheTwo", "scheThree", "scheFour",
            "scheFive", "scheSix", "scheSeven", "scheEight",
            "scheNine", "scheTen", "scheElev", "scheTwelve"
    };
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1. Sunday is 1 and maps to index 0 (日), and Wednesday
     * is 4 and maps to index 3 (三).
     */
    private String[] weekDayNames = new String[]{
            "日", "一", "二", "三", "四", "五", "六"
    };


    private ArrayList<String> pageDates = new ArrayList<String>();
    /**
     * Maps a yyyy-MM-dd date to its record. buildCalendar fills it from the fetched list and adds
     * a blank record for each date in the window that had none.
     */
    private HashMap<String, ReserveClass> reserveByDate = new HashMap<String, ReserveClass>();
    /**
     * Pager pages, one per day, in the same order as reserveClasses.
     */
    private ArrayList<View> dayViews = new ArrayList<View>();

    /**
     * Day records in date order, with index 0 being today. The grid adapter displays them and
     * collectSchedule uploads them.
     */
    ArrayList<ReserveClass> reserveClasses = new ArrayList<ReserveClass>();

    /**
     * Teacher id as text, set in onCreate and copied into every uploaded entry.
     */
    private String teachId;

    CalendarAdapter gridAdapter;

    /**
     * Index of the shown pager page. buildCalendar sets it to 0 together with the pager.
     */
    int currentPage;

    /**
     * 上传当前教师的课程安排
     */
    final void uploadSchedule() {
        // Sends the whole window in one call as a JSON array with one element per day, including
        // days the user never touched.
        ArrayList<NewMyScheObject> newMyScheObjects = collectSchedule();
        ApiManager.getInstance().getApi().saveCoursePrepare(
                new Gson().toJson(newMyScheObjects),
                new SaveScheduleCallback(NewMyScheduleActivity.this)
        );
    }

    /**
     * 绑定一天的课程
     */
    private void bindDayView(final View view, final ReserveClass object, final int day) {
        ((TextView) view.findViewById(R.id.textView))
                .setText(day + "日");

        /**
         * 设置控件所需的字段
         */
        final CheckBox checkAll = (CheckBox) view
                .findViewById(R.id.checkAll);
        // Each slot value follows one rule: 0 checks the box, 1 leaves it as inflated, and any
        // other value hides the box and shows its text label instead. For example, a scheOne of 2
        // hides chkBox1 and shows checkBox1Text.
        final CheckBox checkOne = (CheckBox) view
                .findViewById(R.id.chkBox1);
        final CheckBox checkTwo = (CheckBox) view
                .findViewById(R.id.chkBox2);
        final CheckBox checkThree = (CheckBox) view
                .findViewById(R.id.chkBox3);
        final CheckBox checkFour = (CheckBox) view
                .findViewById(R.id.chkBox4);
        final CheckBox checkFive = (CheckBox) view
                .findViewById(R.id.chkBox5);
        final CheckBox checkSix = (CheckBox) view
                .findViewById(R.id.chkBox6);
        final CheckBox checkSeven = (CheckBox) view
                .findViewById(R.id.chkBox7);
        final CheckBox checkEight = (CheckBox) view
                .findViewById(R.id.chkBox8);
        final CheckBox checkNine = (CheckBox) view
                .findViewById(R.id.chkBox9);
        final CheckBox checkTen = (CheckBox) view
                .findViewById(R.id.chkBox10);
        final CheckBox checkEleven = (CheckBox) view
                .findViewById(R.id.chkBox11);
        final CheckBox checkTwelve = (CheckBox) view
                .findViewById(R.id.chkBox12);
        final TextView checkOneText = (TextView) view.findViewById(R.id.checkBox1Text);
        final TextView checkTwoText = (TextView) view.findViewById(R.id.checkBox2Text);
        final TextView checkThreeText = (TextView) view.findViewById(R.id.checkBox3Text);
        final TextView checkFourText = (TextView) view.findViewById(R.id.checkBox4Text);
        final TextView checkFiveText = (TextView) view.findViewById(R.id.checkBox5Text);
        final TextView checkSixText = (TextView) view.findViewById(R.id.checkBox6Text);
        final TextView checkSevenText = (TextView) view.findViewById(R.id.checkBox7Text);
        final TextView checkEightText = (TextView) view.findViewById(R.id.checkBox8Text);
        final TextView checkNineText = (TextView) view.findViewById(R.id.checkBox9Text);
        final TextView checkTenText = (TextView) view.findViewById(R.id.checkBox10Text);
        final TextView checkElevenText = (TextView) view.findViewById(R.id.checkBox11Text);
        final TextView checkTwelveText = (TextView) view.findViewById(R.id.checkBox12Text);


        // State is restored before each listener is attached, so restoring the saved values does
        // not fire any listener. Every slot below follows the same order. The all box uses the
        // same 0/1 rule but is never hidden.
        if (object.getAllSwitchState() == 0) {
            checkAll.setChecked(true);
        } else if (object.getAllSwitchState() == 1) {
            checkAll.setChecked(false);
        }

        // The all box's listener gets the day's record and all twelve slot boxes, in slot order
        // one to twelve.
        checkAll.setOnCheckedChangeListener(new ScheduleCheckBoxSyncListener(NewMyScheduleActivity.this, object, checkOne, checkTwo, checkThree, checkFour, checkFive,
                checkSix, checkSeven, checkEight, checkNine, checkTen, checkEleven, checkTwelve));

        if (object.getScheOne() == 0) {
            checkOne.setChecked(true);
        } else if (object.getScheOne() == 1) {
        } else {
            checkOne.setVisibility(View.GONE);
            checkOneText.setVisibility(View.VISIBLE);
        }

        checkOne.setOnCheckedChangeListener(new ScheduleOneToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheTwo() == 0) {
            checkTwo.setChecked(true);
        } else if (object.getScheTwo() == 1) {
        } else {
            checkTwo.setVisibility(View.GONE);
            checkTwoText.setVisibility(View.VISIBLE);
        }
        checkTwo.setOnCheckedChangeListener(new ScheduleTwoToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheThree() == 0) {
            checkThree.setChecked(true);
        } else if (object.getScheThree() == 1) {
        } else {
            checkThree.setVisibility(View.GONE);
            checkThreeText.setVisibility(View.VISIBLE);
        }
        checkThree.setOnCheckedChangeListener(new ScheduleThreeToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheFour() == 0) {
            checkFour.setChecked(true);
        } else if (object.getScheFour() == 1) {
        } else {
            checkFour.setVisibility(View.GONE);
            checkFourText.setVisibility(View.VISIBLE);
        }
        checkFour.setOnCheckedChangeListener(new ScheduleFourToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheFive() == 0) {
            checkFive.setChecked(true);
        } else if (object.getScheFive() == 1) {

        } else {
            checkFive.setVisibility(View.GONE);
            checkFiveText.setVisibility(View.VISIBLE);
        }

        checkFive.setOnCheckedChangeListener(new ScheduleFiveToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheSix() == 0) {
            checkSix.setChecked(true);
        } else if (object.getScheSix() == 1) {

        } else {
            checkSix.setVisibility(View.GONE);
            checkSixText.setVisibility(View.VISIBLE);
        }
        checkSix.setOnCheckedChangeListener(new ScheduleSixToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheSeven() == 0) {
            checkSeven.setChecked(true);
        } else if (object.getScheSeven() == 1) {

        } else {
            checkSeven.setVisibility(View.GONE);
            checkSevenText.setVisibility(View.VISIBLE);
        }
        checkSeven.setOnCheckedChangeListener(new ScheduleSevenToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheEight() == 0) {
            checkEight.setChecked(true);
        } else if (object.getScheEight() == 1) {

        } else {
            checkEight.setVisibility(View.GONE);
            checkEightText.setVisibility(View.VISIBLE);
        }
        checkEight.setOnCheckedChangeListener(new ScheduleEightToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheNine() == 0) {
            checkNine.setChecked(true);
        } else if (object.getScheNine() == 1) {

        } else {
            checkNine.setVisibility(View.GONE);
            checkNineText.setVisibility(View.VISIBLE);
        }
        checkNine.setOnCheckedChangeListener(new ScheduleNineToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheTen() == 0) {
            checkTen.setChecked(true);
        } else if (object.getScheTen() == 1) {

        } else {
            checkTen.setVisibility(View.GONE);
            checkTenText.setVisibility(View.VISIBLE);
        }
        checkTen.setOnCheckedChangeListener(new ScheduleTenToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheElev() == 0) {
            checkEleven.setChecked(true);
        } else if (object.getScheElev() == 1) {

        } else {
            checkEleven.setVisibility(View.GONE);
            checkElevenText.setVisibility(View.VISIBLE);
        }
        checkEleven.setOnCheckedChangeListener(new ScheduleElevenToggleListener(NewMyScheduleActivity.this, object));

        if (object.getScheTwelve() == 0) {
            checkTwelve.setChecked(true);
        } else if (object.getScheTwelve() == 1) {

        } else {
            checkTwelve.setVisibility(View.GONE);
            checkTwelveText.setVisibility(View.VISIBLE);
        }
        checkTwelve.setOnCheckedChangeListener(new ScheduleTwelveToggleListener(NewMyScheduleActivity.this, object));
    }

    /**
     * 加载日程
     */
    private void loadSchedule(String userId){
        // The response goes to a ScheduleListCallback built on this activity; userId is already
        // text, so appending "" leaves it unchanged.
        ApiManager.getInstance().getApi().getClassState2(userId + "", new ScheduleListCallback(NewMyScheduleActivity.this));
    }

    /**
     * Starts from the current moment, so day 0 is today. Fetched records are found only when their
     * classDate text exactly matches the yyyy-MM-dd format used here.
     */
    void buildCalendar(final ArrayList<ReserveClass> r) {
        Calendar calendar = Calendar.getInstance();
        Date curDate = new Date();
        calendar.setTime(curDate);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // If two fetched records share a date, the later one replaces the earlier. Records outside
        // the 28-day window stay in the map but never reach reserveClasses, so they are neither
        // shown nor uploaded.
        for (int j = 0; j < r.size(); j++) {
            reserveByDate.put(r.get(j).getClassDate(), r.get(j));
        }

        for (int i = 0; i < 28; i++) { //generate 28 days
            // Calendar.add rolls over months and years. Starting on the 30th of a 31-day month
            // gives day values 30, 31, 1, 2 and dates in the next month.
            int day = calendar.get(Calendar.DAY_OF_MONTH);


            String date = format.format(calendar.getTime());


            // Only the first seven days label the header, so it begins on today's weekday rather
            // than on a fixed Sunday.
            if (i < 7) {
                int dd = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                ((TextView) weekHeader.getChildAt(i)).setText(weekDayNames[dd]);
            }

            ReserveClass obj;
            // Fetched and generated records both get curDay set, so every record in reserveClasses
            // carries its day of month.
            if (reserveByDate.get(date) != null) {
                obj = reserveByDate.get(date);
                obj.setCurDay(day);
            } else {
                obj = new ReserveClass();
                obj.setClassDate(date);
                obj.setCurDay(day);
                reserveByDate.put(date, obj);
            }

            // reserveClasses and dayViews are appended to and never cleared, so each call adds 28
            // more entries.
            reserveClasses.add(obj);

            View view = LayoutInflater.from(NewMyScheduleActivity.this).inflate(R.layout.calendar_item_view, null);
            bindDayView(view, obj, day);
            dayViews.add(view);

            /*****向后加一天*****/
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The grid and the pager read lists that share index order, where position i is the i-th
        // day from today.
        gridAdapter = new CalendarAdapter(NewMyScheduleActivity.this, reserveClasses, true, false);
        scheduleGrid.setAdapter(gridAdapter);
        scheduleGrid.setOnItemClickListener(new ScheduleTabItemClickListener(NewMyScheduleActivity.this));

        ViewPagerAdapter adapter = new ViewPagerAdapter(dayViews);
        scheduleViewPager.setAdapter(adapter);
        scheduleViewPager.addOnPageChangeListener(new SchedulePageChangeListener(NewMyScheduleActivity.this));
        // Page 0, which is today, is shown first, and currentPage is set to match.
        scheduleViewPager.setCurrentItem(0);

        currentPage = 0;
    }

    /**
     * 获取填写的课程安排
     */
    private ArrayList<NewMyScheObject> collectSchedule() {
        // Builds one entry per record in reserveClasses. Each entry copies the date, teachId and
        // the twelve slot values unchanged, including values whose boxes were hidden. With no
        // records it returns an empty list.
        ArrayList<NewMyScheObject> object = new ArrayList<NewMyScheObject>();
        for (int i = 0; i < reserveClasses.size(); i++) {
            ReserveClass rc = reserveClasses.get(i);

            NewMyScheObject che = new NewMyScheObject();
            che.setClassDate(rc.getClassDate());
            che.setTeachId(teachId);
            che.setScheOne(rc.getScheOne());
            che.setScheTwo(rc.getScheTwo());
            che.setScheThree(rc.getScheThree());
            che.setScheFour(rc.getScheFour());
            che.setScheFive(rc.getScheFive());


            che.setScheSix(rc.getScheSix());
            che.setScheSeven(rc.getScheSeven());
            che.setScheEight(rc.getScheEight());
            che.setScheNine(rc.getScheNine());
            che.setScheTen(rc.getScheTen());
            che.setScheElev(rc.getScheElev());
            che.setScheTwelve(rc.getScheTwelve());

            object.add(che);
        }

        return object;
    }

    /**
     * Needs a logged-in user with teacher data, since getLoginInfo, getUser and getTeacher are
     * dereferenced without checks. Both ids are turned into text before use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.newmy_schedule_form);
        ViewUtils.inject(this);

        LoginInfo info = LoginManager.getInstance().getLoginInfo();

        String userId = info.getUser().getUserId() + "";
        teachId = info.getTeacher().getTeachId() + "";


        backButton.setOnClickListener(new MyScheduleClickListener(NewMyScheduleActivity.this));

        loadSchedule(userId);
    }

    /**
     * The back key is consumed by returning true, so the default back handling does not run here.
     * Each press sends another save request. Other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            uploadSchedule();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
