/*
 * Handles a tap on the ask action in the question screen's floating menu. A user with no login
 * info goes to the login/register screen, flagged with fromQuestion. A logged-in user gets the
 * AskQuestionDialog, shown without a title bar. Either way the menu collapses afterwards.
 */
package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.view.AskQuestionDialog;

class AskDialogClickListener implements View.OnClickListener {
	final QuestionFragment fragment;

	AskDialogClickListener(QuestionFragment questionFragment) {
		this.fragment = questionFragment;
	}

	@Override
	public void onClick(View v) {
		if (LoginManager.getInstance().getLoginInfo() == null) {
			Intent intent = new Intent(fragment.getActivity(),
					NewLoginAndRegistActivity.class);
			intent.putExtra("fromQuestion", true);
			fragment.startActivity(intent);
		} else {
			AskQuestionDialog dialog = new AskQuestionDialog();
			dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
			FragmentTransaction ft = fragment.getActivity()
					.getSupportFragmentManager().beginTransaction();
			ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
			dialog.show(ft, "AskQuestinDialog");
		}
		// This sits outside the if/else, so the menu closes whether the login screen or the dialog
		// was opened.
		fragment.floatingMenu.collapse();

	}
}
