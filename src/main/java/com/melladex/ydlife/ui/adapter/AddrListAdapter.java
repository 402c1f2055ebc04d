/*
 * Binds each AddressBean into a row of an address list and routes the row's taps. Name, phone, a
 * joined address string and a default-marker icon are filled on every bind. Set-default and delete
 * taps are posted as Messages to the Handler given at construction. The edit tap opens the address
 * editor with the bean. A tap on the whole row hands the bean to whichever order screen's static
 * handler is non-null and then finishes the hosting Activity.
 */
package com.melladex.ydlife.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.AddressBean;
import com.melladex.ydlife.ui.goods.MakeGoodOrderActivity;
import com.melladex.ydlife.ui.myinfo.AddNewArddessActivity;
import com.melladex.ydlife.ui.serve.handyPeople.RepairReservationCommitActivity;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class AddrListAdapter extends RecyclerAdapter<AddressBean> {
    /**
     * Kept as an Activity rather than a Context because the row tap calls finish() on it.
     */
    private Activity context;
	/**
	 * Receives message code 2018 with the bean and its layout position, and message code 2020 with
	 * only the address id.
	 */
	private Handler handler;

    public AddrListAdapter(Activity context, int layoutId, List<AddressBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final AddressBean item) {
        // The separator, background and set-default row are made visible on every bind, so a
        // reused row shows them whatever state it was left in.
        View line = holder.getView(R.id.line);
        line.setVisibility(View.VISIBLE);
        View view_bg = holder.getView(R.id.view_bg);
        view_bg.setVisibility(View.VISIBLE);
        LinearLayout ll_set_my_address = (LinearLayout) holder.getView(R.id.ll_set_my_address);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        ll_set_my_address.setVisibility(View.VISIBLE);
        RelativeLayout view = (RelativeLayout) holder.getView(R.id.lay_choose);
        // A null mobile or consignee shows as an empty string.
        holder.setText(R.id.tv_phone, item.getMobile() != null ? item.getMobile() : "");
        holder.setText(R.id.tv_name, item.getConsignee() != null ? item.getConsignee() : "");
        // Joins province, city, district, community and street address with no separator, skipping
        // null or empty parts; e.g. city "A", no district, address "B" gives "AB".
        tvAddress.setText((!StringUtil.isNullOrEmpty(item.getProvincename()) ? item.getProvincename() : "")
                + (!StringUtil.isNullOrEmpty(item.getCityname()) ? item.getCityname() : "")
                + (!StringUtil.isNullOrEmpty(item.getDistrictname()) ? item.getDistrictname() : "")
                + (!StringUtil.isNullOrEmpty(item.getCommunityname()) ? item.getCommunityname() : "")
                + (!StringUtil.isNullOrEmpty(item.getAddress()) ? item.getAddress() : ""));
        ImageView iv_default = (ImageView) holder.getView(R.id.iv_default);
        // Only the exact string "1" counts as default; null or any other value shows the
        // unselected icon, and calling equals on the literal avoids a null check.
        if ("1".equals(item.getIsdefault())) {
            iv_default.setImageResource(R.drawable.choose_area_yea);
        } else {
            iv_default.setImageResource(R.drawable.choose_area_no);
        }
        holder.setOnClickListener(R.id.ll_set_default, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 2018;
                msg.obj = item;
                // The position is read when the tap happens, not when the row was bound, so it
                // reflects any shifts in the list since binding.
                msg.arg1 = holder.getLayoutPosition();
                handler.sendMessage(msg);
            }
        });
        holder.setOnClickListener(R.id.lay_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewArddessActivity.class);
                // Passes addresswhat as 1 together with the whole bean, so AddressBean must be
                // Parcelable or Serializable for this putExtra overload.
                intent.putExtra("addresswhat", 1);
                intent.putExtra("AddressBean", item);
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.ll_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 2020;
                // Delete sends only the address id, with no position, so the receiver must locate
                // the row itself.
                msg.obj = item.getAddressid();
                handler.sendMessage(msg);
            }
        });
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checks are independent: with neither static handler set, the tap does
                // nothing; with both set, the bean goes to both and finish() runs twice.
                if(MakeGoodOrderActivity.handler_ != null){
                    // obtainMessage builds message code 1061 carrying the bean, and sendToTarget
                    // delivers it to that same handler.
                    Message msg = MakeGoodOrderActivity.handler_.obtainMessage(
                            1061,
                            item);
                    msg.sendToTarget();
                    context.finish();
                }
                if(RepairReservationCommitActivity.handler_ != null){
                    Message msg = RepairReservationCommitActivity.handler_.obtainMessage(
                            1061,
                            item);
                    msg.sendToTarget();
                    context.finish();
                }
            }
        });
    }
}
