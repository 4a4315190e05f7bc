/*
 * Fills one list row per course with the course name and shows the level icon only when the course
 * has children. Row views are reused through a holder stored as the view's tag.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.CourseDataBean;

import java.util.ArrayList;

public class CourseAdapter extends BaseListAdapter<CourseDataBean> {

    public CourseAdapter(ArrayList<CourseDataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        CourseViewHolder courseViewHolder;

        // A new row is inflated and its holder built only when no recycled view is passed;
        // otherwise the holder saved in the tag is reused, so findViewById runs once per row view.
        if(convertView == null){
            courseViewHolder = new CourseViewHolder(this);
            convertView = this.inflater.inflate(R.layout.city_list_item, null);
            courseViewHolder.label = (TextView) convertView.findViewById(R.id.city_info);
            courseViewHolder.icon = (ImageView) convertView.findViewById(R.id.level_icon);
            convertView.setTag(courseViewHolder);
        } else{
            courseViewHolder = (CourseViewHolder) convertView.getTag();
        }
        courseViewHolder.label.setText(this.list.get(position).getCourName());
        // Only null hides the icon, so a course with an empty children list still shows it;
        // INVISIBLE keeps the icon's space so labels stay aligned.
        if (this.list.get(position).getChildren() != null){
        	courseViewHolder.icon.setVisibility(View.VISIBLE);
        } else {
        	courseViewHolder.icon.setVisibility(View.INVISIBLE);
        }
        return  convertView;

    }
}
