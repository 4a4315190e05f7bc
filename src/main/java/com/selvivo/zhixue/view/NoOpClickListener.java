/*
 * Stores the AudioRecorderDialog it is given; a view using this listener accepts clicks without
 * acting on them.
 */
package com.selvivo.zhixue.view;

import android.view.View;

/**
 * 空的点击事件，不做任何处理。
 * 
 */
class NoOpClickListener implements View.OnClickListener {

    final AudioRecorderDialog dialog;

    NoOpClickListener(AudioRecorderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        
    }

}
