/*
 * Full-screen dialog fragment that hosts an AudioRecorderButton. Each finished recording goes
 * either to the server or, when nobody is logged in, to the login screen with needUploadRecord,
 * length and filePath extras. The fragment registers with EventBus in onCreate and unregisters in
 * onDetach, and between those points it answers the dismissDialog event that SubmitCallback posts.
 * Creating the dialog empties the recordings directory, and each resume replays the fade-in of the
 * six tips.
 */
package com.selvivo.zhixue.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.BaseApplication;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.LoginInfo;
import com.selvivo.zhixue.helper.EventStatistics;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit.mime.TypedFile;

public class AudioRecorderDialog extends DialogFragment implements RecordCallback {
    @ViewInject(R.id.record_voice)
    AudioRecorderButton recordButton;
    @ViewInject(R.id.hintView)
    TextView hintText;
    @ViewInject(R.id.tip1)
    TextView tipView1;
    @ViewInject(R.id.tip2)
    TextView tipView2;
    @ViewInject(R.id.tip3)
    TextView tipView3;
    @ViewInject(R.id.tip4)
    TextView tipView4;
    @ViewInject(R.id.tip5)
    TextView tipView5;
    @ViewInject(R.id.tip6)
    TextView tipView6;
    @ViewInject(R.id.container)
    private RelativeLayout container;

    /**
     * Five fade-in animations serve six tips; their durations and fill-after are set in
     * onCreateView, before onResume starts them.
     */
    AlphaAnimation tip1Animation = new AlphaAnimation(0, 1);
    AlphaAnimation tip2Animation = new AlphaAnimation(0, 1);
    AlphaAnimation tip3Animation = new AlphaAnimation(0, 1);
    AlphaAnimation tip4Animation = new AlphaAnimation(0, 1);
    AlphaAnimation tip5Animation = new AlphaAnimation(0, 1);

