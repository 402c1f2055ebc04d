/*
 * Connects the order activity to its layout: bind finds each required view by id, casts it to the
 * field's type and stores it, and unbind sets the fields back to null. Each of the five tabs has a
 * label TextView, an indicator TextView and a LinearLayout container. Only the containers get
 * click listeners, and these all forward to the activity's onClick, which switches pages by view
 * id.
 */
package com.melladex.ydlife.ui.goods.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class GoodsOrderActivity$$ViewBinder<T extends GoodsOrderActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder,
            final T target,
            Object source) {

        View view;
        // findRequiredView fails with the quoted description if the id is absent from the source,
        // so the layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.viewPagerInner, "field 'viewPagerInner'");
        target.viewPagerInner = finder.<ViewPager>castView(view, R.id.viewPagerInner, "field 'viewPagerInner'");
        
        view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
        target.tvAll = finder.<TextView>castView(view, R.id.tv_all, "field 'tvAll'");
        
        view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
        target.ivAll = finder.<TextView>castView(view, R.id.iv_all, "field 'ivAll'");
        
        view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
        target.llAll = finder.<LinearLayout>castView(view, R.id.ll_all, "field 'llAll'");
        // Debounced listener: a tap that arrives before the previous click's reset has run on the
        // main thread is dropped, so a quick double tap does not switch pages twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        // The second tab, whose label text the activity sets from the order type.
        view = finder.findRequiredView(source, R.id.tv_no_pay, "field 'tvNoPay'");
        target.tvNoPay = finder.<TextView>castView(view, R.id.tv_no_pay, "field 'tvNoPay'");
        
        view = finder.findRequiredView(source, R.id.iv_no_pay, "field 'ivNoPay'");
        target.ivNoPay = finder.<TextView>castView(view, R.id.iv_no_pay, "field 'ivNoPay'");
        
        // Same forwarding listener as the first tab; onClick tells the tabs apart by view id.
        view = finder.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay' and method 'onClick'");
        target.llNoPay = finder.<LinearLayout>castView(view, R.id.ll_no_pay, "field 'llNoPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        view = finder.findRequiredView(source, R.id.tv_no_fuwu, "field 'tvNoFuwu'");
        target.tvNoFuwu = finder.<TextView>castView(view, R.id.tv_no_fuwu, "field 'tvNoFuwu'");
        
        view = finder.findRequiredView(source, R.id.iv_no_fuwu, "field 'ivNoFuwu'");
        target.ivNoFuwu = finder.<TextView>castView(view, R.id.iv_no_fuwu, "field 'ivNoFuwu'");
        
        // The container id here is lay_no_fuwu, unlike the ll_ ids of the other tabs, and onClick
        // matches on this id.
        view = finder.findRequiredView(source, R.id.lay_no_fuwu, "field 'layNoFuwu' and method 'onClick'");
        target.layNoFuwu = finder.<LinearLayout>castView(view, R.id.lay_no_fuwu, "field 'layNoFuwu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        view = finder.findRequiredView(source, R.id.tv_fuwu, "field 'tvFuwu'");
        target.tvFuwu = finder.<TextView>castView(view, R.id.tv_fuwu, "field 'tvFuwu'");
        
        view = finder.findRequiredView(source, R.id.iv_fuwu, "field 'ivFuwu'");
        target.ivFuwu = finder.<TextView>castView(view, R.id.iv_fuwu, "field 'ivFuwu'");
        
        view = finder.findRequiredView(source, R.id.ll_fuwu, "field 'llFuwu' and method 'onClick'");
        target.llFuwu = finder.<LinearLayout>castView(view, R.id.ll_fuwu, "field 'llFuwu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        view = finder.findRequiredView(source, R.id.tv_no_comment, "field 'tvNoComment'");
        target.tvNoComment = finder.<TextView>castView(view, R.id.tv_no_comment, "field 'tvNoComment'");
        
        view = finder.findRequiredView(source, R.id.iv_no_comment, "field 'ivNoComment'");
        target.ivNoComment = finder.<TextView>castView(view, R.id.iv_no_comment, "field 'ivNoComment'");
        
        // Fifth tab's container; its click selects page 4, the last page.
        view = finder.findRequiredView(source, R.id.ll_no_comment, "field 'llNoComment' and method 'onClick'");
        target.llNoComment = finder.<LinearLayout>castView(view, R.id.ll_no_comment, "field 'llNoComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Title bar bound last; it gets no listener here, because the activity sets up its back
        // button itself.
        view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
        target.topTitle = finder.<MyTitleView>castView(view, R.id.topTitle, "field 'topTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to the views; the click listeners
        // set in bind stay on the views.
        target.viewPagerInner = null;
        target.tvAll = null;
        target.ivAll = null;
        target.llAll = null;
        target.tvNoPay = null;
        target.ivNoPay = null;
        target.llNoPay = null;
        target.tvNoFuwu = null;
        target.ivNoFuwu = null;
        target.layNoFuwu = null;
        target.tvFuwu = null;
        target.ivFuwu = null;
        target.llFuwu = null;
        target.tvNoComment = null;
        target.ivNoComment = null;
        target.llNoComment = null;

        target.topTitle = null;
    }

}
