/*
 * Builder-style wrapper that shows a Dialog with a title, a message and three buttons. The
 * constructor only caches the default display. builder() must be called next, because it inflates
 * the layout, creates the dialog and sizes it. The setters fill in text and click handlers and
 * return this for chaining. show() stops outside touches from closing the dialog and then displays
 * it. Each button runs the caller's listener first and then dismisses the dialog.
 */
package com.melladex.ydlife.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melladex.ydlife.R;

public class DialogView{
	
	Button btnThree;
	Button btnTwo;
	Button btnOne;
	TextView tvTitle;
	TextView tvContent;
	private Dialog dialog;
	LinearLayout lLayoutBg;
	
	private Context context;
	private Display display;
	public DialogView(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		this.display = display;
	}
	
    /**
     * All the setters below use the views and dialog created here, so this has to run before them.
     */
    public DialogView builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_three_btn, null);
        lLayoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        
        btnThree = (Button) view.findViewById(R.id.btn_three);
        btnTwo = (Button) view.findViewById(R.id.btn_two);
        btnOne = (Button) view.findViewById(R.id.btn_one);
        
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.DialogViewStyle);
        dialog.setContentView(view);
        
        // 调整dialog背景大小
		lLayoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
				FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    public DialogView setTitle(String title) {
    	// An empty string hides the title view instead of showing blank text.
    	if("".equals(title)){
    		tvTitle.setVisibility(View.GONE);
    	}else{
    		tvTitle.setText(title);
    	}
        return this;
    }
    
    public DialogView setMsg(String msg) {
    	if("".equals(msg)){
    		tvContent.setVisibility(View.GONE);
    	}else{
    		tvContent.setText(msg);
    	}
        return this;
    }

    public DialogView setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * An empty label falls back to "确定". The listener must be non-null, because it is called
     * before the dialog is dismissed.
     */
    public DialogView setPositiveButton(String text, final View.OnClickListener listener) {
    	if("".equals(text)){
    		btnOne.setText("确定");
    	}else{
    		btnOne.setText(text);
    	}
    	btnOne.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
    	
        return this;
    }
    
    public DialogView setNegativeButton(String text, final View.OnClickListener listener) {
    	if("".equals(text)){
    		btnTwo.setText("取消");
    	}else{
    		btnTwo.setText(text);
    	}
    	
    	btnTwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
        return this;
    }
    
    /**
     * Third button; an empty label falls back to "取消", the same as the negative button.
     */
    public DialogView setDissButton(String text, final View.OnClickListener listener) {
    	if("".equals(text)){
    		btnThree.setText("取消");
    	}else{
    		btnThree.setText(text);
    	}
    	
    	btnThree.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
        return this;
    }
    
    public void show() {
    	// Outside touches never close the dialog; whether the back key can close it is left to
    	// setCancelable.
    	dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
