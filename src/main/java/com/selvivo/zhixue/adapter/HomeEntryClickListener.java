/*
 * Maps a tap on a home entry row to an action by the holder's layout position, which BannerAdapter
 * offsets by one for the header, so position 1 is the first image id. Positions 1, 2, 3 and 6 open
 * list screens, 4 shows an audio recorder dialog fragment and 5 shows a confirm dialog; any other
 * position does nothing.
 */
package com.selvivo.zhixue.adapter;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.EventStatistics;
import com.selvivo.zhixue.ui.NewSchoolsActivity;
import com.selvivo.zhixue.ui.NewSubjectsActivity;
import com.selvivo.zhixue.ui.NewTutorListActivity;
import com.selvivo.zhixue.view.AudioRecorderDialog;

class HomeEntryClickListener implements View.OnClickListener {

    final BannerImageHolder holder;
    final BannerAdapter adapter;

    HomeEntryClickListener(BannerImageHolder holder, BannerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        // The position is read at click time; positions outside 1 to 6 fall to the default branch
        // and are ignored.
        switch (holder.getLayoutPosition()) {
            case 1: {
                //家教排行
                Intent intent = new Intent(holder.adapter.context, NewTutorListActivity.class);
                // The tutor list is opened with a fixed schoolName extra.
                intent.putExtra("schoolName", "家教排行");
                holder.adapter.context.startActivity(intent);
                break;
            }
            case 2: {
                //学校分类
                Intent intent = new Intent(holder.adapter.context, NewSchoolsActivity.class);
                holder.adapter.context.startActivity(intent);
                break;
            }
            case 3: {
                Intent intent = new Intent(holder.adapter.context, NewSubjectsActivity.class);
                holder.adapter.context.startActivity(intent);
                break;
            }
            case 4: {
                //录音
                AudioRecorderDialog audioRecorderDialog = new AudioRecorderDialog();
                audioRecorderDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.dialog_audio_recorder);
                // The cast requires the adapter's context to be a NoBarBaseActivity, since the
                // dialog is shown through its support fragment manager; any other context throws
                // ClassCastException here.
                FragmentTransaction ft = (((NoBarBaseActivity) holder.adapter.context).getSupportFragmentManager()).beginTransaction();
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Two statistics events, under HOME_JUMP and RECORD, are logged before the dialog
                // is shown.
                EventStatistics.onEvent(holder.adapter.context,"HOME_JUMP", "点击录音");
                EventStatistics.onEvent(holder.adapter.context,"RECORD", "点击录音");
                audioRecorderDialog.show(ft, "AudioRecorderDialog");
                break;
            }
            case 5: {
                //客服电话
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adapter.context);
                builder.setMessage("咨询投诉可拨打客服电话:\n400-000-0000")
                        .setTitle("客服电话");
                // Confirm is handled by a DialogPositiveListener holding this listener; cancel
                // only dismisses.
                builder.setPositiveButton("确认", new DialogPositiveListener(this));
                builder.setNegativeButton("取消", new DialogNegativeListener(this));
                builder.create().show();
                break;
            }
            case 6: // 众筹 (icon_home_fundraising)
                holder.adapter.context.startActivity(new Intent(holder.adapter.context, com.selvivo.zhixue.ui.crowdfunding.CrowdFundingListActivity.class));
                break;
            default:
                break;
        }



    }
}
