/*
 * Handles a long press on a content row. On API 11 and above it copies the text view's content
 * through AskAdapter2.copyToClipboard and shows a toast; on older versions it only shows a toast
 * saying the feature is unsupported.
 */
package com.selvivo.zhixue.adapter;

import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class CopyTextLongClickListener2 implements View.OnLongClickListener {

    final TextView textView;
    final AskAdapter2 adapter;

    CopyTextLongClickListener2(AskAdapter2 adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public boolean onLongClick(View v) {
        if (Build.VERSION.SDK_INT >= 11) {
            adapter.copyToClipboard(textView);
            Toast.makeText(adapter.context, "文字已复制", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(adapter.context, "对不起，您的手机版本暂不支持此功能！", Toast.LENGTH_SHORT).show();
        }

        // Returning false leaves the long click unconsumed, so other long-click handling on the
        // view can still run.
        return false;
    }
}
