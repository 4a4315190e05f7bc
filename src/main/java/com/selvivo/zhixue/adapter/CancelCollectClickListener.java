/*
 * Handles a tap on the collect icon of an already collected question. It asks the adapter to
 * remove the collect for the bean's id and passes the tapped view as the icon to update.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.selvivo.zhixue.bean.AskBean;

    class CancelCollectClickListener implements View.OnClickListener {
        final AskBean bean;
        final AskListAdapter2 adapter;

        CancelCollectClickListener(AskListAdapter2 adapter, AskBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            adapter.toggleCollect(bean.getAId() + "", false, (ImageView) v);
        }
    }
