/*
 * Binds one cart good to a row of a nested list, showing its thumbnail, name, price and quantity,
 * each left blank when its field is null. The adapter keeps its own reference to the row list so
 * that setData can refill it in place.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShipingCartGoodAdapter extends RecyclerAdapter<CarGoodBean> {

    /**
     * This is the same list object the caller passed in, so setData changes the caller's list too.
     */
    private List<CarGoodBean> list = new ArrayList<>();
    private Handler handler;
    private Context mContext;
    public ShipingCartGoodAdapter(Context context, int layoutId, List<CarGoodBean> datas,Handler handler) {
        super(context, layoutId, datas);
        this.list = datas;
        this.handler = handler;
        this.mContext = context;
    }

    /**
     * Clears and refills the held list rather than swapping the reference, and sends no change
     * notification itself.
     */
    public void setData(List<CarGoodBean> goodBeanList) {
        list.clear();
        list.addAll(goodBeanList);
    }

    @Override
    public void convert(RecyclerViewHolder holder, CarGoodBean item) throws Exception {
        if(item!=null){
            ImageView iv_good = holder.getView(R.id.iv_good);
            TextView tv_good_name = holder.getView(R.id.tv_good_name);
            TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
            TextView tv_num = holder.getView(R.id.tv_num);

            // An empty or missing thumbnail URL loads the default image; otherwise the URL is
            // loaded at 75 dp square with that image as its placeholder.
            if(!StringUtil.isEmpty(item.getGoods_thumb())){
                Glides.getInstance().load(mContext, item.getGoods_thumb(), iv_good,
                        R.drawable.default_image_1_1_small, ScreenUtil.dp2px(mContext, 75),
                        ScreenUtil.dp2px(mContext, 75));
            }else{
                Glides.getInstance().load(mContext, R.drawable.default_image_1_1_small, iv_good);
            }
            tv_good_name.setText(item.getGoods_name()!=null?item.getGoods_name():"");
            // A price of "9.9" and a number of "3" show as "￥9.9" and "x3".
            tv_goods_price.setText(item.getGoods_price()!=null?"￥"+item.getGoods_price():"");
            tv_num.setText(item.getGoods_number()!=null?"x"+item.getGoods_number():"");
        }
    }

}
