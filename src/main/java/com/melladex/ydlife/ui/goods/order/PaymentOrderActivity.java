/*
 * Shows a three-tab screen of payment orders, each tab backed by its own fragment page in a
 * ViewPager. onInitView sets up the title bar, builds the three fragments in a fixed order, and
 * opens on the page given by the intent's item_position extra. Tab taps (onViewClicked) and swipes
 * (onPageSelected) both go through setOnPageSelect. That method highlights the chosen tab's label
 * and marker and greys out the other two, so the tab styling and the pager index stay in step.
 * Page indexes 0, 1 and 2 mean the same tabs everywhere in the class.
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

//缴费订单
public class PaymentOrderActivity extends AbsBaseActivity {


    @Bind(R.id.top_title)
    MyTitleView topTitle;//顶部标题
    @Bind(R.id.tv_wuye_fee)
    TextView tvWuyeFee;//物业费
    @Bind(R.id.iv_wuye_fee)
    TextView ivWuyeFee;//物业费底部三角形绿色
    @Bind(R.id.ll_wuye_fee)
    LinearLayout llWuyeFee;//物业费点击按钮
    @Bind(R.id.tv_parking_fee)
    TextView tvParkingFee;//停车费
    @Bind(R.id.iv_parking_fee)
    TextView ivParkingFee;//停车费底部三角形绿色
    @Bind(R.id.ll_parking_fee)
    LinearLayout llParkingFee;//停车费点击按钮
    @Bind(R.id.tv_call_fee)
    TextView tvCallFee;//催费
    @Bind(R.id.iv_call_fee)
    TextView ivCallFee;//催费底部三角形绿色
    @Bind(R.id.ll_call_fee)
    LinearLayout llCallFee;//催费点击按钮
    @Bind(R.id.viewPagerInner)
    ViewPager viewPagerInner;//内部内容Viewpager

    private int type;

    @Override
    protected void handleMsg(Message msg) throws Exception {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_payment_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which sets the content view from
        // getLayoutResource. It fills all fields marked with @Bind and attaches the tab click
        // handlers.
        ButterKnife.bind(this);
    }

    private int item_position;
    private ArrayList<Fragment> fragmentList;
    private Fragment frag1, frag2, frag3;

    @Override
    protected void onInitView() {
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("缴费订单");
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
        frag1 = PropertyOrderFragment.newInstance();//物业费
        frag2 = CarFeeOrderFragment.newInstance();//停车费
        frag3 = CallOrderFragment.newInstance();//催费
        fragmentList.add(frag1);
        fragmentList.add(frag2);
        fragmentList.add(frag3);

        // The list order sets the page indexes: 0 is frag1, 1 is frag2 and 2 is frag3. These must
        // match the cases in onViewClicked and setOnPageSelect.
        viewPagerInner.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        // A limit of 2 with three pages keeps every page alive whichever one is shown. For
        // example, while page 0 is visible, pages 1 and 2 are still loaded.
        viewPagerInner.setOffscreenPageLimit(2);//viewpager预加载数量
        setViewPagerScrollSpeed(viewPagerInner);//设置viewpager的滑动速度
        // A swipe changes pages without a tab click, so this listener restyles the tabs to match
        // the page that was settled on.
        viewPagerInner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int select) {
                setOnPageSelect(select);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The extra defaults to 0 when it is missing. A value in range selects that page. A
        // negative value such as -1 falls to the else branch and opens the first page.
        item_position = getIntent().getIntExtra("item_position", 0);
        if (item_position >= 0 && item_position <= 3) {
            setOnPageSelect(item_position);
            // setOnPageSelect is called directly as well as through the listener. setCurrentItem
            // fires onPageSelected only when the page actually changes, so opening on page 0 would
            // otherwise leave the tabs unstyled.
            viewPagerInner.setCurrentItem(item_position);
        } else {
            setOnPageSelect(0);
            viewPagerInner.setCurrentItem(0);
        }
    }



    /**
     * Serves pages straight from the shared list, so getCount equals the list size (three here),
     * and getItem returns the same fragment instance for a position every time.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {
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

        /**
         * The body is empty, so a page leaving the offscreen window is not detached. With three
         * pages and a limit of 2 this does not arise.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Each case restyles the tabs before moving the pager. Tapping the tab already on screen still
     * refreshes the styling, even though onPageSelected will not fire.
     */
    @OnClick({R.id.ll_wuye_fee, R.id.ll_parking_fee,R.id.ll_call_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wuye_fee://物业费
                setOnPageSelect(0);
                viewPagerInner.setCurrentItem(0);
                break;
            case R.id.ll_parking_fee://停车费
                setOnPageSelect(1);
                viewPagerInner.setCurrentItem(1);
                break;
            case R.id.ll_call_fee://缴物业催费
                setOnPageSelect(2);
                viewPagerInner.setCurrentItem(2);
                break;

        }
    }

    /**
     * Exactly one tab gets the main colour and a visible marker, and the other two get the grey
     * colour with their markers INVISIBLE, so the row keeps its layout. For example, item 1
     * colours the parking label and shows only its marker. Any value other than 0, 1 or 2 leaves
     * the tabs unchanged.
     */
    public void setOnPageSelect(int item) {
        ColorStateList mainColor = getResources().getColorStateList(R.color.mainnew);
        ColorStateList mianHui = getResources().getColorStateList(R.color.txt_323232);
        switch (item) {
            case 0://物业费
                tvWuyeFee.setTextColor(mainColor);
                ivWuyeFee.setVisibility(View.VISIBLE);
                tvParkingFee.setTextColor(mianHui);
                ivParkingFee.setVisibility(View.INVISIBLE);
                tvCallFee.setTextColor(mianHui);
                ivCallFee.setVisibility(View.INVISIBLE);
                break;
            case 1://停车费
                tvWuyeFee.setTextColor(mianHui);
                ivWuyeFee.setVisibility(View.INVISIBLE);
                tvParkingFee.setTextColor(mainColor);
                ivParkingFee.setVisibility(View.VISIBLE);
                tvCallFee.setTextColor(mianHui);
                ivCallFee.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tvWuyeFee.setTextColor(mianHui);
                ivWuyeFee.setVisibility(View.INVISIBLE);
                tvParkingFee.setTextColor(mianHui);
                ivParkingFee.setVisibility(View.INVISIBLE);
                tvCallFee.setTextColor(mainColor);
                ivCallFee.setVisibility(View.VISIBLE);
                break;

        }
    }

}
