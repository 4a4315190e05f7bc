/*
 * Bound to the icon after a successful collect. A tap removes the collect for the same question,
 * using the id and icon kept in the finished callback.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

    class UndoCollectClickListener implements View.OnClickListener {
        final CollectCallback callback;

        UndoCollectClickListener(CollectCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
        	callback.adapter.toggleCollect(callback.askId, false, callback.icon);
        }
    }
