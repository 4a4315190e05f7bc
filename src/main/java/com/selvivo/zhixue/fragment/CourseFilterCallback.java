/*
 * Retrofit callback for the grade and course filter options of the question screen. With ret 0 and
 * data present, it rebuilds the grade and course selectors inside the fragment's filter
 * containers, saves the whole response as JSON through AppPrefs, and recreates the filter popup.
 * refreshSelectView decides whether that popup then drops down under the filter button. Exceptions
 * along the way are only printed, and server errors or a null body become toasts.
 */
package com.selvivo.zhixue.fragment;

import com.selvivo.zhixue.bean.SingleSelectCourseInfo;
import com.selvivo.zhixue.bean.SingleSelectData;
import com.selvivo.zhixue.helper.AppPrefs;
import com.selvivo.zhixue.helper.CourseSelector;
import com.selvivo.zhixue.helper.GradeSelector;
import com.selvivo.zhixue.view.ToastUtil;
import com.google.gson.Gson;

import retrofit.RetrofitError;
import retrofit.client.Response;

class CourseFilterCallback implements retrofit.Callback {
	final QuestionFragment fragment;
	/**
	 * True when the load came from tapping the filter button before any popup existed, so the
	 * popup opens as soon as it is built.
	 */
	final boolean refreshSelectView;

	CourseFilterCallback(QuestionFragment fragment, boolean refreshSelectView) {
		this.fragment = fragment;
		this.refreshSelectView = refreshSelectView;
	}

	public void handleResult(SingleSelectCourseInfo singleSelectCourseInfo,
			Response response) {
		if (singleSelectCourseInfo != null) {
			try {
				if (singleSelectCourseInfo.getRet() == 0) {
					SingleSelectData chosenData = singleSelectCourseInfo
							.getData();
					if (chosenData != null) {
						// A missing grade or course list leaves the fragment's existing selector
						// in place.
						if (chosenData.getGrade() != null) {
							fragment.gradeSelector = new GradeSelector(
									fragment.getActivity(),
									chosenData.getGrade(),
									fragment.gradeContainer);
						}
						if (chosenData.getCourse() != null) {
							fragment.courseSelector = new CourseSelector(
									fragment.getActivity(),
									chosenData.getCourse(),
									fragment.courseContainer);
						}

						String json = new Gson()
								.toJson(singleSelectCourseInfo);
						AppPrefs.setChosenJson(fragment.getActivity(), json);

						// The popup is created only after both selectors are filled, so it always
						// wraps the already populated filterPopupView.
						fragment.initFilterPopup();
						if (refreshSelectView && fragment.filterPopup != null) {
							fragment.filterPopup.showAsDropDown(fragment.filterButton);
						}

					}
				} else {
					ToastUtil.show(singleSelectCourseInfo.getErrmsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			ToastUtil.show("筛选数据解析失败");
		}
	}

	@Override
	public void failure(RetrofitError error) {
		ToastUtil.show("筛选数据获取失败");
	}

	@Override
	public void success(Object object, Response response) {
		handleResult((SingleSelectCourseInfo) object, response);
	}
}
