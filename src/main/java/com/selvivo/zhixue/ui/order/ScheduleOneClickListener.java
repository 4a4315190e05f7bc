/*
 * Toggles the first-row slot at position in timeSlotContainer for one ReserveClass through its
 * ScheOne state. A pick adds scheduleKeys[position] to the reserved list and increments
 * lessonCount, and an unpick removes the key and decrements it. The backgrounds used here are
 * drawable resource ids, not the ones the other slot listeners use.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ScheduleOneClickListener implements View.OnClickListener {
	final NewSubmitOrderActivity activity;
	final ReserveClass reserveClass;
	final int position;
	
	ScheduleOneClickListener(NewSubmitOrderActivity activity, ReserveClass reserveClass, int position) {
		this.activity = activity;
		this.reserveClass = reserveClass;
		this.position = position;
	}
	
	// Slot state 0 is free, -1 is picked by the user.
	@Override
	public void onClick(View view) {
		if (reserveClass.getScheOne() == 0) {
			reserveClass.getReservedArray().add(activity.scheduleKeys[position]);
			reserveClass.setScheOne(-1);
			activity.timeSlotContainer.getChildAt(position)
					.setBackgroundResource(2130837707);
			activity.lessonCount++;						
		} else if (reserveClass.getScheOne() == -1) {
			reserveClass.getReservedArray().remove(
					activity.scheduleKeys[position]);
			reserveClass.setScheOne(0);
			activity.timeSlotContainer.getChildAt(position)
					.setBackgroundResource(2130837706);
			activity.lessonCount--;
		} 
		// Runs after every click, toggled or not, but is skipped while unitPrice is 0.
		if (activity.unitPrice != 0) {
			activity.updatePrice();
		}

	}
}
