/*
 * Horizontally scrolling strip of category tabs, built from a list of SpecialCategoryBean. The
 * constructor inflates the strip layout and binds its views. setData records the activity, list
 * and handler, reads the screen width, and calls initData, which rebuilds one tab per bean.
 * Clicking a tab posts message 1049 to the handler and scrolls that tab toward the screen centre
 * via selectTab. The optional type value picks between two label styles.
 */
package com.melladex.ydlife.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.SpecialCategoryBean;
import com.melladex.ydlife.utils.UIUtil;

import java.util.List;

public class SpecialView extends LinearLayout {

    /**
     * These fields are filled by the generated binder during init, which is why they are
     * package-private rather than private.
     */
    @Bind(R.id.mRadioGroup_content)
    LinearLayout mRadioGroup_content;
    @Bind(R.id.mColumnHorizontalScrollView)
    ColumnHorizontalScrollview mColumnHorizontalScrollView;

    @Bind(R.id.lay_left)
    LinearLayout layLeft;
    @Bind(R.id.lay_right)
    LinearLayout layRight;
    @Bind(R.id.lay)
    LinearLayout lay;

    private List<SpecialCategoryBean> classityBeans;
    /**
     * 屏幕宽
     */
    private int mScreenWidth;
    /**
     * Item宽
     */
    private int mItemWidth;
    private Activity mActivity;

    private Context context;

    private int index = 0;

    /**
     * Receives tab-click messages. It must be supplied through setData before any tab is clicked.
     */
    private Handler handler;

    /**
     * A value of 1 uses the small label with checked and unchecked background drawables. Any other
     * value uses the large label with colour only.
     */
    private int type = 0;



    /**
     * margins is 10dp and is used at the strip's outer edges. marginsNormal is 5dp and is the gap
     * between neighbouring tabs.
     */
    private int margins;
    private int marginsNormal;

