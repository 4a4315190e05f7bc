/*
 * Opens a frameless PhotoViewDialog for one comment picture, taking the URL at the stored index
 * from the comment's URL list. The adapter passes the odd index of each pair, which holds the full
 * image.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.view.PhotoViewDialog;

import java.util.ArrayList;

class PhotoUrlClickListener implements View.OnClickListener {

    /**
     * Raw list shared with the comment item; it is read when clicked, and its element is cast to
     * String.
     */
    final ArrayList urls;
    final int index;
    final CrowdFundingAdapter adapter;

    PhotoUrlClickListener(CrowdFundingAdapter adapter, ArrayList<String> urls, int index) {
        this.adapter = adapter;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        PhotoViewDialog photoViewDialog = new PhotoViewDialog();
        Bundle args = new Bundle();
        args.putString("imgUrl",(String) urls.get(index));
        photoViewDialog.setArguments(args);
        photoViewDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PhotoViewDialogStyle);
        // The dialog is shown through the support fragment manager of the adapter's activity, with
        // an open transition.
        FragmentTransaction transaction = adapter.activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        photoViewDialog.show(transaction, "PhotoViewDialog");
    }
}
