/*
 * Static helpers that drive checkbox state, quantity steppers and selected totals for cart goods,
 * collected items and drug lists. Toggle methods flip one bean's selected flag and then rescan the
 * whole list, returning whether everything is now selected so a caller can set its select-all box.
 * Total methods walk the selected items, multiply price by quantity as strings through
 * ShopCartUtil, and return a two-element array of count then money. The has-selected checks reuse
 * these totals. Quantity methods change the bean and its TextView in place and report to the
 * caller's Handler through Message objects.
 */
package com.melladex.ydlife.ui.goods.shopcart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.model.CollectListBean;
import com.melladex.ydlife.model.MedicineCategoryBean;
import com.melladex.ydlife.model.MedicinesBean;
import com.melladex.ydlife.model.ShopCartBean;
import com.melladex.ydlife.utils.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; every method works only on the lists, beans, views and handlers passed in.
 */
public class ShoppingCartBiz {

    /**
     * 选择全部商店情况
     */
    public static boolean selectAllShop(List<CarGoodBean> listgoods,
                                        boolean isSelectAll, ImageView ivCheck) {
        // The result is the inverse of isSelectAll: passing true (everything currently selected)
        // clears every item, and passing false selects them all, so callers pass the current state
        // and keep the returned one.
        boolean isAllCheck = false;
        if (isSelectAll) {
            isAllCheck = false;
        } else {
            isAllCheck = true;
        }
        // The icon is set before the loop, so it shows the new state even when the list is empty.
        checkItem(isAllCheck, ivCheck);
        for (int i = 0; i < listgoods.size(); i++) {
            listgoods.get(i).setIsSelected(isAllCheck);
        }
        return isAllCheck;
    }

    //选择全部商店所有物品状态
    public static List<CarGoodBean> selectAllGoodsOfShop(List<CarGoodBean> listgoods,
                                                         boolean isSelectAll, ImageView ivCheck) {
        // Unlike selectAllShop, the flag is applied as given rather than inverted, and the same
        // list instance is returned after being changed.
        checkItem(isSelectAll, ivCheck);
        for (int i = 0; i < listgoods.size(); i++) {
            listgoods.get(i).setIsSelected(isSelectAll);
        }
        return listgoods;
    }

    /**
     * Maps the flag to the pressed or plain select drawable and echoes the flag back, so it can be
     * used inside an expression.
     */
    public static boolean checkItem(boolean isSelected, ImageView ivCheck) {
        if (isSelected) {
            ivCheck.setImageResource(R.drawable.btn_select_pressed);
        } else {
            ivCheck.setImageResource(R.drawable.btn_select);
        }
        return isSelected;
    }

