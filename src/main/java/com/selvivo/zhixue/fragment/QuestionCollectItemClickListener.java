package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.selvivo.zhixue.ui.QuestionDetailActivity;

class QuestionCollectItemClickListener implements AdapterView.OnItemClickListener {

    final QuestionCollectFragment fragment;

    QuestionCollectItemClickListener(QuestionCollectFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(fragment.getActivity(), QuestionDetailActivity.class);
        // The position indexes asks directly. The id goes as a String extra, and no isfocused
        // flag is sent.
        intent.putExtra("askid", "" + fragment.asks.get(position).getAId());
        fragment.startActivity(intent);
    }
}
