/*
 * Adds one page of schools per response to NewSchoolsActivity's list and updates its paging state.
 * A pageNum of 1 replaces the list, and each nonempty page advances pageNum. loading is cleared on
 * every outcome so another page can be requested. hasMore works as a one-shot flag that fades the
 * list in.
 */
package com.selvivo.zhixue.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.selvivo.zhixue.bean.SchoolItem;
import com.selvivo.zhixue.bean.SchoolList;
import com.selvivo.zhixue.view.ToastUtil;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class SchoolListCallback implements Callback {

    final NewSchoolsActivity activity;

    SchoolListCallback(NewSchoolsActivity activity) {
        this.activity = activity;
    }

    public void handleSchoolList(SchoolList result, Response response) {
        if (result != null) {
            if(result.getRet() == 0) {
                // 请求数据成功，并刷新列表
                if(activity.pageNum == 1) {
                    // Page 1 starts the list over, so a refresh does not duplicate earlier
                    // entries.
                    activity.schools.clear();
                }
                ArrayList<SchoolItem> schoolsAtPage = result.getData().getSchoolList();
                for(int i = 0; i < schoolsAtPage.size(); i++) {
                    // 筛选掉不符合要求的学校
                    if(schoolsAtPage.get(i).getSchId() == -1||schoolsAtPage.get(i).getSchId() == -2||schoolsAtPage.get(i).getSchId() == -3){
                    } else {
                        activity.schools.add(schoolsAtPage.get(i));
                    }
                }
                // 没有学校时显示提示
                if(activity.schools.size() == 0) {
                    activity.titleText.setVisibility(View.VISIBLE);
                } else {
                    activity.titleText.setVisibility(View.GONE);
                }

                // 如果没有加载到更多的数据，则不会去增加页码
                if(schoolsAtPage.size() != 0) {
                    activity.pageNum++;
                }
                activity.schoolAdapter.updateSchools(activity.schools);
                // The fade-in runs only once, because hasMore is cleared right after the first
                // reveal.
                if(activity.hasMore) {
                    activity.schoolList.setVisibility(View.VISIBLE);
                    AlphaAnimation animation = new AlphaAnimation(0, 1);
                    animation.setDuration(1000);
                    activity.schoolList.startAnimation(animation);
                    activity.hasMore = false;
                }
            } else {
                ToastUtil.show("" + result.getErrmsg());
            }
        } else {
            ToastUtil.show("学校信息解析失败");
        }
        // loading is reset after the success, server-error and parse-failure branches alike, since
        // every branch ends here.
        activity.loading = false;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // On a network failure the list is still made visible, while pageNum and schools are left
        // unchanged.
        activity.schoolList.setVisibility(View.VISIBLE);
        activity.loading = false;
        ToastUtil.show("学校信息获取失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleSchoolList((SchoolList) o, response);
    }
}
