/*
 * Lets a user rate a finished order and submit a comment on it. Three rating bars, the back
 * button, the submit button and the content text field each get a listener that holds this
 * activity. The score fields and the selected tag list live here, so submitComment can check and
 * send them. loadTags requests the "evalLabel" item list, and showTags builds one clickable
 * TextView per tag and wraps them into rows that fit the tag container's width. submitComment
 * refuses to send until at least one tag is chosen and all three scores are nonzero. It then posts
 * the scores, the trimmed content and the item numbers of the chosen tags.
 */
package com.selvivo.zhixue.ui.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.newbean.CommentTagData;
import com.selvivo.zhixue.helper.DensityUtil;
import com.selvivo.zhixue.view.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewOrderCommentActivity extends NoBarBaseActivity {

    @ViewInject(R.id.professional_rating)
    RatingBar professionalRating;
    @ViewInject(R.id.communicate_rating)
    RatingBar communicateRating;
    @ViewInject(R.id.keep_time_rating)
    RatingBar keepTimeRating;
    @ViewInject(R.id.tag_container)
    LinearLayout tagContainer;
    @ViewInject(R.id.content_edit)
    EditText contentEdit;
    @ViewInject(R.id.score_hint)
    TextView scoreHintText;
    @ViewInject(R.id.submit_button)
    TextView submitButton;
    @ViewInject(R.id.back_layout)
    RelativeLayout backLayout;
    private String orderId;
    /**
     * The three scores start at 0, and submitComment treats 0 as not rated yet.
     */
    int professionalScore;
    int keepTimeScore;
    int communicateScore;
    /**
     * Holds the tag data chosen by the user; submitComment sends their item numbers in the order
     * they appear here.
     */
    ArrayList<CommentTagData> selectedTags = new ArrayList<CommentTagData>();
    int maxContentLength = 140;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ViewUtils.inject(this);
        // The order id comes from the "orderid" extra and is sent unchanged with the evaluation.
        orderId = getIntent().getStringExtra("orderid");
        professionalRating.setOnRatingBarChangeListener(new FirstRatingListener(this));
        communicateRating.setOnRatingBarChangeListener(new SecondRatingListener(this));
        keepTimeRating.setOnRatingBarChangeListener(new ThirdRatingListener(this));
        backLayout.setOnClickListener(new CommentBackClickListener(this));
        submitButton.setOnClickListener(new CommentSubmitClickListener(this));
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        loadTags();
    }

    private void loadTags() {
        ApiManager.getInstance().getApi().getItemList("evalLabel", new CommentTagsCallback(this));
    }

    /**
     * Each tag view carries its CommentTagData as its view tag, so the shared click listener can
     * tell which tag was tapped.
     */
    final void showTags(ArrayList<CommentTagData> tagDatas) {
        ArrayList<TextView> views = new ArrayList<TextView>();
        // All tag views share this one LayoutParams object: 23.33 dp high, wrap-content wide, with
        // a 6.66 dp right margin.
        LinearLayout.LayoutParams itemParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil
                .dpToPx(this, 23.33f));
        itemParams.setMargins(0, 0, DensityUtil.dpToPx(this, 6.66f), 0);
        // Each row spans the container width, with 3.33 dp above and below it.
        LinearLayout.LayoutParams containerParams = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        containerParams.setMargins(0, DensityUtil.dpToPx(this, 3.33f), 0, DensityUtil
                .dpToPx(this, 3.33f));
        int itemPadding = DensityUtil.dpToPx(this, 5.0f);
        for (CommentTagData data : tagDatas) {
            TextView tagItem = (TextView) LayoutInflater.from(this).inflate(R
                    .layout.activity_order_comment_tag, null);
            tagItem.setText(data.getItemName());
            tagItem.setLayoutParams(itemParams);
            tagItem.setPadding(itemPadding, 0, itemPadding, 0);
            tagItem.setTag(data);
            tagItem.setOnClickListener(new CommentTagClickListener(this));
            views.add(tagItem);
        }

        // Fill rows up to the container width; a tag that does not fit
        // closes the current row and is placed again on a new one.
        int containerWidth = tagContainer.getWidth();
        int tmp = 0;
        LinearLayout rowContainer = null;
        // Example with a container 300 px wide and tags 100 px wide plus a 20 px margin: the
        // running width goes 120, 240, then 360. The third tag does not fit, so the row is closed,
        // the index steps back and that tag starts a new row.
        for (int a = 0; a < views.size(); a++) {
            // A running width of 0 marks the start of a new row, both on the first pass and after
            // a row was closed.
            if (tmp == 0) {
                rowContainer = new LinearLayout(this);
                rowContainer.setLayoutParams(containerParams);
                rowContainer.setOrientation(LinearLayout.HORIZONTAL);
            }
            // Measuring with 0 for both sizes means UNSPECIFIED, so each tag reports the width its
            // text needs.
            views.get(a).measure(0, 0);
            tmp += views.get(a).getMeasuredWidth() + DensityUtil.dpToPx(this, 6.66f);
            // A tag wider than the row (or a row not laid out yet, width 0) gets a row of its own.
            if (tmp < containerWidth || rowContainer.getChildCount() == 0) {
                rowContainer.addView(views.get(a));
            } else {
                // The decrement, followed by the loop's increment, processes the same tag again on
                // the fresh row.
                a--;
                tagContainer.addView(rowContainer);
                tmp = 0;
            }
            // The last row is added only when the final tag was actually placed; if that tag was
            // pushed back, the index is one less, and the check passes on the retry. An empty tag
            // list adds no rows.
            if (a == views.size() - 1) {
                tagContainer.addView(rowContainer);
            }
        }
    }

    final void submitComment() {
        // The tag check comes first, so with no tags chosen the message about missing scores is
        // never shown.
        if (selectedTags.size() == 0) {
            ToastUtil.show("亲，至少要选择一个标签哦~");
        } else if (communicateScore == 0 || keepTimeScore == 0
                || professionalScore == 0) {
            ToastUtil.show("亲，您还有未评分的哦");
        } else {
            HashMap<String, String> params = new
                    HashMap<String, String>();
            params.put("orderId", orderId);
            // Scores are sent as decimal strings built by concatenation.
            params.put("professional", "" + professionalScore);
            params.put("communicate", "" + communicateScore);
            params.put("keepTime", "" + keepTimeScore);
            // Whitespace-only content is sent as an empty string; other content is sent with its
            // ends trimmed.
            if (TextUtils.isEmpty(contentEdit.getText().toString()
                    .trim())) {
                params.put("content", "");
            } else {
                params.put("content", contentEdit.getText
                        ().toString().trim());
            }

            // The tag item numbers are sent as a list of their own next to the map of other
            // fields.
            List<String> itemNoes = new ArrayList<String>();
            for (int a = 0; a < selectedTags.size(); a++) {
                itemNoes.add(selectedTags.get(a).getItemNo());
            }
            ApiManager.getInstance().getApi().addEvaluation(params, itemNoes,
                    new CommentSubmitCallback(this));
        }
    }
}
