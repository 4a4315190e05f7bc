/*
 * Retrofit callback for the add-collection request. When the response has ret 0, it marks the
 * activity as collected and notifies the collection list through EventBus. It then shows the
 * selected icon. Any other response shows a toast with the server message or a parse-failure text.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CollectCallback implements Callback {

    final NewTeacherDetailActivity activity;

    CollectCallback(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCollect(BaseBean bean, Response response) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                ToastUtil.show("收藏成功");
                activity.isCollected = true;
                // The returned data becomes the collId, and CancelCollectDialogListener later
                // sends that collId to cancel this collection.
                activity.teacherDetail.setCollId(bean.getData());
                EventBus.getDefault().post("", "updateCollectionList");
                activity.avatarImage.setImageResource(R.drawable.new_icon_collect_select);
            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        } else {
            ToastUtil.show("收藏解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("收藏失败");
    }

    @Override
    public void success(Object o, Response response) {
        handleCollect((BaseBean) o, response);
    }
}
