/*
 * Hosts five order-list pages in a ViewPager under a row of five tabs and a title bar. onInitView
 * reads the order type and start tab from the intent, builds the pages and the adapter, and
 * selects the start tab. Tab clicks and page swipes both go through setOnPageSelect, which colors
 * the chosen tab and shows its indicator. A static handler created in onCreate lets other code
 * refresh the fifth page by sending message 10005.
 */
package com.melladex.ydlife.ui.goods.order;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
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

public class GoodsOrderActivity extends AbsBaseActivity {
	
	@Bind(R.id.viewPagerInner)
	ViewPager viewPagerInner;
	@Bind(R.id.tv_all)
	TextView tvAll;
	@Bind(R.id.iv_all)
	TextView ivAll;
	@Bind(R.id.ll_all)
	LinearLayout llAll;
	@Bind(R.id.tv_no_pay)
	TextView tvNoPay;
	@Bind(R.id.iv_no_pay)
    TextView ivNoPay;
	@Bind(R.id.ll_no_pay)
	LinearLayout llNoPay;
	@Bind(R.id.tv_no_fuwu)
	TextView tvNoFuwu;
	@Bind(R.id.iv_no_fuwu)
	TextView ivNoFuwu;
	@Bind(R.id.lay_no_fuwu)
    LinearLayout layNoFuwu;
	@Bind(R.id.tv_fuwu)
	TextView tvFuwu;
	@Bind(R.id.iv_fuwu)
	TextView ivFuwu;
	@Bind(R.id.ll_fuwu)
	LinearLayout llFuwu;
	@Bind(R.id.tv_no_comment)
    TextView tvNoComment;
	@Bind(R.id.iv_no_comment)
    TextView ivNoComment;
	@Bind(R.id.ll_no_comment)
    LinearLayout llNoComment;
    @Bind(R.id.topTitle)
    MyTitleView topTitle;
	
	private GoodsOrderFragment frag1;
	private GoodsOrderFragment frag2;
	private GoodsOrderFragment frag3;
	private GoodsOrderFragment frag4;
	private GoodsOrderFragment frag5;
	private ArrayList<Fragment> fragmentList;//子页面集合
	private int item_position;
	private int type;//0：普通订单，1：拼团订单
	
	/**
	 * Static so other code can post to this activity; onDestroy clears it only if it still holds
	 * this instance's handler.
	 */
	public static Handler handler_;
	private Handler ownHandler;

	/**
	 * Does nothing, so messages reaching this hook are dropped.
	 */
	@Override
	protected void handleMsg(Message msg) {
		
	}

	@Override
	protected int getLayoutResource() {
		 return R.layout.fragment_goods_order;
	}

