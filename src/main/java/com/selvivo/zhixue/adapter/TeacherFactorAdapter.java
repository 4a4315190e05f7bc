/*
 * Shows teacher factor names in list rows with the icon always hidden, reusing row views through
 * holders kept as tags. The whole data list can be swapped later, which redraws every row.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewTeacherFactorVOListData;

import java.util.ArrayList;

public class TeacherFactorAdapter extends BaseListAdapter<NewTeacherFactorVOListData> {

    public TeacherFactorAdapter(ArrayList<NewTeacherFactorVOListData> list, Context context) {
        super(list, context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        FactorViewHolder factorViewHolder;

        if(convertView == null){
            factorViewHolder = new FactorViewHolder(this);
            convertView = this.inflater.inflate(R.layout.city_list_item, null);
            factorViewHolder.label = (TextView) convertView.findViewById(R.id.city_info);
            factorViewHolder.icon = (ImageView) convertView.findViewById(R.id.level_icon);
            convertView.setTag(factorViewHolder);
        } else{
            factorViewHolder = (FactorViewHolder) convertView.getTag();
        }
        factorViewHolder.label.setText(this.list.get(position).getFactorName());
        // The icon is hidden on every bind, and INVISIBLE keeps its space reserved.
        factorViewHolder.icon.setVisibility(View.INVISIBLE);
        return  convertView;

    }

    /**
     * The given list is stored by reference, not copied, so later changes to it show on the next
     * redraw; notifyDataSetChanged rebinds all visible rows.
     */
    public void updateList(ArrayList<NewTeacherFactorVOListData> data){
        this.list = data;
        notifyDataSetChanged();
    }
}
