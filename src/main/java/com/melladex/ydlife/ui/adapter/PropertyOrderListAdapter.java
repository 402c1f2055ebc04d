/*
 * Shows PropertyListBean orders grouped by month, with a month header that is shown only on the
 * first row of each run with the same monthname. convert fills the day, time, order number,
 * amount, address and pay status, opens PropertyOrderDetailActivity with the order ID when a row
 * is tapped, and hides the row's content when the bean is marked hidden. A tap on a header flips
 * the hidden flag of every order in that month through initView and redraws the list. listDatas is
 * the same list object that is passed to the base class.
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
import com.melladex.ydlife.model.PropertyListBean;
import com.melladex.ydlife.ui.goods.order.PropertyOrderDetailActivity;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.List;

public class PropertyOrderListAdapter extends RecyclerAdapter<PropertyListBean> {

    private Context mContext;

    @Override
    public void convert(RecyclerViewHolder holder, final PropertyListBean bean) {
        LinearLayout ll_item = (LinearLayout) holder.getView(R.id.ll_item);
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        holder.setText(R.id.tv_day, bean.getMonthday() != null ? bean.getMonthday() : "");
        holder.setText(R.id.tv_time, bean.getHourminute() != null ? bean.getHourminute() : "");
        // The holder's position minus one is used as the index into listDatas, and needTitle
        // decides from it whether this row starts a new month; positionEnd keeps the index of the
        // last header row bound.
        if (needTitle(getPosition(holder)-1)) {
            this.positionEnd = getPosition(holder)-1;
            holder.setVisible(R.id.ll_title, true);
            holder.setText(R.id.tv_date, bean.getMonthname() != null ? bean.getMonthname() : "2017-01");
        } else {
            holder.setVisible(R.id.ll_title, false);
        }
        TextView tvReason = (TextView) holder.getView(R.id.tv_reason);
        // The reason is always hidden and the content always shown here, which resets whatever a
        // recycled holder showed before.
        tvReason.setVisibility(View.GONE);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvContent.setVisibility(View.VISIBLE);
        TextView tvPayStatus = (TextView) holder.getView(R.id.tv_pay_status);
        ImageView ivType = (ImageView) holder.getView(R.id.iv_type);


        ivType.setImageResource(R.drawable.wyf_icon);

        holder.setText(R.id.tv_code, "订单号: " + bean.getOrdernum());
        holder.setText(R.id.tv_money, NumberUtil.money("" + bean.getPayamount()));
        holder.setText(R.id.tv_content, "" + bean.getAddress());
        holder.setText(R.id.tv_pay_status, "" + bean.getPaystatename());

        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext, PropertyOrderDetailActivity.class).putExtra("id", bean.getPropertyorderid()));
            }
        });

        if (bean.isHinde()) {
            holder.setVisible(R.id.ll_content, false);
        } else {
            holder.setVisible(R.id.ll_content, true);
        }

        // tapping a month header collapses or expands all orders of that month
        holder.setOnClickListener(R.id.ll_title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new flag is the opposite of the tapped row's current flag, so one tap hides
                // all orders of an open month and the next tap shows them again;
                // notifyDataSetChanged is needed because rows other than the tapped one change.
                initView(bean.getMonthname(), !bean.isHinde());
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Index into listDatas of the header row bound most recently; it depends on bind order, so it
     * reflects what was last drawn rather than the last header in the list.
     */
    private int positionEnd;

    public int getPositionEnd() {
        return positionEnd;
    }

    private final List<PropertyListBean> listDatas;

    public PropertyOrderListAdapter(Context context, int layoutId, List<PropertyListBean> datas) {
        super(context, layoutId, datas);
        this.listDatas = datas;
        this.mContext = context;
    }


    /**
     * A non-null createTime must be at least 7 characters. A value like YYYY-MM-DD becomes
     * YYYY-MM-01, and only rows whose monthname equals that exactly are changed. A null
     * createTime changes the rows whose monthname is null or empty.
     */
    private void initView(String createTime, boolean hidded) {
        String s = createTime != null ? createTime.substring(0, 7) + "-01" : "";

        for (int i = 0; i < listDatas.size(); i++) {
            String title = listDatas.get(i).getMonthname() != null ? listDatas.get(i).getMonthname() : "";
            if (s.equals(title)) {
                listDatas.get(i).setHinde(hidded);
            }
        }
    }

    /**
     * Index 0 always gets a header and negative indexes never do; otherwise a header shows when
     * monthname differs from the previous entry's, with null counted as empty. For monthnames A,
     * A, B, the entries at 0 and 2 get headers and the one at 1 does not. A null current or
     * previous entry means no header.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        PropertyListBean currentEntity = listDatas.get(position);
        PropertyListBean previousEntity = listDatas.get(position - 1);
        if (null == currentEntity || null == previousEntity) {
            return false;
        }
        String currentTitle = currentEntity.getMonthname() != null ? currentEntity.getMonthname() : "";
        String previousTitle = previousEntity.getMonthname() != null ? previousEntity.getMonthname() : "";
        return !currentTitle.equals(previousTitle);
    }
}