    //判断是否全部选中
    public static boolean isSelectAll(List<MedicinesBean> listgoods) {
        // Starts as true, so an empty list counts as fully selected; the loop stops at the first
        // unselected item.
        boolean isSelectAll = true;
        for (int i = 0; i < listgoods.size(); i++) {
            boolean isSelectd = false;
            isSelectd = listgoods.get(i).isSelected();
            if (!isSelectd) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * 单独选择
     */
    public static boolean selectOne(List<MedicinesBean> listgoods,
                                    int position) {
        // position must be a valid index. The item's flag is flipped and then the whole list is
        // rescanned: toggling the only unselected item of three returns true.
        boolean isSelected = !listgoods.get(position).isSelected();
        listgoods.get(position).setIsSelected(isSelected);
        boolean isSelectAll = isSelectAll(listgoods);
        return isSelectAll;
    }

    //商品选中
    public static boolean selectOneGood(List<CarGoodBean> listgoods, CarGoodBean bean) {
        // bean is expected to be an element of listgoods; if it is not, its flag still flips but
        // the scan never sees it.
        boolean isSelected = !bean.isSelected();
        bean.setIsSelected(isSelected);
        boolean isSelectAll = isSelectAllGood(listgoods);
        return isSelectAll;
    }

    /**
     * Same toggle-then-rescan pattern, applied to collected items.
     */
    public static boolean selectOneMyCollectGood(List<CollectListBean> listgoods, CollectListBean bean) {
        boolean isSelected = !bean.isSelected();
        bean.setIsSelected(isSelected);
        boolean isSelectAll = isSelectAllMyCollectGood(listgoods);
        return isSelectAll;
    }

    //是否全选商品
    public static boolean isSelectAllMyCollectGood(List<CollectListBean> listgoods) {
        boolean isSelectAll = true;
        for (int i = 0; i < listgoods.size(); i++) {
            boolean isSelectd = false;
            isSelectd = listgoods.get(i).isSelected();
            if (!isSelectd) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    //是否全选商品
    public static boolean isSelectAllGood(List<CarGoodBean> listgoods) {
        boolean isSelectAll = true;
        for (int i = 0; i < listgoods.size(); i++) {
            boolean isSelectd = false;
            isSelectd = listgoods.get(i).isSelected();
            if (!isSelectd) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * Flips only the shop entry's own flag; its goods list is not touched here, so if the goods
     * should follow, selectAllGoodsOfShop must also be called.
     */
    public static boolean selectOneShop(List<ShopCartBean> listGoods, ShopCartBean shopCartBean) {
        boolean isSelected = !shopCartBean.isSelected();
        shopCartBean.setIsSelected(isSelected);
        boolean isSelectAll = isSelectAllShop(listGoods);
        return isSelectAll;
    }

    public static boolean isSelectAllShop(List<ShopCartBean> listgoods) {
        boolean isSelectAll = true;
        for (int i = 0; i < listgoods.size(); i++) {
            boolean isSelectd = false;
            isSelectd = listgoods.get(i).isSelected();
            if (!isSelectd) {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * 计算编辑购物车下面选择件数和金额信息
     */
    public static String[] getShoppingCountNew(List<ShopCartBean> listGoods) {
        // Index 0 holds the selected piece count and index 1 the money; both start as "0", so a
        // list with nothing selected yields {"0", "0"}.
        String[] infos = new String[2];
        String selectedCount = "0";
        String selectedMoney = "0";
        for (int i = 0; i < listGoods.size(); i++) {
            // Goods nested under each shop are walked; getCartGoodsListBean must not return null,
            // because it is not checked here.
            for (int j = 0; j < listGoods.get(i).getCartGoodsListBean().size(); j++) {
                if (listGoods.get(i).getCartGoodsListBean().get(j).isSelected()) {
                    String price = listGoods.get(i).getCartGoodsListBean().get(j).getGoods_price();
                    String num = listGoods.get(i).getCartGoodsListBean().get(j).getGoods_number();
                    // The line total is price times quantity: price "2.5" with number "4" adds the
                    // product 10 to the money, and the count grows by 4, not by one per line.
                    String countMoney = ShopCartUtil.multiply(price, num);
                    selectedMoney = ShopCartUtil.add(selectedMoney, countMoney);
                    selectedCount = ShopCartUtil.add(selectedCount, num);
                }
            }
        }
        infos[0] = selectedCount;
        infos[1] = selectedMoney;
        return infos;
    }

    /**
     * 计算购物车下面选择件数和金额信息
     */
    public static String[] getShoppingCount(List<CarGoodBean> listGoods) {
        String[] infos = new String[2];
        String selectedCount = "0";
        String selectedMoney = "0";
        for (int i = 0; i < listGoods.size(); i++) {
            boolean isSelectd = listGoods.get(i).isSelected();
            if (isSelectd) {

                // Price and number are turned into strings by concatenation, because the
                // ShopCartUtil helpers take strings.
                String price = "" + listGoods.get(i).getGoods_price();
                String num = "" + listGoods.get(i).getGoods_number();
                String countMoney = ShopCartUtil.multiply(price, num);
                selectedMoney = ShopCartUtil.add(selectedMoney, countMoney);
                selectedCount = ShopCartUtil.add(selectedCount, num);
            }
        }
        infos[0] = selectedCount;
        infos[1] = selectedMoney;
        return infos;
    }

    /**
     * 计算购物车下面选择件数和金额信息
     */
    public static String[] getDrugsCount(List<MedicineCategoryBean> listGoods, boolean isHot) {
        String[] infos = new String[2];
        String selectedCount = "0";
        String selectedMoney = "0";
        // When isHot is true, index 0 is skipped: with three categories, only indices 1 and 2 are
        // summed.
        int start = 0;
        if (isHot) {
            start = 1;
        }
        for (int i = start; i < listGoods.size(); i++) {
            // Categories whose medicines list is null are skipped instead of failing.
            if (listGoods.get(i).getMedicines() != null) {
                for (int j = 0; j < listGoods.get(i).getMedicines().size(); j++) {
                    boolean isSelectd = listGoods.get(i).getMedicines().get(j).isSelected();
                    if (isSelectd) {

                        String price = "" + listGoods.get(i).getMedicines().get(j).getPrice();
                        String num = "" + listGoods.get(i).getMedicines().get(j).getNum();
                        String countMoney = ShopCartUtil.multiply(price, num);
                        selectedMoney = ShopCartUtil.add(selectedMoney, countMoney);
                        selectedCount = ShopCartUtil.add(selectedCount, num);
                    }
                }
            }
        }
        infos[0] = selectedCount;
        infos[1] = selectedMoney;
        return infos;
    }

    /**
     * Cart stepper for one CarGoodBean: it computes the new quantity within the purchase limit or
     * the stock, writes it to both the TextView and the bean, and posts a Message only when the
     * number actually moved.
     */
    public static void addOrReduceGoodsNum(boolean isPlus,
                                           CarGoodBean mData, TextView tvNum, Handler mHandler) {

        boolean isChange = false;

        // goods_number must parse as an int; a non-numeric string throws NumberFormatException.
        int currentNum = Integer.parseInt(mData.getGoods_number());
        int num = 0;
        // The per-person limit applies only when bigbuynum is positive and below balacenum;
        // otherwise balacenum caps the increase. With bigbuynum 3, balacenum 10 and current 3, the
        // limit is hit, num becomes 3 and a toast is shown.
        if (isPlus) {
            //判断限购
            if (mData.getBigbuynum() > 0 && mData.getBigbuynum() < mData.getBalacenum()) {
                //限购
                if (currentNum < mData.getBigbuynum()) {
                    isChange = true;
                    num = currentNum + 1;
                } else {
                    // At the cap, the quantity is set from the limit value itself rather than from
                    // currentNum, so a number already above the limit is pulled down to it.
                    num = Integer.parseInt(NumberUtil.moneyNoZero("" + mData.getBigbuynum()));

                    ToastUtil.show("超出限购数量,每人限购" + NumberUtil.moneyNoZero("" + mData.getBigbuynum()) + "份");
                }
            } else {
                if (currentNum < mData.getBalacenum()) {
                    isChange = true;
                    num = currentNum + 1;
                } else {
                    // The stock cap works the same way: current 12 with balacenum 10 sets num to
                    // 10 and shows the stock toast.
                    num = Integer.parseInt(NumberUtil.moneyNoZero("" + mData.getBalacenum()));

                    ToastUtil.show("数量超出库存");
                }
            }


        } else {
            // Decreasing never goes below 1; at 1 the value is kept, a toast is shown and the
            // handler is not notified.
            if (currentNum > 1) {
                isChange = true;
                num = currentNum - 1;
            } else {
                num = 1;

                ToastUtil.show("不能再少了~");
            }

        }
        // The view and the bean are both written even when isChange is false, so they stay in step
        // with any clamped value.
        tvNum.setText("" + num);
        mData.setGoods_number("" + num);

        if (isChange) {
            // The bundle carries goodId (the bean id parsed as an int) and the new num. what is
            // 454, and arg1 is 1 for plus or 2 for minus, so the handler can tell the direction.
            Message mMessage = new Message();
            Bundle mBundle = new Bundle();
            mBundle.putInt("goodId", Integer.parseInt(mData.getId()));
            mBundle.putInt("num", Integer.parseInt(mData.getGoods_number()));
            mMessage.setData(mBundle);
            mMessage.what = 454;
            if (isPlus) {
                mMessage.arg1 = 1;
            } else {
                mMessage.arg1 = 2;
            }
            mHandler.sendMessage(mMessage);
        }
    }

    /**
     * Variant where zero is allowed and there is no upper bound. The bean stays selected while num
     * is above zero. At zero, the number and the minus button are hidden and a Message with what
     * 455 and groudPosition in arg1 is sent.
     */
    public static void addOrReduceGoodsNum(boolean isPlus,
                                           CarGoodBean bean, TextView tvNum, ImageView goodsMinus, Handler mHandler, int groudPosition) {
        int currentNum = Integer.parseInt(bean.getGoods_number());
        int num = 0;
        if (isPlus) {
            num = currentNum + 1;
        } else {
            // Decreasing from 0 or below sets num to 0 instead of going negative.
            if (currentNum > 0) {
                num = currentNum - 1;
            } else {
                num = 0;
            }
        }
        if (num > 0) {
            bean.setIsSelected(true);
            tvNum.setVisibility(View.VISIBLE);
            goodsMinus.setVisibility(View.VISIBLE);
        } else {
            bean.setIsSelected(false);
            tvNum.setVisibility(View.GONE);
            goodsMinus.setVisibility(View.GONE);

            // This message is sent only on the zero path, including a minus press that was already
            // at 0.
            Message mMessage = new Message();
            mMessage.arg1 = groudPosition;
            mMessage.what = 455;
            mHandler.sendMessage(mMessage);
        }

        // The number is written after the visibility change, so a hidden view still holds "0".
        tvNum.setText("" + num);
        bean.setGoods_number("" + num);
    }

    /**
     * Sets the new count on mData, then copies it to every mGoods entry with the same id whose
     * title is not the hot-sale marker, marking those entries selected exactly when num is above
     * zero.
     */
    public static void addOrReduceDrugsNum(boolean isPlus,
                                           MedicinesBean mData, boolean isHot, List<MedicinesBean> mGoods) {

        int currentNum = mData.getNum();
        int id = mData.getId();
        int num = 0;
        if (isPlus) {
            num = currentNum + 1;
        } else {
            if (currentNum > 0) {
                num = currentNum - 1;
            } else {
                num = 0;
            }

        }

        // mData is updated whatever its title, so a hot-sale copy passed in still changes; its
        // selected flag changes only if it is also in mGoods without that title.
        mData.setNum(num);

        for (int i = 0; i < mGoods.size(); i++) {
            if (id == mGoods.get(i).getId()) {
                // getTitle() must be non-null for every entry with a matching id, since equals is
                // called on it.
                if (!mGoods.get(i).getTitle().equals("热销")) {
                    mGoods.get(i).setNum(num);
                    if (num > 0) {
                        mGoods.get(i).setIsSelected(true);
                    } else {
                        mGoods.get(i).setIsSelected(false);
                    }
                }
            }
        }
    }

    /*获取选中的商品*/

    public static List<MedicinesBean> Selected(List<MedicinesBean> listGoods) {
        // Returns a new list of the same selected bean objects in list order; the input list is
        // not changed.
        List<MedicinesBean> isAllCheck = new ArrayList<>();
        for (int i = 0; i < listGoods.size(); i++) {
            boolean isSelectd = false;
            isSelectd = listGoods.get(i).isSelected();
            if (isSelectd) {
                isAllCheck.add(listGoods.get(i));
            }
        }
        return isAllCheck;
    }

    public static List<MedicinesBean> SelectedDrugs(List<MedicineCategoryBean> listGoods, boolean isHot) {
        List<MedicinesBean> isAllCheck = new ArrayList<>();
        // Walks every category from index 0, skips null medicines lists, and collects selected
        // beans in category-then-item order.
        for (int i = 0; i < listGoods.size(); i++) {
            if (listGoods.get(i).getMedicines() != null) {
                for (int j = 0; j < listGoods.get(i).getMedicines().size(); j++) {
                    boolean isSelectd = false;
                    isSelectd = listGoods.get(i).getMedicines().get(j).isSelected();
                    if (isSelectd) {
                        isAllCheck.add(listGoods.get(i).getMedicines().get(j));
                    }
                }
            }

        }

        return isAllCheck;
    }

    /**
     * 购物车是否选择商品
     */
    public static boolean hasSelectedGoodsNew(List<ShopCartBean> listGoods) {
        // Decides from the summed count string rather than from the flags, so the answer depends
        // on the count being exactly the literal "0" when nothing is selected.
        String[] goodGoods = getShoppingCountNew(listGoods);
        if (!"0".equals(goodGoods[0])) {
            return true;
        }
        return false;
    }

    public static boolean hasSelectedGoods(List<CarGoodBean> listGoods) {
        String[] goodGoods = getShoppingCount(listGoods);
        if (!"0".equals(goodGoods[0])) {
            return true;
        }
        return false;
    }

    /*用于添加的选中*/
    public static void addOrReduceSelectGoodsNum(boolean isPlus,
                                                 MedicinesBean mData, TextView tvNum, Handler mHandler, int position) {

        // Steps a MedicinesBean quantity with no upper bound, floored at 0, and always posts a
        // Message with what 454 and the position in arg1, even when the count did not change.
        int currentNum = mData.getNum();

        int num = 0;
        if (isPlus) {
            num = currentNum + 1;
        } else {
            if (currentNum > 0) {
                num = currentNum - 1;
            } else {
                num = 0;
            }

        }

        // The Message is sent before the TextView and bean are updated; sendMessage queues it, so
        // a handler on the same looper that runs after this call sees the new num.
        Message mMessage = new Message();
        mMessage.arg1 = position;
        mMessage.what = 454;
        mHandler.sendMessage(mMessage);

        tvNum.setText("" + num);
        mData.setNum(num);
    }

    /*添加热销数据*/
    public static MedicinesBean HotData(MedicinesBean mBean){
        // Builds a new bean by copying fields one by one, then sets the title to the hot-sale
        // marker and the tag to 0; addOrReduceDrugsNum uses that title to leave such copies out of
        // its propagation.
        MedicinesBean bean=new MedicinesBean();
        bean.setId(mBean.getId());
        bean.setName(mBean.getName());
        bean.setIcon(mBean.getIcon());
        bean.setIntroduce(mBean.getIntroduce());
        bean.setSell(mBean.getSell());
        bean.setHospitalId(mBean.getHospitalId());
        bean.setDrugstoreId(mBean.getDrugstoreId());
        bean.setIsCheck(mBean.getIsCheck());
        bean.setCategoryId(mBean.getCategoryId());
        bean.setPrice(mBean.getPrice());
        bean.setOldPrice(mBean.getOldPrice());
        bean.setImages(mBean.getImages());
        bean.setStore(mBean.getStore());
        bean.setIsRecommend(mBean.getIsRecommend());
        bean.setNum(mBean.getNum());
        bean.setDetail(mBean.getDetail());
        bean.setDrugstoreName(mBean.getDrugstoreName());
        bean.setIsSelected(mBean.isSelected());
        bean.setIsHot(mBean.getIsHot());
        bean.setTitle("热销");
        bean.setTag(0);
        return bean;
    }
}
