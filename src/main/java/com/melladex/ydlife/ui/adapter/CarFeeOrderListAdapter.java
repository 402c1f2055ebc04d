/*
 * Binds parking-fee orders into rows grouped by month. Each row shows the day, the time, the order
 * number, the formatted amount, the parking lot number and the payment state. A month header
 * appears when an item's month name differs from the one before it in the shared list. Tapping a
 * header toggles a hidden flag on every order of that month and rebinds all rows. Tapping a row
 * opens the order detail screen with the order's id.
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
import com.melladex.ydlife.model.CarFeeListOrderBean;
import com.melladex.ydlife.ui.goods.order.CarFeeOrderDetailActivity;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.List;

public class CarFeeOrderListAdapter extends RecyclerAdapter<CarFeeListOrderBean> {
    /**
     * This is the caller's list, read by needTitle for neighbour comparison and mutated by
     * initView when a header is tapped.
     */
    private final List<CarFeeListOrderBean> listDatas;

    public CarFeeOrderListAdapter(Context context, int layoutId, List<CarFeeListOrderBean> datas) {
        super(context, layoutId, datas);
        this.listDatas = datas;
    }
    /**
     * Holds the index that last produced a header. Binding order decides which value it holds.
     */
    private int positionEnd;

    public int getPositionEnd() {
        return positionEnd;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final CarFeeListOrderBean bean) {
        LinearLayout ll_item = holder.getView(R.id.ll_item);
        LinearLayout view1 = holder.getView(R.id.ll_content);
        holder.setText(R.id.tv_day, bean.getMonthday() != null ? bean.getMonthday():"");
        holder.setText(R.id.tv_time, bean.getHourminute() != null ? bean.getHourminute():"");

        // The index checked is the holder position minus one. When a header is shown, its text is
        // this bean's month name or fixed fallback text.
        if (needTitle(getPosition(holder) - 1)) {
            positionEnd = getPosition(holder)-1;
            holder.setVisible(R.id.ll_title, true);
            holder.setText(R.id.tv_date, bean.getMonthname() != null ? bean.getMonthname():"2017-01");
        } else {
            holder.setVisible(R.id.ll_title, false);
        }
        TextView tv_reason = holder.getView(R.id.tv_reason);
        tv_reason.setVisibility(View.GONE);

        TextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setVisibility(View.VISIBLE);

        TextView tv_pay_status = holder.getView(R.id.tv_pay_status);
        ImageView iv_type = holder.getView(R.id.iv_type);
        iv_type.setImageResource(R.drawable.wyf_icon);
        holder.setText(R.id.tv_code, "订单号: " + bean.getOrdernum());
        holder.setText(R.id.tv_money, NumberUtil.money("" + bean.getPayamount()));
        // The lot number is concatenated into text, so a null value shows as the word null.
        holder.setText(R.id.tv_content,""+bean.getParkinglotnum());

        holder.setText(R.id.tv_pay_status, ""+bean.getPaystatename());
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext here is the field inherited from RecyclerAdapter, since this class
                // declares none.
                mContext.startActivity(new Intent(mContext, CarFeeOrderDetailActivity.class).putExtra("id", bean.getCarfeeorderid()));
            }
        });
        // Visibility is set in both branches so a reused holder picks up this item's flag.
        if (bean.isHinde()){
            holder.setVisible(R.id.ll_content,false);
        }else{
            holder.setVisible(R.id.ll_content,true);
        }
        // Toggles the whole month using the opposite of this item's flag, then rebinds everything.
        // Example: if the month's rows are hidden, a tap sets every matching item to visible.
        holder.setOnClickListener(R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initView(bean.getMonthname(),!bean.isHinde());
                notifyDataSetChanged();
            }
        });
    }
    /**
     * Sets the flag on matching items of listDatas and returns nothing. The adapter must be
     * notified afterwards for the change to show.
     */
    private void initView(String createTime,boolean hidded) {
        // Key is the first seven characters of the month name plus "-01". Only items whose month
        // name equals it exactly are changed. A null month name gives an empty key, which matches
        // items without a month name. A shorter month name throws here.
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
        // The first list item always starts a month group.
        if (position == 0) {

            return true;

        } else if (position < 0) {

            // The caller passes -1 for holder position 0, and that case gets no header.
            return false;

        } else {

            CarFeeListOrderBean currentEntity = listDatas.get(position);

            CarFeeListOrderBean previousEntity = listDatas.get(position - 1);

            // Missing months count as empty strings. A header is shown only when both items exist
            // and their month names differ.
            if (currentEntity!=null&&previousEntity!=null) {

                return !(currentEntity.getMonthname()!=null?currentEntity.getMonthname():"")
                        .equals(previousEntity.getMonthname()!=null?previousEntity.getMonthname():"");

            }
            return false;

        }

    }
}
