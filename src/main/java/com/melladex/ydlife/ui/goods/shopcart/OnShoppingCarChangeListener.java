/*
 * Callback contract for pushing cart count and money, select-all state and selected ids to a host.
 */
package com.melladex.ydlife.ui.goods.shopcart;

public interface OnShoppingCarChangeListener {
    void onDataChange(String count, String money);

    void onDataChangeBoolean(boolean isSelectAll);

    void onSelectItem(boolean isAllCheck);

    void onDataSelectIds(String selectIds);
}
