/*
 * Stores the second rating bar's value as communicateScore, dropping any fraction. For example, a
 * rating of 4.5 is kept as 4.
 */
package com.selvivo.zhixue.ui.order;

import android.widget.RatingBar;

class SecondRatingListener implements RatingBar.OnRatingBarChangeListener {

    final NewOrderCommentActivity activity;

    SecondRatingListener(NewOrderCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.communicateScore = (int)rating;
    }
}
