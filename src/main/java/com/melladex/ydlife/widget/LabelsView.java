package com.melladex.ydlife.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melladex.ydlife.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows that wrap. Tapping a label selects or unselects it, as the SelectType
 * allows; maxSelect caps a MULTI choice (0 = no cap).
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    public enum SelectType {
        NONE, SINGLE, MULTI
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private final List<Object> labels = new ArrayList<>();
    private final List<Integer> selectPositions = new ArrayList<>();
    private int space;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(10);
    }

    public <T> void setLabels(List<T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        labels.clear();
        selectPositions.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                T data = list.get(i);
                TextView label = new TextView(getContext());
                label.setGravity(Gravity.CENTER);
                label.setPadding(dp(12), dp(6), dp(12), dp(6));
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                label.setBackgroundResource(R.drawable.label_bg);
                label.setTextColor(getResources().getColorStateList(R.color.label_text_color));
                label.setText(provider.getLabelText(label, i, data));
                label.setTag(i);
                label.setOnClickListener(this);
                labels.add(data);
                addView(label);
            }
        }
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearSelect();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
        clearSelect();
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add((T) labels.get(i));
            }
        }
        return list;
    }

    private void clearSelect() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
        selectPositions.clear();
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        switch (selectType) {
            case SINGLE:
                if (!v.isSelected()) {
                    clearSelect();
                    v.setSelected(true);
                    selectPositions.add(position);
                }
                break;
            case MULTI:
                if (v.isSelected()) {
                    v.setSelected(false);
                    selectPositions.remove(Integer.valueOf(position));
                } else if (maxSelect <= 0 || selectPositions.size() < maxSelect) {
                    v.setSelected(true);
                    selectPositions.add(position);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                height += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            x += w + space;
            usedWidth = Math.max(usedWidth, x - space);
            lineHeight = Math.max(lineHeight, h);
        }
        height += lineHeight;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += lineHeight + space;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + space;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
