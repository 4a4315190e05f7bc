/*
 * Opens the question detail screen for the tapped row, taking the question from the tab's askItems
 * at the clicked position.
 */
package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.ui.QuestionDetailActivity;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {

    final QuestionItemFragment fragment;

    QuestionItemClickListener(QuestionItemFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // The id goes as a String built by concatenation, and isfocused is sent as false.
        intent.putExtra("askid", "" + fragment.askItems.get(position).getAId());
        intent.putExtra("isfocused", false);
        fragment.startActivity(intent);
    }
}
