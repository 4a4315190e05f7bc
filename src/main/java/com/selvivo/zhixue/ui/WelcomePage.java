/*
 * Shows the guide images in a full-screen pager. One ImageView is built per drawable in
 * imageResIds and stretched to fill its page. Only the last image gets a
 * WelcomeStartClickListener. Pressing back with no stored city id also opens city selection before
 * the normal back handling.
 */
package com.selvivo.zhixue.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.BannerPagerAdapter2;
import com.selvivo.zhixue.helper.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎页
 */
public class WelcomePage extends NoBarBaseActivity{
	private ViewPager viewPager;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private int[] imageResIds = new int[]{
			R.drawable.guide_1,
			R.drawable.guide_2,
			R.drawable.guide_3
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or the request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.welcome);
		viewPager = (ViewPager) findViewById(R.id.welcome_pager);
		BannerPagerAdapter2 bannerAdapter = new BannerPagerAdapter2();
		for(int i = 0; i < imageResIds.length; i++){
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(new TableLayout.LayoutParams(
					TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.FILL_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			
			imageView.setImageResource(imageResIds[i]);
			if(i == imageResIds.length - 1){//最后一张图片设置点击事件
				imageView.setOnClickListener(new WelcomeStartClickListener(this));
			}
			imageViews.add(imageView);
		}
		bannerAdapter.setImages(imageViews);
		viewPager.setAdapter(bannerAdapter);

		// With three pages, a limit of 2 keeps every page attached, so swiping never rebuilds a
		// page.
		viewPager.setOffscreenPageLimit(2);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			String city = AppPrefs.getCityId(this);
			if(TextUtils.isEmpty(city)){//没有城市id
				//返回时跳入城市选择页面
				Intent cityIntent = new Intent(this, CityActivity.class);
				startActivity(cityIntent);
			}
		}
		// The super call still runs after city selection starts, so the default back behaviour
		// applies as well.
		return super.onKeyDown(keyCode, event);
	}
	
}
