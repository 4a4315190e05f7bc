/*
 * Full-screen image viewer: onCreateView loads the "imgUrl" argument into a PhotoView through
 * Universal Image Loader, reporting to a PhotoLoadListener, and a tap on the photo closes the
 * dialog. onActivityCreated then makes the dialog window transparent and as large as its parent.
 */
package com.selvivo.zhixue.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoViewDialog extends DialogFragment {

    private PhotoView photoView;
    TextView titleView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_photoview, container, false);
        photoView = (PhotoView) view.findViewById(R.id.photoView);
        titleView = (TextView) view.findViewById(R.id.tv_photoview_title);
        // Arguments must be set, as getArguments() is dereferenced; a null or empty URL skips
        // loading and leaves the view empty.
        String imageUrl = getArguments().getString("imgUrl");
        photoView.setOnPhotoTapListener(new PhotoTapDismissListener(this));
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl, photoView, new PhotoLoadListener(this, imageUrl));
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Fully transparent color, so no dialog backdrop shows around the layout.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
