/*
 * Full-screen guide overlay for the question screen: inflates the guide layout, hands its OK
 * button a QuestionGuideDismissListener built with this fragment, and once the dialog window
 * exists makes it transparent and as large as its parent.
 */
package com.selvivo.zhixue.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selvivo.zhixue.R;

public class QuestionFragmentGuide extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_guide_question, container, false);
        view.findViewById(R.id.tv_dialog_guide_ok).setOnClickListener(new QuestionGuideDismissListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window exist by this point; the transparent background drops the
        // default dialog backdrop, and MATCH_PARENT stretches the window past the usual dialog
        // size.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
