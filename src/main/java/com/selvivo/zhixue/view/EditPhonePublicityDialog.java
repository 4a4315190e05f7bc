/*
 * Asks whether the user's phone number should be public. It reuses the two-row select layout,
 * retitles it and relabels the rows "公开" and "不公开". A tap sends isOpenMobile 1 for the first row
 * or 0 for the second through modifyTeacherInfo, with the reply handled by a
 * PhonePublicityCallback.
 */
package com.selvivo.zhixue.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;

import java.util.HashMap;

public class EditPhonePublicityDialog extends DialogFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select, container, false);
        TextView photoTv = (TextView) view.findViewById(R.id.tv_dialog_select_first);
        TextView albumTv = (TextView) view.findViewById(R.id.tv_dialog_select_second);
        TextView titleTv = (TextView) view.findViewById(R.id.tv_dialog_title);
        titleTv.setText("是否公开电话");
        photoTv.setOnClickListener(this);
        albumTv.setOnClickListener(this);
        photoTv.setText("公开");
        albumTv.setText("不公开");
        return view;
    }

    /**
     * Needs a logged-in user, since loginInfo and its user are dereferenced. Unlike the gender
     * request, only userId and isOpenMobile are sent, with no "method" entry; the dialog stays
     * open here, and the callback gets it, loginInfo and the value.
     */
    private void updatePublicity(int isOpen) {
        final LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        HashMap<String , String> param = new HashMap<>();
        param.put("userId", "" + loginInfo.getUser().getUserId());
        param.put("isOpenMobile", "" + isOpen);
        ApiManager.getInstance().getApi().modifyTeacherInfo(param, new PhonePublicityCallback(this, loginInfo, isOpen));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_select_first:
                updatePublicity(1);
                break;
            case R.id.tv_dialog_select_second:
                updatePublicity(0);
                break;
        }
    }
}
