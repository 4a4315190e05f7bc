/*
 * Toggles a comment tag in the activity's selectedTags, where each tag view carries its
 * CommentTagData as the view tag, and colours the view to match.
 */
package com.selvivo.zhixue.ui.order;

import android.view.View;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.newbean.CommentTagData;

class CommentTagClickListener implements View.OnClickListener {

    final NewOrderCommentActivity activity;

    CommentTagClickListener(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A held tag is removed and turned grey; an unheld one is added and turned sky blue.
        if (activity.selectedTags.contains(v.getTag())) {
            activity.selectedTags.remove(v.getTag());
            v.setBackgroundResource(R.drawable.grey_round_rectangle);
        } else {
            // at most three tags can be selected
            if (activity.selectedTags.size() < 3) {
                activity.selectedTags.add((CommentTagData) v.getTag());
                v.setBackgroundResource(R.drawable.sky_blue_round_rectangle);
            }
        }
    }
}
