/*
 * Copies the text of a row's content view to the clipboard on a long press through
 * AskListAdapter2.copyText, then shows a toast. Returning false leaves the long click unconsumed,
 * so the framework may still run its default long-click handling.
 */
package com.selvivo.zhixue.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

    class CopyTextLongClickListener implements View.OnLongClickListener {
        final TextView textView;
        final AskListAdapter2 adapter;

        CopyTextLongClickListener(AskListAdapter2 adapter, TextView textView) {
            this.adapter = adapter;
            this.textView = textView;
        }

        @Override
        public boolean onLongClick(View v) {
           adapter.copyText(textView);
           Toast.makeText(adapter.context, "文字已复制", Toast.LENGTH_SHORT).show();
           return false;
        }

    }
