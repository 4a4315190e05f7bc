/*
 * Lets the user book lessons with a teacher and submit the order. onCreate reads the booked days,
 * teacher id, discount rate and price list from the intent. It builds a 28-day calendar grid plus
 * per-day time slots, two dropdown popups for subject and grade, address and coupon pickers, and
 * pay-type radios. Listener objects built with this activity share its package-visible fields
 * (subjectId, factorId, courseAtt, lessonCount, payType) and call updatePrice or submitOrder.
 * submitOrder checks those fields in turn, then posts the JSON from buildOrderJson to createOrder
 * once, guarded by submitting.
 */
package com.selvivo.zhixue.ui.order;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.CalendarAdapter;
import com.selvivo.zhixue.adapter.TeacherFactorAdapter;
import com.selvivo.zhixue.adapter.TeacherPriceAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.Coupon;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.bean.SubmitOrderBean;
import com.selvivo.zhixue.bean.SubmitOrderData;
import com.selvivo.zhixue.bean.newbean.NewTeacherPriceBean;
import com.selvivo.zhixue.bean.newbean.NewTeacherPriceDataBean;
import com.selvivo.zhixue.bean.newbean.ReserveClass;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.view.MyScheGridView;
import com.selvivo.zhixue.view.ToastUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 讲师预约页面
 *
 */
public class NewSubmitOrderActivity extends NoBarBaseActivity {
	
	/**
	 * Sent as courseAtt in the order JSON; submitOrder treats null, like factorId 0, as "no grade
	 * chosen".
	 */
	String courseAtt;
	
	private long teacherId;
	
	/**
	 * Read from the "discount" extra. onCreate resets any value of 1 or more to 0, so 0 means no
	 * discount. A rate such as 0.8 is multiplied into the total.
	 */
	private double discountRate;
	
	/**
	 * Days the order was opened with. initCalendar puts these same objects into reserveMap and
	 * calendarDays. buildOrderJson walks this list to collect reserved slots.
	 */
	private ArrayList<ReserveClass> reserveClasses;
	
	/**
	 * Per-lesson price. updatePrice multiplies it by lessonCount for both the shown total and the
	 * struck-through original price.
	 */
	double unitPrice;
	
	/**
	 * Twelve slot keys in the same order as the getScheOne..getScheTwelve getters used by
	 * bindTimeSlots for child indexes 0 to 11.
	 */
	final String[] scheduleKeys={"scheOne","scheTwo","scheThree","scheFour","scheFive","scheSix","scheSeven","scheEight","scheNine","scheTen","scheElev","scheTwelve"};
	
	ReserveClass reserveClass;
	
	/**
	 * Sent as courId. 0 means no subject chosen, and submitOrder stops with a toast until it is
	 * nonzero.
	 */
	int subjectId;
	
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus 1, so Sunday (1) maps to index 0, "日", and Saturday
	 * (7) to index 6, "六".
	 */
	private String[] weekdayNames={"日","一","二","三","四","五","六"};
	
	@ViewInject(R.id.subjectSelector)
	TextView subjectSelector;
	
	/**
	 * Taken from the "pricebean" extra. Its data list fills the subject popup in initPopups, so it
	 * must be non-null before that call.
	 */
	NewTeacherPriceBean priceBean;
	
	PopupWindow subjectPopup;
	
	@ViewInject(R.id.gradeSelector)
	TextView gradeSelector;
	
	NewTeacherPriceDataBean priceData;
	
	PopupWindow gradePopup;
	
	/**
	 * Sent as factorId. 0 means no grade chosen and blocks submitOrder.
	 */
	int factorId;
	
	/**
	 * Created with an empty list in initPopups. Rows appear only after something supplies data to
	 * this adapter.
	 */
	TeacherFactorAdapter gradeAdapter;
	
	@ViewInject(R.id.addressLayout)
	LinearLayout addressLayout;
	
	@ViewInject(R.id.addressText)
	TextView addressText;
	
	@ViewInject(R.id.couponLayout)
	LinearLayout couponLayout;
	
	@ViewInject(R.id.couponText)
	TextView couponText;
	
	@ViewInject(R.id.couponStatus)
	TextView couponStatus;
	
	@ViewInject(R.id.alipayRadio)
	RadioButton alipayRadio;
	
	@ViewInject(R.id.wechatRadio)
	RadioButton wechatRadio;
	
