/*
 * Binds each goods line of an order's detail view to a row showing its image, name, price,
 * quantity and struck-through market price. Tapping a row opens the goods detail screen. The
 * constructor keeps the caller's list, and setData refills that same list in place. setType stores
 * a value that is sent with the goods id on each later tap.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 订单详情适配器
 */
public class GoodsOrderDetailsAdapter extends RecyclerAdapter<OrderGoodsBean> {

    /**
     * The constructor replaces this empty list with the list the caller passes in.
     */
    private List<OrderGoodsBean> list = new ArrayList<>();
    private Handler handler;
    private Context mContext;
    private int type;

    public GoodsOrderDetailsAdapter(Context context, int layoutId, List<OrderGoodsBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.list = datas;
        this.handler = handler;
        mContext = context;
    }

    /**
     * Clears and refills the list received in the constructor rather than swapping the reference.
     * No notify call is made here, so callers refresh the view themselves.
     */
    public void setData(List<OrderGoodsBean> goodBeanList) {
        list.clear();
        list.addAll(goodBeanList);
    }

    /**
     * Read when a row is tapped, not when it is bound, so a new value applies to the next tap
     * without rebinding.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final OrderGoodsBean item) throws Exception {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (null != item) {
            LinearLayout ll_item = holder.getView(R.id.ll_item);
            ImageView iv_good = holder.getView(R.id.iv_good);
            TextView tv_good_name = holder.getView(R.id.tv_good_name);
            TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
            TextView tv_num = holder.getView(R.id.tv_num);
            TextView tv_old_price = holder.getView(R.id.tv_old_price);

            if (!StringUtil.isEmpty(item.getGoods_img())) {
                // Loads into a 75dp square converted to pixels for the screen density, passing the
                // small default drawable.
                Glides.getInstance().load(mContext, item.getGoods_img(), iv_good, R.drawable.default_image_1_1_small,
                        ScreenUtil.dp2px(mContext, 75), ScreenUtil.dp2px(mContext, 75));
            } else {
                Glides.getInstance().load(mContext, item.getGoods_img(), iv_good, R.drawable.default_image_1_1_small,
                        ScreenUtil.dp2px(mContext, 75), ScreenUtil.dp2px(mContext, 75));
            }

            // Null fields show as empty text rather than "null". The currency sign or "x" prefix
            // is added only when a value exists, so a goods number of 2 shows "x2".
            tv_good_name.setText(item.getGoods_name() != null ? item.getGoods_name() : "");
            tv_goods_price.setText(item.getGoods_price() != null ? "￥" + item.getGoods_price() : "");
            tv_num.setText(item.getGoods_number() != null ? "x" + item.getGoods_number() : "");
            // The market price always gets the currency sign. Concatenating "" hands
            // NumberUtil.money a String.
            tv_old_price.setText("￥" + NumberUtil.money(item.getMarket_price() + ""));
            // OR-ing keeps the paint's other flags. The strike-through is set on every bind and
            // never cleared, so it stays on reused views.
            tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线


            // The listener captures the final item, so each tap sends that row's goods id together
            // with the type current at tap time.
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
                            .putExtra("id", item.getGoods_id())
                            .putExtra("type", type));
                }
            });
        }
    }


}
