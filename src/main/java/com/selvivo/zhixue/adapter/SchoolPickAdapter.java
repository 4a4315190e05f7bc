package com.selvivo.zhixue.adapter;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.NewSchoolData;

import java.util.ArrayList;

/**
 * Lists schools in a RecyclerView inside a dialog and checks the school whose id was given at
 * construction. Each holder gets a SchoolPickClickListener that sends the change request. That
 * listener and SchoolChangeCallback read the static school list by row position. The callback
 * dismisses the dialog field once the change succeeds.
 */
public class SchoolPickAdapter extends RecyclerView.Adapter {
    public SchoolPickAdapter(ArrayList<NewSchoolData> schools,
                             DialogFragment dialog, int selectedSchoolId) {
        // The list field is static, so this assignment replaces it for every instance, including
        // the one that listeners and callbacks index into.
        this.schools = schools;
        this.dialog = dialog;
        this.selectedSchoolId = selectedSchoolId;
    }

    public SchoolPickViewHolder createSchoolPickViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.option_list_item, viewGroup, false);
        return new SchoolPickViewHolder(this, view);
    }

    @Override
    public int getItemCount() {
        return schools.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder schoolPickViewHolder, int i) {
        NewSchoolData school = schools.get(i);
        ((SchoolPickViewHolder) schoolPickViewHolder).getNameView().setText(school.getSchName());
        // Only the row whose school id equals selectedSchoolId shows the check. The GONE branch
        // clears a check left on a recycled holder.
        if (school.getSchId() == selectedSchoolId) {
            ((SchoolPickViewHolder) schoolPickViewHolder).getCheckView().setVisibility(View.VISIBLE);
        } else {
            ((SchoolPickViewHolder) schoolPickViewHolder).getCheckView().setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createSchoolPickViewHolder(viewGroup, i);
    }

    DialogFragment dialog;
    static ArrayList<NewSchoolData> schools;
    private int selectedSchoolId;
}
