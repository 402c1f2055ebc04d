/*
 * Shows collected goods as rows with a thumbnail, a name and a price, adds select buttons in edit
 * mode, and reports the selection to an OnShoppingCartChangeListener. The selected flag lives on
 * the CollectListBean objects in list. A tap on a row's select button flips that flag, recounts
 * through setSettleInfo and redraws the rows. setShopList sets every item to one value and
 * recounts. Tapping the image or the text area opens GoodsDetailsActivity with the item's goods
 * id.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.melladex.ydlife.model.CollectListBean;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.goods.shopcart.OnShoppingCartChangeListener;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectGoodsAdapter extends RecyclerAdapter<CollectListBean> {

	private Handler mHandler;
	private List<CollectListBean> list = new ArrayList<>();
	private OnShoppingCartChangeListener mChangeListener;
	private boolean isSelectAll = false;
	private boolean isSelectAllShop = false;
	private Context mContext;
	/**
	 * Value 1 shows the select area on every row. The change takes effect only at each row's next
	 * bind.
	 */
	private int type;

	public MyCollectGoodsAdapter(Context context, int layoutId, List<CollectListBean> datas, Handler handler) {
		super(context, layoutId, datas);
		mHandler = handler;
		list = datas;
		mContext = context;
	}

	/**
	 * Sets every item's flag to the given value, then recounts and notifies the listener. This
	 * method does not itself redraw the rows.
	 */
	public void setShopList(boolean isSelectAll) {
		this.isSelectAllShop = isSelectAll;
		setSettleInfo(1);
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * The list is cleared and then refilled in place. If goodBeanList is this same list object,
	 * the clear empties it first and it stays empty.
	 */
	public void setData(List<CollectListBean> goodBeanList) {
		list.clear();
		list.addAll(goodBeanList);
	}

	@Override
	public void convert(RecyclerViewHolder holder, final CollectListBean item) {
		if (item != null) {
			YuanJiaoImageView imgCartItem = holder.getView(R.id.img_cart_item);
			TextView tvCartName = holder.getView(R.id.tv_cart_name);
			TextView tvCartPrice = holder.getView(R.id.tv_cart_price);
			TextView tvPayMoney = holder.getView(R.id.tv_pay_money);
			ImageView btnItemSelect = holder.getView(R.id.btn_item_select);
			LinearLayout lay_select = holder.getView(R.id.lay_select);
			LinearLayout ll_meg = holder.getView(R.id.ll_meg);
			LinearLayout ll_img = holder.getView(R.id.ll_img);

			// A failed item (failure 1) gets the expired icon. When there is no thumbnail the
			// image view shows the default image.
			if (item.getFailure() == 1) {
				imgCartItem.setImageResource(R.drawable.icon_endtime_good);
			} else if (!StringUtil.isEmpty(item.getGoods_thumb())) {
				Glides.getInstance().load(mContext, item.getGoods_thumb(), imgCartItem, R.drawable.default_image_1_1_small, ScreenUtil.dp2px(mContext, 79), ScreenUtil.dp2px(mContext, 79));
			} else {
				Glides.getInstance().load(mContext, R.drawable.default_image_1_1_small, imgCartItem);
			}

			tvCartName.setText(item.getGoods_name() != null ? item.getGoods_name() : "");
			tvCartPrice.setText(NumberUtil.setMoney(item.getGoods_price() + "") + ".");
			tvPayMoney.setText(NumberUtil.setMoney_(item.getGoods_price() + ""));
			//假如显示标题（编辑状态），则显示选择按钮
			if (type == 1) {
				lay_select.setVisibility(View.VISIBLE);
			} else {
				lay_select.setVisibility(View.GONE);
			}
			//防止复用，这里判断是否为当前的对象，这样可以确保在Item刷新时，用户的选择状态不会被重置
			if (list.get(holder.getLayoutPosition() - 1) == item) {
				if (item.isSelected()) {
					btnItemSelect.setImageResource(R.drawable.btn_select_pressed);
				} else {
					btnItemSelect.setImageResource(R.drawable.btn_select);
				}
				btnItemSelect.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Flips the flag on the item itself, recounts for the listener, then
						// redraws all rows so every select icon matches its item.
						item.setIsSelected(!item.isSelected());
						setSettleInfo(0);
						notifyDataSetChanged();
					}
				});
			}

			ll_meg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
							.putExtra("id", item.getGoods_id()));
				}
			});

			ll_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class)
							.putExtra("id", item.getGoods_id()));
				}
			});
		}
	}

	private void selectAll() {
		if (null != mChangeListener) {
			mChangeListener.onDataChangeBoolean(isSelectAll);
		}
	}

	/**
	 * 初始化OnShoppingCartChangeListener,外面要实现计算总价和勾选商品的逻辑
	 *
	 * @param changeListener
	 */
	public void setOnShoppingCartChangeListener(OnShoppingCartChangeListener changeListener) {
		mChangeListener = changeListener;
	}

	/**
	 * 设置购买商品的总价和数量
	 */
	private void setSettleInfo(int type) {
		int count = 0;
		double allmoney = 0;

		// Starts true and becomes false at the first unselected item, so an empty list reports a
		// count of "0" and true.
		boolean isSelect = true;
		StringBuilder sb = new StringBuilder();

		// With type 1, every item is first set to isSelectAllShop. The counting below then sees
		// that value on every item.
		if (type == 1) {//全选店铺
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setIsSelected(isSelectAllShop);
			}
		}

		// Counting and reporting happen only when a listener is set. Example: ids 4, 7 and 9 with
		// 4 and 9 selected report a count of "2", the ids "4,9" and false.
		if (null != mChangeListener && null != list) {
			for (int i = 0; i < list.size(); i++) {
				// A null entry ends the method before any callback, so the listener gets no update
				// on that pass.
				if (list.get(i) == null) {
					return;
				}
				if (list.get(i).isSelected()) {
					count++;
					// The first id is added without a comma, and each later id is added after one.
					if (StringUtil.isNullOrEmpty(sb.toString())) {
						sb.append(list.get(i).getId());
					} else {
						sb.append("," + list.get(i).getId());
					}
				} else {
					isSelect = false;
				}
			}
			mChangeListener.onDataChange(count + "", allmoney + "");
			mChangeListener.onDataChangeBoolean(isSelect);
			mChangeListener.onDataSelectIds(sb.toString());
		}
	}
}
