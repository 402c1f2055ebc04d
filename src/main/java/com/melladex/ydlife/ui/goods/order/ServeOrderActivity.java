/*
 * Hosts two order lists in a ViewPager, one fragment per tab, with a row of two clickable tabs
 * above it. Tab clicks, pager swipes and the start page from the "item_position" extra all go
 * through setOnPageSelect, which recolours the labels and shows one indicator. Tab clicks and the
 * start page then set the pager's current item, so tab styling and page stay in step.
 */
package com.melladex.ydlife.ui.goods.order;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.utils.LogUtil;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;

/**
 * 服务订单
 */
public class ServeOrderActivity extends AbsBaseActivity {

	@Bind(R.id.top_title)
	MyTitleView topTitle;
	@Bind(R.id.tv_kuaidi_df)
	TextView tvKuaidiDf;
	@Bind(R.id.iv_kuaidi_df)
	TextView ivKuaidiDf;
	@Bind(R.id.ll_kuaidi_df)
	LinearLayout llKuaidiDf;
	@Bind(R.id.tv_one_card)
	TextView tvOneCard;
	@Bind(R.id.iv_one_card)
	TextView ivOneCard;
	@Bind(R.id.ll_one_card)
	LinearLayout llOneCard;

	@Bind(R.id.viewPagerInner)
	ViewPager viewPagerInner;

	private ArrayList<Fragment> fragmentList;
	//判断选中栏目 控制fragment切换
	private int item_position = 0;

	private Fragment frag1, frag2;

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_serve_order;
	}

	@Override
	protected void onInitView() {
		topTitle.setVisibility(View.VISIBLE);
		topTitle.setTitle("服务订单");
		topTitle.setLeftButtonVisibility(View.VISIBLE);
		topTitle.setLeftBackGround(R.drawable.back_white);
		topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftBtnClick() {
				finish();
			}
		});
		topTitle.setBgColor(1);
		fragmentList = new ArrayList<Fragment>();
		frag1 = ExpressDaiFaOrderFragment.newInstance();
		frag2 = OneCardOrderFragment.newInstance();
		fragmentList.add(frag1);
		fragmentList.add(frag2);
		viewPagerInner.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
				fragmentList));
		// With two pages, an offscreen limit of 2 keeps both fragments alive, so switching tabs
		// does not recreate them.
		viewPagerInner.setOffscreenPageLimit(2);
		setViewPagerScrollSpeed(viewPagerInner);
		viewPagerInner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int select) {
				setOnPageSelect(select);
			}

			@Override
			public void onPageScrolled(int positon, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Values outside 0..1 fall back to the first tab: an extra of 5 or -1 opens page 0, and a
		// missing extra defaults to 0.
		item_position = getIntent().getIntExtra("item_position", 0);
		if (item_position < 0 || item_position > 1) {
			setOnPageSelect(0);
			viewPagerInner.setCurrentItem(0);
		} else {
			setOnPageSelect(item_position);
			viewPagerInner.setCurrentItem(item_position);
		}

	}

	/**
	 * Empty: this screen reacts to no handler messages.
	 */
	@Override
	protected void handleMsg(Message msg) throws Exception {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}


	@OnClick({R.id.ll_kuaidi_df, R.id.ll_one_card})
	public void onViewClicked(View view) {
		// Clicking a tab updates its styling first, then moves the pager. When the page actually
		// changes, onPageSelected calls setOnPageSelect again with the same index.
		switch (view.getId()) {
			case R.id.ll_kuaidi_df:
				setOnPageSelect(0);
				viewPagerInner.setCurrentItem(0);
				break;
			case R.id.ll_one_card:
				setOnPageSelect(1);
				viewPagerInner.setCurrentItem(1);
				break;
		}
	}

	/**
	 * Index 0 highlights the first tab and 1 the second, using the mainnew colour for the chosen
	 * label and txt_323232 for the other. Any other index changes nothing.
	 */
	public void setOnPageSelect(int item) {
		ColorStateList mainColor = getResources().getColorStateList(R.color.mainnew);
		ColorStateList mianHui = getResources().getColorStateList(R.color.txt_323232);
		switch (item) {
			case 0:
				tvKuaidiDf.setTextColor(mainColor);
				ivKuaidiDf.setVisibility(View.VISIBLE);
				tvOneCard.setTextColor(mianHui);
				// INVISIBLE rather than GONE keeps the indicator's space, so the tab row does not
				// shift when the selection moves.
				ivOneCard.setVisibility(View.INVISIBLE);
				break;
			case 1:
				tvKuaidiDf.setTextColor(mianHui);
				ivKuaidiDf.setVisibility(View.INVISIBLE);
				tvOneCard.setTextColor(mainColor);
				ivOneCard.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Serves fragments straight from the list given at construction, so page order equals list
	 * order.
	 */
	class MyFragmentPagerAdapter	extends
			FragmentPagerAdapter {
		ArrayList<Fragment> list;

		public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Fragment getItem(int position) {
			LogUtil.showPrint("getItem:" + position);
			return list.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}


	}

}
