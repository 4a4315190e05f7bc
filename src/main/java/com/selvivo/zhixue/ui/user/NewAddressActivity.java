/*
 * Lets a logged-in user enter a city, district, street and detail address, fill the first three
 * from a one-shot network location fix, and save all four to the server. onCreate injects the
 * views, reads the login info into loginInfo and asks the server for the stored address.
 * startLocating creates the AMap location client, and its result arrives in
 * onLocationChanged(AMapLocation), which writes into the same text fields that submitAddress later
 * reads. loadingView is shown while a fix is pending and hidden once a result is handled, and
 * onDestroy releases the location client.
 */
package com.selvivo.zhixue.ui.user;

import android.content.Intent;
import android.graphics.Paint;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.NetworkUtil;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class NewAddressActivity extends NoBarBaseActivity implements com.amap.api.location.AMapLocationListener {

    @ViewInject(2131427441)
    RelativeLayout backButton;
    @ViewInject(2131427442)
    TextView submitButton;
    @ViewInject(2131427443)
    LinearLayout loadingView;

    @ViewInject(2131427444)
    TextView locateLink;
    @ViewInject(2131427445)
    TextView cityText;
    @ViewInject(2131427446)
    ImageView locateIcon;
    @ViewInject(2131427447)
    TextView districtText;
    @ViewInject(2131427448)
    TextView streetText;
    @ViewInject(2131427449)
    TextView detailText;

    /**
     * Created on each startLocating call and destroyed in onDestroy; it stays null until locating
     * is first started.
     */
    com.amap.api.location.LocationManagerProxy locationClient;

    /**
     * Taken from LoginManager in onCreate; null means no user is logged in, which both
     * submitAddress and loadUserAddress check.
     */
    LoginInfo loginInfo;

    /**
     * Checks the fields in the order city, district, street, detail and stops at the first empty
     * one with a toast, so only one message shows per tap. With all four filled but no login, it
     * opens the login screen with fromQuestion set; otherwise it posts the four untrimmed texts
     * plus the user id.
     */
    final void submitAddress() {
        if (TextUtils.isEmpty(cityText.getText().toString())) {
            ToastUtil.show("亲，请输入所在城市哦~");
        } else if (TextUtils.isEmpty(districtText.getText().toString())) {
            ToastUtil.show("亲，请输入所在区县哦~");
        } else if (TextUtils.isEmpty(streetText.getText().toString())) {
            ToastUtil.show("亲，请输入所在街道哦~");
        } else if (TextUtils.isEmpty(detailText.getText().toString())) {
            ToastUtil.show("亲，请输入所在详细地址哦~");
        } else if (loginInfo == null) {
            Intent intent = new Intent(this, NewLoginAndRegistActivity.class);
            intent.putExtra("fromQuestion", true);
            startActivity(intent);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userId", loginInfo.getUser().getUserId() + "");
            params.put("city", cityText.getText().toString());
            params.put("district", districtText.getText().toString());
            params.put("street", streetText.getText().toString());
            params.put("detail", detailText.getText().toString());
            ApiManager.getInstance().getApi().modifyAddress(params, new AddressUpdateCallback(this));
        }
    }

    /**
     * Skipped silently when nobody is logged in; AddressLoadCallback handles the reply.
     */
    private void loadUserAddress() {
        if (loginInfo != null) {
            ApiManager.getInstance().getApi().getUserAddress(loginInfo.getUser().getUserId() + "", new AddressLoadCallback(this));
        }
    }

    /**
     * Without a connection it only shows a toast and leaves the loading view hidden; otherwise the
     * loading view stays visible until onLocationChanged handles a result.
     */
    final void startLocating() {
        if (!NetworkUtil.isConnected(NewAddressActivity.this)) {
            ToastUtil.show("亲，网络未连接无法定位~");
        } else {
            loadingView.setVisibility(View.VISIBLE);
            locationClient = com.amap.api.location.LocationManagerProxy.getInstance(NewAddressActivity.this);
            // GPS is switched off so the fix comes from the network provider named below.
            locationClient.setGpsEnable(false);
            // network ("lbs") location, single shot (-1), 100 m distance
            locationClient.requestLocationData("lbs", -1, 100, this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or any non-zero AMap error code counts as a failure: the user gets a toast
        // and the loading view is hidden.
        if (aMapLocation == null || aMapLocation.getAMapException().getErrorCode() != 0) {
            ToastUtil.show("定位失败");
            loadingView.setVisibility(View.GONE);
        } else {
            // The fields are overwritten only when city, district and street are all present; if
            // any of them is null, nothing changes, including the loading view.
            if (aMapLocation.getCity() != null && aMapLocation.getDistrict() != null && aMapLocation.getStreet() != null) {
                cityText.setText(aMapLocation.getCity());
                districtText.setText(aMapLocation.getDistrict());
                streetText.setText(aMapLocation.getStreet());
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903065);
        ViewUtils.inject(this);

        loginInfo = LoginManager.getInstance().getLoginInfo();
        locateLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loadUserAddress();

        submitButton.setOnClickListener(new AddressClickListener(this));
        locateLink.setOnClickListener(new NewAddressHideClickListener(this));
        backButton.setOnClickListener(new AddressBackClickListener(this));
        locateIcon.setOnClickListener(new AddressRetryClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Null when locating was never started.
        if (locationClient != null) {
            locationClient.destroy();
        }
        super.onDestroy();
    }

    /**
     * Required by the listener interface; fixes are delivered through the AMapLocation overload
     * above, so this and the three callbacks below do nothing.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
