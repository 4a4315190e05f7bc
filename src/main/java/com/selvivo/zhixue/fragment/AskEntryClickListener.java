/*
 * Handles a tap on the floating menu entry that leads to MyQuestionActivity, gated on login.
 * Without login info it opens the login/register screen flagged with fromQuestion; otherwise it
 * opens MyQuestionActivity.
 */
package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.view.View;

import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.MyQuestionActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;

class AskEntryClickListener implements View.OnClickListener {
	final QuestionFragment fragment;

	AskEntryClickListener(QuestionFragment questionFragment) {
		this.fragment = questionFragment;
	}

	@Override
	public void onClick(View v) {
		/*
		 * 检验当前用户是否未登录
		 */
		if (LoginManager.getInstance().getLoginInfo() == null) {
			Intent intent = new Intent(fragment.getActivity(),
					NewLoginAndRegistActivity.class);
			intent.putExtra("fromQuestion", true);
			fragment.startActivity(intent);
		} else {

			Intent intent = new Intent(fragment.getActivity(),
					MyQuestionActivity.class);
			fragment.startActivity(intent);
			// Unlike the ask action, the menu collapses only on this branch; after the login
			// redirect it stays expanded.
			fragment.floatingMenu.collapse();

		}
	}
}
