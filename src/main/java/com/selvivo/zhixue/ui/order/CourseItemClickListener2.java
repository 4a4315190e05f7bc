/*
 * Item-click handler for the subject popup list. It copies the chosen course's name and id from
 * priceBean, clears the shown prices and any chosen grade, and reloads gradeAdapter with that
 * course's factor list.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.R;

class CourseItemClickListener2 implements AdapterView.OnItemClickListener {

    final NewSubmitOrderActivity activity;

    CourseItemClickListener2(NewSubmitOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes priceBean.getData(), so the popup list must show those items in the
        // same order.
        activity.subjectSelector.setText(activity.priceBean.getData().get(position).getCourName());
        activity.subjectSelector.setTextColor(activity.getResources().getColor(R.color.publish_growth));
        activity.totalPriceText.setText("");
        activity.originalPriceText.setText("");
        //reset the grade
        if (activity.courseAtt != null || activity.factorId != 0) {
            activity.courseAtt = null;
            activity.gradeSelector.setText("");
            activity.factorId = 0;
            activity.unitPrice = 0;
        }
        activity.subjectId = activity.priceBean.getData().get(position).getCourId();
        activity.priceData = activity.priceBean.getData().get(position);
        activity.gradeAdapter.updateList(activity.priceData.getFactorVOList());
        // The popup closes only after priceData and the grade list are updated.
        activity.subjectPopup.dismiss();
    }
}
