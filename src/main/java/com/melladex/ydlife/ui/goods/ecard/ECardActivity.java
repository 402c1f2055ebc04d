/*
 * Lets the user type e-card redemption codes, checks each code with two chained server requests,
 * and shows each accepted card as a removable row. When the user confirms, it hands the joined
 * keys and the total balance back to the caller. A tap on tv_trans runs getCardKeysInfo (request
 * 2053), whose success goes through handleMsg to setData, then getCardKeysInfoDetail (request
 * 2108), whose success goes through handleMsg to addECardLayout. tvTrans is made unclickable when
 * a lookup starts and made clickable again by each outcome handled here, so two lookups cannot
 * overlap. mViewListCreate is the shared list of rows that the total, the duplicate check, the
 * saved state and the result are all built from.
 */
package com.melladex.ydlife.ui.goods.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CardBanlanceBean;
import com.melladex.ydlife.model.ECardLayoutBean;
import com.melladex.ydlife.model.ECardUseBean;
import com.melladex.ydlife.model.EcardDetaiBean;
import com.melladex.ydlife.model.EcardDetaiLlistInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.goods.shopcart.ShopCartUtil;
import com.melladex.ydlife.ui.popWindow.ECardUseInfoPopupWindow;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.PreferencesManager;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.utils.Util;
import com.melladex.ydlife.widget.AddECardLayout;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ECardActivity extends AbsBaseActivity {

    @Bind(R.id.my_title_view)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_trans)
    TextView tvTrans;
    @Bind(R.id.ll_see)
    LinearLayout llSee;
    @Bind(R.id.all_goods_money)
    TextView allGoodsMoney;
    @Bind(R.id.tv_save_money)
    TextView tvSaveMoney;
    @Bind(R.id.btn_no)
    Button btnNo;
    @Bind(R.id.btn_yes)
    Button btnYes;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @Bind(R.id.ll_root_building)
    LinearLayout llRootBuilding;
    @Bind(R.id.edit_e_card)
    EditText editECard;
    @Bind(R.id.e_card_bottom_lay)
    LinearLayout eCardBottomLay;
    @Bind(R.id.tv_see)
    TextView tvSee;

    private UserBean user;
    /**
     * Stays empty when no stored user is found, and is then sent empty in both requests.
     */
    private String unionid = "";
    /**
     * Key returned by the balance lookup. The detail request sends it as is, not the text from the
     * input box.
     */
    private String cardKey = "";
    private List<ECardLayoutBean> eCardLayoutBeanList = new ArrayList<>();
    /**
     * Holds the detail entries of the latest detail response. This same list object is handed to
     * eCardLayoutBean.
     */
    private List<EcardDetaiBean> list = new ArrayList<>();
    /**
     * Rows currently shown, in the order they were added. The delete listener of each row removes
     * it from both this list and llRootBuilding.
     */
    private ArrayList<AddECardLayout> mViewListCreate = new ArrayList<>();
    /**
     * Created by setData for the card being redeemed, and completed with details and input text by
     * the 2108 response before its row is built.
     */
    private ECardLayoutBean eCardLayoutBean;
    /**
     * Rebuilt from the rows on each confirm and then saved through PreferencesManager.
     */
    private ArrayList<ECardUseBean> cardList = new ArrayList<>();
    /**
     * Created in onInitView; a tap on tv_see shows it, so onInitView must have run before that
     * tap.
     */
    private ECardUseInfoPopupWindow popupWindow;
    private CardBanlanceBean cardBean;

    @OnClick({R.id.tv_trans, R.id.tv_see, R.id.btn_no, R.id.btn_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_trans:
                // Disabled before the lookup so repeated taps cannot start parallel requests. Each
                // branch of the flow turns it back on.
                tvTrans.setClickable(false);
                getCardKeysInfo();
                break;
            case R.id.tv_see:
                popupWindow.showAtLocation(tvSee, Gravity.CENTER, 0, 0);
                break;
            case R.id.btn_no:
                // Cancel returns code 102 with no data, leaving the saved rows untouched.
                setResult(102);
                finish();
                break;
            case R.id.btn_yes:
                // With no rows the screen stays open and shows a prompt, and no result is set.
                if (mViewListCreate.size() < 1) {
                    showMessage("请添加兑换码");
                    return;
                } else {
                    // Keys are joined with commas and no leading comma. For example, rows with
                    // keys a1 and b2 give "a1,b2".
                    StringBuilder cardKeys = new StringBuilder();
                    if (mViewListCreate != null && mViewListCreate.size() > 0) {
                        cardList.clear();
                        for (int i = 0; i < mViewListCreate.size(); i++) {
                            if (StringUtil.isNullOrEmpty(cardKeys.toString())) {
                                cardKeys.append(mViewListCreate.get(i).getCardKeys());
                            } else {
                                cardKeys.append("," + mViewListCreate.get(i).getCardKeys());
                            }
                            ECardUseBean bean = new ECardUseBean();
                            bean.setList(mViewListCreate.get(i).getList());
                            bean.setCardKeys(mViewListCreate.get(i).getCardKeys());
                            bean.setInputCard(mViewListCreate.get(i).getInputCard());
                            bean.setTvAccount(mViewListCreate.get(i).getTvAccoun());
                            bean.setTvCardNum(mViewListCreate.get(i).getTvCardNum());
                            cardList.add(bean);
                        }
                    }
                    // Saves the rows so that onInitView can rebuild them the next time this screen
                    // opens.
                    PreferencesManager.getInstance().saveCard(cardList);
                    Intent intent = new Intent();
                    intent.putExtra("cardkeys", cardKeys.toString());
                    // cutMoney is the text shown in allGoodsMoney, which initMoney keeps equal to
                    // the sum of the row balances.
                    intent.putExtra("cutMoney", allGoodsMoney.getText().toString());
                    setResult(101, intent);
                    finish();
                    break;
                }
        }
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        // msg.what selects success (10001) or failure (10003). msg.arg1 is the request id that was
        // passed to UserApi.postMethod: 2053 for the balance lookup and 2108 for the detail
        // lookup.
        switch (msg.what) {
            // request succeeded
            case 10001:
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2053:
                        hideProgress();
                        // The response body arrives as a map and is turned into a
                        // CardBanlanceBean. setData then decides whether to go on to the detail
                        // request.
                        cardBean = GsonUtil.mapToBean((Map<String, ?>) result.getBdata(), CardBanlanceBean.class);
                        setData();
                        break;
                    case 2108:
                        // Cleared first so that entries from a previously redeemed card do not
                        // carry over into this one.
                        list.clear();
                        EcardDetaiLlistInfoBean bean = GsonUtil.mapToBean((Map<String, ?>) result.getBdata(), EcardDetaiLlistInfoBean.class);
                        List<EcardDetaiBean> list_goods = GsonUtil.convertListMap2ListBean(bean.getDetaillist(), EcardDetaiBean.class);
                        // When the detail list is empty or missing, the bean's list is not
                        // assigned here, but the row is still added.
                        if (list_goods != null && list_goods.size() > 0) {
                            list.addAll(list_goods);
                            eCardLayoutBean.setList(list);
                        }
                        // Reads the input box now, before addECardLayout clears it.
                        eCardLayoutBean.setInputCard(editECard.getText().toString());
                        addECardLayout();
                        break;
                }
                break;
            // request failed
            case 10003:
                hideProgress();
                switch (msg.arg1) {
                    case 2053:
                        hideProgress();
                        tvTrans.setClickable(true);
                        // A failed balance lookup also hides the card info panel. A failed detail
                        // lookup only re-enables the button and shows the message.
                        llCardInfo.setVisibility(View.GONE);
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2108:
                        tvTrans.setClickable(true);
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Copies the card id, number and balance into a new ECardLayoutBean as strings. Only a
     * non-empty card key goes on to the detail request; otherwise the flow ends with the button
     * re-enabled and no row added.
     */
    private void setData() {
        if (cardBean != null) {
            eCardLayoutBean = new ECardLayoutBean();
            eCardLayoutBean.setCardid(cardBean.getCardid() + "");
            eCardLayoutBean.setCardno(cardBean.getCardno() + "");
            eCardLayoutBean.setCardbalance(cardBean.getCardbalance() + "");
            if (!StringUtil.isEmpty(cardBean.getCardkey())) {
                cardKey = cardBean.getCardkey();
                getCardKeysInfoDetail();
            } else {
                tvTrans.setClickable(true);
            }
        } else {
            tvTrans.setClickable(true);
        }
    }

    /**
     * Builds one row from eCardLayoutBean and the current input. It then registers the row,
     * re-enables tvTrans, updates the total and clears the box.
     */
    private void addECardLayout() {
        final AddECardLayout mView = new AddECardLayout(this,2);
        String temp = editECard.getText().toString();
        // The key is recomputed from the box text exactly as getCardKeysInfo sends it, so isInput
        // can later match this row against new input.
        mView.setCardKeys(Util.string2MD5(Util.string2MD5(temp.toUpperCase())));
        mView.setTvCardNum(eCardLayoutBean.getCardno());
        mView.setTvAccount(eCardLayoutBean.getCardbalance());
        mView.setList(eCardLayoutBean.getList());
        mView.setInputCard(editECard.getText().toString());
        // Deleting a row removes it from both the list and the container, then recomputes the
        // total, so the total never includes removed rows.
        mView.setOnDeleteBuildingListener(new AddECardLayout.OnDeleteBuildingListener() {
            @Override
            public void onDelBulding() {
                mViewListCreate.remove(mView);
                llRootBuilding.removeView(mView);
                initMoney();
            }
        });
        mViewListCreate.add(mView);
        llRootBuilding.addView(mView);
        tvTrans.setClickable(true);
        initMoney();
        // Must stay after the reads above, since they take the code from the box.
        editECard.setText("");
    }

    /**
     * Starts from the string "0" and adds each row's balance string with ShopCartUtil.add. With no
     * rows it shows "0.0" instead.
     */
    private void initMoney() {
        if (mViewListCreate != null && mViewListCreate.size() > 0) {
            String money = "0";
            for (int i = 0; i < mViewListCreate.size(); i++) {
                money = ShopCartUtil.add(money, mViewListCreate.get(i).getTvAccoun());
            }
            allGoodsMoney.setText("" + money);
        } else {
            allGoodsMoney.setText("0.0");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_e_card;
    }

    @Override
    protected void onInitView() {
        // Without a stored user, unionid keeps its empty default.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        popupWindow = new ECardUseInfoPopupWindow(mContext, handler);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("使用e卡");
        tvTrans.setText("兑换");
        llSee.setVisibility(View.VISIBLE);
        eCardBottomLay.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // Restores the rows saved on the last confirm. The stored keys are already hashed, so they
        // are used as is and not hashed again.
        ArrayList<ECardUseBean> cardList = (ArrayList<ECardUseBean>) PreferencesManager.getInstance().getCard("mViewListCreate");
        if (cardList != null && cardList.size() > 0) {
            for (int i = 0; i < cardList.size(); i++) {
                final AddECardLayout mView = new AddECardLayout(this,2);
                mView.setCardKeys(cardList.get(i).getCardKeys());
                mView.setTvCardNum(cardList.get(i).getTvCardNum());
                mView.setTvAccount(cardList.get(i).getTvAccount());
                mView.setList(cardList.get(i).getList());
                mView.setInputCard(cardList.get(i).getInputCard());
                mView.setOnDeleteBuildingListener(new AddECardLayout.OnDeleteBuildingListener() {
                    @Override
                    public void onDelBulding() {
                        mViewListCreate.remove(mView);
                        llRootBuilding.removeView(mView);
                        initMoney();
                    }
                });
                mViewListCreate.add(mView);
                llRootBuilding.addView(mView);
            }
            // Sets the total once, after all restored rows are added.
            initMoney();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields after the base class has handled creation.
        ButterKnife.bind(this);
    }

    /**
     * Checks run in order: empty input, then a duplicate row. Only input that passes both shows
     * progress and sends the balance request.
     */
    private void getCardKeysInfo() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionid", unionid);
        if (!StringUtil.isEmpty(editECard.getText().toString())) {
            String temp = editECard.getText().toString();
            // the code is sent as a double MD5 of its upper-cased form
            map.put("cardkeys", Util.string2MD5(Util.string2MD5(temp.toUpperCase())));
        } else {
            showMessage("请输入兑换码");
            tvTrans.setClickable(true);
            return;
        }
        // The duplicate check compares the hash of the typed text with each row's stored key
        // hash, so letter case does not matter.
        if (isInput()) {
            showMessage("请勿重复兑换");
            tvTrans.setClickable(true);
            return;
        }
        showProgress("");
        UserApi.postMethod(handler, mContext, 2053, map, null, Urls.GET_CARD_BANLANCE);
    }

    /**
     * Requests only the first page of details for the card key that the balance lookup returned.
     */
    private void getCardKeysInfoDetail() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("unionid", unionid);
        map.put("cardkeys", cardKey);
        map.put("localpagenum", "1");
        UserApi.postMethod(handler, mContext, 2108, map, null, Urls.GET_CARD_BANLANCE_DETAIL);
    }

    /**
     * Returns true when the hash of the current input text equals the key hash of an existing row.
     */
    private boolean isInput() {
        if (mViewListCreate != null && mViewListCreate.size() > 0) {
            for (int i = 0; i < mViewListCreate.size(); i++) {
                if (Util.string2MD5(Util.string2MD5(editECard.getText().toString().toUpperCase())).equals(mViewListCreate.get(i).getCardKeys())) {
                    return true;
                }
            }
        }
        return false;
    }
}
