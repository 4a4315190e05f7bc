/*
 * Crops a picture for a question or an answer. onCreate decodes the image named by the imgpath
 * extra, shrunk to roughly screen size, and hands it to CropImageView. The confirm button saves
 * the crop to a cache file. When opened for an answer ("isanswer"), the saved path goes back as an
 * activity result; otherwise AskQuestionActivity is started with it and this screen finishes.
 * onDestroy recycles the decoded bitmap if the soft reference still holds it.
 */
package com.selvivo.zhixue.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.helper.ImageFileUtil;
import com.selvivo.zhixue.view.CropImageView;
import com.selvivo.zhixue.view.ToastUtil;

import java.io.File;
import java.lang.ref.SoftReference;

public class CutImageActivity extends NoBarBaseActivity implements View.OnClickListener {

    private CropImageView cropView;
    private ImageView confirmButton;
    private String imagePath;
    private boolean fromCamera;    //是否来自拍照
    private boolean fromAnswer;
    private String askId;

    /**
     * Decodes in two passes: the first reads only the image size, the second decodes pixels with a
     * whole-number shrink factor taken from the longer side against the matching screen side.
     */
    private Bitmap decodeSampledBitmap(String url) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // RGB_565 stores 2 bytes per pixel, half of ARGB_8888, and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(url, options);

        // 计算inSampleSize
        options.inJustDecodeBounds = false;

        // If the file cannot be decoded, both sizes are -1, neither branch below fires, and
        // sampleSize stays 1.
        int picWidth = options.outWidth;
        int picHeight = options.outHeight;
        int sampleSize = 1;

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 根据屏的大小和图片大小计算出缩放比例
        if (picWidth > picHeight) {
            // The ratio is truncated: a 4000x3000 landscape image on a 1080-pixel-wide screen
            // gives 4000/1080 = 3.7, so 3; a 3000x4000 portrait one on a 1920-pixel-high screen
            // gives 2.08, so 2. An image no larger than the screen keeps 1.
            if (picWidth > screenWidth)
                sampleSize = (int) (options.outWidth / (float) screenWidth);
        } else {
            if (picHeight > screenHeight)
                sampleSize = (int) (options.outHeight / (float) screenHeight);
        }
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(url, options);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIv_OK:
                // The crop is written to the cache file obtained next, whose path is what both
                // branches below pass on.
                Bitmap cropBit = this.cropView.getCropImage();
                String filePath = ImageFileUtil.getCacheFile(this).getAbsolutePath();
                try {
                    ImageFileUtil.saveBitmap(filePath, cropBit);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("存储图片错误");
                    return;
                }finally{
                    if (cropBit != null) {
                        cropBit.recycle();
                    }
                }
                // In answer mode the caller receives the saved path as "filepath" with RESULT_OK;
                // if the file does not exist, no result is set and the screen stays open.
                if(fromAnswer) {
                    File file = new File(filePath);
                    if(file.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("filepath", file.getAbsolutePath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                    break;
                }
                // Not in answer mode, so the crop becomes a new question: AskQuestionActivity
                // reads "imgpath", and this screen finishes to leave the crop step out of the back
                // stack.
                Intent intent = new Intent(this, AskQuestionActivity.class);
                intent.putExtra("imgpath", filePath);
                startActivity(intent);
                finish();
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_image);
        imagePath = getIntent().getStringExtra("imgpath");
        fromAnswer = getIntent().getBooleanExtra("isanswer", false);
        askId = getIntent().getStringExtra("askid");
        cropView = ((CropImageView) findViewById(R.id.cropImageView));
        confirmButton = ((ImageView) findViewById(R.id.mIv_OK));
        fromCamera = getIntent().getBooleanExtra("fromcamera", false);

        // Held through a SoftReference, so get() can return null later under memory pressure;
        // onDestroy checks for that before recycling.
        bitmapRef = new SoftReference<>(decodeSampledBitmap(imagePath));
        drawable = new BitmapDrawable(bitmapRef.get());
        // The drawable's intrinsic size gives the decoded, already shrunk dimensions to the crop
        // view.
        cropView.setDrawable(drawable, drawable.getIntrinsicWidth(), drawable .getIntrinsicHeight());
        confirmButton.setOnClickListener(this);
    }

    private SoftReference<Bitmap> bitmapRef;
    private Drawable drawable;

    @Override
    protected void onDestroy() {
        // The drawable is dropped before the bitmap it wraps is recycled.
        drawable = null;
        if (bitmapRef.get() != null) {
            bitmapRef.get().recycle();
        }
        super.onDestroy();
    }

}
