/*
 * Binds each CityBean into a row of the area chooser list. The row's check image follows the
 * bean's selected flag and the text shows its region name. A tap on the row's choose area hands
 * that bean to the listener set through setOnItemClick. For every value of type, the row shows the
 * region name.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CityBean;

import java.util.List;

public class TopicSearchListAdapter extends RecyclerAdapter<CityBean> {

	private onItemClickListener onItemClick;

	private int type;
	
	public void setType(int type) {
		this.type = type;
	}

	public void setOnItemClick(onItemClickListener onItemClick) {
		this.onItemClick = onItemClick;
	}

	public interface onItemClickListener {
		void onItemClick(CityBean item);
	}

	public TopicSearchListAdapter(Context context, int layoutId,
								  List<CityBean> datas) {
		super(context, layoutId, datas);
	}

	@Override
	public void convert(RecyclerViewHolder holder, final CityBean item) {
		TextView tv_city_name = (TextView) holder.getView(R.id.tv_city_name);
		ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);
		LinearLayout ll_choose_no = (LinearLayout) holder.getView(R.id.ll_choose_no);
		
		// The image is set in both branches because holders are reused across rows, so leaving one
		// branch out would let a row show another row's state.
		if(item.isSelect()){
			iv_choose.setImageResource(R.drawable.choose_area_yea);
		}else {
			iv_choose.setImageResource(R.drawable.choose_area_no);
		}
		switch (type) {
		case 0:
			
			tv_city_name.setText(item.getRegion_name());
			break;

		default:
			tv_city_name.setText(item.getRegion_name());
			break;
		}

		ll_choose_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setOnItemClick has to be called before rows can be tapped. The final item
				// captured here is the bean this holder was last bound to.
				onItemClick.onItemClick(item);
			}
		});

	}

}
