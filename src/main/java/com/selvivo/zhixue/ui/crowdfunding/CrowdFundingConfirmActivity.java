/*
 * Order confirmation and payment screen for a crowdfunding attendance. onCreate reads attendId
 * from the intent, wires the two payment-option rows, the radio buttons and the pay button, and
 * requests the order detail, which is delivered to OrderDetailCallback along with this activity.
 * Tapping a row checks one radio and unchecks the other; the radio listeners are built with this
 * activity. pay() acts on payType, starting an Alipay or WeChat request through PayManager. WeChat
 * outcomes arrive as EventBus events, and only success closes the screen.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.helper.PayManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CrowdFundingConfirmActivity extends NoBarBaseActivity implements
        View.OnClickListener {

    @ViewInject(R.id.title_layout_back)
    RelativeLayout backButton;

    @ViewInject(R.id.project_name_text)
    TextView nameText;

    @ViewInject(R.id.project_price_text)
    TextView priceText;

    @ViewInject(R.id.project_count_text)
    TextView countText;

    @ViewInject(R.id.project_total_text)
    TextView totalText;

    @ViewInject(R.id.project_date_text)
    TextView dateText;

    @ViewInject(R.id.project_address_text)
    TextView addressText;
    @ViewInject(R.id.project_phone_text)
    TextView phoneText;
    @ViewInject(R.id.project_contact_text)
    TextView contactText;
    @ViewInject(R.id.project_order_id_text)
    TextView orderIdText;
    /** Original fee, shown struck through when a discount makes the paid fee differ. */
    @ViewInject(R.id.project_order_fee_text)
    TextView orderFeeText;

    @ViewInject(R.id.button_payment_order)
    private LinearLayout payButton;
    @ViewInject(R.id.select_old_id)
    private LinearLayout wechatOption;
    @ViewInject(R.id.select_new_id)
    private LinearLayout alipayOption;

    @ViewInject(R.id.payment_mode_one)
    RadioButton wechatRadio;
    @ViewInject(R.id.payment_mode_two)
    RadioButton alipayRadio;

    /**
     * The only payType values pay() acts on; any other non-zero value falls to the default case
     * and does nothing.
     */
    private final int ALIPAY_TYPE = 1;
    private final int WECHAT_TYPE = 2;
    /** 记录所选择的支付方式 */
    int payType;

    /**
     * Order id from the intent's attendId extra, used both to load the order and to pay.
     */
    private String attendId;

    private void pay() {
        // 0, the field's default, means no method has been picked, so only a toast shows.
        if (payType == 0) {
            ToastUtil.show("请选择付款方式");
        } else {
            switch (payType) {
                case ALIPAY_TYPE:
                    ToastUtil.show("☺正在调用支付宝支付，请稍后☺");
                    // 支付宝支付
                    PayManager alipayManager = new PayManager(this, 101);
                    // Both providers get request code 101 and attendId; Alipay additionally gets a
                    // subject, a body and a notify path.
                    alipayManager.requestAlipayOrder(attendId,
                            "示例小班众筹", "示例小班众筹付款", "/project/order/alipayNotify.json");
                    break;
                case WECHAT_TYPE:
                    ToastUtil.show("☺正在调用微信支付，请稍后☺");
                    // 微信支付
                    PayManager payManager = new PayManager(this, 101);
                    payManager.requestWeChatPay(attendId, "示例小班众筹");
                    break;
                default:
                    break;
            }
        }
    }

    private void loadOrder(String orderId) {
        // A null or empty attendId shows a toast and sends no request.
        if(TextUtils.isEmpty(orderId)){
            ToastUtil.show("订单编号错误");
        }else{
            ApiManager.getInstance().getApi().getProjectOrderDetail(orderId, new OrderDetailCallback(this));
        }
    }

    @Subscriber(tag = "WXPayCancel")
    private void wXPayCancel(String code) {
        ToastUtil.show("取消微信支付");
    }

    @Subscriber(tag = "WXPayError")
    private void wXPayError(String code) {
        ToastUtil.show("微信支付发生错误");
    }

    /**
     * A WeChat success toasts and finishes the screen, while cancel and error only toast and leave
     * it open.
     */
    @Subscriber(tag = "WXPaySuccess")
    private void wXPaySuccess(String code) {
        ToastUtil.show("支付成功");
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // select_old_id is the WeChat row and select_new_id the Alipay row, matching the
            // wechatOption and alipayOption fields.
            case R.id.select_old_id:
                wechatRadio.setChecked(true);
                alipayRadio.setChecked(false);
                break;
            case R.id.select_new_id:
                wechatRadio.setChecked(false);
                alipayRadio.setChecked(true);
                break;
            case R.id.button_payment_order:
                pay();
                break;
            case R.id.title_layout_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_confirm);
        ViewUtils.inject(this);
        // Registered before any payment can start, so WeChat result events reach this screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        attendId = getIntent().getStringExtra("attendId");
        wechatOption.setOnClickListener(this);
        alipayOption.setOnClickListener(this);
        backButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        alipayRadio.setOnCheckedChangeListener(new PaymentModeTwoListener(this));
        wechatRadio.setOnCheckedChangeListener(new PaymentModeOneListener(this));
        // Runs last, after every listener is attached, so the order request goes out once per
        // creation.
        loadOrder(attendId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
