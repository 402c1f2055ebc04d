/*
 * Base fragment that records its context and the screen size on attach, inflates getLayoutResource
 * in onCreateView, and calls onInitView from onViewCreated once the view exists. Messages posted
 * to handler are run by handleMsg on the main thread, with exceptions printed. The progress
 * dialog, toast and navigation helpers use the attached context, so they need the fragment to be
 * attached.
 */
package com.android.core.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Base of the app's fragments: onCreateView inflates getLayoutResource() (subclasses bind ButterKnife
 * on the returned view), and onInitView() runs once the view exists. Messages sent to handler are
 * passed to handleMsg().
 */
public abstract class AbsBaseFragment extends Fragment {

    protected Context mContext;

    protected int displayWidth;

    protected int displayHeight;

    protected BasePresenter mPresenter;

    private ProgressDialog progressDialog;

    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                handleMsg(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    protected abstract int getLayoutResource();

    protected abstract void onInitView();

    protected abstract void handleMsg(Message msg) throws Exception;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set here, so mContext is null before the fragment is attached.
        mContext = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        displayWidth = dm.widthPixels;
        displayHeight = dm.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    /**
     * No presenter is built for a contract; callers keep their own logic.
     */
    public Object getLogicImpl(Class<?> contract, Object view) {
        return null;
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            // Created once from the attached context and reused. It stays cancelable by back
            // press, since only touches outside it are turned off.
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        Activity activity = getActivity();
        // Skipped when the fragment has no activity, when that activity is finishing, or when the
        // dialog is already showing.
        if (activity != null && !activity.isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void jumpToPage(Class<?> cls) {
        jumpToPage(cls, null, false);
    }

    public void jumpToPage(Class<?> cls, Bundle bundle, boolean finishSelf) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finishSelf closes the host activity, not just the fragment, and only when the fragment
        // still has one.
        if (finishSelf && getActivity() != null) {
            getActivity().finish();
        }
    }
}
