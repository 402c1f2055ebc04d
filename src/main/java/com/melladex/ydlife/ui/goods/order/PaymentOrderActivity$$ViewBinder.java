/*
 * Fills the payment order screen's view fields from its layout and wires its tab clicks. bind
 * looks up each view by id, casts it into the matching field of the target, and attaches a click
 * listener to the three tab containers. unbind clears every field that bind set. bind must run
 * once the layout is in place, before any field is used, and unbind only after that.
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

public class PaymentOrderActivity$$ViewBinder<T extends PaymentOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field if the id is absent from the
        // layout, so the layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.top_title, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.tv_wuye_fee, "field 'tvWuyeFee'");
        target.tvWuyeFee = finder.castView(view, R.id.tv_wuye_fee, "field 'tvWuyeFee'");
        view = finder.findRequiredView(source, R.id.iv_wuye_fee, "field 'ivWuyeFee'");
        target.ivWuyeFee = finder.castView(view, R.id.iv_wuye_fee, "field 'ivWuyeFee'");
        // This view is both stored in a field and given a click handler, which is why the
        // description text names the field and the method.
        view = finder.findRequiredView(source, R.id.ll_wuye_fee, "field 'llWuyeFee' and method 'onViewClicked'");
        target.llWuyeFee = finder.castView(view, R.id.ll_wuye_fee, "field 'llWuyeFee'");
        // The three tab containers each get their own debouncing listener, and all forward to the
        // same onViewClicked. The activity then tells the tabs apart by view id, so a container
        // whose id is missing from that switch does nothing. Rapid repeat taps collapse into one
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_parking_fee, "field 'tvParkingFee'");
        target.tvParkingFee = finder.castView(view, R.id.tv_parking_fee, "field 'tvParkingFee'");
        view = finder.findRequiredView(source, R.id.iv_parking_fee, "field 'ivParkingFee'");
        target.ivParkingFee = finder.castView(view, R.id.iv_parking_fee, "field 'ivParkingFee'");
        view = finder.findRequiredView(source, R.id.ll_parking_fee, "field 'llParkingFee' and method 'onViewClicked'");
        target.llParkingFee = finder.castView(view, R.id.ll_parking_fee, "field 'llParkingFee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_call_fee, "field 'tvCallFee'");
        target.tvCallFee = finder.castView(view, R.id.tv_call_fee, "field 'tvCallFee'");
        view = finder.findRequiredView(source, R.id.iv_call_fee, "field 'ivCallFee'");
        target.ivCallFee = finder.castView(view, R.id.iv_call_fee, "field 'ivCallFee'");
        view = finder.findRequiredView(source, R.id.ll_call_fee, "field 'llCallFee' and method 'onViewClicked'");
        target.llCallFee = finder.castView(view, R.id.ll_call_fee, "field 'llCallFee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager gets no listener here; the activity sets its adapter and page listener itself
        // in onInitView.
        view = finder.findRequiredView(source, R.id.viewPagerInner, "field 'viewPagerInner'");
        target.viewPagerInner = finder.castView(view, R.id.viewPagerInner, "field 'viewPagerInner'");
    }

    @Override
    public void unbind(T target) {
        // These are the same eleven fields bind assigns, so the target holds no view references
        // afterwards; the click listeners stay on the views themselves.
        target.topTitle = null;
        target.tvWuyeFee = null;
        target.ivWuyeFee = null;
        target.llWuyeFee = null;
        target.tvParkingFee = null;
        target.ivParkingFee = null;
        target.llParkingFee = null;
        target.tvCallFee = null;
        target.ivCallFee = null;
        target.llCallFee = null;
        target.viewPagerInner = null;
    }
}
