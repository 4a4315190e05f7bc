/*
 * Switches fragments in one container as a RadioGroup selection changes. The constructor adds and
 * commits the first fragment at once. On each check change, it finds the checked button's index
 * among the group's children and hides the current fragment. It then shows the target fragment, or
 * adds it on first use, and runs selectTab so only the target stays visible. currentIndex tracks
 * the visible fragment, and two tab ids also log a statistics event.
 */
package com.selvivo.zhixue.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.EventStatistics;

import java.util.ArrayList;

public class HomeTabController implements RadioGroup.OnCheckedChangeListener {

    // Fragment管理器
    private FragmentManager fragmentManager;

    // 事务
    private FragmentTransaction transaction;

    // 用于放置组件
    private RadioGroup radioGroup;

    // 装填fragment
    private ArrayList<Fragment> fragments;

    /**
     * Id of the view that holds the fragments. Every add in this class targets it.
     */
    private int containerId;

    /**
     * Index of the visible tab in fragments. It starts at 0, matching the fragment added by the
     * constructor, and is updated at the end of selectTab.
     */
    private int currentIndex;

    private OnTabSelectedListener listener;

    /**
     * 初始化
     *
     * @param fragmentManager FragmentManager对象
     * @param radioGroup      RadioGroup对象
     * @param containerId     容器ID
     * @param fragments       ArrayList<Fragment> 集合
     */
    public HomeTabController(FragmentManager fragmentManager, RadioGroup radioGroup, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.radioGroup = radioGroup;
        this.containerId = containerId;
        this.fragments = fragments;

        // 获取事务
        transaction = fragmentManager.beginTransaction();
        // 添加第一个fragment
        transaction.add(containerId, fragments.get(0));
        // The first fragment goes on the back stack under its class name, the same as each later
        // first-time add.
        transaction.addToBackStack(fragments.get(0).getClass().getName());
        // 事务提交
        transaction.commit();
        radioGroup.setOnCheckedChangeListener(this);
    }

    private Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    /**
     * Commits one transaction per fragment, showing the one at currentIndex and hiding every
     * other, then stores the index. For example, with three fragments and index 1, fragments 0 and
     * 2 are hidden. The parameter shadows the field until the last line.
     */
    public void selectTab(int currentIndex) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // 获取事务
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (currentIndex == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        this.currentIndex = currentIndex;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkId) {
        // 当切换Fragment时检查radioGroup的CheckButton的Id，使之对应到fragment的位置
        // 切换横条的Id不是从0开始的，所以使用循环检查
        for (int checkPosition = 0; checkPosition < radioGroup.getChildCount(); checkPosition++) {
            if (radioGroup.getChildAt(checkPosition).getId() == checkId) {
                // Skips the event unless checkId is still the group's checked button, so a report
                // for a button that is no longer checked does not switch tabs.
                if (radioGroup.getCheckedRadioButtonId() != checkId) {
                    return;
                }
                Fragment fragment = fragments.get(checkPosition);
                transaction = fragmentManager.beginTransaction();
                transaction.hide(getCurrentFragment());
                // A fragment that is already added is only shown. Otherwise it is added to the
                // container and recorded on the back stack under its class name, so this method
                // adds each fragment at most once.
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerId, fragment);
                    transaction.addToBackStack(fragment.getClass().getName());
                }
                transaction.commit();
                // Runs the committed transaction at once, so the transactions in selectTab that
                // follow act on a fragment that is already added.
                fragmentManager.executePendingTransactions();
                selectTab(checkPosition);
                /**
                 * 监听事件
                 */
                if (listener != null)
                    listener.onTabSelected(radioGroup, checkId, checkPosition);

                /**
                 * 统计事件
                 */
                switch (checkId) {
                    // Only these two tab ids log a HOME_JUMP event. Other tabs switch without one.
                    case R.id.home_tab_bangbang:
                        EventStatistics.onEvent(fragment.getActivity(), "HOME_JUMP", "首页");
                        break;
                    case R.id.home_tab_bubang:
                        EventStatistics.onEvent(fragment.getActivity(), "HOME_JUMP", "问答");
                        break;
                }
            }
        }
    }
}
