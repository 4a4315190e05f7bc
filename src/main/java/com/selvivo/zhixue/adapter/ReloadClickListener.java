/*
 * A tap on the question row's reload text only posts message code 100 to the adapter's handler;
 * the adapter itself does no reloading.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;

    class ReloadClickListener implements View.OnClickListener {
        final AskListAdapter2 adapter;

        ReloadClickListener(AskListAdapter2 adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
        	adapter.handler.sendEmptyMessage(100);
        }
    }
