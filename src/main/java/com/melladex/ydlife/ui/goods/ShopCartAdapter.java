/*
 * Renders one cart row per shop, each with a nested list of that shop's goods, and keeps shop and
 * goods selection in line while reporting totals to the activity. The adapter shares the
 * activity's list, so selection lives on the beans themselves: shops through
 * ShopCartBean.setIsSelected and goods through each CarGoodBean. setShopList pushes one flag to
 * every shop and good, while the shop checkbox and the nested CartGoodAdapter change a single
 * shop. Each path ends in setSettleInfo, which recounts every selected good and calls the listener
 * with the count, total, ids and all-selected state.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.model.ShopCartBean;
import com.melladex.ydlife.ui.goods.shopcart.OnShoppingCartChangeListener;
import com.melladex.ydlife.ui.goods.shopcart.ShoppingCartBiz;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends RecyclerAdapter<ShopCartBean> {
    /**
     * Handed to every nested CartGoodAdapter created in setSelect.
     */
    private Handler handler;
    private Context mContext;
    private boolean isSelectAllShop = false;
    private boolean isSelectAllShopGoods = false;
    /**
     * The same list object the activity fills, not a copy.
     */
    private List<ShopCartBean> shopList;

    public ShopCartAdapter(Context context, int layoutResId, List<ShopCartBean> dataList,
                           Handler handler) {
        super(context, layoutResId, dataList);
        this.handler = handler;
        mContext = context;
        shopList = dataList;
    }

    public void setDataChangeListener(DataChange dataChangeListener) {
        this.dataChange = dataChangeListener;
    }

    private DataChange dataChange;

    public interface DataChange {
        void dataChangeSelected(boolean isSelected);

        void dataChangePurSum(String sum);
    }

    //实现设置商铺全选或不全选
    public void setShopList(boolean isSelect) {
        isSelectAllShop = isSelect;
        setSettleInfo(1);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ShopCartBean shopCartBean)
            throws Exception {
        if (shopCartBean != null) {
            LinearLayout view = holder.getView(R.id.ll_shop_select);
            TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
            RelativeLayout btnLessGoods = holder.getView(R.id.btn_less_goods);
            RecyclerView shopRecycler = holder.getView(R.id.shopList);
            final ImageView btn_item_select = holder.getView(R.id.btn_item_select);
            // Sets the shop icon from the stored flag before the nested goods list is rebuilt.
            ShoppingCartBiz.checkItem(shopCartBean.isSelected(), btn_item_select);
            setSelect(btn_item_select, shopCartBean, holder, shopRecycler);
            tv_shop_name.setText(shopCartBean.getShop_name() != null ? shopCartBean.getShop_name() :
                    "");
        }
    }

    private void setSelect(final ImageView btn_item_select, final ShopCartBean item,
                           RecyclerViewHolder holder, RecyclerView shopRecycler) throws
            Exception {
        if (item == null) {
            return;
        }

        // Skips the bind when the bean is not the one at this row's position, so a stale bind
        // cannot attach listeners to the wrong shop.
        if (shopList.get(holder.getLayoutPosition()) != item) {
            return;
        }
        shopRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        // A new list that holds the shop's own goods objects, so flag changes in the nested
        // adapter land on the same CarGoodBean instances that the totals read.
        List<CarGoodBean> list = new ArrayList<CarGoodBean>();
        list.clear();
        if (item.getCartGoodsListBean() != null && item.getCartGoodsListBean().size() > 0) {
            list.addAll(item.getCartGoodsListBean());
        }
        // A fresh nested adapter is created on every bind; setAdapter replaces the earlier one.
        CartGoodAdapter myAdapter = new CartGoodAdapter(mContext, R.layout.shop_cart_good_item,
                list, handler);
        shopRecycler.setAdapter(myAdapter);
        shopRecycler.setNestedScrollingEnabled(false);
        myAdapter.notifyDataSetChanged();
        myAdapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String selectCount, String selectMoney) {
            }

            @Override
            public void onDataSelectIds(String selectIds) {
            }

            @Override
            public void onDataChangeBoolean(boolean isSelect) {
                if (isSelect) {
                    setSettleInfo(0);
                }

            }

            @Override
            public void onSelectItem(boolean isSelectedAll) {
                ShoppingCartBiz.checkItem(isSelectedAll, btn_item_select);
                item.setIsSelected(isSelectedAll);
                setSettleInfo(0);
            }
        });

        btn_item_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //单选店铺商品
                try {
                    // Flips the shop flag and applies it to all its goods through ShoppingCartBiz,
                    // whose returned list becomes the shop's goods. It then recounts and rebinds
                    // every row so the icons match.
                    item.setIsSelected(!item.isSelected());
                    List<CarGoodBean> listGoods = ShoppingCartBiz.selectAllGoodsOfShop(list, item.isSelected(), (ImageView) v);
                    item.setCartGoodsListBean(listGoods);
                    setSettleInfo(0);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    private void selectAll() {
        if (mChangeListener != null) {
            mChangeListener.onSelectItem(isSelectAllShop);
        }
    }

    private OnShoppingCartChangeListener mChangeListener;

    public void setOnShoppingCartChangeListener(
            OnShoppingCartChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    /**
     * With selectType 1 it first copies isSelectAllShop onto every shop and good; with 0 it only
     * recounts. Goods are counted from the beans, so the result always covers every shop, not just
     * the one that changed.
     */
    private void setSettleInfo(int selectType) {
        int count = 0;
        double allmoney = 0;
        boolean isSelect = true;
        StringBuilder sb = new StringBuilder();

        //更新数据，选择店铺或者选择商品
        if (selectType == 1 && shopList != null && shopList.size() > 0) {
            for (int i = 0; i < shopList.size(); i++) {
                if (shopList.get(i) != null && shopList.get(i).getCartGoodsListBean() != null) {
                    for (int j = 0; j < shopList.get(i).getCartGoodsListBean().size(); j++) {
                        // The shop flag is written inside the goods loop, so a shop with an empty
                        // goods list keeps its own flag.
                        shopList.get(i).setIsSelected(isSelectAllShop);
                        shopList.get(i).getCartGoodsListBean().get(j).setIsSelected(isSelectAllShop);
                    }
                }
            }
        }

        // Without a listener, nothing is counted or reported.
        if (mChangeListener != null && shopList != null) {
            for (int i = 0; i < shopList.size(); i++) {

                // A shop with no goods list is skipped.
                if (shopList.get(i).getCartGoodsListBean() == null) {
                    continue;
                }


                for (int j = 0; j < shopList.get(i).getCartGoodsListBean().size(); j++) {

                    // Each selected good adds price times quantity, both parsed from strings, and
                    // a value that does not parse throws out of this method. For example, price
                    // 12.5 with quantity 2 and price 3 with quantity 1, with ids 7 and 9, give
                    // count 2, total 28.0 and ids 7,9.
                    if (shopList.get(i).getCartGoodsListBean().get(j).isSelected()) {
                        count++;
                        allmoney += Double.parseDouble(shopList.get(i).getCartGoodsListBean().get(j).getGoods_price())
                                * Integer.parseInt(shopList.get(i).getCartGoodsListBean().get(j).getGoods_number());
                        if (StringUtil.isNullOrEmpty(sb.toString())) {
                            sb.append(shopList.get(i).getCartGoodsListBean().get(j).getId());
                        } else {
                            sb.append("," + shopList.get(i).getCartGoodsListBean().get(j).getId());
                        }
                    } else {
                        // A single unselected good clears the all-selected flag; with no goods at
                        // all, the flag stays true.
                        isSelect = false;
                    }
                }
            }

            // Reports in this order: count and total, then the all-selected flag, then the joined
            // id string.
            mChangeListener.onDataChange(count + "", allmoney + "");
            mChangeListener.onDataChangeBoolean(isSelect);
            mChangeListener.onDataSelectIds(sb.toString());
        }
    }
}