	@Override
	protected void onInitView() {
		// A missing extra means type 0; type 1 only changes the second tab's label, and each page
		// is created with the type.
		type = getIntent().getIntExtra("type", 0);
		
		topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("我的订单");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
            	GoodsOrderActivity.this.finish();
            }
        });
        
        topTitle.setBgColor(1);    //修改颜色		
		
		if(type==1){
			tvNoPay.setText("待成团");
		}else{
			tvNoPay.setText("待付款");
		}
		fragmentList = new ArrayList<Fragment>();
        // 传值
        frag1 = GoodsOrderFragment.newInstance(0,type);
        frag2 = GoodsOrderFragment.newInstance(1,type);
        frag3 = GoodsOrderFragment.newInstance(2,type);
        frag4 = GoodsOrderFragment.newInstance(3,type);
        frag5 = GoodsOrderFragment.newInstance(4,type);

        // 添加进集合
        fragmentList.add(frag1);
        fragmentList.add(frag2);
        fragmentList.add(frag3);
        fragmentList.add(frag4);
        fragmentList.add(frag5);
        viewPagerInner.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), fragmentList));
        
        // A limit of 4 with five pages keeps every page within range of whichever one is shown, so
        // none is torn down when swiping.
        viewPagerInner.setOffscreenPageLimit(4);
        setViewPagerScrollSpeed(viewPagerInner);
        // Swipes go through setOnPageSelect so the tab row follows the pager.
        viewPagerInner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
            	setOnPageSelect(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            	
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        
        // Out-of-range values fall back to tab 0: for example, item_position 7 or -1 opens the
        // first tab, while 3 opens the fourth.
        item_position = getIntent().getIntExtra("item_position", 0);
		if(item_position>= 0 && item_position<= 4){
			// Coloring is applied directly because, for position 0, the pager is already on that
			// page and onPageSelected would not fire.
			setOnPageSelect(item_position);
			viewPagerInner.setCurrentItem(item_position);
		}else{
			setOnPageSelect(0);
			viewPagerInner.setCurrentItem(0);
		}
	}
	
	   @OnClick({R.id.ll_all, R.id.ll_no_pay, R.id.lay_no_fuwu, R.id.ll_fuwu, R.id.ll_no_comment})
	    public void onClick(View view) {
	        // Each tab colors itself first and then moves the pager; the page change calls
	        // setOnPageSelect again with the same index, which repeats the same coloring.
	        switch (view.getId()) {
	            case R.id.ll_all:
	            	setOnPageSelect(0);
	            	viewPagerInner.setCurrentItem(0);
	                break;
	            case R.id.ll_no_pay:
	            	setOnPageSelect(1);
	            	viewPagerInner.setCurrentItem(1);
	                break;
	            case R.id.lay_no_fuwu:
	            	setOnPageSelect(2);
	            	viewPagerInner.setCurrentItem(2);
	                break;
	            case R.id.ll_fuwu:
	            	setOnPageSelect(3);
	            	viewPagerInner.setCurrentItem(3);
	                break;
	            case R.id.ll_no_comment:
	            	setOnPageSelect(4);
	            	viewPagerInner.setCurrentItem(4);
	                break;
	            
	            default:
	                break;
	        }
	 }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        
        // Message 10005 calls onRefresh on frag5, the page at index 4; frag5 is assigned in
        // onInitView, so the message must come after that.
        handler_ = new Handler() {
        	
        	public void handleMessage(android.os.Message msg) {
        		super.handleMessage(msg);
            switch (msg.what) {
            case 10005:
            	frag5.onRefresh();
                break;
            
            }

        	}
        };
        // Kept so onDestroy can remove this handler's queued messages and tell whether the static
        // field still points to it.
        ownHandler = handler_;
        
        
    }
	
	/**
	 * Colors tab item with the main color and shows its indicator; the other four labels turn grey
	 * and their indicators become INVISIBLE, keeping their space. Example: item 2 highlights the
	 * third tab. Values outside 0 to 4 change nothing.
	 */
	public void setOnPageSelect(int item) {
		//选中的标签用主色，其余用灰色
		ColorStateList mainColor = GoodsOrderActivity.this.getResources().getColorStateList(R.color.mainnew);
		ColorStateList mianHui = GoodsOrderActivity.this.getResources().getColorStateList(R.color.txt_323232);
        switch (item) {
            case 0:
            	tvAll.setTextColor(mainColor);
            	ivAll.setVisibility(View.VISIBLE);
            	tvNoPay.setTextColor(mianHui);
            	ivNoPay.setVisibility(View.INVISIBLE);
            	tvNoFuwu.setTextColor(mianHui);
            	ivNoFuwu.setVisibility(View.INVISIBLE);
            	tvFuwu.setTextColor(mianHui);
            	ivFuwu.setVisibility(View.INVISIBLE);
            	tvNoComment.setTextColor(mianHui);
            	ivNoComment.setVisibility(View.INVISIBLE);
            	
                break;
            case 1:
            	tvAll.setTextColor(mianHui);
            	ivAll.setVisibility(View.INVISIBLE);
            	tvNoPay.setTextColor(mainColor);
            	ivNoPay.setVisibility(View.VISIBLE);
            	tvNoFuwu.setTextColor(mianHui);
            	ivNoFuwu.setVisibility(View.INVISIBLE);
            	tvFuwu.setTextColor(mianHui);
            	ivFuwu.setVisibility(View.INVISIBLE);
            	tvNoComment.setTextColor(mianHui);
            	ivNoComment.setVisibility(View.INVISIBLE);
            	
                break;
            case 2:
            	tvAll.setTextColor(mianHui);
            	ivAll.setVisibility(View.INVISIBLE);
            	tvNoPay.setTextColor(mianHui);
            	ivNoPay.setVisibility(View.INVISIBLE);
            	tvNoFuwu.setTextColor(mainColor);
            	ivNoFuwu.setVisibility(View.VISIBLE);
            	tvFuwu.setTextColor(mianHui);
            	ivFuwu.setVisibility(View.INVISIBLE);
            	tvNoComment.setTextColor(mianHui);
            	ivNoComment.setVisibility(View.INVISIBLE);
            	
                break;
            case 3:
            	tvAll.setTextColor(mianHui);
            	ivAll.setVisibility(View.INVISIBLE);
            	tvNoPay.setTextColor(mianHui);
            	ivNoPay.setVisibility(View.INVISIBLE);
            	tvNoFuwu.setTextColor(mianHui);
            	ivNoFuwu.setVisibility(View.INVISIBLE);
            	tvFuwu.setTextColor(mainColor);
            	ivFuwu.setVisibility(View.VISIBLE);
            	tvNoComment.setTextColor(mianHui);
            	ivNoComment.setVisibility(View.INVISIBLE);
            	
                break;
                
            case 4:
            	tvAll.setTextColor(mianHui);
            	ivAll.setVisibility(View.INVISIBLE);
            	tvNoPay.setTextColor(mianHui);
            	ivNoPay.setVisibility(View.INVISIBLE);
            	tvNoFuwu.setTextColor(mianHui);
            	ivNoFuwu.setVisibility(View.INVISIBLE);
            	tvFuwu.setTextColor(mianHui);
            	ivFuwu.setVisibility(View.INVISIBLE);
            	tvNoComment.setTextColor(mainColor);
            	ivNoComment.setVisibility(View.VISIBLE);
            	
                break;
                
            default:
                break;

        }
    }
	
	/**
	 * Serves the prepared fragment list by position; pages are never created here, only returned
	 * from the list built in onInitView.
	 */
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm,
                ArrayList<Fragment> list) {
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

        /**
         * Empty, so the base class never detaches a page that leaves the offscreen range; with the
         * limit of 4, every page stays attached anyway.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

    }  

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Queued messages are removed first so that no pending 10005 reaches frag5 after the
		// activity is gone.
		ownHandler.removeCallbacksAndMessages(null);
		// The guard leaves a newer instance's handler in the static field.
		if (handler_ == ownHandler) {
			handler_ = null;
		}
		ButterKnife.unbind(this);
	}
	

}
