/*
 * Project detail screen that shows a project and its comments in one RecyclerView. onCreate builds
 * the adapter from an empty detail item and the shared comments list, attaches
 * DetailScrollListener with the layout manager, and starts two requests. One fetches the project
 * detail through DetailCallback, the other the first comment page through CommentListCallback.
 * These helpers receive this activity, and page, loading, comments, projectDetail and adapter are
 * package-visible fields they can reach. The comment and order buttons send users who are not
 * logged in to the login screen instead.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.adapter.crowdfunding.CrowdFundingAdapter;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingCommentItem;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingDetailItem;
import com.selvivo.zhixue.helper.LoginManager;
import com.selvivo.zhixue.ui.user.NewLoginAndRegistActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;

public class CrowdFundingDetailActivity extends NoBarBaseActivity implements View.OnClickListener {
    /**
     * Document head for HTML content. Once the page loads, jQuery sets every img to 100% width and
     * automatic height, so images fit the view's width.
     */
    private String htmlHeader = "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">\n" +
            "<html>\n" +
            "<head>\n" +
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\n" +
            "<title>项目详情</title>\n" +
            "<script src=\"http://www.app-host.example/js/jquery-1.8.3.min.js\"></script>\n" +
            "<script type=\"text/javascript\">\n" +
            "\t$(function(){\n" +
            "\t\t$('img').css('width', '100%');\n" +
            "\t\t$('img').css('height', 'auto');\n" +
            "\t});\n" +
            "</script>" +
            "</head>\n" +
            "<body>\n";

    @ViewInject(R.id.title_layout_back)
    RelativeLayout backButton;
    @ViewInject(R.id.project_detail_list)
    RecyclerView recyclerView;
    @ViewInject(R.id.button_to_order)
    LinearLayout orderButton;
    @ViewInject(R.id.button_make_comment)
    LinearLayout commentButton;

    private String projectId;

    ArrayList<CrowdFundingCommentItem> comments;

    CrowdFundingAdapter adapter;

    CrowdFundingDetailItem projectDetail;

    /**
     * Set true by loadComments as each comment page request goes out.
     */
    boolean loading;

    /**
     * Page number sent with each comment request, starting at 0; the page size sent with it is 10.
     */
    int page = 0;

    private int pageSize = 10;

    final void loadComments() {
        loading = true;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page + "");
        params.put("maxResults", pageSize + "");
        params.put("map['projectId']", projectId + "");
        ApiManager.getInstance().getApi().queryEvaluation(params, new CommentListCallback(this));
    }

    private void loadProjectDetail() {
        ApiManager.getInstance().getApi().getProjectDetail(projectId, new DetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_back:
                onBackPressed();
                break;
            case R.id.button_make_comment:
                Intent commentIntent;
                // Login is checked on every tap. Without it, the login screen opens and no project
                // data is attached.
                if (LoginManager.getInstance().getLoginInfo() == null) {
                    commentIntent = new Intent(this, NewLoginAndRegistActivity.class);
                } else {
                    commentIntent = new Intent(this, CrowdFundingCommentActivity.class);
                    commentIntent.putExtra("projectId", projectId);
                }
                startActivity(commentIntent);
                break;
            case R.id.button_to_order:
                Intent orderIntent;
                if (LoginManager.getInstance().getLoginInfo() == null) {
                    orderIntent = new Intent(this, NewLoginAndRegistActivity.class);
                } else {
                    orderIntent = new Intent(this,
                            CrowdFundingOrderActivity.class);
                    // This class never assigns projectDetail, so the extra carries whatever the
                    // field holds at tap time, or null if nothing has set it.
                    orderIntent.putExtra("projectDetail", projectDetail);
                }
                startActivity(orderIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ViewUtils.inject(this);
        backButton.setOnClickListener(this);
        // The id arrives as an int extra (default 0) and is kept as a String, so 42 becomes "42".
        // The API calls and the comment screen's projectId string extra take it in that form.
        projectId = getIntent().getIntExtra("projectId", 0) + "";
        comments = new ArrayList<CrowdFundingCommentItem>();
        orderButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with a blank detail item and is given the comments list itself.
        adapter = new CrowdFundingAdapter(new CrowdFundingDetailItem(), comments, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new DetailScrollListener(this, linearLayoutManager));
        // Both requests start together, and neither waits for the other.
        loadProjectDetail();
        loadComments();
    }

}
