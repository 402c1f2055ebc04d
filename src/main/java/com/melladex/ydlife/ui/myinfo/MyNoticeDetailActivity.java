/*
 * An activity whose getLayoutResource returns 0 and whose message handling and view setup are
 * empty; it only supplies the AbsBaseActivity overrides.
 */
package com.melladex.ydlife.ui.myinfo;

import android.os.Message;

import com.android.core.base.AbsBaseActivity;

public class MyNoticeDetailActivity extends AbsBaseActivity {


    @Override
    protected int getLayoutResource() {
        return 0;
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {

    }

    @Override
    protected void onInitView() {

    }
}
