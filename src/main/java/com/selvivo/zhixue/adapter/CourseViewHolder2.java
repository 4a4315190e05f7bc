/*
 * Holds one course row's views: a description, an image, five factor slots, and a more indicator
 * with its divider. Each factor slot has a box, a name and a price. The constructor looks up every
 * view once by id and registers the tap and long-press listeners on the row. It passes itself to
 * both listeners so they can find the bound course through its layout position. CourseListAdapter
 * reads the views through the getters while binding.
 */
package com.selvivo.zhixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;

/**
 * 这个是新的课程列表
 */
public class CourseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Factor slots are numbered 0 to 4 to match the factor indexes CourseListAdapter writes into
     * them. Each slot has a box, a name view and a price view.
     */
    private TextView factor0Price;
    private TextView factor1Price;
    private TextView factor2Price;

    private TextView factor0Name;
    private TextView factor1Name;
    private TextView factor2Name;

    private TextView descView;

    private ImageView imageView;

    /**
     * Each box wraps a slot's name and price. The adapter hides or shows the whole box rather than
     * the text views.
     */
    private LinearLayout factor0Box;
    private LinearLayout factor1Box;
    private LinearLayout factor2Box;

    private LinearLayout factor3Box;
    private LinearLayout factor4Box;

    private TextView factor3Price;
    private TextView factor4Price;

    private TextView factor3Name;
    private TextView factor4Name;

    /**
     * Made visible together with moreBox only when a course has more than three factors.
     */
    private View moreDivider;
    private LinearLayout moreBox;

    /**
     * Owning adapter. The listeners use it to reach the course list and the context.
     */
    final CourseListAdapter adapter;

    public CourseViewHolder2(CourseListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        factor0Price = (TextView) itemView.findViewById(R.id.factor0_price);
        factor1Price = (TextView) itemView.findViewById(R.id.factor1_price);
        factor2Price = (TextView) itemView.findViewById(R.id.factor2_price);

        factor0Name = (TextView) itemView.findViewById(R.id.factor0_name);
        factor1Name = (TextView) itemView.findViewById(R.id.factor1_name);
        factor2Name = (TextView) itemView.findViewById(R.id.factor2_name);

        descView = (TextView) itemView.findViewById(R.id.desc);

        imageView = (ImageView) itemView.findViewById(R.id.course_image);

        factor0Box = (LinearLayout) itemView.findViewById(R.id.factor0_box);
        factor1Box = (LinearLayout) itemView.findViewById(R.id.factor1_box);
        factor2Box = (LinearLayout) itemView.findViewById(R.id.factor2_box);

        // Looked up as a plain View, because only its visibility is changed.
        moreDivider = itemView.findViewById(R.id.more_divider);
        moreBox = (LinearLayout) itemView.findViewById(R.id.more_box);

        factor3Box = (LinearLayout) itemView.findViewById(R.id.factor3_box);
        factor4Box = (LinearLayout) itemView.findViewById(R.id.factor4_box);

        factor3Name = (TextView) itemView.findViewById(R.id.factor3_name);
        factor4Name = (TextView) itemView.findViewById(R.id.factor4_name);

        factor3Price = (TextView) itemView.findViewById(R.id.factor3_price);
        factor4Price = (TextView) itemView.findViewById(R.id.factor4_price);

        // Both listeners keep this holder and call getLayoutPosition when triggered, so they act
        // on the course at the row's current position.
        itemView.setOnClickListener(new CourseClickListener(this, adapter));
        itemView.setOnLongClickListener(new CourseLongClickListener(this, adapter));
    }

    public LinearLayout getFactor2Box() {
        return factor2Box;
    }

    public LinearLayout getFactor1Box() {
        return factor1Box;
    }

    public LinearLayout getFactor0Box() {
        return factor0Box;
    }

    public TextView getFactor0Price() {
        return factor0Price;
    }

    public TextView getFactor1Price() {
        return factor1Price;
    }

    public TextView getFactor2Price() {
        return factor2Price;
    }

    public TextView getFactor0Name() {
        return factor0Name;
    }

    public TextView getFactor1Name() {
        return factor1Name;
    }

    public TextView getFactor2Name() {
        return factor2Name;
    }

    public TextView getDescView() {
        return descView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getMoreDivider() {
        return moreDivider;
    }

    public LinearLayout getMoreBox() {
        return moreBox;
    }

    public LinearLayout getFactor3Box() {
        return factor3Box;
    }

    public LinearLayout getFactor4Box() {
        return factor4Box;
    }

    public TextView getFactor3Name() {
        return factor3Name;
    }

    public TextView getFactor4Name() {
        return factor4Name;
    }

    public TextView getFactor3Price() {
        return factor3Price;
    }

    public TextView getFactor4Price() {
        return factor4Price;
    }
}
