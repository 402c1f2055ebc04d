package com.melladex.ydlife.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melladex.ydlife.R;

/**
 * The title bar every screen puts on top in place of an action bar: a back button on the left, a
 * centred title, two optional right buttons and an optional right text.
 */
public class MyTitleView extends RelativeLayout {

    private ImageView btnLeft;
    private TextView tvTitle;
    private ImageView btnRight;
    private ImageView btnRight2;
    private TextView tvRight;

    private LeftBtnListener leftBtnListener;
    private RightTxtListener rightTxtListener;

    public MyTitleView(Context context) {
        this(context, null);
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_my_title, this, true);
        btnLeft = (ImageView) findViewById(R.id.btn_title_left);
        tvTitle = (TextView) findViewById(R.id.tv_title_text);
        btnRight = (ImageView) findViewById(R.id.btn_title_right);
        btnRight2 = (ImageView) findViewById(R.id.btn_title_right2);
        tvRight = (TextView) findViewById(R.id.tv_title_right);

        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftBtnListener != null) {
                    leftBtnListener.onLeftBtnClick();
                }
            }
        });
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightTxtListener != null) {
                    rightTxtListener.onRightTxtClick();
                }
            }
        });
        if (getBackground() == null) {
            setBgColor(2);
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * 1: brand-colour bar with white text (goes with back_white); 2: white bar and 3: light grey
     * bar, both with dark text (go with back_black).
     */
    public void setBgColor(int type) {
        switch (type) {
            case 1:
                setBackgroundResource(R.color.txt_ffb32c);
                tvTitle.setTextColor(Color.WHITE);
                tvRight.setTextColor(Color.WHITE);
                break;
            case 3:
                setBackgroundResource(R.color.bg_f5f5f5);
                tvTitle.setTextColor(getResources().getColor(R.color.txt_333333));
                tvRight.setTextColor(getResources().getColor(R.color.txt_333333));
                break;
            default:
                setBackgroundResource(R.color.white);
                tvTitle.setTextColor(getResources().getColor(R.color.txt_333333));
                tvRight.setTextColor(getResources().getColor(R.color.txt_333333));
                break;
        }
    }

    public void setLeftBackGround(int res) {
        btnLeft.setImageResource(res);
    }

    public void setLeftButtonVisibility(int visibility) {
        btnLeft.setVisibility(visibility);
    }

    public void setRightButtonVisibility(int visibility) {
        btnRight.setVisibility(visibility);
    }

    public void setRight2ButtonVisibility(int visibility) {
        btnRight2.setVisibility(visibility);
    }

    public void setRightTxtTitle(String title) {
        tvRight.setText(title);
    }

    public void setRightTxtVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }

    public void setLeftBtnListener(LeftBtnListener listener) {
        this.leftBtnListener = listener;
    }

    public void setRightTxtListener(RightTxtListener listener) {
        this.rightTxtListener = listener;
    }

    public interface LeftBtnListener {
        void onLeftBtnClick();
    }

    public interface RightTxtListener {
        void onRightTxtClick();
    }
}
