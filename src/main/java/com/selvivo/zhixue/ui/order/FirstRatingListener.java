/*
 * Stores the first rating bar's value as professionalScore, dropping any fraction. For example, a
 * rating of 3.5 is kept as 3.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.RatingBar;

class FirstRatingListener implements RatingBar.OnRatingBarChangeListener {

    final NewOrderCommentActivity activity;

    FirstRatingListener(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.professionalScore = (int)rating;
    }
}
