/*
 * Dialog button handler that opens the image cropping screen for the question fragment's current
 * image path, passed under the imgpath extra.
 */
package com.selvivo.zhixue.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.selvivo.zhixue.ui.CutImageActivity;

class QuestionCutImageListener implements DialogInterface.OnClickListener {

    final QuestionFragment fragment;

    QuestionCutImageListener(QuestionFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // With no image path set, the click opens nothing.
        if (fragment.imagePath != null) {
            Intent intent = new Intent(fragment.getActivity(), CutImageActivity.class);
            intent.putExtra("imgpath", fragment.imagePath);
            fragment.getActivity().startActivity(intent);
        }
    }
}
