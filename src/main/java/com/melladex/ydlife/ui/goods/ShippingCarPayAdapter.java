/*
 * Shows one row per shop at checkout, each with a nested list of its cart goods, a computed
 * subtotal, a delivery method chooser with its fee, and a remark field. convert hands each row to
 * setSelect, which parses the shop's raw goods and shipping maps into beans cached on the shop
 * entry, sums the subtotal and wires a popup for choosing delivery. Choices are written back to
 * the shared shopList entries; setSettleInfo totals their fees and reports the sum through
 * OnChangeListener, while isSelectType and noticePay scan the same entries for the "点击选择"
 * placeholder. The listener must be set before any of these report, since they call it without a
 * check.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.model.ShippingListBean;
import com.melladex.ydlife.model.ShopListBean;
import com.melladex.ydlife.ui.goods.shopcart.ShopCartUtil;
import com.melladex.ydlife.ui.popWindow.ChooseSendTypeWindow;
import com.melladex.ydlife.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ShippingCarPayAdapter extends RecyclerAdapter<ShopListBean> {

    /**
     * Passed on to each nested goods adapter and each delivery popup.
     */
    private Handler handler;
    // 为 监听者对象
    private OnChangeListener mChangeListener;
    /**
     * This is the same list as the adapter's data; every selection writes into these entries, and
     * the three scanning methods read them.
     */
    private List<ShopListBean> shopList = new ArrayList<>();           /*店铺*/

    public ShippingCarPayAdapter(Context context, int layoutId, List<ShopListBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.handler = handler;
        this.shopList = datas;
    }

    // 判断是否点击选择方式
    public void isSelectType() {
        // Starts true and turns false if any shop still has the placeholder name, and the loop
        // does not stop early. Only the exact placeholder clears it, so a shop whose name is null
        // still counts as chosen.
        boolean b = true;
        for (int i = 0; i < shopList.size(); i++) {
            if ("点击选择".equals(shopList.get(i).getShippingname())) {
                b = false;
            }
        }
        mChangeListener.isSelectSendType(b);
    }

    // 判断Pay按钮
    public void noticePay() {
        // Runs the same scan as isSelectType, but hands the listener the whole shop list along
        // with the flag.
        boolean b = true;
        for (int i = 0; i < shopList.size(); i++) {
            if ("点击选择".equals(shopList.get(i).getShippingname())) {
                b = false;
            }
        }
        mChangeListener.Pay(shopList, b);
    }


    public void setOnChangeListener(OnChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * Callbacks for the host: onDataChange gets the summed delivery fee of all shops as a string,
     * isSelectSendType gets whether every shop has a method, and Pay gets the list plus that same
     * flag.
     */
    public interface OnChangeListener {
        void onDataChange(String money);

        void isSelectSendType(boolean b);

        void Pay(List<ShopListBean> shopList, boolean b);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final ShopListBean item) throws Exception {
        final TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        final LinearLayout ll_send_type = holder.getView(R.id.ll_send_type);
        final RecyclerView shippingRecycler = holder.getView(R.id.shippingRecycler);
        final EditText et_distribution = holder.getView(R.id.et_distribution);
        final TextView tv_shop_price = holder.getView(R.id.tv_shop_price);
        final TextView make_good_deliveryfee = holder.getView(R.id.make_good_deliveryfee);
        final LinearLayout ll_send_type_yes_or_no = holder.getView(R.id.ll_send_type_yes_or_no);
        final TextView tv_send_type_desc = holder.getView(R.id.tv_send_type_desc);
        final TextView tv_send_type_fee = holder.getView(R.id.tv_send_type_fee);
        final TextView tv_cut_type = holder.getView(R.id.tv_cut_type); //配送方式修改

        tv_shop_name.setText(item.getShop_name() != null ? item.getShop_name() : "");
        // All binding work, including the listeners, is redone in setSelect on each bind.
        setSelect(item, holder, shippingRecycler, tv_shop_price, make_good_deliveryfee, ll_send_type, tv_cut_type, ll_send_type_yes_or_no
                , tv_send_type_desc, tv_send_type_fee, et_distribution);
    }

    /**
     * 设置选中
     *
     */
    private void setSelect(final ShopListBean item, final RecyclerViewHolder holder, final RecyclerView shippingRecycler, final TextView tv_shop_price, final TextView make_good_deliveryfee,
                           final LinearLayout ll_send_type, final TextView tv_cut_type, final LinearLayout ll_send_type_yes_or_no,
                           final TextView tv_send_type_desc, final TextView tv_send_type_fee, final EditText et_distribution) throws Exception {
        // Binds only when the item is the very object at this holder's position in shopList,
        // because the callbacks below write into shopList by that position.
        if (item != null && shopList.get(holder.getLayoutPosition()) == item) {
            shippingRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            final List<CarGoodBean> list = new ArrayList<>();
            list.clear();
            if (item.getCartgoodslist() != null) {
                List<CarGoodBean> listNo = GsonUtil.convertListMap2ListBean(item.getCartgoodslist(), CarGoodBean.class);
                list.addAll(listNo);
                // The parsed goods are cached on the shop only when none are cached yet, so later
                // binds keep the cached list, and the adapter below uses that list rather than the
                // local copy.
                if (item.getCartGoodslBeanList() == null || item.getCartGoodslBeanList().size() <= 0) {
                    item.setCartGoodslBeanList(list);
                }
                final List<ShippingListBean> shippingList = new ArrayList<>();
                if (item.getShippinglist() != null) {
                    List<ShippingListBean> shipList = GsonUtil.convertListMap2ListBean(item.getShippinglist(), ShippingListBean.class);
                    shippingList.addAll(shipList);
                    // Shipping options are cached the same way, and the popup reads them from the
                    // shop entry each time it opens.
                    if (item.getShippingListBeanList() == null || item.getShippingListBeanList().size() <= 0) {
                        item.setShippingListBeanList(shippingList);
                    }
                }
                final ShipingCartGoodAdapter myAdapter = new ShipingCartGoodAdapter(mContext, R.layout.shipping_good_item, item.getCartGoodslBeanList(), handler);
                shippingRecycler.setAdapter(myAdapter);
                // Nested scrolling is turned off so the inner list scrolls with the outer list
                // instead of on its own.
                shippingRecycler.setNestedScrollingEnabled(false);
                myAdapter.notifyDataSetChanged();

                String selectedMoney = "0";
                // The subtotal is the sum of price times number, computed on strings by
                // ShopCartUtil; goods at 10 × 2 and 5 × 1 give 25.
                for (int i = 0; i < item.getCartGoodslBeanList().size(); i++) {
                    String price = "" + item.getCartGoodslBeanList().get(i).getGoods_price();
                    String num = "" + item.getCartGoodslBeanList().get(i).getGoods_number();
                    String countMoney = ShopCartUtil.multiply(price, num);
                    selectedMoney = ShopCartUtil.add(selectedMoney, countMoney);
                }
                tv_shop_price.setText(selectedMoney);

                // A new popup is made on each bind, and its listener closes over this row's views
                // and holder.
                final ChooseSendTypeWindow popupWindow = new ChooseSendTypeWindow(mContext, handler, 0);
                ll_send_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.setData(item.getShippingListBeanList());
                        popupWindow.showAtLocation(ll_send_type, 17, 0, 0);
                    }
                });

                // 配送方式
                popupWindow.setItemOnclickListener(new ChooseSendTypeWindow.ItemOnclickListener() {
                    @Override
                    public void selectSendType(ShippingListBean item) {
                        tv_cut_type.setText(item.getShippingname());

                        // These three delivery names charge a fee unless the subtotal reaches the
                        // option's full amount; any other name is free.
                        if (tv_cut_type.getText().toString().equals("配送到家") || tv_cut_type.getText().toString().equals("网点代收")
                                || tv_cut_type.getText().toString().equals("快递柜代收")) {
                            tv_send_type_desc.setText("满" + item.getFullamount() + "免费配送");
                            tv_send_type_fee.setText("运费:  ￥" + item.getExpressfee());
                            // A subtotal of 80 against a full amount of 100 gives −20, so the
                            // express fee is charged; a subtotal of 120 gives 20, so the fee is 0.
                            if (Double.parseDouble(tv_shop_price.getText().toString()) - Double.parseDouble(item.getFullamount()) >= 0) { //大于等于
                                make_good_deliveryfee.setText("0");
                                shopList.get(holder.getLayoutPosition()).setShopSendFee("0");
                            } else {
                                make_good_deliveryfee.setText(item.getExpressfee());
                                shopList.get(holder.getLayoutPosition()).setShopSendFee(item.getExpressfee());
                            }

                        } else { /*其他配送方式免运费*/
                            make_good_deliveryfee.setText("0");
                            shopList.get(holder.getLayoutPosition()).setShopSendFee("0");
                        }
                        // Writing the choice back to the shop entry is what isSelectType and
                        // noticePay read. The row's text watcher keeps the remark current after
                        // later edits too.
                        shopList.get(holder.getLayoutPosition()).setShippingname(item.getShippingname());
                        shopList.get(holder.getLayoutPosition()).setShippingid(item.getShippingid());
                        shopList.get(holder.getLayoutPosition()).setMark(et_distribution.getText().toString());

                        // notifyDataSetChanged rebinds the rows, so they are redrawn from the
                        // updated shopList entries.
                        notifyDataSetChanged();

                        // 设置总运费
                        setSettleInfo();
                    }

                    @Override
                    public void selectSendTypeNo() {
                        // Clearing the choice puts back the placeholder, which makes isSelectType
                        // and noticePay report false, and zeroes this shop's fee before the total
                        // is recomputed.
                        shopList.get(holder.getLayoutPosition()).setShippingname("点击选择");
                        tv_cut_type.setText("点击选择");
                        make_good_deliveryfee.setText("0");
                        shopList.get(holder.getLayoutPosition()).setShopSendFee("0");
                        notifyDataSetChanged();
                        setSettleInfo();
                    }
                });

                // 备注
                if (et_distribution.getTag(R.id.et_distribution) instanceof TextWatcher) {
                    et_distribution.removeTextChangedListener((TextWatcher) et_distribution.getTag(R.id.et_distribution));
                }
                TextWatcher markWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        item.setMark(s.toString());
                    }
                };
                et_distribution.addTextChangedListener(markWatcher);
                // Storing the watcher under the view's tag is what lets the next bind find it and
                // remove it.
                et_distribution.setTag(R.id.et_distribution, markWatcher);

                // A null name is shown as the placeholder, and the details block stays hidden
                // while the placeholder shows.
                tv_cut_type.setText(item.getShippingname() != null ? item.getShippingname() : "点击选择");
                if (tv_cut_type.getText().toString().equals("点击选择")) {
                    ll_send_type_yes_or_no.setVisibility(View.GONE);
                } else {
                    ll_send_type_yes_or_no.setVisibility(View.VISIBLE);

                }

                // 地址以及配送费
                if (tv_cut_type.getText().toString().equals("到店自提")) {
                    tv_send_type_desc.setText(item.getShop_addr());
                    tv_send_type_fee.setText("运费:  ￥0");
                    make_good_deliveryfee.setText("0");
                    shopList.get(holder.getLayoutPosition()).setShopSendFee("0");
                }

            }
        }

    }

    /**
     * 设置结算信息
     *
     */
    private void setSettleInfo() {
        // Totals only the per-shop delivery fees, not goods prices; fees of 5, 0 and 8 give 13,
        // which is passed to onDataChange.
        String goodMoney = "0";
        for (int i = 0; i < shopList.size(); i++) {
            String price = shopList.get(i).getShopSendFee();
            goodMoney = ShopCartUtil.add(goodMoney, price);
        }
        mChangeListener.onDataChange(goodMoney);
    }
}