	@ViewInject(R.id.alipayLayout)
	LinearLayout alipayLayout;
	
	@ViewInject(R.id.wechatLayout)
	LinearLayout wechatLayout;
	
	@ViewInject(R.id.totalPriceText)
	TextView totalPriceText;
	
	@ViewInject(R.id.originalPriceText)
	TextView originalPriceText;
	
	@ViewInject(R.id.confirmButton)
	TextView confirmButton;
	
	
	/**
	 * Amount of the chosen coupon. updatePrice subtracts it before any discount is applied.
	 */
	private double couponFee;
	
	/**
	 * Stays null until a coupon comes back in onActivityResult. While null, buildOrderJson leaves
	 * couId unset.
	 */
	private String couponId;
	
	
	@ViewInject(R.id.weekHeader)
	LinearLayout weekHeader;
	
	@ViewInject(R.id.calendarGrid)
	MyScheGridView calendarGrid;
	
	@ViewInject(R.id.timeSlotContainer)
	LinearLayout timeSlotContainer;
	
	@ViewInject(R.id.backLayout)
	RelativeLayout backLayout;
	
	@ViewInject(R.id.hintText)
	TextView hintText;
	
	@ViewInject(R.id.discountText)
	TextView discountText;
	
	/**
	 * Starts at 1. Only payType 1 lets updatePrice apply discountRate. The value is also sent as
	 * payType in the order JSON.
	 */
	int payType=1;
	
	CalendarAdapter calendarAdapter;
	
	private ArrayList<String> dateList;
	
	/**
	 * Constant-initialised final fields count as compile-time constants, which lets
	 * onActivityResult use them as case labels.
	 */
	private final int addressRequestCode=100;
	
	private final int couponRequestCode=101;

	
	/**
	 * Keyed by date string in "yyyy-MM-dd" form, the same format initCalendar uses to look up each
	 * of the 28 days.
	 */
	private HashMap<String, ReserveClass> reserveMap=new HashMap<String,ReserveClass>();

	/**
	 * Data for the calendar grid: one entry per day, today first, 28 entries after initCalendar.
	 */
	ArrayList<ReserveClass> calendarDays=new ArrayList<ReserveClass>();

	
	/**
	 * 刷新价格
	 */
	final void updatePrice(){
		
		// With payType 1, both coupon and discount count. Example: 4 lessons at 100 with a 50
		// coupon and rate 0.8 gives (400 - 50) × 0.8 = 280, shown as "￥280.00", with "￥400.0"
		// struck through.
		if(payType==1){
			
			if(couponFee!=0 || discountRate!=0){
				
				// When the coupon covers the whole price or more, the total is shown as ￥0 and the
				// discount is not applied.
				if(lessonCount*unitPrice -couponFee >0){
					
					if(discountRate!=0){
						// Both values go through Double.toString into BigDecimal, so the product
						// uses their decimal forms. The result is then formatted to exactly two
						// decimals.
						BigDecimal b1=new BigDecimal(Double.toString(lessonCount*unitPrice -couponFee));
						BigDecimal b2=new BigDecimal(Double.toString(this.discountRate));
						DecimalFormat df=new DecimalFormat("0.00");
						totalPriceText.setText("￥"+df.format(b1.multiply(b2).doubleValue()));
					}else{
						// Without a discount, the raw double is concatenated, so 350 shows as
						// "￥350.0" rather than with two decimals.
						totalPriceText.setText("￥"+(lessonCount*unitPrice-couponFee));
					}
					
					
				}else{
					totalPriceText.setText("￥0");
				}
				
				
				originalPriceText.setText("￥"+lessonCount*unitPrice);
				
				// ORs the strike-through flag into the existing paint flags, keeping the others.
				// Clearing the text later does not remove the flag.
				originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				
			}else{
				totalPriceText.setText("￥"+lessonCount*unitPrice);
				originalPriceText.setText("");
			}
			
			
			
		}else{
			
			// Any payType other than 1 ignores discountRate, so switching pay type can change the
			// shown total.
			if(couponFee!=0){
				
				if(lessonCount*unitPrice -couponFee >0){
					
					totalPriceText.setText("￥"+(lessonCount*unitPrice-couponFee));
					
					originalPriceText.setText("￥"+lessonCount*unitPrice);
					
					originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					
				}else{
					totalPriceText.setText("￥0");
					originalPriceText.setText("￥"+lessonCount*unitPrice);
					originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				}
			}else{
				totalPriceText.setText("￥"+lessonCount*unitPrice);
				originalPriceText.setText("");
			}
		}
	}

