/*
 * Binds the user's crowdfunding order history to a RecyclerView, showing each order's cover,
 * theme, head count, amount and address, plus a state label and an optional action button. The
 * state shown is chosen from attendState first, then payState, then proState. Only unpaid rows and
 * paid rows with proState 1 get buttons, and these route through the listeners in this package:
 * pay opens the confirm screen, and cancel opens showCancelDialog. The dialog's confirm listener
 * sends the request, and its callback writes attendState 0 back into items and refreshes the row.
 */
package com.selvivo.zhixue.adapter.crowdfunding;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvivo.zhixue.bean.crowdfunding.CrowdFundingHistoryItem;

import java.util.List;

/**
 * 众筹历史列表的Adapter
 * <p/>
 * <ul>
 * <li>{@link CancelOrderClickListener}<li/>
 * <li>{@link CancelOrderConfirmListener}<li/>
 * <li>{@link ConfirmOrderClickListener}<li/>
 * <li>{@link DismissDialogListener}<li/>
 * <li>{@link HistoryItemClickListener}<li/>
 * <ul/>
 */
public class CrowdFundingHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Used to build dialogs, resolve colors and start activities from the click listeners.
     */
    Context context;
    /**
     * Shared with the listeners and the callback, which index it by position and change the
     * attendState of its elements. The list is held by reference, not copied.
     */
    List<CrowdFundingHistoryItem> items;

    public CrowdFundingHistoryAdapter(List<CrowdFundingHistoryItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size. Changes to the list only reach the screen through a notify
        // call, such as the notifyItemChanged made by CancelOrderCallback.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CrowdFundingHistoryViewHolder) holder).getThumbView()
                .setImageURI(Uri.parse(items.get(position).getThumbCover()));
        ((CrowdFundingHistoryViewHolder) holder).getNameView().setText("名称: " + items.get(position).getTheme());
        ((CrowdFundingHistoryViewHolder) holder).getCountView().setText("人数: " + items.get(position).getAttendAmount());
        // Html.fromHtml turns the amount into a bold, colored span; the payFee value is inserted
        // into the markup as it is.
        Spanned spanned = Html.fromHtml("金额: " + "<font color=#dc0202><b>" + items.get(position).getPayFee() + "</b></font>");
        ((CrowdFundingHistoryViewHolder) holder).getPriceView().setText(spanned);
        ((CrowdFundingHistoryViewHolder) holder).getAddressView().setText("地址: " + items.get(position).getAddress());

        // attendState is checked first; payState and proState only matter when attendState is 1,
        // and proState only when payState is also 1.
        int payState = items.get(position).getPayState();
        int attendState = items.get(position).getAttendState();
        // The state view's click listener is cleared next because holders are reused. Only the
        // unpaid branch installs a new one, so without this a recycled row could still open the
        // pay screen.
        int proState = items.get(position).getProState();
        ((CrowdFundingHistoryViewHolder) holder).getStateView().setOnClickListener(null);

        switch (attendState) {
            case 1:
                switch (payState) {
                    // Unpaid: the state view becomes a pay button that opens the confirm screen,
                    // and the action view becomes a cancel button. Both listeners capture the
                    // current position.
                    case 0:
                        //未付款
                        ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("去付款");
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setTextColor(context.getResources().getColor(2131361902));
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setBackgroundResource(2130837701);
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setOnClickListener(new ConfirmOrderClickListener(this, position));
                        // 取消
                        ((CrowdFundingHistoryViewHolder) holder).getActionView().setText("取消");
                        ((CrowdFundingHistoryViewHolder) holder).getActionView()
                                .setOnClickListener(new CancelOrderClickListener(this, position));
                        ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        switch (proState) {
                            // proState 1 is the only paid state that keeps a visible cancel
                            // button, wired to CancelPaidOrderClickListener.
                            case 1:
                                ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("已付款");
                                // 取消
                                ((CrowdFundingHistoryViewHolder) holder).getActionView().setText("取消");
                                ((CrowdFundingHistoryViewHolder) holder).getActionView()
                                        .setOnClickListener(new CancelPaidOrderClickListener(this, position));
                                ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.VISIBLE);
                                break;
                            // proState 2, 3 and 4 hide the action view and share the same color
                            // and background resource, differing only in their label. So do the
                            // refunding, refunded and cancelled branches below. INVISIBLE rather
                            // than GONE keeps the button's space in the layout.
                            case 2:
                                ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("进行中");
                                ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.INVISIBLE);
                                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                        .setTextColor(context.getResources().getColor(2131361821));
                                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                        .setBackgroundResource(2130837564);
                                break;
                            case 3:
                                ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("已取消");
                                ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.INVISIBLE);
                                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                        .setTextColor(context.getResources().getColor(2131361821));
                                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                        .setBackgroundResource(2130837564);
                                break;
                            case 4:
                                ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("已完成");
                                ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.INVISIBLE);
                                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                        .setTextColor(context.getResources().getColor(2131361821));
                                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                        .setBackgroundResource(2130837564);
                                break;
                            default:
                                break;
                        }
                        break;
                    // payState 2 and 3 are shown without looking at proState.
                    case 2:
                        ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("退款中");
                        ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.INVISIBLE);
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setTextColor(context.getResources().getColor(2131361821));
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setBackgroundResource(2130837564);
                        break;
                    case 3:
                        ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("已退款");
                        ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.INVISIBLE);
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setTextColor(context.getResources().getColor(2131361821));
                        ((CrowdFundingHistoryViewHolder) holder).getStateView()
                                .setBackgroundResource(2130837564);
                        break;
                    default:
                        break;
                }
                break;
            // attendState 0 is what CancelOrderCallback sets after a successful cancel, so such an
            // order shows the cancelled label whatever its pay state.
            case 0:
                ((CrowdFundingHistoryViewHolder) holder).getStateView().setText("已取消");
                ((CrowdFundingHistoryViewHolder) holder).getActionView().setVisibility(View.INVISIBLE);
                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                        .setTextColor(context.getResources().getColor(2131361821));
                ((CrowdFundingHistoryViewHolder) holder).getStateView()
                        .setBackgroundResource(2130837564);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. attachToRoot is false because RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2130903146, parent, false);
        // The holder gets this adapter so its row click listener can read items and context.
        return new CrowdFundingHistoryViewHolder(this, view);
    }

    /**
     * 根据订单号显示取消订单的对话框
     *
     * @param orderId  订单号
     * @param position 相应项的序号
     */
    final void showCancelDialog(String orderId, int position) {
        // Builds a new dialog on each call. The positive button sends the cancel request through
        // CancelOrderConfirmListener; the negative one only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("您确定要取消订单吗？");
        builder.setPositiveButton("确定", new CancelOrderConfirmListener(this, orderId, position));
        builder.setNegativeButton("取消", new DismissDialogListener(this));
        AlertDialog cancelDialog = builder.create();
        cancelDialog.show();
    }

    // 将一个字节转换为两位小写十六进制字符串
    public static String byteToHex(byte b) {
        String[] hexDigit = {"0", "1", "2", "3", "4", "5",
                "6", "7", "8", "9", "a", "b", "c", "d", "e",
                "f"};
        // Java bytes are signed, so negatives are shifted by 256 into 0..255. For example, -1
        // becomes 255, giving d1 = 15 and d2 = 15 and the string ff, while 10 gives 0 and 10, the
        // string 0a.
        int n = b;
        if (n < 0) {
            n = b + 256;
        }
        // d1 is the high nibble and d2 the low one, both in 0..15, so the array lookups stay in
        // bounds.
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigit[d1] + hexDigit[d2];
    }
}
