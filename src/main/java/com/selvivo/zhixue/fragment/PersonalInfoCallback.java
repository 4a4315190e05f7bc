/*
 * Fills the mine screen's profile area from the personal info response: the authentication row by
 * the accreditation code, and a row of identical level icons chosen by icon type and repeated icon
 * count times. Failures and server errors with a message show a toast; a null body or an error
 * with an empty message shows nothing.
 */
package com.selvivo.zhixue.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvivo.zhixue.bean.newbean.NewPersonalInfoBean;
import com.selvivo.zhixue.bean.newbean.NewPersonalInfoData;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.view.ToastUtil;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class PersonalInfoCallback implements Callback {

    final NewMineFragment fragment;

    PersonalInfoCallback(NewMineFragment fragment) {

        this.fragment = fragment;
    }

    public void onPersonalInfoLoaded(NewPersonalInfoBean data, Response response) {
        if (data != null && data.getRet() == 0) {
            NewPersonalInfoData infoData = data.getData();

            int isAccreditationCode = infoData.getIsAccreditation();
            // Code 1 shows the status text and hides the icon. Any other code shows the icon and
            // makes the auth row clickable, with the fragment itself as the listener.
            if (isAccreditationCode == 1) {
                fragment.authStatusIcon.setVisibility(View.GONE);
                fragment.authStatusText.setVisibility(View.VISIBLE);
            } else {
                fragment.authLayout.setOnClickListener(fragment);
                fragment.authStatusIcon.setVisibility(View.VISIBLE);
                fragment.authStatusText.setVisibility(View.GONE);
            }

            String iconType = infoData.getIconType();
            int iconCount = infoData.getIconCount();

            // The row is cleared first so each response replaces the icons rather than adding to
            // those of an earlier load.
            fragment.accountLayout.removeAllViews();
            if (!TextUtils.isEmpty(iconType)) {
                // drawable resource ids of the level icons
                int resId = 0;
                // An icon type matching none of the four names leaves resId at 0, and
                // setBackgroundResource(0) clears the background, so the views are added with no
                // image.
                if (iconType.equals("crown")) {
                    resId = 2130837699;
                } else if (iconType.equals("diamond")) {
                    resId = 2130837696;
                } else if (iconType.equals("star")) {
                    resId = 2130837698;
                } else if (iconType.equals("goldCrown")) {
                    resId = 2130837697;
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // All icons share one params object with a 2 dp right margin; a count of 0 or less
                // adds no icons.
                params.setMargins(0, 0, DensityUtil.dpToPx(fragment.getActivity(), 2.0F), 0);

                for (int i = 0; i < iconCount; i++) {
                    ImageView iconView = new ImageView(fragment.getActivity());
                    iconView.setLayoutParams(params);
                    iconView.setBackgroundResource(resId);
                    fragment.accountLayout.addView(iconView);
                }
            }
        } else if (data != null && !TextUtils.isEmpty(data.getErrmsg())) {
            ToastUtil.show(data.getErrmsg());
        }
    }

    @Override
    public void failure(RetrofitError error) {
        ToastUtil.show("个人等级请求失败");
    }

    @Override
    public void success(Object o, Response response) {
        onPersonalInfoLoaded((NewPersonalInfoBean) o, response);
    }
}
