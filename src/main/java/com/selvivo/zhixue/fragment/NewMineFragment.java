/*
 * Builds the "mine" page, whose body changes with the login state: guest, student or teacher. Each
 * role's layout sits in its own ViewStub, which is inflated the first time it is needed and only
 * shown or hidden afterwards; after inflation, injection runs again so the fields inside that
 * layout are filled. reload chooses the role from LoginManager and swaps the layouts, then
 * bindClickListeners attaches this fragment as click listener on that role's entries and refreshes
 * the header; for a teacher it also requests the teacher record, which is handled by
 * PersonalInfoCallback. onClick maps each entry id to an activity and its extras. The EventBus
 * tags "reloadMine", "reloadPhoneNum" and "updateData" refresh the page, with registration in
 * onCreate and removal in onDetach.
 */
package com.selvivo.zhixue.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.IMContactListActivity;
import com.selvivo.zhixue.ui.NewCollectionActivity;
import com.selvivo.zhixue.ui.NewCommentListActivity;
import com.selvivo.zhixue.ui.NewCourseListActivity;
import com.selvivo.zhixue.ui.crowdfunding.CrowdFundingHistoryActivity;
import com.selvivo.zhixue.ui.order.NewCouponActivity;
import com.selvivo.zhixue.ui.order.NewOrderListActivity;
import com.selvivo.zhixue.ui.settings.NewSettingsActivity;
import com.selvivo.zhixue.ui.user.NewFeedBackActivity;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.selvivo.zhixue.ui.user.NewMyIncomeActivity;
import com.selvivo.zhixue.ui.user.NewMyScheduleActivity;
import com.selvivo.zhixue.ui.user.NewPersonalAuthActivity;
import com.selvivo.zhixue.ui.user.NewPersonalInfoActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewMineFragment extends Fragment implements View.OnClickListener {
    /**
     * Header block, shared by all roles. In the student and teacher cases it opens the personal
     * info page.
     */
    @ViewInject(R.id.ll_person_info)
    private LinearLayout infoLayout;
    @ViewInject(R.id.iv_avatar)
    private SimpleDraweeView avatar;
    @ViewInject(R.id.tv_name)
    private TextView nameText;
    @ViewInject(R.id.tv_phone_num)
    private TextView phoneText;
    @ViewInject(R.id.ll_item_orders)
    private LinearLayout orderLayout;
    @ViewInject(R.id.ll_item_coupon)
    private LinearLayout couponLayout;
    @ViewInject(R.id.ll_item_collection)
    private LinearLayout collectionLayout;
    @ViewInject(R.id.ll_item_feedback)
    private LinearLayout feedbackLayout;
    @ViewInject(R.id.ll_item_settings)
    private LinearLayout settingsLayout;
    /**
     * Injected but not bound to clicks by bindClickListeners.
     */
    @ViewInject(R.id.ll_item_account)
    LinearLayout accountLayout;
    @ViewInject(R.id.tv_auth_status)
    TextView authStatusText;
    @ViewInject(R.id.iv_auth_status)
    ImageView authStatusIcon;
    /**
     * onClick has a case for this id, but bindClickListeners never sets a listener on it.
     */
    @ViewInject(R.id.included_auth_status)
    LinearLayout authLayout;

    // 教师端-------------------------------
    @ViewInject(R.id.ll_item_course_list)
    private LinearLayout courseLayout;
    /**
     * Teacher-only entries. They are bound only when role is 1.
     */
    @ViewInject(R.id.ll_item_my_schedule)
    private LinearLayout scheduleLayout;
    @ViewInject(R.id.ll_item_my_income)
    private LinearLayout incomeLayout;
    @ViewInject(R.id.ll_item_teacher_orders)
    private LinearLayout teacherOrderLayout;
    /**
     * Opens the comment list; bound only for teachers.
     */
    @ViewInject(R.id.ll_item_comment)
    private LinearLayout commentLayout;

    // 共有入口---------------------------------
    @ViewInject(R.id.ll_my_message)
    private LinearLayout imLayout;

    // 游客登录--------------------------
    @ViewInject(R.id.ib_settings)
    private ImageButton settingsButton;

    // 众筹
    @ViewInject(R.id.ll_my_crowdfunding)
    private LinearLayout crowdfundingLayout;

    /**
     * A ViewStub can be inflated only once, because inflating removes it from its parent, so
     * reload keeps the result in guestView, studentView or teacherView and reuses it.
     */
    @ViewInject(R.id.vs_guest)
    private ViewStub guestStub;
    @ViewInject(R.id.vs_student)
    private ViewStub studentStub;
    @ViewInject(R.id.vs_teacher)
    private ViewStub teacherStub;

    /**
     * Cached inflated role layouts. Null means the matching stub has not been inflated for the
     * current view.
     */
    private View guestView;
    private View studentView;
    private View teacherView;

    // 角色 0 学生 1 教师 2 游客
    private int role = 3;// 初始为3

    /**
     * Binds according to role: teacher (1) gets the teacher entries, student (0) gets orders,
     * coupons and collection, and guest (2) only gets the settings button. The initial value 3
     * binds nothing. Calling this again is harmless, since setOnClickListener replaces the
     * previous listener.
     */
    private void bindClickListeners() {
        if (role == 1) {
            infoLayout.setOnClickListener(this);
            feedbackLayout.setOnClickListener(this);
            settingsLayout.setOnClickListener(this);

            courseLayout.setOnClickListener(this);
            teacherOrderLayout.setOnClickListener(this);
            commentLayout.setOnClickListener(this);
            scheduleLayout.setOnClickListener(this);
            incomeLayout.setOnClickListener(this);
            imLayout.setOnClickListener(this);

            crowdfundingLayout.setOnClickListener(this);

            // Fills the header for the logged-in teacher and also starts the teacher-info request.
            refreshUserInfo(null);

        } else if (role == 0) {
            // 学生端
            infoLayout.setOnClickListener(this);
            orderLayout.setOnClickListener(this);
            settingsLayout.setOnClickListener(this);

            couponLayout.setOnClickListener(this);
            collectionLayout.setOnClickListener(this);
            feedbackLayout.setOnClickListener(this);
            imLayout.setOnClickListener(this);

            crowdfundingLayout.setOnClickListener(this);

            refreshUserInfo(null);
        } else if (role == 2) {
            // 游客状态不能跳转到个人信息页面
            settingsButton.setOnClickListener(this);
        }
    }

    /**
     * Requests the teacher record by user id; the response goes to PersonalInfoCallback, which
     * holds this fragment.
     */
    private void loadTeacherInfo(LoginInfo loginInfo) {
            ApiManager.getInstance().getApi()
                    .getTeacherById(loginInfo.getUser().getUserId() + "",
                            new PersonalInfoCallback(this));
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo(String t) {
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        // With no login, the header is left as reload set it.
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(loginInfo.getUser().getUserImage())) {
                avatar.setImageURI(Uri.parse(loginInfo.getUser().getUserImage()));
            } else {
                avatar.setImageURI(Uri.parse("res:///" + R.drawable.ic_avatar));
            }
            nameText.setText(loginInfo.getUser().getRealName());

            phoneText
                    .setText("手机号：" + loginInfo.getUser().getUserMobile());

            // Only teachers trigger the extra network request.
            if (role == 1) {
                loadTeacherInfo(loginInfo);
            }
        }
    }

    /**
     * Reads the mobile number again after it changes. This expects a login: a null login info
     * would throw on getUser().
     */
    @Subscriber(tag = "reloadPhoneNum")
    private void reloadPhoneNum(String obj) {
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        phoneText
                .setText("手机号：" + loginInfo.getUser().getUserMobile());
    }

    /**
     * The event value itself is the new avatar URI.
     */
    @Subscriber(tag = "updateData")
    private void updateData(String obj) {
        avatar.setImageURI(Uri.parse(obj));
    }

    @Override
    public void onClick(View v) {
        // Both order entries open the same activity, with isTeacher set to false for students and
        // true for teachers. The message entry does nothing unless the chat login is active.
        switch (v.getId()) {
            case R.id.ib_settings:
                // Only the guest layout binds ib_settings, so this path always leads to login.
                Intent guestIntent = new Intent(getActivity(),
                        NewLoginAndRegistActivity.class);
                guestIntent.putExtra("fromQuestion", true);
                startActivity(guestIntent);
                break;
            case R.id.ll_person_info:
                Intent intent = new Intent(getActivity(), NewPersonalInfoActivity.class);
                // Tells the info page which role's fields to show, based on the role chosen by the
                // last reload.
                if (role == 1) {
                    // 老师
                    intent.putExtra("isTeacher", true);
                } else {
                    intent.putExtra("isTeacher", false);
                }
                startActivity(intent);
                break;
            case R.id.ll_item_orders:
                Intent orderIntent = new Intent(getActivity(),
                        NewOrderListActivity.class);
                orderIntent.putExtra("isTeacher", false);
                startActivity(orderIntent);
                break;
            case R.id.ll_item_coupon:
                Intent intent1 = new Intent(getActivity(), NewCouponActivity.class);
                intent1.putExtra("fromMine", true);
                startActivity(intent1);
                break;
            case R.id.ll_item_collection:
                startActivity(new Intent(getActivity(), NewCollectionActivity.class));
                break;
            case R.id.ll_item_feedback:
                startActivity(new Intent(getActivity(), NewFeedBackActivity.class));
                break;
            case R.id.ll_item_settings:
                startActivity(new Intent(getActivity(), NewSettingsActivity.class));
                break;
            case R.id.included_auth_status:
                startActivity(new Intent(getActivity(),
                        NewPersonalAuthActivity.class));
                break;
            case R.id.ll_item_course_list:
                startActivity(new Intent(getActivity(), NewCourseListActivity.class));
                break;
            case R.id.ll_item_my_schedule:
                startActivity(new Intent(getActivity(), NewMyScheduleActivity.class));
                break;
            case R.id.ll_item_my_income:
                startActivity(new Intent(getActivity(), NewMyIncomeActivity.class));
                break;
            case R.id.ll_my_crowdfunding:
                startActivity(new Intent(getActivity(), CrowdFundingHistoryActivity.class));
                break;
            case R.id.ll_item_teacher_orders:
                Intent orderIntent1 = new Intent(getActivity(),
                        NewOrderListActivity.class);
                orderIntent1.putExtra("isTeacher", true);
                startActivity(orderIntent1);
                break;
            case R.id.ll_item_comment:
                startActivity(new Intent(getActivity(),
                        NewCommentListActivity.class));
                break;
            case R.id.ll_my_message:
                if (BaseApplication.getInstance().isChatLoggedIn()) {
                    startActivity(new Intent(getActivity(),
                            IMContactListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists. The matching unregister is in onDetach.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_mine, null);
        ViewUtils.inject(this, view);
        // A newly inflated layout has new, uninflated stubs. Clearing the caches makes reload
        // inflate them, instead of toggling views from the previous hierarchy.
        guestView = null;
        studentView = null;
        teacherView = null;

        // Chooses the initial role layout and binds its listeners.
        reload(null);

        return view;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again without a login, it opens the login page; the fragment
        // itself keeps its guest layout.
        if (!hidden) {
            if (LoginManager.getInstance().getLoginInfo() == null) {
                // 进入登录页面
                Intent loginIntent = new Intent(getActivity(),
                        NewLoginAndRegistActivity.class);
                loginIntent.putExtra("fromQuestion", true);
                startActivity(loginIntent);
            }
        }
    }

    @Subscriber(tag = "reloadMine")
    public void reload(String obj) {
        LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        if (loginInfo == null) {
            // Guest: resets the header to the default avatar and the "not logged in" text.
            role = 2;
            avatar.setImageURI(Uri.parse("res:///" + R.drawable.ic_avatar));
            nameText.setText("未登录");
            phoneText.setText("");
            if (guestView == null) {
                // Inflation replaces the stub, and the second injection fills fields such as
                // settingsButton that exist only in the guest layout.
                guestView = guestStub.inflate();

                ViewUtils.inject(this, guestView);
            } else {
                guestView.setVisibility(View.VISIBLE);
            }
            if (studentView != null) {
                studentView.setVisibility(View.GONE);
            }
            if (teacherView != null) {
                teacherView.setVisibility(View.GONE);
            }
        } else {
            // Only 1 and 0 are handled. Any other value leaves role and the visible layout as they
            // were before this call.
            if (loginInfo.getUser().getIsTeacher() == 1) {
                // 是老师
                role = 1;
                if (teacherView == null) {
                    teacherView = teacherStub.inflate();

                    ViewUtils.inject(this, teacherView);
                } else {
                    teacherView.setVisibility(View.VISIBLE);
                }
                if (studentView != null) {
                    studentView.setVisibility(View.GONE);
                }
                if (guestView != null) {
                    guestView.setVisibility(View.GONE);
                }
            } else if (loginInfo.getUser().getIsTeacher() == 0) {
                role = 0;
                if (studentView == null) {
                    studentView = studentStub.inflate();

                    ViewUtils.inject(this, studentView);
                } else {
                    studentView.setVisibility(View.VISIBLE);
                }
                if (teacherView != null) {
                    teacherView.setVisibility(View.GONE);
                }
                if (guestView != null) {
                    guestView.setVisibility(View.GONE);
                }
            }
        }

        // Runs after role is settled, so the listeners match the layout just shown.
        bindClickListeners();
        super.onResume();
    }
}
