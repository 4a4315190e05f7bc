/*
 * Fills list rows with child course names using the course row layout, but binds only the label.
 * Rows are reused through a holder kept in the view's tag.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.CourseChildBean;

import java.util.ArrayList;

public class CourseChildAdapter extends BaseListAdapter<CourseChildBean> {

    public CourseChildAdapter(ArrayList<CourseChildBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        CourseChildViewHolder courseChildViewHolder;

        // The holder is created once per inflated row and fetched from the tag on reuse.
        if(convertView == null){
        	courseChildViewHolder = new CourseChildViewHolder(this);
            convertView = this.inflater.inflate(R.layout.city_list_item, null);
            courseChildViewHolder.label = (TextView) convertView.findViewById(R.id.city_info);
            convertView.setTag(courseChildViewHolder);
        } else{
        	courseChildViewHolder = (CourseChildViewHolder) convertView.getTag();
        }
        // The text is set on every call because a reused row still shows the previous item's name.
        courseChildViewHolder.label.setText(this.list.get(position).getCourName());
        return  convertView;

    }
}
