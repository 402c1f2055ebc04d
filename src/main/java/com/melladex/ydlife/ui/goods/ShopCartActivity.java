/*
 * Shows the signed-in user's cart grouped by shop and sends quantity, delete and purchase-check
 * requests. It keeps a checkout total and the selected cart ids in step with the adapter.
 * onInitView reads the user's unionid, wires ShopCartAdapter to the shared shopCartBeanList and
 * requests the list. Each request goes through UserApi.postMethod with this activity's handler and
 * a request code, and handleMsg matches the reply by msg.arg1 against that code. The adapter
 * reports the selected count, total, ids and all-selected state through its listener, which fills
 * cartid and isSelectAll for the delete and checkout buttons. A static handler_ finishes the page
 * when it receives what 10000 with arg1 200.
 */
package com.melladex.ydlife.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CarGoodBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.ShopCartBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.shopcart.OnShoppingCartChangeListener;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.NumberUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartActivity extends AbsBaseActivity {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.pur_btn)
    TextView purBtn;
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.go_goods)
    TextView goGoods;
    @Bind(R.id.cart_no_data)
    LinearLayout cartNoData;
    @Bind(R.id.btn_select)
    ImageView btnSelect;
    @Bind(R.id.layout_all_select)
    LinearLayout layoutAllSelect;
    @Bind(R.id.tv_pur_sum)
    TextView tvPurSum;
    @Bind(R.id.pur_order_btn)
    Button purOrderBtn;
    @Bind(R.id.del_order_btn)
    Button delOrderBtn;
    @Bind(R.id.lay_select)
    LinearLayout laySelect;
    /**
     * The adapter holds shopCartBeanList by reference, so clearing and refilling that list in the
     * 2015 reply changes what the adapter shows.
     */
    private ShopCartAdapter myAdapter;
    private List<ShopCartBean> shopCartBeanList = new ArrayList<ShopCartBean>();
    /**
     * Edit-mode flag toggled by pur_btn; it only decides which bottom buttons and texts are
     * visible.
     */
    private boolean isDel = false;
    /**
     * Mirrors the adapter's all-selected state through onDataChangeBoolean, so the select-all
     * toggle flips from what is actually selected rather than from the last tap.
     */
    private boolean isSelectAll = false;
    private UserBean user;
    private String unionid = "";
    /**
     * Comma-joined ids of the selected goods, for example 7,9, taken from onDataSelectIds; it is
     * null until the adapter first reports.
     */
    private String cartid;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void handleMsg(final Message msg) throws Exception {
        switch (msg.what) {
            // quantity change of a cart item
            case 454: {
                Bundle bundle = msg.getData();
                // Both values come from the message bundle; goodId is sent under the cartid key.
                final int goodsId = bundle.getInt("goodId");
                final int num = bundle.getInt("num");
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("cartid", goodsId);
                map.put("goodsnum", num);
                map.put("unionid", "" + unionid);
                map.put("source", "2");
                // An arg1 of 1 asks for an increment and any other value asks for a decrement; the
                // reply comes back under request code 2016.
                if (msg.arg1 == 1) {
                    map.put("operatordo", "add");
                } else {
                    map.put("operatordo", "minus");
                }

                UserApi.postMethod(handler, mContext,
                        2016, map, null,
                        Urls.UPDATA_CART_ADD);
            }
            break;

        // Replies carrying a NewsResponse in msg.obj, dispatched by the request code in arg1.
        case 10001:
            NewsResponse result = (NewsResponse) msg.obj;
            switch (msg.arg1) {
                case 2015:
                    // The list is cleared before parsing, so a reply with no shops leaves an empty
                    // cart, which the no-data view below then shows.
                    shopCartBeanList.clear();
                    // bdata is read as a list of maps and turned into shop beans. Each shop's raw
                    // cartgoodslist is converted again into CarGoodBean objects, because the
                    // adapter reads goods only from getCartGoodsListBean. A shop whose goods
                    // convert to nothing is not given the converted list.
                    List<ShopCartBean> list = GsonUtil.convertListMap2ListBean((List<Map<String, Object>>) result.getBdata(), ShopCartBean.class);
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getCartgoodslist() != null) {
                                List<CarGoodBean> listNo = GsonUtil.convertListMap2ListBean(list.get(i).getCartgoodslist(), CarGoodBean.class);
                                if (listNo != null && listNo.size() > 0) {
                                    list.get(i).setCartGoodsListBean(listNo);
                                }
                            }
                        }
                        shopCartBeanList.addAll(list);
                    }
                    myAdapter.notifyDataSetChanged();
                    // A reload clears the selection, so the totals and ids of removed goods go too.
                    myAdapter.setShopList(false);
                    cartNoData.setVisibility(shopCartBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                    break;
                case 2017:
                    // A delete reply reloads the list, and that reload clears the selection and
                    // resets cartid through setShopList(false).
                    showMessage("删除成功");
                    getCarList();
                    break;
                    case 2139:
                        // Checkout opens the order screen only after the 2139 check replies, and
                        // it passes the same ids that were checked.
                        startActivity(new Intent(mContext, MakeGoodOrderActivity.class)
                                .putExtra("cartids",cartid));
                        break;
            }
            break;
        // Replies with what 10003 show the returned text when there is any; for a delete, a fixed
        // message is shown instead.
        case 10003:
            switch (msg.arg1) {
                case 2017:
                    showMessage("删除失败");
                    break;
                case 2016:
                    if (msg.obj != null) {
                        showMessage(msg.obj.toString());
                    }
                    break;
                    case 2139:
                        if (msg.obj != null){
                            showMessage(msg.obj.toString());
                        }
                        break;
            }
            break;

    }
    }

    @Override
    protected void onInitView() {
        // Loads the stored user once; without a user, unionid stays empty and is still sent in
        // every request.
        user=new UserDBUtils(mContext).getDbUserData();
        if (user!=null){
            unionid=user.getUnionid();
        }
        // One span in vertical orientation stacks the shops in a single column, and nested
        // scrolling is off so the list scrolls with its parent.
        reclyView.setLayoutManager(new StaggeredGridLayoutManager(1, 1));
        myAdapter = new ShopCartAdapter(mContext, R.layout.shop_car_item, shopCartBeanList, handler);
        reclyView.setAdapter(myAdapter);
        reclyView.setNestedScrollingEnabled(false);
        myAdapter.setOnShoppingCartChangeListener(new OnShoppingCartChangeListener() {
            @Override
            public void onDataChange(String selectCount, String selectMoney) {
                // Count and total arrive as strings; the total goes through NumberUtil.money
                // before it is displayed.
                purOrderBtn.setText("结算(" + selectCount + ")");
                tvPurSum.setText("合计：￥" + NumberUtil.money(selectMoney));
            }

            @Override
            public void onDataSelectIds(String selectIds) {
               cartid=selectIds;
            }

            @Override
            public void onDataChangeBoolean(boolean isSelectAll) {
                if (isSelectAll) {
                    btnSelect.setImageResource(R.drawable.btn_select_pressed);
                } else {
                    btnSelect.setImageResource(R.drawable.btn_select);
                }
                // Keeps the field in step, so the next select-all tap starts from the state the
                // adapter computed.
                ShopCartActivity.this.isSelectAll = isSelectAll;
            }

            @Override
            public void onSelectItem(boolean isSelectedAll) {

            }
        });
        // Requested last, after the adapter and listener exist, because the reply calls myAdapter
        // and relies on the listener to refresh the totals.
        getCarList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick method through the generated binder.
        ButterKnife.bind(this);
        // Stored in a static field. A message with what 10000 and arg1 200 closes this page; other
        // arg1 values are ignored.
        handler_=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // request to close this page
                    case 10000:
                        if (msg.arg1 == 200){
                            ShopCartActivity.this.finish();
                        }
                        break;
                }
            }
        };
    }

    public static Handler handler_;
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses request code 2015; the reply rebuilds shopCartBeanList in handleMsg.
     */
    private void getCarList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("source", "2");
        map.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 2015, map, null, Urls.CARTLIST);
    }

    @OnClick({R.id.pur_btn, R.id.img_back, R.id.layout_all_select, R.id.btn_select, R.id.del_order_btn,R.id.pur_order_btn, R.id.lay_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.pur_btn:
                // Switches between edit mode, where the total is hidden and delete replaces
                // checkout, and normal mode; the rows are rebound in both cases.
                if (!isDel) {
                    isDel = true;
                    tvPurSum.setVisibility(View.INVISIBLE);
                    delOrderBtn.setVisibility(View.VISIBLE);
                    purOrderBtn.setVisibility(View.GONE);
                    purBtn.setText("完成");
                    myAdapter.notifyDataSetChanged();
                } else {
                    isDel = false;
                    tvPurSum.setVisibility(View.VISIBLE);
                    delOrderBtn.setVisibility(View.GONE);
                    purOrderBtn.setVisibility(View.VISIBLE);
                    purBtn.setText("编辑");
                    myAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.layout_all_select:
            case R.id.btn_select:
                // Flips the mirrored flag and pushes it to every shop and good. The adapter then
                // reports the new totals and ids back through the listener.
                if (isSelectAll) {
                    isSelectAll = false;
                } else {
                    isSelectAll = true;
                }
                myAdapter.setShopList(isSelectAll);
                myAdapter.notifyDataSetChanged();
                break;
            case R.id.del_order_btn:
                // cartid holds the adapter's last reported id string, so an empty selection stops
                // here with a prompt.
                if (StringUtil.isEmpty(cartid)) {
                    showMessage("请选择删除商品");
                    return;
                }
                HashMap<String, Object> delMap=new HashMap<>();
                delMap.put("cartids", cartid);
                delMap.put("unionid", "" + unionid);
                delMap.put("source", "2");
                // Uses request code 2017; the reply reloads the cart.
                UserApi.postMethod(handler, mContext, 2017, delMap, null, Urls.DELETE_MY_CAR);
                break;
            case R.id.pur_order_btn:
                if (StringUtil.isEmpty(cartid)) {
                    showMessage("请选择结算商品");
                    return;
                }
                // Checkout takes two steps: the server check starts here, and the 2139 reply opens
                // the order screen.
                checkIsCanBuy();
                break;
        }
    }

    /**
     * Sends the selected ids with request code 2139; unlike the other requests, no source field is
     * included.
     */
    private void checkIsCanBuy() {
        HashMap<String, Object> delMap=new HashMap<>();
        delMap.put("cartids", cartid);
        delMap.put("unionid", "" + unionid);
        UserApi.postMethod(handler, mContext, 2139, delMap, null, Urls.CHECK_IS_CAN_BUY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending messages and drops the static reference, so the finished activity can no
        // longer be reached through handler_.
        if (handler_ != null){
            handler_.removeCallbacksAndMessages(null);
            handler_ = null;
        }
    }
}
