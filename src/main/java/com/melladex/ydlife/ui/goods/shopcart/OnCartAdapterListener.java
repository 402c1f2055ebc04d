/*
 * Callback an adapter calls with the view whose cart quantity control was pressed.
 */
package com.melladex.ydlife.ui.goods.shopcart;

import android.view.View;

public interface OnCartAdapterListener {
    void addCartNum(View view);
}
