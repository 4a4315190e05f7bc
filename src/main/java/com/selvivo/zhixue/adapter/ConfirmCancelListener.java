/*
 * Positive-button handler of the cancel-favorite dialog: it sends the long-pressed teacher's
 * collection id to the cancel API and passes itself to the callback, so the reply can reach the
 * same row.
 */
package com.selvivo.zhixue.adapter;

import android.content.DialogInterface;

import com.selvivo.zhixue.api.ApiManager;

class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final FavoriteLongClickListener longListener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The row is found by its layout position at click time, and the id becomes a string by
        // concatenation.
        ApiManager.getInstance().getApi().cancelCollection("parentCancelTeacher", longListener.holder.owner.teachers.get(longListener.holder.getLayoutPosition()).getCollId() + "", new CancelFavoriteCallback(this));
    }

    ConfirmCancelListener(FavoriteLongClickListener listener) {
        longListener = listener;
    }
}
