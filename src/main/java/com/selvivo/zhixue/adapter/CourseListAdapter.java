/*
 * Binds a list of course records to RecyclerView rows, each showing a description, an image and up
 * to five price factors with a name and a price. onCreateViewHolder inflates the row and builds a
 * CourseViewHolder2, which registers the tap and long-press handlers. onBindViewHolder fills the
 * row from the course at its position. The courses list is shared by reference with the holders
 * and their listeners, which read it on click; after a successful delete, DeleteCourseCallback
 * removes the entry and calls notifyItemRemoved on this adapter.
 */
package com.selvivo.zhixue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.bean.newbean.NewCourseListData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 这个是最新的课程列表<br>RecyclerView
 */
public class CourseListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, held by reference. The click, long-press and delete handlers read and modify
     * this same list.
     */
    ArrayList<NewCourseListData> courses;
    /**
     * Used by the listeners to start activities and build dialogs. CourseClickListener casts it to
     * NoBarBaseActivity.
     */
    Context context;

    public CourseListAdapter(ArrayList<NewCourseListData> courses, Context context) {
        this.courses = courses;
        this.context = context;
    }

    /**
     * Inflates the row without attaching it to the parent, because RecyclerView attaches rows
     * itself. viewType is ignored, so every row uses the same layout.
     */
    public CourseViewHolder2 createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2130903145, parent, false);
        return new CourseViewHolder2(this, itemView);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Description and image are set when they are non-empty strings, and cleared otherwise.
        if (!TextUtils.isEmpty(courses.get(position).getDesc()))
            ((CourseViewHolder2) holder).getDescView().setText(courses.get(position).getDesc());
        else
            ((CourseViewHolder2) holder).getDescView().setText("");
        // The loader is called even when the image string is empty, passing null, so this row's
        // image view is always rebound rather than left as it was.
        if (!TextUtils.isEmpty(courses.get(position).getCourImage()))
            ImageLoader.getInstance().displayImage(courses.get(position).getCourImage(),((CourseViewHolder2) holder).getImageView());
        else
            ImageLoader.getInstance().displayImage(null, ((CourseViewHolder2) holder).getImageView());
        // The more box and its divider appear only when there are more than three factors, e.g.
        // four or five. With three or fewer, both are gone.
        if (courses.get(position).getFactorVOList().size() > 3) {
            ((CourseViewHolder2) holder).getMoreBox().setVisibility(View.VISIBLE);
            ((CourseViewHolder2) holder).getMoreDivider().setVisibility(View.VISIBLE);
        } else {
            ((CourseViewHolder2) holder).getMoreBox().setVisibility(View.GONE);
            ((CourseViewHolder2) holder).getMoreDivider().setVisibility(View.GONE);
        }
        ((CourseViewHolder2) holder).getFactor0Box().setVisibility(View.GONE);
        ((CourseViewHolder2) holder).getFactor1Box().setVisibility(View.GONE);
        ((CourseViewHolder2) holder).getFactor2Box().setVisibility(View.GONE);
        ((CourseViewHolder2) holder).getFactor3Box().setVisibility(View.GONE);
        ((CourseViewHolder2) holder).getFactor4Box().setVisibility(View.GONE);
        // All five factor boxes are hidden first and then one is shown per factor, so a recycled
        // row never keeps boxes from a longer list. Each index from 0 to 4 fills its own slot.
        // With seven factors, indexes 5 and 6 match no case and are not shown.
        for (int i = 0; i < courses.get(position).getFactorVOList().size(); i++) {
            switch (i) {
                case 0:
                    ((CourseViewHolder2) holder).getFactor0Name().setText(courses.get(position).getFactorVOList().get(0).getFactorName());
                    ((CourseViewHolder2) holder).getFactor0Price().setText("" + courses.get(position).getFactorVOList().get(0).getPrice());
                    ((CourseViewHolder2) holder).getFactor0Box().setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ((CourseViewHolder2) holder).getFactor1Name().setText(courses.get(position).getFactorVOList().get(1).getFactorName());
                    ((CourseViewHolder2) holder).getFactor1Price().setText("" + courses.get(position).getFactorVOList().get(1).getPrice());
                    ((CourseViewHolder2) holder).getFactor1Box().setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ((CourseViewHolder2) holder).getFactor2Name().setText(courses.get(position).getFactorVOList().get(2).getFactorName());
                    ((CourseViewHolder2) holder).getFactor2Price().setText("" + courses.get(position).getFactorVOList().get(2).getPrice());
                    ((CourseViewHolder2) holder).getFactor2Box().setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ((CourseViewHolder2) holder).getFactor3Name().setText(courses.get(position).getFactorVOList().get(3).getFactorName());
                    ((CourseViewHolder2) holder).getFactor3Price().setText("" + courses.get(position).getFactorVOList().get(3).getPrice());
                    ((CourseViewHolder2) holder).getFactor3Box().setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ((CourseViewHolder2) holder).getFactor4Name().setText(courses.get(position).getFactorVOList().get(4).getFactorName());
                    ((CourseViewHolder2) holder).getFactor4Price().setText("" + courses.get(position).getFactorVOList().get(4).getPrice());
                    ((CourseViewHolder2) holder).getFactor4Box().setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Delegates to createHolder, which returns the concrete CourseViewHolder2 type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
