/*
 * Feeds a RecyclerView that shows one crowdfunding project: position 0 is a header built from the
 * detail item and every later position is a comment. onCreateViewHolder picks DetailViewHolder or
 * CommentViewHolder by view type, and onBindViewHolder fills it, mapping position n to comment n -
 * 1. MapViewClickListener and PhotoUrlClickListener read the detail and activity fields when
 * clicked, so setDetail changes what later clicks see as well as what is drawn.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingCommentItem;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingDetailItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CrowdFundingAdapter extends RecyclerView.Adapter {

    /**
     * Assigned only through setComments, which turns a null input into an empty list.
     */
    private ArrayList<CrowdFundingCommentItem> commentList;
    CrowdFundingDetailItem detail;
    NoBarBaseActivity activity;

    /**
     * HTML prefix placed before the project's detail markup. Its script loads jQuery and stretches
     * every image to full width with automatic height, which needs JavaScript enabled in the web
     * view.
     */
    private String htmlHeader = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n" +
            "<html>\n" +
            "<head>\n" +
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
            "<title>项目详情</title>\n" +
            "<script src=\"http://www.tutor-portal.example/js/jquery-1.8.3.min.js\"></script>\n" +
            "<script type=\"text/javascript\">\n" +
            "\t$(function(){\n" +
            "\t\t$('img').css('width', '100%');\n" +
            "\t\t$('img').css('height', 'auto');\n" +
            "\t});\n" +
            "</script></head>\n" +
            "<body>\n";


    public CrowdFundingAdapter(CrowdFundingDetailItem detail, ArrayList<CrowdFundingCommentItem> list, NoBarBaseActivity activity) {
        this.detail = detail;
        setComments(list);
        this.activity = activity;
    }

    private void setComments(ArrayList<CrowdFundingCommentItem> list) {
        if (list == null) {
            this.commentList = new ArrayList<CrowdFundingCommentItem>();
        }else {
            this.commentList = list;
        }
    }

    /**
     * Rebinds only the header row.
     */
    public void setDetail(CrowdFundingDetailItem detail) {
        this.detail = detail;
        notifyItemChanged(0);
    }

    public void updateComments(ArrayList<CrowdFundingCommentItem> list) {
        setComments(list);
        notifyDataSetChanged();
    }
    /**
     * Plus one for the header, so an empty comment list still yields one row.
     */
    @Override
    public int getItemCount() {
        return commentList.size() + 1;
    }

    /**
     * Type 0 is the header and type 1 a comment; onCreateViewHolder relies on the same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == 0) {
            DetailViewHolder holder = (DetailViewHolder)viewHolder;
            // With a null detail nothing is bound, and the header's views stay as they are.
            if (detail != null) {
                holder.titleText.setText(detail.getTheme());
                // Characteristics and conditions are HTML fragments rendered as styled text; an
                // empty value shows "无".
                if (!TextUtils.isEmpty(detail.getCharacteristic())) {
                    holder.characteristicText.setText(Html.fromHtml(detail.getCharacteristic()));
                }else {
                    holder.characteristicText.setText("无");
                }

                if (!TextUtils.isEmpty(detail.getConditions())) {
                    holder.conditionsText.setText(Html.fromHtml(detail.getConditions()));
                }else {
                    holder.conditionsText.setText("无");
                }
                if (!TextUtils.isEmpty(detail.getThumbCover()) ) {
                    holder.coverImage.setImageURI(Uri.parse(detail.getThumbCover()));
                }

                holder.titleText.setText("" + detail.getTheme());
                // The ratio is a fraction: 0.5 shows "50.0%" and sets the progress bar to 50, with
                // the int cast dropping any remaining fraction.
                holder.ratioText.setText(detail.getProcessRatio()*100.0 + "%");
                holder.attendCountText.setText(detail.getAttendAmount() + "人已参加");
                // With 3 days passed out of 10, this reads "3天/10天".
                holder.passedDaysText.setText(detail.getPassedTime() + "天/" + detail.getAllTime() + "天");
                holder.organizerText.setText("发起人:" + detail.getUserName());
                holder.personRangeText.setText("人数:" + detail.getMinAmount() + "-" + detail.getMaxAmount() + "人");
                holder.priceText.setText("费用:￥" + detail.getPrice() + "/人");
                holder.endTimeText.setText("时间:" + detail.getEndTime());
                holder.addressText.setText("地点:" + detail.getAddress());
                holder.progressBar.setProgress((int) (detail.getProcessRatio()*100.0));
                // A new listener is attached on every bind, and it reads the adapter's detail only
                // when clicked.
                holder.mapButton.setOnClickListener(new MapViewClickListener(this));
                // The detail markup is wrapped in the header and the closing tags, then loaded
                // with no base URL.
                holder.webView.loadDataWithBaseURL(null, htmlHeader + detail.getDetail() + "</body>\n" +
                        "</html>", "text/html", "UTF-8", null);
            }
        }else {
            CommentViewHolder holder = (CommentViewHolder) viewHolder;
            // Comments start at position 1, hence the offset.
            CrowdFundingCommentItem item = commentList.get(position - 1);
            if (! TextUtils.isEmpty(item.getUserImage())) {
                holder.avatar.setImageURI(Uri.parse(item.getUserImage()));
            }
            holder.nameText.setText("" + item.getRealName());
            holder.timeText.setText("" + item.getEvalTime());
            holder.contentText.setText("" + item.getContent());
            ArrayList<String> urlList = item.getPicUrl();
            // A null or empty URL list hides the picture strip.
            if (urlList != null) {
                if(item.getPicUrl().size() == 0) {
                    holder.picContainer.setVisibility(View.GONE);
                }else {
                    holder.picContainer.setVisibility(View.VISIBLE);
                    // 图片地址成对出现：偶数位为缩略图，奇数位为大图
                    for (int i=0;  i< 4; i++) {
                        ImageView imageView = (ImageView) holder.picContainer.getChildAt(i);
                        if (i < item.getPicUrl().size()/2) {
                            imageView.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(urlList.get(i*2), imageView);
                            imageView.setOnClickListener(new PhotoUrlClickListener(this, urlList, i*2 + 1));
                        }else {
                            imageView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            } else {
                holder.picContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The row is inflated against the parent but not attached, so RecyclerView can add it
        // itself.
        if (type == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crowd_funding_detail_item, viewGroup, false);
            return new DetailViewHolder(this, view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.crowd_funding_comment_listitem, viewGroup, false);

        return new CommentViewHolder(this, view);
    }
}
