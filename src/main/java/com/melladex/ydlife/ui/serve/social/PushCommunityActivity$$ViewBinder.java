/*
 * Wires PushCommunityActivity's seven annotated view fields to views found by ID in the source,
 * and sends clicks on the category row and the commit button to the activity's onViewClicked. bind
 * must run before the activity touches any of these fields. unbind clears the fields again.
 */
package com.melladex.ydlife.ui.serve.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melladex.ydlife.R;
import com.melladex.ydlife.widget.MyTitleView;

public class PushCommunityActivity$$ViewBinder<T extends PushCommunityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the field when the ID is absent from the
        // layout, so a layout missing any of these views fails at bind time rather than with a
        // later null.
        view = finder.findRequiredView(source, R.id.topTitle, "field 'topTitle'");
        target.topTitle = finder.castView(view, R.id.topTitle, "field 'topTitle'");
        view = finder.findRequiredView(source, R.id.tv_classify, "field 'tvClassify'");
        target.tvClassify = finder.castView(view, R.id.tv_classify, "field 'tvClassify'");
        // One lookup serves both the field and the click listener, so the description names both
        // uses and an error message points at each of them.
        view = finder.findRequiredView(source, R.id.ll_choose, "field 'llChoose' and method 'onViewClicked'");
        target.llChoose = finder.castView(view, R.id.ll_choose, "field 'llChoose'");
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.edit_title, "field 'editTitle'");
        target.editTitle = finder.castView(view, R.id.edit_title, "field 'editTitle'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        // The commit button shares the row's handler; onViewClicked tells them apart by view ID.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; nothing in unbind removes the click
        // listeners set in bind.
        target.topTitle = null;
        target.tvClassify = null;
        target.llChoose = null;
        target.editTitle = null;
        target.editContent = null;
        target.reclyView = null;
        target.btnCommit = null;
    }
}
