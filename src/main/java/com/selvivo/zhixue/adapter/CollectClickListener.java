/*
 * Handles a tap on the collect icon of a question not yet collected. It asks the adapter to add a
 * collect for the bean's id, with the tapped view as the icon to update.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.ImageView;

import com.selvivo.zhixue.bean.AskBean;

    class CollectClickListener implements View.OnClickListener {
        final AskBean bean;
        final AskListAdapter2 adapter;

        CollectClickListener(AskListAdapter2 adapter, AskBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            adapter.toggleCollect(bean.getAId() + "", true, (ImageView) v);
        }
    }
