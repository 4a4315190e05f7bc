/*
 * Lets the user pick one of two gender values and sends it to the server. onClick maps the first
 * row to 0 and the second to 1, and updateGender builds the request from the logged-in user's id
 * and hands the reply to a GenderUpdateCallback.
 */
package com.selvivo.zhixue.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;

import java.util.HashMap;

public class EditGenderDialog extends DialogFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select, container, false);
        view.findViewById(R.id.tv_dialog_select_first).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_select_second).setOnClickListener(this);
        return view;
    }

    /**
     * Needs a logged-in user, since loginInfo and its user are dereferenced. Sends method=toUser,
     * userId and userSex as strings; the dialog is not dismissed here, but the callback receives
     * it along with loginInfo and the chosen value.
     */
    private void updateGender(int gender) {
        final LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        HashMap<String, String> param = new HashMap<>();
        param.put("method", "toUser");
        param.put("userId", "" + loginInfo.getUser().getUserId());
        param.put("userSex", "" + gender);
        ApiManager.getInstance().getApi().updateTeacherInfo(param, new GenderUpdateCallback(this, loginInfo, gender));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_select_first:
                updateGender(0);
                break;
            case R.id.tv_dialog_select_second:
                updateGender(1);
                break;
        }
    }
}
