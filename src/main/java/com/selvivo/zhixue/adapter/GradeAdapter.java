/*
 * Lists grades in a RecyclerView inside a dialog and marks the grade given at construction with a
 * check image. Each holder gets a GradeClickListener that sends the change request.
 * GradeClickListener and GradeChangeCallback read the static grade list by row position. The
 * dialog field is what the callback dismisses on success.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewGradeData;

import java.util.ArrayList;

public class GradeAdapter extends RecyclerView.Adapter {
    public GradeAdapter(ArrayList<NewGradeData> grades, DialogFragment dialog, int selectedGradeId) {
        // The grade list is static, so this assignment replaces it for every instance; listeners
        // index into whatever list the most recently built adapter passed in.
        this.grades = grades;
        this.dialog = dialog;
        this.selectedGradeId = selectedGradeId;
    }

    public GradeViewHolder createGradeViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_list_item, viewGroup, false);
        return new GradeViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder newGradeViewHolder, int i) {
        NewGradeData grade = grades.get(i);
        ((GradeViewHolder) newGradeViewHolder).getNameView().setText(grade.getGradeName());
        // Only a row whose grade id equals selectedGradeId shows the check. For example, with
        // selectedGradeId 3, only grade 3 is checked. Setting GONE on the other rows clears a
        // check left over on a recycled holder.
        if (selectedGradeId == grade.getGradeId()) {
            ((GradeViewHolder) newGradeViewHolder).getCheckView().setVisibility(View.VISIBLE);
        } else {
            ((GradeViewHolder) newGradeViewHolder).getCheckView().setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // This delegates to createGradeViewHolder, which inflates the row with its parent but does
        // not attach it, so the layout params from the XML apply.
        return createGradeViewHolder(viewGroup, i);
    }


    DialogFragment dialog;
    static ArrayList<NewGradeData> grades;
    private int selectedGradeId;
}
