/*
 * Shows goods in a RecyclerView grid, each row with a square thumbnail, name, current price,
 * struck-through market price and, in two-column mode, a buy count. The constructor reads the
 * screen width and a 10dp margin once; onCreateViewHolder sizes the image from them, and
 * onBindViewHolder sets per-column margins, loads the thumbnail at that size and fills the texts.
 * The type field picks the mode (1 for two columns, anything else three) and should be set before
 * holders are created, because image sizes are fixed at creation. Clicks report the row's current
 * position to the optional listener.
 */
package com.melladex.ydlife.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.Glides;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.UIUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodsBean> list;
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;
    /**
     * Screen width in pixels, read only in the constructor, so every later size calculation uses
     * that one reading.
     */
    private int displayWidth ;
    /**
     * 10dp in pixels, rounded by adding 0.5 before truncating: at density 3.0, 10*3+0.5 = 30.5
     * becomes 30.
     */
    private int margins;
    private int type ;

    /**
     * Affects only holders created and rows bound after the call; it does not trigger a rebind of
     * rows already shown.
     */
    public void setType(int type) {
        this.type = type;
    }

    public GoodsAdapter(Context context , List<GoodsBean> datas) {
        mContext = context;
        list = datas;
        // The context has to be an Activity, since this cast fails for any other Context; its
        // window's default display supplies the width.
        Activity currentActivity = (Activity) context;
        Display currDisplay  = currentActivity.getWindowManager().getDefaultDisplay();
        displayWidth  = currDisplay.getWidth();
        margins = (int) (10 * mContext.getResources().getDisplayMetrics().density + 0.5);

        float  rid = UIUtil.dip2px(mContext , 5);
    }

    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener listener){
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public GoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.goods_item_good_list, parent,false);

        ViewHolder holder = new ViewHolder(itemView);


        //初始化图片高度
        LinearLayout.LayoutParams  imageParam = (LinearLayout.LayoutParams) holder.ivGoodImg.getLayoutParams();

        // With width 1080 and margins 30, two columns give (1080-90)/2-2 = 493 px per side and
        // three columns (1080-90)/3-2 = 328 px; onBindViewHolder passes the same figures to the
        // image load, so both places must change together.
        if (type == 1){

            imageParam.width  = ( displayWidth  - (margins*3) ) /2 - 2;
            imageParam.height = ( displayWidth  - (margins*3) ) /2 - 2;
        }else {
            imageParam.width  = ( displayWidth  - (margins*3) ) /3 - 2;
            imageParam.height =  (displayWidth  - (margins*3) ) / 3 - 2;
        }
        holder.ivGoodImg.setLayoutParams(imageParam);
        return holder;
    }

    @Override
    public void onBindViewHolder(final GoodsAdapter.ViewHolder viewHolder, int position) {
        if (viewHolder != null){

            // A click handler is attached only when a listener is set at bind time, so rows bound
            // before setOnRecyclerViewItemListener have none until they are bound again.
            if (mOnRecyclerViewItemListener != null){

                itemOnClick(viewHolder);
            }

            // A new params object on each bind keeps margins from a recycled holder's previous
            // position from carrying over.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.WRAP_CONTENT);
            if (type == 1){

                viewHolder.llNum.setVisibility(View.VISIBLE);
                // A null buy count is shown as 0.
                viewHolder.tvNum.setText((list.get(position).getBuycount() != null ? list.get(position).getBuycount() : "0"));
                // Odd positions are the right column: half margin on the inner side and full
                // margin on the outer side, so with the even (left) column mirroring it the two
                // halves add up to one full margin between the columns.
                if ( (position &1) != 0){

                    params.setMargins(margins/2 ,0,margins,0);
                }else {
                    params.setMargins(margins ,0,margins/2,0);
                }
            }else {
                viewHolder.llNum.setVisibility(View.GONE);

                // (position+1)%3 is 1 for the left column (full left margin only), 2 for the
                // middle one (half on each side) and 0 for the right one (full right margin only);
                // position 4, for example, gives 5%3 = 2, the middle.
                if ((position +1)%3 == 0){
                    params.setMargins(0,0,margins,0);
                }else if ((position +1)%3 == 1){
                    params.setMargins(margins,0,0,0);
                }else if ((position +1)%3 == 2){
                    params.setMargins(margins/2,0,margins/2,0);
                }
            }


            viewHolder.goodsItemLay.setLayoutParams(params);


            if (type == 1){

                Glides.getInstance().load(mContext , list.get(position).getGoodsthumb() ,viewHolder.ivGoodImg ,R.drawable.default_image_1_1 ,
                        ( displayWidth  - (margins*3) ) /2 - 2 ,  ( displayWidth  - (margins*3) ) /2 - 2);
            }else {
                Glides.getInstance().load(mContext , list.get(position).getGoodsthumb() ,viewHolder.ivGoodImg ,R.drawable.default_image_1_1 ,
                        (displayWidth  - (margins*3) ) / 3 - 2 ,  (displayWidth  - (margins*3) ) / 3 - 2);
            }

            viewHolder.tvNewPrice.setText(NumberUtil.setMoney(""+list.get(position).getShowprice()) + ".");
            viewHolder.tvPayMoney.setText(NumberUtil.setMoney_(""+list.get(position).getShowprice()));
            viewHolder.goodDescOldMoney.setText("￥" + NumberUtil.money(""+list.get(position).getMarket_price()));
            // The strike-through flag is ORed into the existing paint flags, so other flags are
            // kept and binding the same holder again leaves it set.
            viewHolder.goodDescOldMoney.getPaint().setFlags(viewHolder.goodDescOldMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.tvGoodName.setText(list.get(position).getGoodsname());
        }
    }

    private void itemOnClick(final ViewHolder viewHolder ){
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so the index
                // reported follows the row's place in the latest layout.
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView , position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_good_img)
        YuanJiaoImageView ivGoodImg;
        @Bind(R.id.tv_good_name)
        TextView tvGoodName;
        @Bind(R.id.tv_new_price)
        TextView tvNewPrice;
        @Bind(R.id.goods_item_lay)
        LinearLayout goodsItemLay;
        @Bind(R.id.tv_pay_money)
        TextView tvPayMoney;
        @Bind(R.id.good_desc_old_money)
        TextView goodDescOldMoney;
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Bind(R.id.ll_num)
        LinearLayout llNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row's view and its layout position.
     */
    public  interface  OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

}
