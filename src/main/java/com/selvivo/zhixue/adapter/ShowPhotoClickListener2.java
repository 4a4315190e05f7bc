/*
 * Opens a frameless PhotoViewDialog when the thumbnail of a picture post is tapped, passing the
 * bean's content as the image URL.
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

/**
 * 显示大图片监听
 */
class ShowPhotoClickListener2 implements View.OnClickListener {

	final AskBean bean;
	final AskAdapter2 adapter;

	ShowPhotoClickListener2(AskAdapter2 adapter, AskBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		PhotoViewDialog photoViewDialog = new PhotoViewDialog();
		Bundle args = new Bundle();
		// The full image URL comes from content, while the row's thumbnail used the thumb file
		// name.
		args.putString("imgUrl", bean.getContent());
		photoViewDialog.setArguments(args);
		photoViewDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PhotoViewDialogStyle);
		// The adapter's context must be a NoBarBaseActivity, because its support fragment manager
		// hosts the dialog; any other context fails this cast.
		FragmentTransaction transaction = ((NoBarBaseActivity)adapter.context).getSupportFragmentManager().beginTransaction();
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		photoViewDialog.show(transaction, "PhotoViewDialog");

	}
}
