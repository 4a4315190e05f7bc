/*
 * Lets a user set prices for up to five factor rows of one course and post them as JSON. onCreate
 * reads an optional saved course from the intent, then requests the course list. The course-list
 * callback is expected to call locateCourseFactors, which binds the matching course's factors to
 * the rows and then refills the saved values. Each row's selection flag, SeekBar progress and
 * price label must agree, because submission reads the flags to validate and the progress to build
 * prices. When no course was passed, submission takes factor ids from alternateFactorList instead
 * of factorList.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CourseAdapter;
import com.selvivo.zhixue.adapter.CourseChildAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.CourseChildBean;
import com.selvivo.zhixue.bean.CourseDataBean;
import com.selvivo.zhixue.bean.newbean.NewConfirmCourseSettingsBean;
import com.selvivo.zhixue.bean.newbean.NewConfirmVOListData;
import com.selvivo.zhixue.bean.newbean.NewCourseListData;
import com.selvivo.zhixue.bean.newbean.NewCourseListVOListData;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;

/**
 * 课程设定界面
 * 
 * */

public class NewCourseSettingsActivity extends NoBarBaseActivity implements
		View.OnClickListener {
	/**
	 * Course passed in under "courseList". When it is null, nothing is refilled and submission
	 * uses alternateFactorList for ids.
	 */
	NewCourseListData courseListData;

	/**
	 * Factor list used for ids when no course was passed; row i takes its id from element i.
	 */
	ArrayList<NewCourseListVOListData> alternateFactorList;

	/**
	 * One flag per row; toggleFactorRow flips them and submission validates against them.
	 */
	private boolean firstSelected;
	private boolean secondSelected;
	private boolean thirdSelected;
	private boolean fourthSelected;

	private boolean fifthSelected;

	/**
	 * Factors of the course whose id equals courId, set by locateCourseFactors; row i maps to
	 * element i here for names and submitted ids.
	 */
	private ArrayList<NewCourseListVOListData> factorList;

	@ViewInject(R.id.ll_first)
	LinearLayout ll_first;

	@ViewInject(R.id.ll_second)
	LinearLayout ll_second;

	@ViewInject(R.id.ll_third)
	LinearLayout ll_third;

	@ViewInject(R.id.ll_fourth)
	LinearLayout ll_fourth;

	@ViewInject(R.id.ll_fifth)
	LinearLayout ll_fifth;

	@ViewInject(R.id.tv_first)
	TextView tv_first;
	@ViewInject(R.id.tv_first_money)
	TextView tv_first_money;
	@ViewInject(R.id.seekbar)
	SeekBar seekBar_first;

	@ViewInject(R.id.tv_second)
	TextView tv_second;
	@ViewInject(R.id.tv_second_money)
	TextView tv_second_money;
	@ViewInject(R.id.seekbar_second)
	SeekBar seekBar_second;

	@ViewInject(R.id.tv_third)
	TextView tv_third;
	@ViewInject(R.id.tv_third_money)
	TextView tv_third_money;
	@ViewInject(R.id.seekbar_third)
	SeekBar seekBar_third;

	@ViewInject(R.id.tv_fourth)
	TextView tv_fourth;
	@ViewInject(R.id.tv_fourth_money)
	TextView tv_fourth_money;
	@ViewInject(R.id.seekbar_fourth)
	SeekBar seekBar_fourth;

	@ViewInject(R.id.tv_fifth)
	TextView tv_fifth;
	@ViewInject(R.id.tv_fifth_money)
	TextView tv_fifth_money;
	@ViewInject(R.id.seekbar_fifth)
	SeekBar seekBar_fifth;

	@ViewInject(R.id.tv_title_course)
	TextView tv_title;

	// 页面返回键
	@ViewInject(R.id.rl_back)
	RelativeLayout back;

	@ViewInject(R.id.submit_payment)
	TextView submit;

	@ViewInject(R.id.et_intro)
	EditText intro;

	@ViewInject(R.id.remaining_count)
	TextView remainCount;

	/**
	 * Stays 0 until a course is passed in or chosen; both submit paths refuse to post while it is
	 * 0.
	 */
	int courId;
	/**
	 * Intro length limit; the remaining-count label shows max minus the text length.
	 */
	int max = 50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_settings);

		ViewUtils.inject(this);

		// The course is read from a nested Bundle under "bundle"; with no intent or no bundle,
		// courId stays 0 and courseListData stays null.
		Intent intent = getIntent();
		Bundle bundle = null;
		if (intent != null) {
			bundle = intent.getBundleExtra("bundle");
		}

		if (bundle != null) {
			courseListData = (NewCourseListData) bundle
					.getSerializable("courseList");
			courId = courseListData.getCourId();
		}

		// 设置seekbar
		setSeekBar();
		// The SeekBar listeners are attached before the course list is requested, so progress set
		// later while refilling a saved course also passes through them.
		loadCourse();
		setListeners();
	}

	/**
	 * Each bar runs 0 to 40 and is read as price / 10, so one step is 10 and the top is 400.
	 */
	private void setSeekBar() {
		seekBar_first.setMax(40);
		seekBar_first.setOnSeekBarChangeListener(new FirstPriceSeekListener(this));
		seekBar_second.setMax(40);
		seekBar_second.setOnSeekBarChangeListener(new SecondPriceSeekListener(this));
		seekBar_third.setMax(40);
		seekBar_third.setOnSeekBarChangeListener(new ThirdPriceSeekListener(this));
		seekBar_fourth.setMax(40);
		seekBar_fourth.setOnSeekBarChangeListener(new FourthPriceSeekListener(this));
		seekBar_fifth.setMax(40);
		seekBar_fifth.setOnSeekBarChangeListener(new FifthPriceSeekListener(this));
	}

	/**
	 * 
	 * 设置页面上课程的各项
	 * */
	final void toggleFactorRow(int position, String key, double price) {
		// position picks row 0 to 4; any other value does nothing. A second call on the same row
		// undoes the first, so callers must know the row's current state.
		switch (position) {
		case 0:
			// Deselecting resets progress to 0 and the label to ￥0; submission skips bars at 0, so
			// a deselected row never adds a price.
			if (firstSelected) {
				seekBar_first.setVisibility(View.GONE);
				tv_first_money.setVisibility(View.GONE);
				firstSelected = false;
				seekBar_first.setProgress(0);
				tv_first_money.setText("￥0");
				tv_first.setBackgroundResource(R.drawable.class_bg_gray);
				tv_first.setTextColor(getResources().getColor(
						R.color.color_textview_gray));
			} else {
				seekBar_first.setVisibility(View.VISIBLE);
				tv_first_money.setVisibility(View.VISIBLE);
				ll_first.setVisibility(View.VISIBLE);
				firstSelected = true;
				tv_first.setBackgroundResource(R.drawable.class_bg_blue);
				tv_first.setTextColor(getResources().getColor(
						R.color.color_layout_bg));
				// Only a non-empty key with a non-zero price refills the row. The price is cast to
				// int before the integer division: 155.7 becomes 155, giving label ￥155 and
				// progress 15.
				if (!TextUtils.isEmpty(key) && price != 0) {
					tv_first_money.setText("￥" + (int) price);
					tv_first.setText(key);
					seekBar_first.setProgress((int) price / 10);
				}
			}
			break;
		case 1:
			if (secondSelected) {
				seekBar_second.setVisibility(View.GONE);
				tv_second_money.setVisibility(View.GONE);
				secondSelected = false;
				seekBar_second.setProgress(0);
				tv_second_money.setText("￥0");
				tv_second.setBackgroundResource(R.drawable.class_bg_gray);
				tv_second.setTextColor(getResources().getColor(
						R.color.color_textview_gray));
			} else {
				seekBar_second.setVisibility(View.VISIBLE);
				tv_second_money.setVisibility(View.VISIBLE);
				secondSelected = true;
				tv_second.setBackgroundResource(R.drawable.class_bg_blue);
				tv_second.setTextColor(getResources().getColor(
						R.color.color_layout_bg));
				if (!TextUtils.isEmpty(key) && price != 0) {
					tv_second_money.setText("￥" + (int) price);
					tv_second.setText(key);
					seekBar_second.setProgress((int) price / 10);
				}
			}
			break;
		case 2:
			if (thirdSelected) {
				seekBar_third.setVisibility(View.GONE);
				tv_third_money.setVisibility(View.GONE);
				thirdSelected = false;
				seekBar_third.setProgress(0);
				tv_third_money.setText("￥0");
				tv_third.setBackgroundResource(R.drawable.class_bg_gray);
				tv_third.setTextColor(getResources().getColor(
						R.color.color_textview_gray));
			} else {
				seekBar_third.setVisibility(View.VISIBLE);
				tv_third_money.setVisibility(View.VISIBLE);
				thirdSelected = true;
				tv_third.setBackgroundResource(R.drawable.class_bg_blue);
				tv_third.setTextColor(getResources().getColor(
						R.color.color_layout_bg));
				if (!TextUtils.isEmpty(key) && price != 0) {
					tv_third_money.setText("￥" + (int) price);
					tv_third.setText(key);
					seekBar_third.setProgress((int) price / 10);
				}
			}
			break;
		case 3:
			if (fourthSelected) {
				seekBar_fourth.setVisibility(View.GONE);
				tv_fourth_money.setVisibility(View.GONE);
				fourthSelected = false;
				seekBar_fourth.setProgress(0);
				tv_fourth_money.setText("￥0");
				tv_fourth.setBackgroundResource(R.drawable.class_bg_gray);
				tv_fourth.setTextColor(getResources().getColor(
						R.color.color_textview_gray));
			} else {
				seekBar_fourth.setVisibility(View.VISIBLE);
				tv_fourth_money.setVisibility(View.VISIBLE);
				fourthSelected = true;
				tv_fourth.setBackgroundResource(R.drawable.class_bg_blue);
				tv_fourth.setTextColor(getResources().getColor(
						R.color.color_layout_bg));
				if (!TextUtils.isEmpty(key) && price != 0) {
					tv_fourth_money.setText("￥" + (int) price);
					tv_fourth.setText(key);
					seekBar_fourth.setProgress((int) price / 10);
				}
			}
			break;
		case 4:
			if (fifthSelected) {
				seekBar_fifth.setVisibility(View.GONE);
				tv_fifth_money.setVisibility(View.GONE);
				fifthSelected = false;
				seekBar_fifth.setProgress(0);
				tv_fifth_money.setText("￥0");
				tv_fifth.setBackgroundResource(R.drawable.class_bg_gray);
				tv_fifth.setTextColor(getResources().getColor(
						R.color.color_textview_gray));
			} else {
				seekBar_fifth.setVisibility(View.VISIBLE);
				tv_fifth_money.setVisibility(View.VISIBLE);
				ll_fifth.setVisibility(View.VISIBLE);
				fifthSelected = true;
				tv_fifth.setBackgroundResource(R.drawable.class_bg_blue);
				tv_fifth.setTextColor(getResources().getColor(
						R.color.color_layout_bg));
				if (!TextUtils.isEmpty(key) && price != 0) {
					tv_fifth_money.setText("￥" + (int) price);
					tv_fifth.setText(key);
					seekBar_fifth.setProgress((int) price / 10);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The response goes to CourseDataCallback rather than back to this method.
	 */
	private void loadCourse() {
		ApiManager.getInstance().getApi().getCourseList(new CourseDataCallback(this));
	}

	/**
	 * Backing list for the child adapter in the course picker; the picker's listeners receive the
	 * same list and adapter.
	 */
	ArrayList<CourseChildBean> childCourses = new ArrayList<CourseChildBean>();

	/**
	 * Looks for courId among the top-level courses first and then among each one's children,
	 * taking the matched course's factors.
	 */
	void locateCourseFactors(ArrayList<CourseDataBean> data) {
		for (CourseDataBean datum : data) {
			if (datum.getCourId() == courId) {
				factorList = datum.getFactorVOList();
				bindFactorRows(datum.getFactorVOList());
				// A top-level match ends the whole scan.
				break;
			}

			if (datum.getChildren() != null) {
				final ArrayList<CourseChildBean> child = datum.getChildren();
				for (CourseChildBean ce : child) {
					if (ce.getCourId() == courId) {
						factorList = ce.getFactorVOList();
						bindFactorRows(ce.getFactorVOList());
						// This break leaves only the children loop, so the outer scan goes on to
						// later courses.
						break;
					}
				}
			}
		}

		// Runs even when nothing matched; populateViews then returns early because factorList is
		// null.
		populateViews();
	}

	private void setListeners() {
		back.setOnClickListener(this);
		submit.setOnClickListener(this);

		intro.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Updates only while the text is at most max long. For example, 12 characters show
				// 38; past 50 the label keeps its last value.
				if (s.length() <= max) {
					int result = max - s.length();
					remainCount.setText(result + "");
				}
			}
		});

	}

	/**
	 * Opens a two-level course picker in a PopupWindow 298 dp tall. Tapping the title toggles the
	 * popup; the item listeners get the data, the window and the child list.
	 */
	final void showCoursePicker(ArrayList<CourseDataBean> data) {
		View view = getLayoutInflater().inflate(R.layout.lv_course_tree, null);
		ListView courseList = (ListView) view.findViewById(R.id.course_list);
		ListView coursesChild = (ListView) view
				.findViewById(R.id.course_list_child);
		// The last argument makes the popup focusable, and outside touches are enabled along with
		// a transparent background.
		final PopupWindow courseWindow = new PopupWindow(view,
				LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 298.0F), true);
		courseWindow.setOutsideTouchable(true);
		courseWindow.setBackgroundDrawable(new ColorDrawable(getResources()
				.getColor(android.R.color.transparent)));

		CourseAdapter adapter = new CourseAdapter(data, this);

		courseList.setAdapter(adapter);

		CourseChildAdapter childAdapter = new CourseChildAdapter(childCourses,
				this);

		coursesChild.setAdapter(childAdapter);

		courseList.setOnItemClickListener(new CourseCategoryItemClickListener(
				this, data, courseWindow, coursesChild));
		coursesChild.setOnItemClickListener(new CourseItemClickListener(this,
				courseWindow));
		tv_title.setOnClickListener(new PopupToggleListener(this, courseWindow));
	}

	/**
	 * Binds names and click listeners to at most five rows in list order; entries past the fifth
	 * are ignored, and rows beyond the list size are left as they were.
	 */
	final void bindFactorRows(ArrayList<NewCourseListVOListData> data) {
		for (int i = 0; i < data.size(); i++) {
			switch (i) {
			case 0:
				tv_first.setText(data.get(i).getFactorName());
				tv_first.setOnClickListener(new ZeroOptionClickListener(this));
				ll_first.setVisibility(View.VISIBLE);
				break;
			case 1:
				tv_second.setText(data.get(i).getFactorName());
				tv_second.setOnClickListener(new OneOptionClickListener(this));
				ll_second.setVisibility(View.VISIBLE);
				break;
			case 2:
				tv_third.setText(data.get(i).getFactorName());
				tv_third.setOnClickListener(new TwoOptionClickListener(this));
				ll_third.setVisibility(View.VISIBLE);
				break;
			case 3:
				tv_fourth.setText(data.get(i).getFactorName());
				tv_fourth.setOnClickListener(new ThreeOptionClickListener(this));
				ll_fourth.setVisibility(View.VISIBLE);
				break;
			case 4:
				tv_fifth.setText(data.get(i).getFactorName());
				tv_fifth.setOnClickListener(new FourOptionClickListener(this));
				ll_fifth.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Refills the description, the title and the selected rows from the saved course. It relies on
	 * factorList already being set by locateCourseFactors.
	 */
	private void populateViews() {

		// 没有传入课程时无需回填
		if (courseListData == null) {
			return;
		}

		// The count is computed from the saved text, so a 10-character description shows 40.
		if (!TextUtils.isEmpty(courseListData.getDesc())) {
			intro.setText(courseListData.getDesc());
			final int currentLength = max - courseListData.getDesc().length();
			remainCount.setText(currentLength + "");
		}

		if (!TextUtils.isEmpty(courseListData.getCourName())) {
			tv_title.setText(courseListData.getCourName());
			// The title's compound drawables are cleared once a course name is shown.
			tv_title.setCompoundDrawables(null, null, null, null);
		}

		ArrayList<NewCourseListVOListData> courseListVOList = courseListData
				.getFactorVOList();

		// Saved factors are matched by factorId to positions in factorList, so a factor's row
		// index comes from the course list, not from the saved data.
		ArrayList<NewCourseListVOListData> parent = factorList;
		if (parent == null) {
			return;
		}

		// Each matching saved factor toggles its row once. The rows start unselected, so this
		// selects them and sets price and progress.
		for (NewCourseListVOListData datum : courseListVOList) {
			String factorId = datum.getFactorId();
			for (int i = 0; i < parent.size(); i++) {
				if (factorId.equals(parent.get(i).getFactorId())) {
					switch (i) {
					case 0:
						toggleFactorRow(0, datum.getFactorName(),
								datum.getPrice());
						break;
					case 1:
						toggleFactorRow(1, datum.getFactorName(),
								datum.getPrice());
						break;
					case 2:
						toggleFactorRow(2, datum.getFactorName(),
								datum.getPrice());
						break;
					case 3:
						toggleFactorRow(3, datum.getFactorName(),
								datum.getPrice());
						break;
					case 4:
						toggleFactorRow(4, datum.getFactorName(),
								datum.getPrice());
						break;
					default:
						break;
					}
				}
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_payment:
			// A null courseListData means no course was passed in, so ids come from
			// alternateFactorList.
			if (courseListData == null) {
				submitAlternateFactorPrices();
			} else {
				submitFactorPrices();
			}
			break;
		case R.id.rl_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Validates and then posts the prices, taking ids from factorList by row index.
	 */
	private void submitFactorPrices() {

		// The checks run in order and the first failure shows its toast and stops: no subject
		// chosen, then no row selected, then any selected row whose price is still 0.
		if (courId == 0)
			ToastUtil.show("清选择科目");
		else if (!firstSelected && !secondSelected && !thirdSelected
				&& !fourthSelected && !fifthSelected)
			ToastUtil.show("请选择相应年级");
		else if (firstSelected && seekBar_first.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (secondSelected && seekBar_second.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (thirdSelected && seekBar_third.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (fourthSelected && seekBar_fourth.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (fifthSelected && seekBar_fifth.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else {

			final NewConfirmCourseSettingsBean data = new NewConfirmCourseSettingsBean();

			final ArrayList<NewConfirmVOListData> settingsData = new ArrayList<NewConfirmVOListData>();

			// Only bars above 0 are sent, so the list holds only the priced rows; the id comes
			// from the same index of factorList.
			if (seekBar_first.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(factorList.get(0).getId());
				// Progress is scaled back to a price: progress 15 sends 150.
				vo.setPrice(seekBar_first.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_second.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(factorList.get(1).getId());
				vo.setPrice(seekBar_second.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_third.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(factorList.get(2).getId());
				vo.setPrice(seekBar_third.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_fourth.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(factorList.get(3).getId());
				vo.setPrice(seekBar_fourth.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_fifth.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(factorList.get(4).getId());
				vo.setPrice(seekBar_fifth.getProgress() * 10);
				settingsData.add(vo);
			}

			// The description is sent trimmed, and an empty one is sent as an empty string.
			if (!TextUtils.isEmpty(intro.getText().toString().trim())) {
				data.setDesc(intro.getText().toString().trim());
			} else
				data.setDesc("");

			data.setUserId(LoginManager.getInstance().getLoginInfo().getUser()
					.getUserId());
			data.setCourId(courId);
			data.setFactorVOList(settingsData);
			// The user id comes from the current login; the bean is serialized with Gson and
			// posted as a string.
			final String json = new Gson().toJson(data);
			postCourseSettings(json);
		}

	}

	/**
	 * Sends the Gson JSON of the settings bean; the result goes to CourseSettingsSaveCallback.
	 */
	private void postCourseSettings(String settings) {

		ApiManager
				.getInstance()
				.getApi()
				.addTeacherCourse(settings,
						new CourseSettingsSaveCallback(
								this));

	}

	// 没有传入课程时，按所选课目的选项提交
	private void submitAlternateFactorPrices() {

		// Runs the same checks and builds the same bean as submitFactorPrices; only the id source
		// differs, taking element i of alternateFactorList for row i.
		if (courId == 0)
			ToastUtil.show("清选择科目");
		else if (!firstSelected && !secondSelected && !thirdSelected
				&& !fourthSelected && !fifthSelected)
			ToastUtil.show("请选择相应年级");
		else if (firstSelected && seekBar_first.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (secondSelected && seekBar_second.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (thirdSelected && seekBar_third.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (fourthSelected && seekBar_fourth.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else if (fifthSelected && seekBar_fifth.getProgress() == 0) {
			ToastUtil.show("请选择相应的价格");
		} else {

			final ArrayList<NewConfirmVOListData> settingsData = new ArrayList<NewConfirmVOListData>();

			final NewConfirmCourseSettingsBean data = new NewConfirmCourseSettingsBean();

			if (seekBar_first.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(alternateFactorList.get(0).getId());
				vo.setPrice(seekBar_first.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_second.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(alternateFactorList.get(1).getId());
				vo.setPrice(seekBar_second.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_third.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(alternateFactorList.get(2).getId());
				vo.setPrice(seekBar_third.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_fourth.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(alternateFactorList.get(3).getId());
				vo.setPrice(seekBar_fourth.getProgress() * 10);
				settingsData.add(vo);
			}

			if (seekBar_fifth.getProgress() > 0) {
				NewConfirmVOListData vo = new NewConfirmVOListData();
				vo.setId(alternateFactorList.get(4).getId());
				vo.setPrice(seekBar_fifth.getProgress() * 10);
				settingsData.add(vo);
			}

			if (!TextUtils.isEmpty(intro.getText().toString().trim()))
				data.setDesc(intro.getText().toString().trim());
			else
				data.setDesc("");

			data.setUserId(LoginManager.getInstance().getLoginInfo().getUser()
					.getUserId());
			data.setCourId(courId);
			data.setFactorVOList(settingsData);
			final String json = new Gson().toJson(data);
			postCourseSettings(json);

		}

	}

	/**
	 * 重置所有年级选项及价格
	 * 
	 * */
	final void resetSelections() {
		// Clears every flag, hides all rows and zeroes every bar and label. The rows stay hidden
		// until bindFactorRows shows them again, and toggleFactorRow then starts from unselected.
		firstSelected = false;
		secondSelected = false;
		thirdSelected = false;
		fourthSelected = false;
		fifthSelected = false;

		ll_first.setVisibility(View.GONE);
		ll_second.setVisibility(View.GONE);
		ll_third.setVisibility(View.GONE);
		ll_fourth.setVisibility(View.GONE);
		ll_fifth.setVisibility(View.GONE);

		tv_first_money.setVisibility(View.GONE);
		tv_second_money.setVisibility(View.GONE);
		tv_third_money.setVisibility(View.GONE);
		tv_fourth_money.setVisibility(View.GONE);
		tv_fifth_money.setVisibility(View.GONE);

		tv_first_money.setText("￥0");
		tv_second_money.setText("￥0");
		tv_third_money.setText("￥0");
		tv_fourth_money.setText("￥0");
		tv_fifth_money.setText("￥0");

		seekBar_first.setProgress(0);
		seekBar_second.setProgress(0);
		seekBar_third.setProgress(0);
		seekBar_fourth.setProgress(0);
		seekBar_fifth.setProgress(0);
	}
}
