/*
 * Bound to the icon after a successful removal. A tap collects the same question again, reusing
 * the id and icon stored in the finished callback.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

    class RedoCollectClickListener implements View.OnClickListener {
        final CollectCallback callback;

        RedoCollectClickListener(CollectCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
        	callback.adapter.toggleCollect(callback.askId , true, callback.icon);
        }
    }
