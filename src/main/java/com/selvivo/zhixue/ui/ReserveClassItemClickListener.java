/*
 * Shows a paged schedule popup when a reservable class row is tapped. On the first qualifying tap
 * the popup, its pager and the adapter are built and kept in the activity's popupWindow and
 * schedulePager fields. Later taps only move the pager to the class's page and show the same
 * window again. DismissOnClickListener hides that same window and its header.
 */
package com.selvivo.zhixue.ui;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.ViewPagerAdapter3;

class ReserveClassItemClickListener implements AdapterView.OnItemClickListener {

    final NewTeacherDetailActivity activity;

    ReserveClassItemClickListener(NewTeacherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 只有状态为0的课程才弹出课表
        if(activity.reserveClassList.get(i).getState() == 0) {
            if(activity.popupWindow == null) {
                activity.popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View popupContentView = LayoutInflater.from(activity).inflate(R.layout.layout_schedule_popup, null);
                // The adapter is built from dateViews and dateLabels only here, on the first
                // qualifying tap; later taps reuse this adapter.
                ViewPagerAdapter3 adapter = new ViewPagerAdapter3(activity.dateViews, activity.dateLabels);
                activity.schedulePager = (ViewPager) popupContentView.findViewById(R.id.view_pager);
                PagerTabStrip pagerTabStrip = (PagerTabStrip) popupContentView.findViewById(R.id.pager_tab_strip);
                pagerTabStrip.setTextColor(activity.getResources().getColor(R.color.pager_tab_normal));
                pagerTabStrip.setTabIndicatorColorResource(R.color.pager_tab_indicator);
                activity.schedulePager.setAdapter(adapter);
                activity.popupWindow.setContentView(popupContentView);

                //设置背景显示
                ColorDrawable dw = new ColorDrawable(activity.getResources().getColor(android.R.color.transparent));
                activity.popupWindow.setBackgroundDrawable(dw);
                //设置外部不可触摸
                activity.popupWindow.setOutsideTouchable(false);
            }
            // getPos picks the pager page for this class; schedulePager is set only in the block
            // above.
            activity.schedulePager.setCurrentItem(activity.reserveClassList.get(i).getPos());
            // The header is made visible together with the popup, and DismissOnClickListener hides
            // both together.
            activity.scheduleHeader.setVisibility(View.VISIBLE);
            // The tapped row only anchors the popup to its window; Gravity.CENTER with zero
            // offsets centres the popup on screen.
            activity.popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
