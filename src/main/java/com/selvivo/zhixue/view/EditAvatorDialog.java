/*
 * Dialog offering photo or album: a tap closes it and posts an empty string on EventBus under the
 * tag "camera" or "gallery", leaving capture or picking to whatever subscribes to that tag.
 */
package com.selvivo.zhixue.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.R;

import org.simple.eventbus.EventBus;

/**
 * 选择照片的对话框
 */
public class EditAvatorDialog extends DialogFragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_avator, container, false);
        view.findViewById(R.id.tv_dialog_avator_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_avator_album).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dismisses before posting, so the dialog is already closing when subscribers react; other
        // view ids do nothing.
        switch (v.getId()) {
            case R.id.tv_dialog_avator_photo:
                dismiss();
                EventBus.getDefault().post("", "camera");
                break;
            case R.id.tv_dialog_avator_album:
                dismiss();
                EventBus.getDefault().post("", "gallery");
                break;
        }
    }
}
