/*
 * Shows schools in a RecyclerView with name, description, image and, for schools with a
 * non-negative id, teacher and comment counts. Each holder gets a SchoolClickListener that reads
 * this adapter's context and school list to open the tutor list for the tapped school.
 * updateSchools swaps the list and makes the view rebind every row.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.SchoolItem;

import java.util.ArrayList;
import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter {
    Context context;

    public SchoolAdapter(Context context, List<SchoolItem> schools) {
        super();
        this.context = context;
        setSchools(schools);
        setSchools(schools);
    }

    public void updateSchools(List<SchoolItem> schools) {
        setSchools(schools);
        // Without this notification the RecyclerView would keep showing rows bound from the
        // previous list.
        this.notifyDataSetChanged();
    }

    /**
     * A null list becomes an empty ArrayList, so getItemCount and onBindViewHolder never see null;
     * a non-null list is kept by reference.
     */
    private void setSchools(List<SchoolItem> schools) {
        if (schools == null) {
            this.schools = new ArrayList<SchoolItem>();
        } else {
            this.schools = schools;
        }
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SchoolViewHolder viewHolder = (SchoolViewHolder) holder;
        SchoolItem item = schools.get(i);
        viewHolder.getNameView().setText(item.getSchName());
        viewHolder.getDescView().setText(item.getTeamDesc());
        // A negative school id hides both count views; for example, an item with id -1 shows only
        // its name, description and image. Both branches set visibility because a recycled holder
        // keeps the state of its last bind.
        if (item.getSchId() < 0) {
            viewHolder.getTeachNumView().setVisibility(View.GONE);
            viewHolder.getCommNumView().setVisibility(View.GONE);
        } else {
            viewHolder.getTeachNumView().setVisibility(View.VISIBLE);
            viewHolder.getCommNumView().setVisibility(View.VISIBLE);
            viewHolder.getTeachNumView().setText(item.getTeachNum());
            // The count is concatenated with "" so that setText gets text; an int argument would
            // select the string-resource-id overload.
            viewHolder.getCommNumView().setText(schools.get(i).getCommNum() + "");
        }
        // The image string is parsed into a Uri, and the SimpleDraweeView loads from that Uri.
        Uri uri = Uri.parse(schools.get(i).getSchImage());
        viewHolder.getImage().setImageURI(uri);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with a null parent, so the root layout params from the XML are not
        // applied.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_school_item, null);
        SchoolViewHolder viewHolder = new SchoolViewHolder(this, v);
        return viewHolder;
    }

    List<SchoolItem> schools;
}
