/*
 * Toggles the slot at position in timeSlotContainer for one ReserveClass through its ScheNine
 * state. Going from 0 to -1 adds scheduleKeys[position] to the reserved list and increments
 * lessonCount, and going from -1 to 0 reverses both; the row background is swapped each time.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.bean.newbean.ReserveClass;

class ScheduleNineClickListener implements View.OnClickListener {
	final NewSubmitOrderActivity activity;
	final ReserveClass reserveClass;
	final int position;
	
	ScheduleNineClickListener(NewSubmitOrderActivity activity, ReserveClass reserveClass, int position) {
		this.activity = activity;
		this.reserveClass = reserveClass;
		this.position = position;
	}
	
	@Override
	public void onClick(View view) {
		if (reserveClass.getScheNine() == 0) {
			reserveClass.getReservedArray().add(activity.scheduleKeys[position]);
			reserveClass.setScheNine(-1);
			activity.timeSlotContainer.getChildAt(position)
					.setBackgroundResource(2131361886);
			activity.lessonCount++;						
		} else if (reserveClass.getScheNine() == -1) {
			reserveClass.getReservedArray().remove(
					activity.scheduleKeys[position]);
			reserveClass.setScheNine(0);
			activity.timeSlotContainer.getChildAt(position)
					.setBackgroundResource(2131361799);
			activity.lessonCount--;
		} 
		// Runs after every click, even when no toggle happened, but is skipped while unitPrice is
		// 0.
		if (activity.unitPrice != 0) {
			activity.updatePrice();
		}

	}
}
