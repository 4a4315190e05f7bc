/*
 * Dialog fragment offering two ways to ask a question. Tapping the capture or gallery view
 * dismisses the dialog and posts an empty-string EventBus event tagged askcamera or askgallery for
 * a subscriber to act on.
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

public class AskQuestionDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture:
                this.dismiss();
                EventBus.getDefault().post("", "askcamera");
                break;
            case R.id.gallery:
                this.dismiss();
                EventBus.getDefault().post("", "askgallery");
                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because DialogFragment
        // attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.ask_question_dialog, container, false);
        rootView.findViewById(R.id.capture).setOnClickListener(this);
        rootView.findViewById(R.id.gallery).setOnClickListener(this);
        return rootView;
    }
}