	/**
	 * 绑定时间段状态及点击事件
	 * 
	 * @param classDay
	 */
	void bindTimeSlots(ReserveClass classDay){
		// Child index i of the container maps to slot i+1 of the day. Any children past index 11
		// fall outside the switch and are left untouched.
		for(int i=0;i<timeSlotContainer.getChildCount();i++){
			// Every slot gets a fresh listener for this day, whatever its state. Then one of three
			// backgrounds is chosen: value 0, value -1, or anything else.
			switch (i) {
			case 0:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleOneClickListener(this, classDay, i));
				if(classDay.getScheOne()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2130837706);
					// setClickable is applied to the container itself, not to the child, so after
					// the loop the container's state follows the last slot handled.
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheOne()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2130837707);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2130837708);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 1:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleTwoClickListener(this, classDay, i));
				if(classDay.getScheTwo()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheTwo()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 2:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleThreeClickListener(this, classDay, i));
				if(classDay.getScheThree()==0){
					timeSlotContainer.setClickable(true);
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
				}else if(classDay.getScheThree()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 3:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleFourClickListener(this, classDay, i));
				if(classDay.getScheFour()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheFour()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 4:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleFiveClickListener(this, classDay, i));
				if(classDay.getScheFive()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheFive()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 5:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleSixClickListener(this, classDay, i));
				if(classDay.getScheSix()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheSix()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 6:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleSevenClickListener(this, classDay, i));
				if(classDay.getScheSeven()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheSeven()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 7:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleEightClickListener(this, classDay, i));
				if(classDay.getScheEight()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheEight()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 8:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleNineClickListener(this, classDay, i));
				if(classDay.getScheNine()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheNine()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 9:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleTenClickListener(this, classDay, i));
				if(classDay.getScheTen()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheTen()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 10:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleElevenClickListener(this, classDay, i));
				if(classDay.getScheElev()==0){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361799);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheElev()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361886);
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2131361831);
					timeSlotContainer.setClickable(false);
				}
				break;
			case 11:
				timeSlotContainer.getChildAt(i).setOnClickListener(new ScheduleTwelveClickListener(this, classDay, i));
				if(classDay.getScheTwelve()==0){
					// The first and last slots each use their own set of three backgrounds,
					// distinct from the set shared by slots 2 to 11.
					timeSlotContainer.getChildAt(i).setBackgroundResource(2130837709);
					timeSlotContainer.setClickable(true);
				}else if(classDay.getScheTwelve()==-1){
					timeSlotContainer.getChildAt(i).setBackgroundResource(2130837710);					
					timeSlotContainer.setClickable(true);
				}else{
					timeSlotContainer.getChildAt(i).setBackgroundResource(2130837711);					
					timeSlotContainer.setClickable(false);
				}
				break;
			}
			
		}
		
	}
	
	/**
	 * 生成四周的时间列表
	 * 
	 * @param classList
	 */
	private void initCalendar(ArrayList<ReserveClass> classList){
		// The grid always starts at the current device date, whatever dates the booked days carry.
		Calendar currentTime=Calendar.getInstance();
		currentTime.setTime(new Date());
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		
		// If two booked entries share a date, the later one replaces the earlier in the map.
		for(int k=0;k<classList.size();k++){
			reserveMap.put(classList.get(k).getClassDate(), classList.get(k));
		}
		
		dateList = new ArrayList<String>();
		// 28 iterations give four weeks. currentTime advances one day at the end of each pass.
		for(int i=0;i<28;i++){
			int day=currentTime.get(Calendar.DATE);
			String date=sdf.format(currentTime.getTime());
			// Only the first seven days label the header, so the columns start at today's weekday.
			// For example, a Wednesday gives DAY_OF_WEEK 4, index 3, "三".
			if(i<7){
				int week=currentTime.get(Calendar.DAY_OF_WEEK)-1;
				((TextView)weekHeader.getChildAt(i)).setText(weekdayNames[week]);
			}
			
			ReserveClass rc = null;
			
			// A booked day reuses its own object, so slot changes made through the grid land in
			// reserveClasses. Other dates get a new empty entry that is stored only in reserveMap
			// and calendarDays.
			if(reserveMap.get(date)!=null){
				rc = reserveMap.get(date);
				rc.setCurDay(day);
			}else{
				rc = new ReserveClass();
				rc.setClassDate(date);
				rc.setCurDay(day);
				reserveMap.put(date, rc);
			}
			
			calendarDays.add(rc);
			currentTime.add(Calendar.DATE, 1);
			
		}
		
		calendarAdapter=new CalendarAdapter(this,calendarDays,false,true);
				
		calendarGrid.setAdapter(calendarAdapter);
		
		calendarGrid.setOnItemClickListener(new ClassDateItemClickListener(this));
		
		
	}
	
	/**
	 * 初始化自定义下拉框菜单
	 */
	private void initPopups(){
		
		// Both popups inflate the same list layout. The subject list is filled from priceBean,
		// while the grade list starts empty.
		subjectPopup = new PopupWindow(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		 View contentView = LayoutInflater.from(this).inflate(2130903176, null);
		 ListView popupList = (ListView) contentView.findViewById(R.id.listPopupList);
		 popupList.setOnItemClickListener(new CourseItemClickListener2(this));
		 popupList.setAdapter(new TeacherPriceAdapter(priceBean.getData(), this));		 
		 subjectPopup.setContentView(contentView);		 
		 // A background drawable together with setOutsideTouchable lets a touch outside the popup
		 // close it. The same transparent drawable is reused for the grade popup.
		 ColorDrawable dw = new ColorDrawable(getResources().getColor(android.R.color.transparent));
		 subjectPopup.setBackgroundDrawable(dw);
		 subjectPopup.setOutsideTouchable(true);
		 subjectSelector.setOnClickListener(new CourseDropdownClickListener(this, popupList));
		 		
		 gradePopup = new PopupWindow(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		 View contentView2 = LayoutInflater.from(this).inflate(2130903176, null);
		 ListView popupList2 = (ListView) contentView2.findViewById(R.id.listPopupList);
		 popupList2.setOnItemClickListener(new CourseItemClickListener(this));
		 gradeAdapter = new TeacherFactorAdapter(new ArrayList<>(), this); 
		 popupList2.setAdapter(gradeAdapter);		 
		 gradePopup.setContentView(contentView2);		 
		 gradePopup.setBackgroundDrawable(dw);
		 gradePopup.setOutsideTouchable(true);				
		 gradeSelector.setOnClickListener(new SubjectDropdownClickListener(this, popupList2));
		 		
	}
	 
	
	/**
	 * Number of chosen lessons, read by updatePrice and by submitOrder, where 0 blocks submission.
	 */
	int lessonCount;
	
	/**
	 * 获取版本号
	 * 
	 * @return 当前应用的版本号
	 */
	private String getAppVersion(){
		// Returns an empty string if the package lookup fails. That string is then sent as the
		// version.
		String version="";
		try{
			version=this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		
		return version;
	}
	
	/**
	 * Set just before the create-order request. Nothing in this class clears it, so once set,
	 * later calls to submitOrder do nothing here.
	 */
	boolean submitting;
	
	/**
	 * 提交订单
	 */
	final void submitOrder(){
		
		if(!submitting){
			
			// Checks run in order (subject, grade, address, lesson count), and only the first
			// failure is shown.
			if(subjectId==0){
				ToastUtil.show("亲，请选择科目");
			}else if(factorId==0 | courseAtt==null){
				ToastUtil.show("亲，请选择年级");
			}else{ 
				
				LoginInfo loginInfo=LoginManager.getInstance().getLoginInfo();
				// Missing login info is treated like a missing address.
				if(loginInfo==null || loginInfo.getUser().getUserAddress()==null){
					ToastUtil.show("亲，请设置地址");
				}else if(lessonCount == 0){
					ToastUtil.show("亲，您未选择课时哦~");
				}else{
					
					String json = buildOrderJson(payType);
					
					// Set before the network call, so a second tap made before the callback runs
					// is ignored.
					submitting = true;
					
					ApiManager.getInstance().getApi().createOrder(json,new SubmitOrderCallback(this));

					
				}

			}
			
		}
		
		
		
	}
	
	
	
	/**
	 * 生成订单需要的json
	 * 
	 * @param paymentType 支付方式
	 * @return JsonString
	 */
	public String buildOrderJson(int paymentType){
		SubmitOrderBean so = new SubmitOrderBean();
		// Assumes login info is present. submitOrder checks this first, but other callers of this
		// public method must do so too.
		so.setUserId(LoginManager.getInstance().getLoginInfo().getUser().getUserId());
		
		so.setTeachId(teacherId);
		
		so.setCourId(subjectId);
		
		if(couponId!=null){
			so.setCouId(couponId);
		}
		so.setPayType(paymentType);
		
		so.setCourseAtt(courseAtt);
		
		so.setFactorId(factorId);
		
		so.setVersion(getAppVersion());

		ArrayList<SubmitOrderData> list = new ArrayList<SubmitOrderData>();
		
		
		for(int i=0;i<reserveClasses.size();i++){
			
			// Only days with at least one reserved slot go into the order. Each becomes a date
			// string plus its list of reserved blocks.
			if(reserveClasses.get(i).getReservedArray().size()>0){
				SubmitOrderData sd = new SubmitOrderData();
				sd.setPrepareTime(reserveClasses.get(i).getClassDate());
				sd.setTimeBlock(reserveClasses.get(i).getReservedArray());
				list.add(sd);
			}
			
		}
		
		so.setData(list);
		
		return new Gson().toJson(so);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The address case re-reads the stored login whatever the resultCode. The label changes
		// only when an address is present.
		switch(requestCode){
		case addressRequestCode:
			LoginInfo loginInfo=LoginManager.getInstance().getLoginInfo();
			if(loginInfo!=null){
				if(loginInfo.getUser().getUserAddress()!=null){
					addressText.setText(loginInfo.getUser().getUserAddress());
				}
			}
			
			break;
		case couponRequestCode:
			// A cancelled picker, or one that returns no "coupon" extra, keeps any coupon chosen
			// earlier.
			if(resultCode==RESULT_OK){
				if(data!=null && data.getSerializableExtra("coupon")!=null){
					Coupon coupon = (Coupon) data.getSerializableExtra("coupon");
					couponFee = coupon.getCouFee();
					couponId = coupon.getCouId();
					// A coupon worth 20 shows as "-￥20.0元", because the double is concatenated
					// directly.
					couponText.setText("-￥"+couponFee+"元");
					couponStatus.setText("已使用");
					updatePrice();
				}
			}
			
			
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}

		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903108);
		// Injection must follow setContentView so the annotated fields find their views.
		ViewUtils.inject(this);
		
		reserveClasses=(ArrayList<ReserveClass>) getIntent().getSerializableExtra("reserveclasses");
		teacherId=getIntent().getLongExtra("teacherid", 0);
		discountRate = getIntent().getDoubleExtra("discount", 0);
		
		// Rates of 1 or more, meaning no reduction, are treated as no discount. For example, 0.8
		// is shown as "(8.0折优惠)".
		if(discountRate>=1){
			discountRate = 0;
		}
		
		priceBean = (NewTeacherPriceBean) getIntent().getSerializableExtra("pricebean");
		
		if(discountRate!=0){
			discountText.setText("("+(discountRate*10)+"折优惠)");
			discountText.setVisibility(View.VISIBLE);
		}else{
			discountText.setVisibility(View.INVISIBLE);
		}
		
		confirmButton.setOnClickListener(new SubmitOrderClickListener(this));
		
		addressLayout.setOnClickListener(new AddressClickListener(this));
		
		couponLayout.setOnClickListener(new OpenCouponListener(this));
		
		LoginInfo loginInfo=LoginManager.getInstance().getLoginInfo();
		if(loginInfo!=null){
			if(loginInfo.getUser().getUserAddress()!=null){
				addressText.setText(loginInfo.getUser().getUserAddress());
			}
		}
		
		backLayout.setOnClickListener(new BackClickListener(this));
		
		// initCalendar calls size on this list, so the "reserveclasses" extra must be present.
		initCalendar(reserveClasses);
		
		alipayLayout.setOnClickListener(new CheckFirstOnClickListener(this));
		
		wechatLayout.setOnClickListener(new CheckSecondOnClickListener(this));
		
		alipayRadio.setOnCheckedChangeListener(new TypeOneCheckedListener(this));
		
		wechatRadio.setOnCheckedChangeListener(new TypeZeroCheckedListener(this));
		
		// Runs after priceBean has been read above, because the subject popup's adapter is built
		// from its data.
		initPopups();
		
	}
	
}
