/*
 * Shows the details of one goods return. On start it posts the id from the "id" intent extra to
 * the return-details endpoint. When the reply reaches handleMsg, it converts the response data
 * into a ReturnGoodBean and fills the title and text views from it. The request tag 1094 passed in
 * getDetails is the value handleMsg matches on arg1, so the two must change together.
 */
package com.melladex.ydlife.ui.goods.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.ReturnGoodBean;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 退货详情
 */
public class RetundOrderDetailsActivity extends AbsBaseActivity{
  @Bind(R.id.top_title)
  MyTitleView topTitle;
  @Bind(R.id.iv_good_img)
  ImageView ivGoodImg;
  @Bind(R.id.tv_good_name)
  TextView tvGoodName;
  @Bind(R.id.tv_goods_price)
  TextView tvGoodsPrice;
  @Bind(R.id.tv_goods_num)
  TextView tvGoodsNum;
  @Bind(R.id.lay_goods_one)
  LinearLayout layGoodsOne;
  @Bind(R.id.tv_reason)
  TextView tvReason;
  @Bind(R.id.textView3)
  TextView textView3;
  @Bind(R.id.tv_return_money)
  TextView tvReturnMoney;
  @Bind(R.id.tv_time)
  TextView tvTime;
  @Bind(R.id.tv_code)
  TextView tvCode;

  /**
   * Taken from the "id" intent extra in onInitView and sent as the ordergoodsid parameter of the
   * details request.
   */
  private String ordergoodsid;

  @Override
  protected void handleMsg(Message msg) throws Exception {
	// Only a message with what 10001 and arg1 1094 is handled; any other message is ignored.
	switch (msg.what) {
	case 10001:
	  NewsResponse<String> result = (NewsResponse<String>) msg.obj;
	  switch (msg.arg1) {
		case 1094:
		  // getBdata() is cast to Map and turned into the bean through GsonUtil.mapToBean,
		  // whatever the declared type parameter says.
		  ReturnGoodBean bean = GsonUtil.mapToBean((Map) result.getBdata(), ReturnGoodBean.class);
		  setData(bean);
		  break;
	  }
	  break;
	}
  }

  private void setData(ReturnGoodBean bean) {
	if (bean != null) {
	  topTitle.setTitle(bean.getReturn_statename() != null ? bean.getReturn_statename() : "");
	  tvGoodName.setText(bean.getGoods_name() != null ? bean.getGoods_name() : "");
	  tvGoodsPrice.setText(bean.getGoods_price() != null ? "\uffe5" + bean.getGoods_price() : "");
	  // The picture is only requested for a non-empty URL, at 80dp square, with
	  // default_image_1_1_small as the placeholder; otherwise the image view keeps what the layout
	  // gives it.
	  if (!StringUtil.isEmpty(bean.getGoods_img())) {
		Glides.getInstance().load(mContext, bean.getGoods_img(), ivGoodImg, R.drawable.default_image_1_1_small, ScreenUtil.dp2px(mContext, 80), ScreenUtil.dp2px(mContext, 80));
	  }
	  tvGoodsNum.setText(bean.getGoods_number() != null ? "x" + bean.getGoods_number() : "");
	  tvTime.setText(bean.getReturn_time() != null ? bean.getReturn_time() : "");
	  tvReason.setText(bean.getReturn_reason() != null ? bean.getReturn_reason() : "");
	  tvCode.setText(bean.getOrder_sn_part() != null ? bean.getOrder_sn_part() : "");
	  tvReturnMoney.setText(bean.getReturnmoney() != null ? "\uffe5" + bean.getReturnmoney() : "");
	}
  }

  @Override
  protected int getLayoutResource() {
	return R.layout.goods_activity_return_order_details;
  }

  @Override
  protected void onInitView() {
	topTitle.setLeftButtonVisibility(View.VISIBLE);
	topTitle.setLeftBackGround(R.drawable.back_white);
	topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
	  @Override
	  public void onLeftBtnClick() {
		finish();
	  }
	});
	topTitle.setBgColor(1);
	ordergoodsid = getIntent().getStringExtra("id");
	getDetails();

  }

  private void getDetails() {
	Map<String, String> properties = new HashMap<>();

	properties.put("ordergoodsid", ordergoodsid);

	UserApi.postMethod(handler, mContext, 1094, properties, null, Urls.GET_GOODS_RETURN_ORDER_DETAILS);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Binding happens after super.onCreate, so the views must already be in the content view by
	// then, or the required lookups fail.
	ButterKnife.bind(this);
  }
}
