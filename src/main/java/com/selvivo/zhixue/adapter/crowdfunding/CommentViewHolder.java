/*
 * Holds the views of one crowdfunding comment row. xUtils fills the annotated fields by resource
 * id when ViewUtils.inject runs in the constructor, and CrowdFundingAdapter then binds the avatar,
 * name, time, text and up to four pictures.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvivo.zhixue.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

class CommentViewHolder extends RecyclerView.ViewHolder {

    final CrowdFundingAdapter adapter;
    @ViewInject(R.id.user_avatar)
    SimpleDraweeView avatar;
    @ViewInject(R.id.user_name)
    TextView nameText;
    @ViewInject(R.id.eval_time)
    TextView timeText;
    @ViewInject(R.id.content_text)
    TextView contentText;
    /**
     * Must contain at least four ImageView children, because the adapter casts children 0 to 3.
     */
    @ViewInject(R.id.pic_container)
    LinearLayout picContainer;
    public CommentViewHolder(CrowdFundingAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ViewUtils.inject(this, itemView);
    }
}
