package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.ReserveClass;
import com.selvivo.zhixue.helper.DensityUtil;

import java.util.ArrayList;

/**
 * Four-week day grid; each cell shows the day of month of one ReserveClass. A day in state 0 has
 * bookable slots and is shown as free. With showOpenSlots (the teacher's own schedule) a day is
 * coloured by its slots instead: taken when a lesson is booked, free when any slot is open. With
 * showPicked (the order form) days on which the user picked slots are marked.
 */
public class CalendarAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ReserveClass> days;
    private final boolean showOpenSlots;
    private final boolean showPicked;

    public CalendarAdapter(Context context, ArrayList<ReserveClass> days) {
        this(context, days, false, false);
    }

    public CalendarAdapter(Context context, ArrayList<ReserveClass> days, boolean showOpenSlots, boolean showPicked) {
        this.context = context;
        this.days = days;
        this.showOpenSlots = showOpenSlots;
        this.showPicked = showPicked;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView dayView;
        if (convertView == null) {
            dayView = new TextView(context);
            dayView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dpToPx(context, 40)));
            dayView.setGravity(Gravity.CENTER);
        } else {
            dayView = (TextView) convertView;
        }
        ReserveClass day = days.get(position);
        dayView.setText(String.valueOf(day.getCurDay()));

        int background;
        int textColor = R.color.tx_black;
        if (showOpenSlots) {
            // Slots hold 0 when open, 1 when closed and 2 when a lesson is booked.
            if (day.hasClassReseved()) {
                background = R.color.schedule_taken;
            } else if (day.getAllSwitchState() != 1) {
                background = R.color.schedule_free;
            } else {
                background = R.color.white;
                textColor = R.color.grey_text;
            }
        } else if (showPicked && day.getReservedArray().size() > 0) {
            background = R.color.schedule_picked;
            textColor = R.color.white;
        } else if (day.getState() == 0) {
            background = R.color.schedule_free;
        } else {
            background = R.color.white;
            textColor = R.color.grey_text;
        }
        dayView.setBackgroundResource(background);
        dayView.setTextColor(context.getResources().getColor(textColor));
        return dayView;
    }
}