    public SpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing this as the root attaches the inflated children directly to the view, so binding
        // is done against that hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_scrollview, this);
        ButterKnife.bind(this, view);
        margins = UIUtil.dip2px(context,10);
        marginsNormal = UIUtil.dip2px(context,5);
    }

    /*初始化数据*/
    public void setData(Activity mActivity, List<SpecialCategoryBean> classityBeans, Handler handler) {
        this.mActivity = mActivity;
        this.classityBeans = classityBeans;
        this.handler = handler;

        // Screen width must be known before initData, because tab widths and the centring scroll
        // in selectTab depend on it.
        mScreenWidth = ScreenUtil.getScreenWidth(mActivity);

        initData(classityBeans);
    }

    /*初始化数据*/
    public void setData(Activity mActivity, List<SpecialCategoryBean> classityBeans, Handler handler, int type) {
        this.mActivity = mActivity;
        this.classityBeans = classityBeans;
        this.handler = handler;
        // Unlike the other overload, this one sets type. The other keeps whatever type was last
        // set, which starts at 0.
        this.type = type;
        mScreenWidth = ScreenUtil.getScreenWidth(mActivity);

        initData(classityBeans);
    }

    /**
     * 动态加载标题栏
     */
    public void initData(List<SpecialCategoryBean> newsClassify) {

        // Clearing first means repeated calls replace the tabs instead of appending to them.
        mRadioGroup_content.removeAllViews();
        int count = newsClassify.size();
        // Width is the screen split over at most four tabs. For example, a 1080px screen gives 360
        // for three tabs and 270 for six. An empty list falls back to a quarter, which avoids
        // dividing by zero.
        if (count > 0) {
            if (count > 4) {
                mItemWidth = mScreenWidth / 4;
            } else {
                mItemWidth = mScreenWidth / count;
            }
        } else {
            mItemWidth = mScreenWidth / 4;
        }

        mColumnHorizontalScrollView.setParam(mActivity, mScreenWidth, mRadioGroup_content, layLeft, layRight, lay);


        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // The first tab gets only the outer left margin, the last gets a gap plus the outer
            // right margin, and the rest get just the gap. A single tab takes the first branch, so
            // it has no right margin.
            if (i==0){
                params.setMargins(margins,0,0,0);
            }else if(i==count-1){
                params.setMargins(marginsNormal,0,margins,0);
            }else {
                params.setMargins(marginsNormal,0,0,0);
            }

            // Inflated without a parent, so the layout params are set explicitly here and again in
            // addView.
            View convertView = LayoutInflater.from(context).inflate(R.layout.special_category_view, null);
            convertView.setLayoutParams(params);
            ViewHolder holder = new ViewHolder();
            holder.tvCategoryName = (TextView) convertView.findViewById(R.id.tvCategoryName);
            holder.tvCategoryNameSmall = (TextView) convertView.findViewById(R.id.tvCategoryNameSmall);


            if (count > 0) {
                if (count > 4) {
                    mItemWidth = mScreenWidth / 4;
                } else {
                    mItemWidth = mScreenWidth / count;
                }
            } else {
                mItemWidth = mScreenWidth / 4;
            }

            final SpecialCategoryBean classityBean = newsClassify.get(i);
            // A null bean leaves both labels in their inflated defaults, but the tab is still
            // added and remains clickable.
            if (classityBean != null) {

                if (type == 1){
                    holder.tvCategoryNameSmall.setVisibility(View.VISIBLE);
                    holder.tvCategoryName.setVisibility(View.GONE);
                    holder.tvCategoryNameSmall.setText(classityBean.getName() != null ? classityBean.getName() : "");
                    if (classityBean.isChecked()) {
                        holder.tvCategoryNameSmall.setTextColor(Color.parseColor("#f23232"));
                        holder.tvCategoryNameSmall.setBackgroundResource(R.drawable.shape_special_checked_sel);
                    } else {
                        holder.tvCategoryNameSmall.setTextColor(Color.parseColor("#333333"));
                        holder.tvCategoryNameSmall.setBackgroundResource(R.drawable.shape_special_check_no);
                    }

                }else {
                    holder.tvCategoryNameSmall.setVisibility(View.GONE);
                    holder.tvCategoryName.setVisibility(View.VISIBLE);
                    holder.tvCategoryName.setText(classityBean.getName() != null ? classityBean.getName() : "");
                    if (classityBean.isChecked()) {
                        holder.tvCategoryName.setTextColor(Color.parseColor("#f23232"));
                    } else {
                        holder.tvCategoryName.setTextColor(Color.parseColor("#333333"));
                    }
                }

            }
            // The tag stores the tab's position in the strip.
            convertView.setTag(i);
            final int finalI = i;
            convertView.setOnClickListener(new OnClickListener() {
                private Intent intent;

                @Override
                public void onClick(View arg0) {
                    if (classityBean != null) {
                        // what is 1049, obj is the bean's id and arg1 is the tab position. The
                        // message is only sent for a non-null bean, while the scroll below always
                        // runs.
                        Message msg = handler.obtainMessage(1049,classityBean.getId());
                        msg.arg1 =finalI;
                        msg.sendToTarget();
                    }

                    // This only scrolls. Checked colours reflect isChecked at build time and
                    // change only when initData runs again.
                    selectTab(finalI);


                }
            });

            mRadioGroup_content.addView(convertView, i, params);

        }
    }

    /**
     * Groups the two labels while a tab is being built. It is not stored on the tab view.
     */
    class ViewHolder {
        TextView tvCategoryName;
        TextView tvCategoryNameSmall;
    }

    /**
     * 选择的Column里面的Tab
     */
    public void selectTab(int tab_postion) {
        for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
            View checkView = (View) mRadioGroup_content.getChildAt(tab_postion);
            // 将选中的Tab滚动到屏幕中间
            int k = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            // Scrolls so the tab's midpoint lines up with the screen centre. For example, left 540
            // and width 270 on a 1080px screen give 540 + 135 - 540 = 135. The tab_postion
            // argument must be a valid child index.
            int i2 = l + k / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(i2, 0);

        }
    }



}
