/*
 * Applies the tapped entry of priceData's factor list. Its name fills gradeSelector, and its
 * factor id, id and price become courseAtt, factorId and unitPrice before updatePrice runs and
 * gradePopup closes.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;
import android.widget.AdapterView;


class CourseItemClickListener implements AdapterView.OnItemClickListener {
	final NewSubmitOrderActivity activity;
	
	CourseItemClickListener(NewSubmitOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.gradeSelector.setText(activity.priceData.getFactorVOList().get(position).getFactorName());
		// The text colour comes from a colour resource id and is set only once a choice has been
		// made.
		activity.gradeSelector.setTextColor(activity.getResources().getColor(2131361820));
		activity.courseAtt = activity.priceData.getFactorVOList().get(position).getFactorId();
		activity.factorId = activity.priceData.getFactorVOList().get(position).getId();
		activity.unitPrice = activity.priceData.getFactorVOList().get(position).getPrice();
		activity.updatePrice();
		activity.gradePopup.dismiss();
	}
}
