/*
 * Question library screen. It holds a three-tab ViewPager of QuestionItemFragment lists for
 * modules 1, 2 and 3, a grade and course filter popup, and a floating menu for asking and for the
 * user's own questions. A photo flow runs from camera or gallery, through the system crop
 * activity, to AskQuestionActivity. selectTab keeps the tab headers and the pager in step and
 * reloads page 0 of the chosen tab. CourseFilterCallback writes the selectors and the popup back
 * into this fragment's package fields. The fragment registers with EventBus in onCreate and
 * unregisters in onDetach, so the tagged subscribers act only while it is attached.
 */
package com.selvivo.zhixue.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.AppFlags;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.CourseSelector;
import com.selvivo.zhixue.helper.FileCopyUtil;
import com.selvivo.zhixue.helper.GradeSelector;
import com.selvivo.zhixue.helper.ImageFileUtil;
import com.selvivo.zhixue.helper.UriUtils;
import com.selvivo.zhixue.ui.AskQuestionActivity;
import com.selvivo.zhixue.view.QuestionFragmentGuide;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class QuestionFragment extends Fragment implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Path of the captured or picked original image, set in onActivityResult before cropping
	 * starts.
	 */
	String imagePath;
	private TextView tabTextOne, tabTextTwo, tabTextThree;
	private View tabIndicatorOne, tabIndicatorTwo, tabIndicatorThree;
	private ViewPager pager;
	/**
	 * The three tab fragments in tab order; an index here equals both the pager position and the
	 * selectTab argument.
	 */
	private ArrayList<QuestionItemFragment> pages;
	private QuestionItemFragment tabFragmentOne, tabFragmentTwo,
			tabFragmentThree;
	/**
	 * Popup offering camera or gallery; closing it also hides maskView through
	 * PopupDismissListener.
	 */
	private PopupWindow cameraPopup;

	// 筛选相关的
	TextView filterButton;
	/**
	 * Stays null until CourseFilterCallback succeeds; onClick treats null as the sign that filter
	 * data still has to be fetched.
	 */
	PopupWindow filterPopup;
	private View filterPopupView;
	/**
	 * Built by CourseFilterCallback from the server's lists; the refresh button reads the chosen
	 * ids from these two selectors.
	 */
	CourseSelector courseSelector;
	GradeSelector gradeSelector;
	LinearLayout gradeContainer;
	LinearLayout courseContainer;
	// 遮罩层
	ImageView maskView;
	/**
	 * Each newInstance call overwrites this, so it points at the most recently created fragment.
	 */
	private static QuestionFragment instance;
	/**
	 * Target file for the camera's full-size output. It is saved in onSaveInstanceState and
	 * restored in onCreate, so the result of request 1 still finds it if the fragment is recreated
	 * while the camera app is in front.
	 */
	private File cameraImageFile;

	/**
	 * Puts url into the arguments under the key "url" and records the new fragment in instance.
	 */
	public static QuestionFragment newInstance(String url) {
		instance = new QuestionFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		instance.setArguments(bundle);
		return instance;
	}

	/**
	 * 悬浮菜单
	 */
	FloatingActionsMenu floatingMenu;

	private TextView cameraOption, galleryOption;
	/**
	 * Crop output file; cropImage also stores its path in AppPrefs, so the crop result can still
	 * be located when this field is null.
	 */
	File cropImageFile;

	private Animation hideAnimation = null;
	private Animation showAnimation = null;

	/**
	 * Runs again on every successful filter load, so each call replaces the previous popup.
	 * filterPopupView must already be inflated, which onCreateView does before loading filter
	 * data.
	 */
	final void initFilterPopup() {
		filterPopup = new PopupWindow(filterPopupView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// 点击其他地方消失
		filterPopup.setTouchable(true);
		filterPopup.setOutsideTouchable(true);
		// 设置popWindow点击外部消失
		filterPopup.setBackgroundDrawable(new BitmapDrawable(this.getResources(),
				(Bitmap) null));
	}

	private int selectedIndex = 0;

	/**
	 * Colours the chosen tab's text and indicator with colorPrimary and resets the other two. Only
	 * positions 0, 1 and 2 are coloured, but the reload at the end runs for any position.
	 */
	private void selectTab(int position) {
		switch (position) {
		case 0:
			tabTextOne.setTextColor(getResources()
					.getColor(R.color.colorPrimary));
			tabTextTwo.setTextColor(getResources().getColor(R.color.tab_normal));
			tabTextThree.setTextColor(getResources().getColor(
					R.color.tab_normal));

			tabIndicatorOne.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			tabIndicatorTwo.setBackgroundColor(getResources().getColor(
					R.color.line_background));
			tabIndicatorThree.setBackgroundColor(getResources().getColor(
					R.color.line_background));
			break;
		case 1:
			tabTextOne.setTextColor(getResources().getColor(R.color.tab_normal));
			tabTextTwo.setTextColor(getResources()
					.getColor(R.color.colorPrimary));
			tabTextThree.setTextColor(getResources().getColor(
					R.color.tab_normal));

			tabIndicatorOne.setBackgroundColor(getResources().getColor(
					R.color.line_background));
			tabIndicatorTwo.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			tabIndicatorThree.setBackgroundColor(getResources().getColor(
					R.color.line_background));
			break;
		case 2:
			tabTextOne.setTextColor(getResources().getColor(R.color.tab_normal));
			tabTextTwo.setTextColor(getResources().getColor(R.color.tab_normal));
			tabTextThree.setTextColor(getResources().getColor(
					R.color.colorPrimary));

			tabIndicatorOne.setBackgroundColor(getResources().getColor(
					R.color.line_background));
			tabIndicatorTwo.setBackgroundColor(getResources().getColor(
					R.color.line_background));
			tabIndicatorThree.setBackgroundColor(getResources().getColor(
					R.color.colorPrimary));
			break;

		default:
			break;
		}
		// Any tab change, whether by swipe or by header tap, restarts that tab's list from page 0.
		pages.get(position).loadPage(0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Swipes reach selectTab here; header taps also call it directly in onClick.
		selectTab(arg0);

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * Sends the image to the system crop action under request code 3. The result is written as
	 * JPEG into a fresh cache file instead of being returned in the intent.
	 */
	private void cropImage(Uri photoUri) {

		// 隐式Intent
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(photoUri, "image/*");

		// Crop()表示该Intent要发送给裁剪程序来进行处理
		intent.putExtra("crop", "true");

		cropImageFile = ImageFileUtil.getCacheFile(getActivity());
		// Saving the path lets the request 3 handler fall back to AppPrefs when cropImageFile is
		// null.
		AppPrefs.setCutImg(getActivity(), cropImageFile.getAbsolutePath());

		// 裁剪时是否保留图片的比例
		intent.putExtra("scale", true);

		intent.putExtra("output", Uri.fromFile(cropImageFile));
		intent.putExtra("return-data", false);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 输出图片格式

		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 3);
		Toast.makeText(getActivity(), "要想答的快，一题一题来", Toast.LENGTH_LONG)
				.show();
	}

	// 绑定相机和相册提问按钮
	private void initCameraPopup(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_question_camera, null);
		cameraOption = (TextView) view.findViewById(R.id.cameraOption);
		galleryOption = (TextView) view.findViewById(R.id.galleryOption);
		cameraOption.setOnClickListener(this);
		galleryOption.setOnClickListener(this);

		// A focusable wrap-content popup. Together with outside-touchable and the empty bitmap
		// background, it lets a tap outside close the popup.
		cameraPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		cameraPopup.setTouchable(true);
		cameraPopup.setOutsideTouchable(true);
		cameraPopup.setBackgroundDrawable(new BitmapDrawable(this.getResources(),
				(Bitmap) null));

		cameraPopup.setOnDismissListener(new PopupDismissListener(this));

	}

	/**
	 * rootView here is the filter popup's layout, not the fragment root; the refresh button inside
	 * it applies the chosen filter.
	 */
	private void initFilterViews(View rootView) {
		gradeContainer = (LinearLayout) rootView
				.findViewById(R.id.popup_grade_container);
		courseContainer = (LinearLayout) rootView
				.findViewById(R.id.popup_course_container);

		rootView.findViewById(R.id.questionRefreshBtn).setOnClickListener(this);
	}

	// 加载筛选数据
	private void loadFilterData(final boolean refreshSelectView) {
		// Asynchronous; the response goes to CourseFilterCallback, which builds the selectors and
		// the popup.
		ApiManager.getInstance().getApi()
				.getAskItem(new CourseFilterCallback(this, refreshSelectView));
	}

	// 绑定Listener
	private void initPager(View view) {
		pager = (ViewPager) view.findViewById(R.id.pager);
		pages = new ArrayList<QuestionItemFragment>();
		// Each tab sends its module string, "1", "2" or "3", as the module request parameter; the
		// add order below fixes tab positions 0 to 2.
		tabFragmentOne = new QuestionItemFragment();
		tabFragmentOne.setModule("1");
		tabFragmentTwo = new QuestionItemFragment();
		tabFragmentTwo.setModule("2");
		tabFragmentThree = new QuestionItemFragment();
		tabFragmentThree.setModule("3");
		pages.add(tabFragmentOne);
		pages.add(tabFragmentTwo);
		pages.add(tabFragmentThree);
		pager.setAdapter(new QuestionPagerAdapter(this, getChildFragmentManager(),
				pages));
		pager.setCurrentItem(0);
		// The listener is added after setCurrentItem(0), so that initial selection does not go
		// through selectTab; onCreateView highlights tab one by hand instead.
		pager.addOnPageChangeListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera target so a capture result arriving after recreation can still be
		// read.
		if (savedInstanceState != null
				&& savedInstanceState.getString("cameraImageFile") != null) {
			cameraImageFile = new File(
					savedInstanceState.getString("cameraImageFile"));
		}

		// Pairs with unregister in onDetach; the Subscriber-tagged methods below receive string
		// events only while the fragment is registered.
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_question, null);

		// Both animations are loaded once and reused on every hide or show event.
		hideAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.disappear_to_right);
		showAnimation = AnimationUtils.loadAnimation(
				getActivity(), R.anim.appear_from_right);


		maskView = (ImageView) rootView
				.findViewById(R.id.question_mask_background);
		maskView.setOnClickListener(this);
		// 绑定tab
		tabTextOne = (TextView) rootView.findViewById(R.id.tabTextOne);
		tabIndicatorOne = rootView.findViewById(R.id.tabIndicatorOne);
		tabIndicatorTwo = rootView.findViewById(R.id.tabIndicatorTwo);
		tabIndicatorThree = rootView.findViewById(R.id.tabIndicatorThree);
		// The first tab's highlight is set here because no page-change callback fires for the
		// starting item.
		tabIndicatorOne.setBackgroundColor(getResources().getColor(
				R.color.colorPrimary));
		tabTextOne.setOnClickListener(this);
		tabTextOne.setTextColor(getResources().getColor(R.color.colorPrimary));
		tabTextTwo = (TextView) rootView.findViewById(R.id.tabTextTwo);
		tabTextTwo.setOnClickListener(this);
		tabTextThree = (TextView) rootView.findViewById(R.id.tabTextThree);
		tabTextThree.setOnClickListener(this);
		filterButton = (TextView) rootView.findViewById(R.id.filterButton);
		filterButton.setOnClickListener(this);

		initPager(rootView);

		// The filter layout is inflated now but is wrapped in a popup only once filter data
		// arrives.
		filterPopupView = inflater.inflate(R.layout.fragment_question_filter,
				null);
		initFilterViews(filterPopupView);
		initCameraPopup(inflater);
		// false preloads the filter data silently, without opening the popup.
		loadFilterData(false);

		floatingMenu = (FloatingActionsMenu) rootView
				.findViewById(R.id.floatingMenu);

		FloatingActionButton myQuestionAction = (FloatingActionButton) rootView
				.findViewById(R.id.myQuestionAction);
		myQuestionAction.setIcon(R.drawable.question_entry);
		myQuestionAction.setOnClickListener(new AskEntryClickListener(this));

		FloatingActionButton askAction = (FloatingActionButton) rootView
				.findViewById(R.id.askAction);
		askAction.setIcon(R.drawable.ask_action);
		askAction.setOnClickListener(new AskDialogClickListener(this));

		/* 显示问题库的引导 */
		if (!AppPrefs.isQuestionGuideShowed(getActivity())) {
			// The guide appears only while the AppPrefs flag is unset; setting the flag right
			// after showing it makes later views of this screen skip it.
			QuestionFragmentGuide dialog = new QuestionFragmentGuide();
			dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
			FragmentTransaction ft = getActivity().getSupportFragmentManager()
					.beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			dialog.show(ft, "QuestionFragmentGuide");

			AppPrefs.setQuestionGuideShowed(getActivity(), true);
		}

		return rootView;
	}

	/*
	 * 隐藏floatButton
	 */
	@org.simple.eventbus.Subscriber(tag = "hideFloatingButton")
	private void hideFloatingButton(String teset) {
		// Collapses before animating, so the menu slides away in its closed state.
		floatingMenu.collapse();
		floatingMenu.startAnimation(hideAnimation);
	}

	/*
	 * 显示floatButton
	 */
	@org.simple.eventbus.Subscriber(tag = "showFloatingButton")
	private void showFloatingButton(String teset) {
		floatingMenu.collapse();
		floatingMenu.startAnimation(showAnimation);
	}

	/*
	 * 从相机拍摄得到照片
	 */
	@org.simple.eventbus.Subscriber(tag = "askcamera")
	public void openCamera(String test) {
		// Same capture steps as the camera option in onClick, but triggered by the askcamera
		// event. The photo goes to a new cache file and returns under request code 1.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 下面这句指定调用相机拍照后的照片存储的路径
		cameraImageFile = ImageFileUtil.getCacheFile(getActivity());

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraImageFile));
		startActivityForResult(intent, 1);
		Toast.makeText(getActivity(), "要想答的快，一题一题来", Toast.LENGTH_LONG)
				.show();
	}

	/*
	 * 从图库得到照片
	 */
	@org.simple.eventbus.Subscriber(tag = "askgallery")
	public void openGallery(String test) {

		// Request code 2; the chosen image comes back as a URI in the result intent.
		startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes: 1 is camera capture, 2 is gallery pick, 3 is crop. Codes 1 and 2 both
		// lead into cropImage, and code 3 hands the cropped file to AskQuestionActivity.
		switch (requestCode) {
		case 1:
			if (Activity.RESULT_OK == resultCode) {
				// The photo is taken from the file handed to the camera, not from data.
				imagePath = cameraImageFile.getAbsolutePath();
				cropImage(Uri.fromFile(cameraImageFile));
			}
			break;
		case 2:
			if (Activity.RESULT_OK == resultCode && data != null) {

				imagePath = UriUtils.getPathFromUri(getActivity(),
						data.getData());
				// When the URI cannot be resolved to a file path, the URI's own path is used
				// instead.
				if (imagePath == null) {
					imagePath = data.getData().getPath();
				}
				cropImage(data.getData());
			}
			break;
		case 3:
			if (Activity.RESULT_OK == resultCode) {
				// When the field is null or the file is missing, the path that cropImage saved in
				// AppPrefs is used instead.
				if (cropImageFile != null && cropImageFile.exists()) {
					byte[] data1 = FileCopyUtil.readFile(cropImageFile
							.getAbsolutePath());
					FileCopyUtil.writeFile(data1, cropImageFile);
					Intent intent = new Intent(getActivity(),
							AskQuestionActivity.class);
					intent.putExtra("imgpath", cropImageFile.getAbsolutePath());
					startActivity(intent);
				} else {
					byte[] data1 = FileCopyUtil.readFile(AppPrefs
							.getCutImg(getActivity()));
					FileCopyUtil.writeFile(data1, new File(AppPrefs
							.getCutImg(getActivity())));
					Intent intent = new Intent(getActivity(),
							AskQuestionActivity.class);
					intent.putExtra("imgpath",
							AppPrefs.getCutImg(getActivity()));
					startActivity(intent);
				}

			} else {
				// A cancelled or failed crop asks the user to confirm. The positive button goes to
				// QuestionCutImageListener and the negative button to QuestionDismissListener.
				new AlertDialog.Builder(getActivity())
						.setMessage("亲，取消裁剪相当于放弃整个操作哦，请确认一下~")
						.setPositiveButton("继续裁剪",
								new QuestionCutImageListener(this))
						.setNegativeButton("取消",
								new QuestionDismissListener(this)).create()
						.show();
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tabTextOne:
			pager.setCurrentItem(0);
			selectTab(0);
			break;
		case R.id.tabTextTwo:
			pager.setCurrentItem(1);
			selectTab(1);
			break;
		case R.id.tabTextThree:
			pager.setCurrentItem(2);
			selectTab(2);
			break;
		case R.id.filterButton:
			// Before filter data has arrived, a tap fetches it and lets the callback open the
			// popup once it is built.
			if (filterPopup == null) {
				loadFilterData(true);
			} else {
				filterPopup.showAsDropDown(filterButton);
			}

			break;

		case R.id.question_mask_background:
			// Tapping the mask closes the camera popup and hides the mask itself.
			cameraPopup.dismiss();
			maskView.setVisibility(View.GONE);
			break;
		case R.id.cameraOption:
			cameraPopup.dismiss();
			maskView.setVisibility(View.GONE);
			// Same steps as openCamera, run after the popup and the mask are closed.
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 下面这句指定调用相机拍照后的照片存储的路径
			cameraImageFile = ImageFileUtil.getCacheFile(getActivity());

			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(cameraImageFile));
			startActivityForResult(intent, 1);
			Toast.makeText(getActivity(), "要想答的快，一题一题来",
					Toast.LENGTH_LONG).show();
			break;
		case R.id.galleryOption:
			cameraPopup.dismiss();
			maskView.setVisibility(View.GONE);
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);

			break;

		case R.id.questionRefreshBtn:
			// 先重置pages
			int courseId = courseSelector.getSelectedId();
			String gradeId = gradeSelector.getSelectedNo();

			// The filter goes to all three tabs, but only the visible one reloads now. The others
			// use it on their next loadPage, such as the one selectTab triggers.
			for (int i = 0; i < 3; i++) {
				pages.get(i).setFilter(courseId + "", gradeId);
			}

			// 再加载当前Page数据
			pages.get(pager.getCurrentItem()).loadPage(0);
			filterPopup.dismiss();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the camera file is saved here; the crop file's path is kept in AppPrefs instead.
		if (cameraImageFile != null) {
			outState.putString("cameraImageFile",
					cameraImageFile.getAbsolutePath());
		}
	}

	@Override
	public void onDetach() {
		// After this no tagged events reach the fragment, which mirrors the registration in
		// onCreate.
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@Override
	public void onResume() {
		// When AppFlags.questionSubmitted is set, this jumps to the first tab and reloads it, then clears the
		// flag so it acts once.
		if (AppFlags.questionSubmitted) {
			pager.setCurrentItem(0);
			pages.get(0).loadPage(0);
			AppFlags.questionSubmitted = false;
		}
		super.onResume();

		MobclickAgent.onResume(getActivity());

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(getActivity());
	}

}
