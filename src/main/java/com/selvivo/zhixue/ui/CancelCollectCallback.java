/*
 * Retrofit callback for the cancel-collection request started from the confirmation dialog. When
 * the response has ret 0, it shows a toast and swaps the icon to the unselected drawable. It also
 * posts an updateCollectionList event through EventBus and clears the activity's collected flag.
 * Any other response shows a toast with the server message, or with a parse-failure text when the
 * bean is null.
 */
package com.selvivo.zhixue.ui;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.BaseBean;
import com.selvivo.zhixue.view.ToastUtil;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class CancelCollectCallback implements Callback {

    final CancelCollectDialogListener dialogListener;

    CancelCollectCallback(CancelCollectDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void handleCancelCollect(BaseBean bean, Response response) {
        if (bean != null) {
            if (bean.getRet() == 0) {
                ToastUtil.show("取消收藏成功");
                dialogListener.activity.avatarImage.setImageResource(R.drawable.new_icon_collect_unselect);
                EventBus.getDefault().post("", "updateCollectionList");
                dialogListener.activity.isCollected = false;
            } else {
                ToastUtil.show(bean.getErrmsg());
            }
        } else {
            ToastUtil.show("取消收藏解析失败");
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        ToastUtil.show("取消收藏失败");
    }

    @Override
    public void success(Object o, Response response) {
        // The response body is expected to be a BaseBean, so any other type throws a
        // ClassCastException at this cast.
        handleCancelCollect((BaseBean) o, response);
    }
}
