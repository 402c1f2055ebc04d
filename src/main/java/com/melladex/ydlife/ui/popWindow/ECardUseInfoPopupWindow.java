/*
 * Inflates the rules layout into a full-screen, focusable popup and wires its close button to
 * dismiss.
 */
package com.melladex.ydlife.ui.popWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melladex.ydlife.R;

/**
 * Shows the e-card usage rules over the e-card screen; its button (or Back) closes it.
 */
public class ECardUseInfoPopupWindow extends PopupWindow {
    private Context mContext;
    private Handler handler;

    public ECardUseInfoPopupWindow(Context context, Handler handler) {
        super(context);
        this.mContext = context;
        this.handler = handler;
        View view = LayoutInflater.from(context).inflate(R.layout.popwin_e_card_use_info, null);
        view.findViewById(R.id.btn_e_card_info_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the Back key goes to the popup and closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A half-transparent black background covers the screen behind the rules.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
