/*
 * Shows shopping-cart goods as list rows and keeps the cart totals and selection state in sync as
 * the user edits them. convert fills each row from a CarGoodBean and wires its buttons. The minus
 * and plus buttons change the quantity through ShoppingCartBiz.addOrReduceGoodsNum. The select
 * icon toggles the item through ShoppingCartBiz.selectOneGood. After each change, setSettleInfo
 * recomputes the totals from the shared list, and select and selectAll report state to the
 * OnShoppingCartChangeListener. Callbacks are skipped until setOnShoppingCartChangeListener has
 * been called.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.ui.goods.shopcart.OnShoppingCartChangeListener;
import com.melladex.ydlife.ui.goods.shopcart.ShoppingCartBiz;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.widget.YuanJiaoImageView;

import java.util.ArrayList;
import java.util.List;

public class CartGoodAdapter extends RecyclerAdapter<CarGoodBean> {

	/**
	 * Row click handlers read this list, and setSettleInfo and ShoppingCartBiz.selectOneGood work
	 * on it as well.
	 */
	private List<CarGoodBean> list = new ArrayList<CarGoodBean>();
	private OnShoppingCartChangeListener mChangeListener;
	private Handler mHandler;
	private Context mContext;
	/**
	 * Holds the result of the last selectOneGood call, which selectAll passes to onSelectItem.
	 */
	private boolean isSelectAll = false;
	/**
	 * Holds the value that select passes to onDataChangeBoolean.
	 */
	private boolean isSelect = false;

	public CartGoodAdapter(Context context, int layoutResId,
			List<CarGoodBean> datas, Handler handler) {
		super(context, layoutResId, datas);
		this.mHandler = handler;
		// The field refers to the same List object as the datas argument, not a copy.
		list = datas;
		mContext = context;

	}

	/**
	 * Replaces the contents in place rather than the reference, so the list object passed to the
	 * constructor stays the one in use.
	 */
	public void setData(List<CarGoodBean> goodBeanList) {
		list.clear();
		list.addAll(goodBeanList);
	}

	@Override
	public void convert(RecyclerViewHolder holder, CarGoodBean item) {
		if (item != null) {
			YuanJiaoImageView imgCartItem = (YuanJiaoImageView) holder
					.getView(R.id.img_cart_item);
			TextView tvCartName = (TextView) holder.getView(R.id.tv_cart_name);
			TextView tvCartPrice = (TextView) holder
					.getView(R.id.tv_cart_price);
			TextView tvPayMoney = (TextView) holder.getView(R.id.tv_pay_money);
			TextView tvCartNum = (TextView) holder.getView(R.id.tv_cart_num);
			TextView etGoodsSum = (TextView) holder.getView(R.id.et_goods_sum);
			ImageView btnItemSelect = (ImageView) holder
					.getView(R.id.btn_item_select);
			RelativeLayout btnLessGoods = (RelativeLayout) holder
					.getView(R.id.btn_less_goods);
			RelativeLayout btn_add_goods = (RelativeLayout) holder
					.getView(R.id.btn_add_goods);
			// An empty thumbnail URL loads only the placeholder drawable; otherwise the URL is
			// loaded into a 79dp-square target with the placeholder as fallback.
			if (!StringUtil.isEmpty(item.getGoods_thumb())) {
				Glides.getInstance()
						.load(mContext, item.getGoods_thumb(), imgCartItem,
								R.drawable.default_image_1_1_small,
								ScreenUtil.dp2px(mContext, 79),
								ScreenUtil.dp2px(mContext, 79));
			} else {
				Glides.getInstance().load(mContext, R.drawable.default_image_1_1_small, imgCartItem);
			}
			tvCartName
					.setText(item.getGoods_name() != null ? item.getGoods_name()
							: "");
			tvCartPrice
					.setText(NumberUtil.setMoney(item.getGoods_price() + "")
							+ ".");
			tvPayMoney.setText(NumberUtil.setMoney_(item.getGoods_price() + ""));
			// For a quantity of 3, the name row shows "x3" and the stepper field shows "3".
			tvCartNum.setText("x" + item.getGoods_number());
			etGoodsSum.setText("" + item.getGoods_number());
			if (item.isSelected()) {
				btnItemSelect.setImageResource(R.drawable.btn_select_pressed);
			} else {
				btnItemSelect.setImageResource(R.drawable.btn_select);
			}
			btnLessGoods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The minus button passes false and the plus button passes true; the stepper
					// TextView and the handler go along to ShoppingCartBiz.
					ShoppingCartBiz.addOrReduceGoodsNum(false, item,
							etGoodsSum, mHandler);
					setSettleInfo();
					// isSelect is taken from the same check, so select reports true here. Totals
					// are recomputed again after the listener call, and every row is redrawn.
					if (item.isSelected()) {
						isSelect = item.isSelected();
						select();
						setSettleInfo();
						notifyDataSetChanged();
					}

				}
			});

			btn_add_goods.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShoppingCartBiz.addOrReduceGoodsNum(true, item,
							etGoodsSum, mHandler);
					setSettleInfo();
					if (item.isSelected()) {
						isSelect = item.isSelected();
						select();
						setSettleInfo();
						notifyDataSetChanged();
					}

				}
			});

			btnItemSelect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The boolean returned by selectOneGood is kept and forwarded by selectAll
					// before the totals are refreshed.
					isSelectAll = ShoppingCartBiz.selectOneGood(list, item);
					selectAll();
					setSettleInfo();
					notifyDataSetChanged();
				}
			});
			imgCartItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the thumbnail opens the goods details screen, passing the goods id
					// under the extra key "id".
					mContext.startActivity(new Intent(mContext,
							GoodsDetailsActivity.class).putExtra("id",
							item.getGoods_id()));
				}
			});

		}

	}

	private void select() {
		if (mChangeListener != null) {
			mChangeListener.onDataChangeBoolean(isSelect);
		}
	}

	private void selectAll() {
		if (mChangeListener != null) {
			mChangeListener.onSelectItem(isSelectAll);
		}
	}

	public void setOnShoppingCartChangeListener(
			OnShoppingCartChangeListener changeListener) {
		this.mChangeListener = changeListener;
	}

	/**
	 * The two strings from getShoppingCount are forwarded in order to onDataChange. A null result,
	 * or a missing listener, sends nothing.
	 */
	private void setSettleInfo() {
		String[] infos = ShoppingCartBiz.getShoppingCount(list);
		if (mChangeListener != null && infos != null) {
			mChangeListener.onDataChange(infos[0], infos[1]);
		}
	}

}
