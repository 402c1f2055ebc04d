/*
 * Binds one saved house per row and wires up its edit, delete and row taps. The address line joins
 * the province, city, district, community, house, unit, floor and room parts, and leaves out any
 * part that StringUtil reports as null or empty. Edit opens AddNewHouseActivity in modify mode
 * with the item. Delete posts the house id to the handler given to the constructor. A row tap
 * depends on sign: 2 opens property payment, 0 returns the house to the repair form, and any other
 * value does nothing. Set sign and titleType before binding, because the bind and click code read
 * them.
 */
package com.melladex.ydlife.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.ui.myinfo.AddNewHouseActivity;
import com.melladex.ydlife.ui.serve.property.PayPropertyActivity;
import com.melladex.ydlife.ui.serve.property.RepairApplyActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class HouseListAdapter extends RecyclerAdapter<HouseBean> {

    private Activity context;
    private Handler handler;
    /**
     * Controls two things: whether the edit strip is shown (only when 1), and what a row tap does
     * (only 2 and 0 lead anywhere).
     */
    private int sign;  //1-编辑地址
    /**
     * Read only when sign is 2, and passed unchanged to PayPropertyActivity.
     */
    private int titleType;
    public void setSign(int sign) {
        this.sign = sign;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    /**
     * The handler receives delete requests, so it must not be null or the delete tap throws a
     * NullPointerException.
     */
    public HouseListAdapter(Activity context, int layoutResId, List<HouseBean> datas,Handler handler) {
        super(context, layoutResId, datas);
        this.handler=handler;
        this.context = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final HouseBean item){

        View line =  holder.getView(R.id.line);
        line.setVisibility(View.VISIBLE);

        View view_bg =  holder.getView(R.id.view_bg);
        view_bg.setVisibility(View.VISIBLE);

        final LinearLayout ll_set_my_address =  holder.getView(R.id.ll_set_my_address);
        TextView view =  holder.getView(R.id.tv_name);
        TextView tv_address =  holder.getView(R.id.tv_address) ;

        // Both branches set the visibility because row views are recycled and may keep the state
        // from an earlier item.
        if(sign == 1){
            ll_set_my_address.setVisibility(View.VISIBLE);
        }else{
            ll_set_my_address.setVisibility(View.GONE);
        }

        // The parts are joined with no separator, so province "A", an empty city and district "B"
        // give "AB".
        tv_address.setText((StringUtil.isNullOrEmpty(item.getProvincename())?"":item.getProvincename())+
                (StringUtil.isNullOrEmpty(item.getCityname())?"":item.getCityname())+
                (StringUtil.isNullOrEmpty(item.getDistrictname())?"":item.getDistrictname())+
                (StringUtil.isNullOrEmpty(item.getCommunityname())?"":item.getCommunityname())+
                (StringUtil.isNullOrEmpty(item.getHouse())?"":item.getHouse())+
                (StringUtil.isNullOrEmpty(item.getUnit())?"":item.getUnit())+
                (StringUtil.isNullOrEmpty(item.getFloor())?"":item.getFloor())+
                (StringUtil.isNullOrEmpty(item.getRoom())?"":item.getRoom()));

        holder.setOnClickListener(R.id.lay_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewHouseActivity.class);
                intent.putExtra("addresswhat", 1);//1修改，0新增
                // Passing the item as an extra requires HouseBean to be Serializable or
                // Parcelable.
                intent.putExtra("HouseBean", item);
                context.startActivity(intent);
            }
        });

        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                // 2020 is the code the owning handler must check for; obj carries the house id,
                // not the whole item.
                msg.what = 2020;
                msg.obj = item.getHouseid();
                handler.sendMessage(msg);
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // sign is read when the tap happens, so a later setSign changes how rows that
                    // are already bound respond.
                    switch (sign){
                        case 2:
                            context.startActivity(new Intent(context, PayPropertyActivity.class).putExtra("id", item.getHouseid()).putExtra("sign", sign).putExtra("titleType", titleType));
                            break;
                        case 0:
                            // hand the chosen house back to the repair form
                            if (RepairApplyActivity.handler_ != null) {
                                // Message code 1061 carries the whole HouseBean. If the handler is
                                // null, nothing is sent and the activity stays open.
                                Message msg_= RepairApplyActivity.handler_.obtainMessage(1061, item);
                                msg_.sendToTarget();
                                // Finishes only after the message is queued, so the picker closes
                                // once the repair form has received its house.
                                context.finish();
                            }
                            break;

                }
            }
        });

    }

}
