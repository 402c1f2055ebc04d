/*
 * Binds the views of a GoodsListActivity's layout to its fields and wires its filter clicks. Each
 * required view is looked up by id in source, cast to the field's type and stored on target. The
 * three lay_screen layouts get a listener that forwards to target.onViewClicked. unbind later sets
 * every field bound here back to null.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.view.View;

import com.melladex.ydlife.R;

/**
 * T is limited to GoodsListActivity and its subclasses so the code can write that class's
 * package-visible fields directly.
 */
public class GoodsListActivity$$ViewBinder<T extends com.melladex.ydlife.ui.serve.easybuy.GoodsListActivity> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, with the description string
        // in the message, so a layout missing any of these ids fails at bind time rather than
        // later on a null field.
        view = finder.findRequiredView(source, R.id.tv_screen_one, "field 'tvScreenOne'");
        target.tvScreenOne = finder.castView(view, R.id.tv_screen_one, "field 'tvScreenOne'");
        // The description mentions the click method because this view also gets the listener set
        // below, and a missing view would break both.
        view = finder.findRequiredView(source, R.id.lay_screen_one, "field 'layScreenOne' and method 'onViewClicked'");
        target.layScreenOne = finder.castView(view, R.id.lay_screen_one, "field 'layScreenOne'");
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked
        // does not fire more than once for a quick double tap.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_screen_two, "field 'tvScreenTwo'");
        target.tvScreenTwo = finder.castView(view, R.id.tv_screen_two, "field 'tvScreenTwo'");
        view = finder.findRequiredView(source, R.id.img_screen_four, "field 'imgScreenFour'");
        target.imgScreenFour = finder.castView(view, R.id.img_screen_four, "field 'imgScreenFour'");
        view = finder.findRequiredView(source, R.id.lay_screen_two, "field 'layScreenTwo' and method 'onViewClicked'");
        target.layScreenTwo = finder.castView(view, R.id.lay_screen_two, "field 'layScreenTwo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_screen_three, "field 'tvScreenThree'");
        target.tvScreenThree = finder.castView(view, R.id.tv_screen_three, "field 'tvScreenThree'");
        view = finder.findRequiredView(source, R.id.img_screen_three, "field 'imgScreenThree'");
        target.imgScreenThree = finder.castView(view, R.id.img_screen_three, "field 'imgScreenThree'");
        view = finder.findRequiredView(source, R.id.lay_screen_three, "field 'layScreenThree' and method 'onViewClicked'");
        target.layScreenThree = finder.castView(view, R.id.lay_screen_three, "field 'layScreenThree'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        // The rec_view id goes into the field named reclyView; the field name and the id name
        // differ, and both must stay in step with the activity.
        view = finder.findRequiredView(source, R.id.rec_view, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.rec_view, "field 'reclyView'");
        view = finder.findRequiredView(source, R.id.lay_screen, "field 'layScreen'");
        target.layScreen = finder.castView(view, R.id.lay_screen, "field 'layScreen'");
        view = finder.findRequiredView(source, R.id.mMyTitleView, "field 'mMyTitleView'");
        target.mMyTitleView = finder.castView(view, R.id.mMyTitleView, "field 'mMyTitleView'");
        view = finder.findRequiredView(source, R.id.tv_screen_four, "field 'tvScreenFour'");
        target.tvScreenFour = finder.castView(view, R.id.tv_screen_four, "field 'tvScreenFour'");
    }

    @Override
    public void unbind(T target) {
        target.tvScreenOne = null;
        target.layScreenOne = null;
        target.tvScreenTwo = null;
        target.imgScreenFour = null;
        target.layScreenTwo = null;
        target.tvScreenThree = null;
        target.imgScreenThree = null;
        target.layScreenThree = null;
        target.reclyView = null;
        target.layScreen = null;
        target.mMyTitleView = null;
        target.tvScreenFour = null;
    }
}
