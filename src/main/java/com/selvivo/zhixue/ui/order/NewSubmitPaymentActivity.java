/*
 * Lets the user pay an order identified by the "bundle_orderid" extra; onCreate requests that
 * order's detail from the API. Radio listeners set payType, and onClick sends payButton to Alipay
 * or WeChat through PayManager, or to a confirm dialog for the offline type. WeChat outcomes
 * arrive as EventBus events tagged WXPayCancel, WXPayError and WXPaySuccess. They are received
 * only between register in onCreate and unregister in onDestroy. On success it opens the detail
 * screen for the same order and finishes.
 */
package com.selvivo.zhixue.ui.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.helper.PayManager;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单支付选择页面
 *
 */
public class NewSubmitPaymentActivity extends NoBarBaseActivity implements View.OnClickListener {
		
	@ViewInject(R.id.orderIdText)
	TextView orderIdText;
	
	@ViewInject(R.id.courseNameText)
	TextView courseNameText;
	
	@ViewInject(R.id.teacherNameText)
	TextView teacherNameText;
	
	@ViewInject(R.id.dateText)
	TextView dateText;
	
	@ViewInject(R.id.priceText)
	TextView priceText;
	
	@ViewInject(R.id.paymentAlipayRadio)
	RadioButton alipayRadio;
	
	@ViewInject(R.id.paymentWechatRadio)
	RadioButton wechatRadio;
	
	@ViewInject(R.id.payButton)
	TextView payButton;
	
	@ViewInject(R.id.tipText)
	TextView tipText;

	@ViewInject(R.id.detailLayout)
	LinearLayout detailLayout;
		
	@ViewInject(R.id.paymentAlipayLayout)
	LinearLayout alipayLayout;
	
	@ViewInject(R.id.paymentWechatLayout)
	LinearLayout wechatLayout;
	
	@ViewInject(R.id.paymentCouponLayout)
	LinearLayout couponLayout;
	
	@ViewInject(R.id.backLayout)
	RelativeLayout backLayout;
	
	@ViewInject(R.id.payHintText)
	TextView payHintText;
	
	private LoginInfo loginInfo;
	
	String orderId;
	
	int payType;
	
	/**
	 * Values compared against payType in onClick. Being constant-initialised finals, they can
	 * serve as case labels.
	 */
	private final int alipayPayType=1;
		
	private final int wechatPayType=2;
	
	private final int offlinePayType=3;
	
	private void fetchOrderStatus(){
		// "parentView" is also the method extra passed to the detail screen after a WeChat payment
		// succeeds.
		ApiManager.getInstance().getApi().getOrder("parentView",orderId,new OrderDetailCallback(this));
	}
	
	/**
	 * While true, tapping pay with the offline type shows no dialog.
	 */
	boolean dialogShown=false;
	
	private void showConfirmDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确认订单吗？");
		builder.setPositiveButton("确定", new ConfirmPaymentListener(this));
		builder.setNegativeButton("取消", new PaymentDismissListener(this));
		builder.create().show();
	}

	/**
	 * The tag must match the one posted by the WeChat pay flow. The message string is not used.
	 */
	@Subscriber(tag="WXPayCancel")
	private void wXPayCancel(String msg){
		ToastUtil.show("取消微信支付");
	}
	
	@Subscriber(tag="WXPayError")
	private void wXPayError(String msg){
		ToastUtil.show("微信支付发生错误");
	}
	
	/**
	 * Opens the detail screen for the same order and finishes with RESULT_OK, so back does not
	 * return to this payment screen and a detail screen that asked for the result shows it paid.
	 */
	@Subscriber(tag="WXPaySuccess")
	private void wXPaySuccess(String msg){
		ToastUtil.show("支付成功");
		Intent intent=new Intent(NewSubmitPaymentActivity.this,NewOrderDetailClassActivity.class);
		intent.putExtra("orderid",orderId);
		intent.putExtra("ordermethod","parentView");
		startActivity(intent);
		setResult(RESULT_OK);
		finish();
	}
	
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.paymentAlipayLayout:
			alipayRadio.setChecked(true);
			wechatRadio.setChecked(false);
			break;
		case R.id.paymentWechatLayout:
			alipayRadio.setChecked(false);
			wechatRadio.setChecked(true);
			break;
		case R.id.payButton:
			// Only payType values 1, 2 and 3 do anything. Any other value leaves the tap without
			// effect.
			switch(payType){
			case alipayPayType:
				ToastUtil.show("☺正在调用支付宝支付，请稍后☺");
				PayManager pm=new PayManager(NewSubmitPaymentActivity.this,101);
				pm.requestAlipayOrder(orderId,"知学课程","知学课程课程预约","/interface/AlipayNotifyServlet");
				break;
			case wechatPayType:
				ToastUtil.show("☺正在调用微信支付，请稍后☺");
				PayManager pm2 = new PayManager(this, 101);
				pm2.requestWeChatPay(orderId,"知学课程预约");
				break;
			case offlinePayType:
				// No break follows because this is the last case of the inner switch.
				if(!dialogShown){
					showConfirmDialog();
				}
			}
			break;
		case R.id.backLayout:
			onBackPressed();
			break;
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fromSubmitOrder=getIntent().getBooleanExtra("FromSubmitOrder", false);
		// Registered before the layout and fetch, so events arrive from this point on. onDestroy
		// unregisters to match.
		EventBus.getDefault().register(this);
		setContentView(2130903109);
		
		ViewUtils.inject(this);
		// getExtras() must return a bundle, so the starting intent has to carry extras.
		orderId=getIntent().getExtras().getString("bundle_orderid");		
		loginInfo=LoginManager.getInstance().getLoginInfo();
		
		alipayLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		
		wechatRadio.setOnCheckedChangeListener(new PaymentTypeTwoCheckedListener(this));		
		
		alipayRadio.setOnCheckedChangeListener(new PaymentTypeOneCheckedListener(this));
		
		fetchOrderStatus();
	}
	
	/**
	 * Read from the "FromSubmitOrder" extra in onCreate and false when absent.
	 */
	boolean fromSubmitOrder=false;

	@Override
	public void onDestroy(){
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
