package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.ui.MyQuestionDetailActivity;

/**
 * Opens the detail screen for the tapped entry of MyQNAFragment's list.
 */
class QnaItemClickListener implements AdapterView.OnItemClickListener {
	final MyQNAFragment fragment;

	QnaItemClickListener(MyQNAFragment myQNAFragment) {
		this.fragment = myQNAFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Intent intent = new Intent(fragment.getActivity(),
				MyQuestionDetailActivity.class);
		// The answers tab (teacher) opens with myreply true; the own questions tab with frommine
		// true, as PushReceiver opens them.
		if (!fragment.teacher) {
			intent.putExtra("frommine", true);
		} else {
			intent.putExtra("frommine", false);
			intent.putExtra("myreply", true);
		}
		// Position indexes askBeans directly, so the list must line up with the adapter's rows.
		intent.putExtra("askid", fragment.askBeans.get(position).getAId() + "");

		intent.putExtra("isfocused", false);
		fragment.startActivity(intent);
	}
}
