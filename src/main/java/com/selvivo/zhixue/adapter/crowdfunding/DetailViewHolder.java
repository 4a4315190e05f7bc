/*
 * Holds the header views of the crowdfunding screen and prepares its web view once per holder.
 * xUtils injects the annotated fields by resource id; after that the web view gets JavaScript,
 * default caching, a chrome client and a DetailWebViewClient. CrowdFundingAdapter then fills these
 * views on each bind.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class DetailViewHolder extends RecyclerView.ViewHolder {
    final CrowdFundingAdapter adapter;
    @ViewInject(R.id.cover_image)
    SimpleDraweeView coverImage;
    @ViewInject(R.id.title)
    TextView titleText;
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.progress_text)
    TextView ratioText;
    @ViewInject(R.id.attend_count_text)
    TextView attendCountText;
    @ViewInject(R.id.passed_days)
    TextView passedDaysText;
    @ViewInject(R.id.organizer_text)
    TextView organizerText;
    @ViewInject(R.id.person_range_text)
    TextView personRangeText;
    @ViewInject(R.id.price_text)
    TextView priceText;
    @ViewInject(R.id.end_time_text)
    TextView endTimeText;
    @ViewInject(R.id.address_text)
    TextView addressText;
    @ViewInject(R.id.map_button)
    Button mapButton;
    @ViewInject(R.id.detail_web_view)
    WebView webView;
    @ViewInject(R.id.conditions_text)
    TextView conditionsText;
    @ViewInject(R.id.characteristic_text)
    TextView characteristicText;


    public DetailViewHolder(CrowdFundingAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Injection must run first, because the web view field is unset until it does.
        ViewUtils.inject(this, itemView);
        // JavaScript lets the header's script resize the images in the loaded detail page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new DetailWebViewClient(this, adapter));
    }
}
