/*
 * Closes the QuestionFragmentGuide when the view this listener is set on is clicked.
 */
package com.selvivo.zhixue.view;

import android.view.View;

class QuestionGuideDismissListener implements View.OnClickListener {

    final QuestionFragmentGuide guide;

    QuestionGuideDismissListener(QuestionFragmentGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onClick(View v) {
        guide.dismiss();
    }

}
