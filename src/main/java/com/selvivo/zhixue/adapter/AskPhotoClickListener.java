/*
 * Opens a full-screen photo viewer dialog when an ask item is tapped. The bean's content is handed
 * to the dialog as its image address, and the dialog is shown through the hosting activity's
 * support fragment manager with an open transition.
 */
package com.selvivo.zhixue.adapter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.view.PhotoViewDialog;

class AskPhotoClickListener implements View.OnClickListener {
    AskPhotoClickListener(AskListAdapter host, AskBean bean) {
        this.host = host;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        DialogFragment fragment = new PhotoViewDialog();
        Bundle data = new Bundle();
        // The dialog reads the image address from its arguments under the "imgUrl" key, so the key
        // here and in PhotoViewDialog must match.
        data.putString("imgUrl", bean.getContent());
        fragment.setArguments(data);
        fragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_NoBar);
        // The cast requires the adapter's context to be a NoBarBaseActivity; any other kind of
        // context throws ClassCastException here.
        FragmentTransaction transaction = ((NoBarBaseActivity) host.context).getSupportFragmentManager()
                .beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragment.show(transaction, "PhotoViewDialog");
    }

    final AskListAdapter host;
    final AskBean bean;
}
