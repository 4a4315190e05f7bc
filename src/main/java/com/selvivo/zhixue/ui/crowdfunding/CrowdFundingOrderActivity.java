/*
 * Order form for one project. The project detail arrives serialized in the intent under
 * projectDetail, and its fields are shown while the user picks an attendee count with minus and
 * plus buttons. count starts at 1 and stays between 1 and the places left, which is maxAmount
 * minus attendAmount. Each change recomputes the total as price times count in BigDecimal.
 * Submitting posts projectId, the logged-in user's id, attendType 1 and the count, and the
 * submitted flag keeps later submit clicks from sending another request.
 */
package com.selvivo.zhixue.ui.crowdfunding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvivo.zhixue.NoBarBaseActivity;
import com.selvivo.zhixue.R;
import com.selvivo.zhixue.api.ApiManager;
import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingDetailItem;
import com.selvivo.zhixue.helper.UserDataManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * the order of the project
 */
public class CrowdFundingOrderActivity extends NoBarBaseActivity implements View.OnClickListener{

    @ViewInject(R.id.rl_crowd_funding_list_back)
    RelativeLayout backLayout;

    @ViewInject(R.id.tv_cf_theme)
    private TextView themeText;

    @ViewInject(R.id.tv_cf_startTime)
    private TextView startTimeText;

    @ViewInject(R.id.tv_cf_address)
    private TextView addressText;

    @ViewInject(R.id.tv_cf_price)
    private TextView priceText;

    @ViewInject(R.id.ib_cf_minus)
    private ImageButton minusButton;

    @ViewInject(R.id.ib_cf_plus)
    private ImageButton plusButton;

    @ViewInject(R.id.tv_cf_attendAmount)
    private TextView countText;

    @ViewInject(R.id.tv_cf_totalPrice)
    private TextView totalText;

    @ViewInject(R.id.ll_cf_order_submit)
    LinearLayout submitLayout;

    /**
     * Set once in onCreate from the intent and read by bindDetail, refreshTotal, the plus button
     * and submitOrder.
     */
    private CrowdFundingDetailItem detail;

    /**
     * Attendee count that is shown and sent with the order; the buttons never let it go below 1.
     */
    private int count = 1;

    /**
     * Set true on the first submit; nothing in this class sets it back to false.
     */
    boolean submitted = false;
    private void bindDetail(){
        if(detail != null){
            themeText.setText(detail.getTheme());
            startTimeText.setText(detail.getStartTime());
            addressText.setText(detail.getAddress());
            priceText.setText(detail.getPrice() + "元");
            refreshTotal();
        }
    }

    /**
     * BigDecimal multiplication adds no rounding, e.g. a price of 12.50 and a count of 3 give
     * 37.50元.
     */
    private void refreshTotal(){
        BigDecimal price = detail.getPrice();
        countText.setText(count + "");
        // refresh the total price
        totalText.setText((price.multiply(new BigDecimal(count))) + "元");
    }

    private void submitOrder(){
        submitted = true;
        HashMap<String, String> data = new HashMap<>();
        // Keys are literal form names in the map['…'] pattern, and every value is sent as a
        // string.
        data.put("map['projectId']",detail.getProjectId()+"");
        data.put("map['userId']", UserDataManager.getInstance().getUserInfo().getUserId()+"");
        data.put("map['attendType']","1");
        data.put("map['attendAmount']",count+"");
        ApiManager.getInstance().getApi().attendProject(data,new CrowdFundingOrderCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_cf_minus:
                // Decrement then clamp, so pressing minus at 1 leaves 1.
                count--;
                if(count < 1){
                    count = 1;
                }
                refreshTotal();
                break;
            case R.id.ib_cf_plus:
                count ++;
                // Places left, e.g. maxAmount 50 and attendAmount 48 give 2, so plus stops at 2.
                // If no places are left (0 or fewer), the count falls back to 1.
                int maxCount = detail.getMaxAmount() - detail.getAttendAmount();
                if(count > maxCount){
                    count = Math.max(maxCount, 1);
                }
                refreshTotal();
                break;
            case R.id.ll_cf_order_submit:
                // Only the first click sends a request.
                if(!submitted) {
                    submitOrder();
                }
                break;
            case R.id.rl_crowd_funding_list_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowd_funding_pay);
        ViewUtils.inject(this);
        // Read from the Serializable extra; this must run before bindDetail, which reads detail.
        detail = (CrowdFundingDetailItem)getIntent().getSerializableExtra("projectDetail");
        bindDetail();
        // All four clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        minusButton.setOnClickListener(this);
        plusButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }
}