    /**
     * Clears the recordings directory on external storage each time the dialog is created.
     */
    final void clearRecordDir() {
        // An IOException is only printed, so a failed clear does not stop the dialog from being
        // created.
        try {
            deleteDirectory(Environment.getExternalStorageDirectory() + "/zhixue_recorder_audios");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires a logged-in user, because the login info is dereferenced without a check;
     * onRecorded makes sure of this before calling.
     */
    private void uploadRecord(File file, final float length) {
        final LoginInfo loginInfo = LoginManager.getInstance().getLoginInfo();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String releaseVersion = Build.VERSION.RELEASE;
        // The device text joins only the non-empty parts, e.g. "Manufacturer: X, Model: Y,
        // Release: 9"; with no release it ends in ", ".
        StringBuilder info = new StringBuilder();
        if (!TextUtils.isEmpty(manufacturer)) {
            info.append("Manufacturer: " + manufacturer + ", ");
        }
        if (!TextUtils.isEmpty(model)) {
            info.append("Model: " + model + ", ");
        }
        if (!TextUtils.isEmpty(releaseVersion)) {
            info.append("Release: " + releaseVersion);
        }
        TypedFile audioFile = new TypedFile("audio/m4a", file);
        ToastUtil.show("正在提交语音信息");
        Map<String, Object> params = new HashMap<>();
        params.put("platform", "android");
        params.put("userMobile", loginInfo.getUser().getUserName());
        params.put("refUserId", loginInfo.getUser().getUserId() + "");
        params.put("model", info.toString());
        // The address uses the user's stored address first, falls back to the application's
        // address, and is left out of params when both are empty.
        if (!TextUtils.isEmpty(LoginManager.getInstance().getLoginInfo().getUser().getUserAddress())) {
            params.put("address", LoginManager.getInstance().getLoginInfo().getUser().getUserAddress() + "");
        } else {
            String address = BaseApplication.getInstance().getAddress();
            if (!TextUtils.isEmpty(address)) {
                params.put("address", address + "");
            }
        }
        // The duration is sent as the float's string form, so 3.5 s becomes "3.5".
        params.put("length", length + "");
        params.put("files", audioFile);
        EventStatistics.onEvent(getActivity(), "RECORD", "上传录音");
        ApiManager.getInstance().getApi().addSeekTeacherRequires(params, new FeedbackCallback(this));
    }

    private void startTipAnimations() {
        // tipView1 and tipView2 share the 500 ms animation, while tips 3 to 6 use 1500, 1800, 2100
        // and 2400 ms, so they reach full opacity in turn.
        tipView1.startAnimation(tip1Animation);
        tipView2.startAnimation(tip1Animation);
        tipView3.startAnimation(tip2Animation);
        tipView4.startAnimation(tip3Animation);
        tipView5.startAnimation(tip4Animation);
        tipView6.startAnimation(tip5Animation);
    }

    @Subscriber(tag = "dismissDialog")
    private void dismiss(String mes){
        if (this.getDialog().isShowing()){
            this.getDialog().dismiss();
        }
    }

    @Override
    public void onRecorded(float recordSeconds, String filePath) {
        File recordFile = new File(filePath);
        if (recordFile.exists()) {
            // With no login info, the path and length go to the login screen instead; there
            // LoginCallback calls uploadVoiceRecord after a successful login when needUploadRecord
            // is set.
            if (LoginManager.getInstance().getLoginInfo() == null) {
                ToastUtil.show("您还未登录，登录后能确保我们及时给您推荐老师^_^");
                Intent loginIntent = new Intent(getActivity(), NewLoginAndRegistActivity.class);
                loginIntent.putExtra("needUploadRecord", true);
                loginIntent.putExtra("length", recordSeconds);
                loginIntent.putExtra("filePath", filePath);
                startActivity(loginIntent);
            } else {
                uploadRecord(recordFile, recordSeconds);
            }
        } else {
            ToastUtil.show("没拿到录音文件");
        }
    }

    public void deleteDirectory(String filepath) throws IOException {
        File f = new File(filepath);
        // A missing path or a plain file is ignored. An empty directory is deleted itself;
        // otherwise only its contents are removed and the directory remains.
        if (f.exists() && f.isDirectory())
            if (f.listFiles().length == 0) {
                f.delete();
            } else {
                File delFile[] = f.listFiles();
                int i = f.listFiles().length;
                for (int j = 0; j < i; j++) {
                    // Subdirectories are emptied first so that the next delete can succeed. For
                    // dir/a.m4a and dir/sub/b.m4a, the recursion deletes b.m4a, then sub and a.m4a
                    // are deleted, leaving dir empty.
                    if (delFile[j].isDirectory())
                        deleteDirectory(delFile[j].getAbsolutePath());
                    delFile[j].delete();
                }
            }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The transparent background plus the MATCH_PARENT layout let the inflated layout cover
        // the whole screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.full_transparent)));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDetach; the dismissDialog subscriber is
        // live only between the two.
        EventBus.getDefault().register(this);
        clearRecordDir();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View recordDialogView = inflater.inflate(R.layout.audiorecorderdialog, container, false);
        // Fills the @ViewInject fields from this view; recordButton, hintText and container stay
        // null until this runs.
        ViewUtils.inject(this, recordDialogView);

        recordDialogView.findViewById(R.id.iv_close_record).setOnClickListener(new NoOpClickListener(this));
        // The button's hint view and finish callback are set here, before any touch can change its
        // state or finish a recording.
        recordButton.setTextView(hintText);
        recordButton.setAudioFinishRecorderListener(this);
        this.container.setOnClickListener(new DialogDismissClickListener(this));

        tip1Animation.setDuration(500);
        tip2Animation.setDuration(1500);
        tip3Animation.setDuration(1800);
        tip4Animation.setDuration(2100);
        tip5Animation.setDuration(2400);
        tip1Animation.setFillAfter(true);
        tip2Animation.setFillAfter(true);
        tip3Animation.setFillAfter(true);
        tip4Animation.setFillAfter(true);
        tip5Animation.setFillAfter(true);

        return recordDialogView;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        // Runs on every resume, so the tips fade in again whenever the dialog comes back to the
        // front.
        startTipAnimations();
    }
}
