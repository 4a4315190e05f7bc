/*
 * Shows the course names of teacher price entries in list rows with the icon hidden, reusing rows
 * through holders stored as view tags.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewTeacherPriceDataBean;

import java.util.ArrayList;

public class TeacherPriceAdapter extends BaseListAdapter<NewTeacherPriceDataBean> {



    public TeacherPriceAdapter(ArrayList<NewTeacherPriceDataBean> list, Context context) {
        super(list, context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        TeacherPriceViewHolder teacherPriceViewHolder;

        // Only a null convertView causes an inflate; a recycled row hands back its holder from the
        // tag.
        if(convertView == null){
        	teacherPriceViewHolder = new TeacherPriceViewHolder(this);
            convertView = this.inflater.inflate(R.layout.city_list_item, null);
            teacherPriceViewHolder.label = (TextView) convertView.findViewById(R.id.city_info);
            teacherPriceViewHolder.icon = (ImageView) convertView.findViewById(R.id.level_icon);
            convertView.setTag(teacherPriceViewHolder);
        } else{
        	teacherPriceViewHolder = (TeacherPriceViewHolder) convertView.getTag();
        }
        // Label and icon state are set on each bind because a reused row still holds the previous
        // entry's values.
        teacherPriceViewHolder.label.setText(this.list.get(position).getCourName());
        teacherPriceViewHolder.icon.setVisibility(View.INVISIBLE);
        return  convertView;

    }
}
