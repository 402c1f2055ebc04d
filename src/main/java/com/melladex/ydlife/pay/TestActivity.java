/*
 * Screen that runs the whole Alipay flow inherited from PayZFBOLDActivity, then swaps in the
 * activity_test layout after the base setup has run.
 */
package com.melladex.ydlife.pay;

import android.os.Bundle;

import com.melladex.ydlife.R;
import com.melladex.ydlife.pay.zfbold.PayZFBOLDActivity;

public class TestActivity extends PayZFBOLDActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
	}

}
