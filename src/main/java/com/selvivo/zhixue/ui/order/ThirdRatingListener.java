/*
 * Stores the third rating bar's value as keepTimeScore, dropping any fraction. For example, a
 * rating of 2.5 is kept as 2.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.RatingBar;

class ThirdRatingListener implements RatingBar.OnRatingBarChangeListener {

    final NewOrderCommentActivity activity;

    ThirdRatingListener(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.keepTimeScore = (int)rating;
    }
}
