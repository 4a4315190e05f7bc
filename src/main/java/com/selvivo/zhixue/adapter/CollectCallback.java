/*
 * Handles the reply to an add or remove collect request started by AskListAdapter2.toggleCollect.
 * On success it swaps the icon image, rebinds the icon to the opposite action through
 * UndoCollectClickListener or RedoCollectClickListener, and posts a message code to the adapter's
 * handler; a removal also posts the question id on the event bus under "cancelcollect". Errors
 * show a toast, and every outcome clears the adapter's requesting flag.
 */
package com.selvivo.zhixue.adapter;

import android.widget.ImageView;
import android.widget.Toast;

import com.selvivo.zhixue.bean.BaseBean;

import org.simple.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

    class CollectCallback implements Callback {
        final boolean collect;
        final AskListAdapter2 adapter;
        final String askId;
        final ImageView icon;

        CollectCallback(AskListAdapter2 adapter, boolean collect, ImageView collectIcon, String id) {
            this.adapter = adapter;
            this.collect = collect;
            this.icon = collectIcon;
            this.askId = id;
        }

        public void handleResponse(BaseBean t, Response response) {
            if (t != null) {
                // Only ret 0 counts as success; any other value shows the server's errmsg.
                if (t.getRet() == 0) {
                    // 成功
                    if (collect) {
                        icon.setOnClickListener(new UndoCollectClickListener(this));
                        // The first item is the question row, the only one with a collect icon, so
                        // its collect id tracks the new state when rows redraw.
                        adapter.asks.get(0).setCollectId(1);
                        icon.setImageResource(2130837688);
                        adapter.handler.sendEmptyMessage(1001);
                    } else {
                        icon.setOnClickListener(new RedoCollectClickListener(this));
                        adapter.asks.get(0).setCollectId(0);
                        icon.setImageResource(2130837686);
                        adapter.handler.sendEmptyMessage(1002);
                        EventBus.getDefault().post(askId, "cancelcollect");
                    }
                } else {
                    Toast.makeText(adapter.context, t.getErrmsg() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(adapter.context, "数据解析失败", Toast.LENGTH_SHORT).show();
            }
            adapter.requesting = false;
        }

        @Override
        public void failure(RetrofitError retrofitError) {
            Toast.makeText(adapter.context, "数据获取失败", Toast.LENGTH_SHORT).show();
            adapter.requesting = false;
        }

        @Override
        public void success(Object t, Response response) {
            handleResponse((BaseBean) t, response);
        }

    }
