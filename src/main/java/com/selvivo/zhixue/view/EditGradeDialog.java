/*
 * Dialog listing grades to choose from. onCreateView reads the current gradeId from the arguments,
 * sets up the RecyclerView and title, then requests the grade dictionary, whose result goes to a
 * GradeListCallback given this dialog. Each dismissal posts an empty "profileChanged" event on
 * EventBus.
 */
package com.selvivo.zhixue.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;

import org.simple.eventbus.EventBus;

public class EditGradeDialog extends DialogFragment {

    RecyclerView recyclerView;
    private TextView titleView;
    /**
     * Selected grade from the "gradeId" argument, 0 when absent or with no arguments;
     * package-private like recyclerView, so code in this package can reach it.
     */
    int gradeId = 0;

    /**
     * Requests the "grade" dictionary ordered by "sortNo asc".
     */
    private void loadGrades() {
        ApiManager.getInstance().getApi()
                .getGradeDictionary("grade", "sortNo asc", new GradeListCallback(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overall_edit, container, false);
        Bundle data = getArguments();
        if (data != null) {
            gradeId = data.getInt("gradeId", 0);
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_fragment_overall_edit);
        titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        titleView.setText("选择年级");
        // Started last, after gradeId and the RecyclerView are set.
        loadGrades();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posted on every dismissal, whether or not a grade was chosen.
        EventBus.getDefault().post("", "profileChanged");
        super.onDismiss(dialog);
    }
}
