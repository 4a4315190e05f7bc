/*
 * Selects a calendar day on tap, but only when its state is 0. That day becomes reserveClass, its
 * time slots are rebound, and the calendar adapter redraws.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ClassDateItemClickListener implements AdapterView.OnItemClickListener {
	final NewSubmitOrderActivity activity;
	
	ClassDateItemClickListener(NewSubmitOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		if (((ReserveClass) activity.calendarDays.get(position)).getState() == 0) {
			String[] s = ((ReserveClass) activity.calendarDays.get(position)).getClassDate().split("-");
			// The month is parsed, which drops a leading zero, while the day stays as text, so
			// parts 03 and 05 show as 3月05日.
			activity.hintText.setText(Integer.parseInt(s[1]) + "月"
					+ s[2] + "日");
			activity.reserveClass = (ReserveClass) activity.calendarDays.get(position);
			activity.bindTimeSlots((ReserveClass) activity.calendarDays.get(position));
			activity.calendarAdapter.notifyDataSetChanged();			
		}
	}
}
