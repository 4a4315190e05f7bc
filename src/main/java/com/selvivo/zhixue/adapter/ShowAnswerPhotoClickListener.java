/*
 * Opens a full-screen PhotoViewDialog for a picture question from AskSimpleListAdapter, passing
 * the bean's content as the "imgUrl" argument, while the row's thumbnail comes from a separate
 * field. The dialog is shown through the support fragment manager of the adapter's context, so
 * that context must be a NoBarBaseActivity or the cast throws.
 */
package com.selvivo.zhixue.adapter;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.bean.AskBean;
import com.selvivo.zhixue.view.PhotoViewDialog;

    class ShowAnswerPhotoClickListener implements View.OnClickListener {
        final AskBean bean;
        final AskSimpleListAdapter adapter;

        ShowAnswerPhotoClickListener(AskSimpleListAdapter adapter, AskBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
           PhotoViewDialog photoViewDialog = new PhotoViewDialog();
           Bundle bundle = new Bundle();
           bundle.putString("imgUrl", bean.getContent());
           photoViewDialog.setArguments(bundle);
           photoViewDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 2131165354);
           FragmentManager fm = ((NoBarBaseActivity) adapter.context).getSupportFragmentManager();
           FragmentTransaction ft = fm.beginTransaction();
           ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
           // show adds the dialog under the tag "PhotoViewDialog" and commits the transaction.
           photoViewDialog.show(ft, "PhotoViewDialog");
        }
    }
