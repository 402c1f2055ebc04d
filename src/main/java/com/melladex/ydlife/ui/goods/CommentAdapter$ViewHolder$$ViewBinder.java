/*
 * Implements ButterKnife's ViewBinder for CommentAdapter.ViewHolder. bind finds each required view
 * by resource id inside source and stores it in the matching holder field, casting it through
 * finder.castView to the field's type. unbind sets all seven fields back to null. bind runs when
 * the ViewHolder constructor calls ButterKnife.bind; unbind is meant to run only after that.
 */
package com.melladex.ydlife.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class CommentAdapter$ViewHolder$$ViewBinder<T extends CommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is absent from
        // source, so every listed view must exist in the row layout.
        view = (View) finder.findRequiredView(source, R.id.iv_comment_user_header, "field 'ivCommentUserHeader'");
        target.ivCommentUserHeader = finder.castView(view, R.id.iv_comment_user_header, "field 'ivCommentUserHeader'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_user_name, "field 'tvCommentUserName'");
        target.tvCommentUserName = finder.castView(view, R.id.tv_comment_user_name, "field 'tvCommentUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
        target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
        target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
        view = (View) finder.findRequiredView(source, R.id.lay_content_tupian, "field 'layContentTupian'");
        target.layContentTupian = finder.castView(view, R.id.lay_content_tupian, "field 'layContentTupian'");
        view = (View) finder.findRequiredView(source, R.id.comnet_line, "field 'comnetLine'");
        // The field is declared as a plain View, so the found view is assigned directly without
        // castView.
        target.comnetLine = view;
        view = (View) finder.findRequiredView(source, R.id.tv_guige, "field 'tvGuige'");
        target.tvGuige = finder.castView(view, R.id.tv_guige, "field 'tvGuige'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference lets the holder stop pointing at views of a layout that is no
        // longer in use.
        target.ivCommentUserHeader = null;
        target.tvCommentUserName = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.layContentTupian = null;
        target.comnetLine = null;
        target.tvGuige = null;
    }
}
