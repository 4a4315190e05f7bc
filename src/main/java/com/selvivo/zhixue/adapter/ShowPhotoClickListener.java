/*
 * Opens a full-screen PhotoViewDialog for a picture question in AskListAdapter2, passing the
 * bean's content, not its thumbnail field, as "imgUrl". It uses the support fragment manager of
 * the adapter's context, so that context must be a NoBarBaseActivity or the cast throws.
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

    class ShowPhotoClickListener implements View.OnClickListener {
        final AskBean bean;
        final AskListAdapter2 adapter;

        ShowPhotoClickListener(AskListAdapter2 adapter, AskBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
           PhotoViewDialog photoViewDialog = new PhotoViewDialog();
           Bundle bundle = new Bundle();
           bundle.putString("imgUrl", bean.getContent());
           // Arguments go in before show so that the dialog has imgUrl when it is created.
           photoViewDialog.setArguments(bundle);
           photoViewDialog.setStyle(DialogFragment.STYLE_NO_FRAME, 2131165354);
           FragmentManager fm = ((NoBarBaseActivity) adapter.context).getSupportFragmentManager();
           FragmentTransaction ft = fm.beginTransaction();
           ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
           photoViewDialog.show(ft, "PhotoViewDialog");
        }
    }
