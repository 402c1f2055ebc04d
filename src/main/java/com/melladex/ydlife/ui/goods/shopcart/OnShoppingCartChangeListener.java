/*
 * Listener a cart list uses to report count and money strings, select-all changes and selected
 * ids.
 */
package com.melladex.ydlife.ui.goods.shopcart;

public interface OnShoppingCartChangeListener {
    void onDataChange(String count, String money);

    void onDataChangeBoolean(boolean isSelectAll);

    void onSelectItem(boolean isAllCheck);

    void onDataSelectIds(String selectIds);
}
