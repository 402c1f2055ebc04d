/*
 * Binds orders into rows grouped by month. Each row shows the day, the time, the order number, the
 * formatted amount, the user's phone number and the payment state. Each row checks its neighbour
 * in the shared list to decide whether to show a month header. Tapping a header flips a hidden
 * flag on every order of that month and rebinds, so that month's content rows collapse or expand
 * together. Tapping a row opens the order's detail screen, identified by its id.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CallListBean;
import com.melladex.ydlife.ui.goods.order.CallOrderDetailActivity;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.List;

public class CallOrderListAdapter extends RecyclerAdapter<CallListBean> {
    /**
     * This is the list the caller passed in. needTitle reads neighbouring items from it, and
     * initView writes hidden flags onto its items in place.
     */
    private final List<CallListBean> listDatas;
    private Context mContext;

    public CallOrderListAdapter(Context context, int layoutId, List<CallListBean> datas) {
        super(context, layoutId, datas);
        this.listDatas = datas;
        this.mContext = context;
    }
    /**
     * Holds the index that last produced a header during binding. It reflects whichever header row
     * was bound most recently, so it is not necessarily the first or last month.
     */
    private int positionEnd;

    public int getPositionEnd() {
        return positionEnd;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CallListBean bean) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        LinearLayout view1 = holder.getView(R.id.ll_content);
        holder.setText(R.id.tv_day, bean.getMonthday() != null ? bean.getMonthday():"");
        holder.setText(R.id.tv_time, bean.getHourminute() != null ? bean.getHourminute():"");

        // The holder position minus one is the index needTitle checks. When it says yes, the
        // header shows this bean's month name, or fixed fallback text when that name is null.
        if (needTitle(getPosition(holder) - 1)) {
            positionEnd = getPosition(holder)-1;
            holder.setVisible(R.id.ll_title, true);
            holder.setText(R.id.tv_date, bean.getMonthname() != null ? bean.getMonthname():"2017-01");
        } else {
            holder.setVisible(R.id.ll_title, false);
        }
        // Visibility is set explicitly on every bind because holders are reused between rows.
        TextView tv_reason = holder.getView(R.id.tv_reason);
        tv_reason.setVisibility(View.GONE);

        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setVisibility(View.VISIBLE);

        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);
        ImageView iv_type = holder.getView(R.id.iv_type);
        iv_type.setImageResource(R.drawable.wyf_icon);
        holder.setText(R.id.tv_code, "订单号: " + bean.getOrdernum());
        // The amount is concatenated with an empty string so NumberUtil.money receives text.
        holder.setText(R.id.tv_money, NumberUtil.money("" + bean.getPayamount()));
        holder.setText(R.id.tv_content, "充值号码: " + bean.getUsertel());

        holder.setText(R.id.tv_pay_status, "" + bean.getPaystatename());
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CallOrderDetailActivity.class).putExtra("id", bean.getCallorderid()));
            }
        });
        // Both branches are needed so a recycled holder never keeps the previous row's collapsed
        // state.
        if (bean.isHinde()){
            holder.setVisible(R.id.ll_content,false);
        }else{
            holder.setVisible(R.id.ll_content,true);
        }
        // Passes the opposite of this item's flag, so one tap collapses an expanded month or
        // expands a collapsed one. notifyDataSetChanged then rebinds every row so each reads its
        // new flag. Example: items whose month name is 2017-03-01 all have isHinde false; one tap
        // sets them all to true and their content rows hide.
        holder.setOnClickListener(R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initView(bean.getMonthname(),!bean.isHinde());
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Items of other months keep their flags, and the list is changed in place rather than copied.
     */
    private void initView(String createTime,boolean hidded) {
        // Builds the month key from the first seven characters plus "-01", so only month names
        // already in that form match. A null month name matches the items whose month name is
        // null. Throws when the month name is shorter than seven characters.
        String s = createTime != null ? createTime.substring(0, 7) + "-01" : "";
        for (int index=0;index<listDatas.size();index++) {
                if (s.equals(listDatas.get(index).getMonthname()!=null?listDatas.get(index).getMonthname():"")){
                    listDatas.get(index).setHinde(hidded);
                }
        }
    }
    /**
     * 是否需要显示标题，依据前后条目是否同一月份来做判断
     */
    private boolean needTitle(int position) {
        // Index 0 is the first list item, so it always opens a month group.
        if (position == 0) {

            return true;

        } else if (position < 0) {

            // A negative index, which the caller passes when the holder position is 0, never shows
            // a header.
            return false;

        } else {

            CallListBean currentEntity = listDatas.get(position);

            CallListBean previousEntity = listDatas.get(position - 1);

            // Null month names compare as empty strings, and a null item on either side gives no
            // header. Example: months A, A, B at indices 0, 1 and 2 give headers at 0 and 2.
            if (currentEntity!=null&&previousEntity!=null) {

                return !(currentEntity.getMonthname()!=null?currentEntity.getMonthname():"")
                        .equals(previousEntity.getMonthname()!=null?previousEntity.getMonthname():"");

            }
            return false;

        }

    }
}
