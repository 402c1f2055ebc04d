/*
 * Shows one e-card as a horizontal row with a card number, an account label, a detail label, a
 * close icon and a list of detail entries below them. Every constructor runs initData and then
 * initView, which inflates the row and attaches the list adapter to the shared list field. setList
 * refills that same list in place and refreshes the adapter. Tapping the account or detail label
 * shows or hides the detail list. Tapping the close icon is passed on to the registered delete
 * listener.
 */
package com.melladex.ydlife.widget;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.core.control.XRecyclerViewHelper;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.EcardDetaiBean;
import com.melladex.ydlife.ui.adapter.ECardDetailListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddECardLayout extends LinearLayout implements View.OnClickListener, Serializable {
	private LinearLayout.LayoutParams mLayoutParams;
	private LayoutInflater mInflater;
	private Context mContext;
	public static final int MODE_EDIT_APARTMENT = 2;

	private TextView tv_card_num, tv_account, tv_detail;
	private ImageView iv_close;
	private XRecyclerView mRecyclerView;
	private List<EcardDetaiBean> list = new ArrayList<>();
	private ECardDetailListAdapter recyclerAdapter;
	/**
	 * Tracks whether the detail list is shown. It starts false, so the first tap on the account or
	 * detail label makes the list visible.
	 */
	private boolean isShow;
	private String cardKeys;
	private String cardId;
	private String inputCard;

	public String getCardKeys() {
		return cardKeys;
	}

	public void setCardKeys(String cardKeys) {
		this.cardKeys = cardKeys;
	}

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String id) {
		this.cardId = id;
	}

	public String getInputCard() {
		return inputCard;
	}

	public void setInputCard(String inputCard) {
		this.inputCard = inputCard;
	}

	public void setOnDeleteBuildingListener(OnDeleteBuildingListener onDeleteBuildingListener) {
		this.onDeleteBuildingListener = onDeleteBuildingListener;
	}

	private OnDeleteBuildingListener onDeleteBuildingListener;

	/**
	 * Clears and refills the list instance the adapter already holds instead of replacing it, so
	 * notifyDataSetChanged sees the new rows. Passing null leaves the list empty.
	 */
	public void setList(List<EcardDetaiBean> tempList) {
		list.clear();
		if (tempList != null) {
			list.addAll(tempList);
		}
		recyclerAdapter.notifyDataSetChanged();
	}

	public List<EcardDetaiBean> getList() {
		return list;
	}

	public void setTvCardNum(String s) {
		// Concatenating with "" turns a null argument into the text "null" rather than clearing
		// the label.
		tv_card_num.setText(""+s);
	}

	public String getTvCardNum() {
		return tv_card_num.getText().toString();
	}

	public void setTvAccount(String s) {
		tv_account.setText(""+s);
	}

	public String getTvAccoun() {
		return tv_account.getText().toString();
	}

	public interface OnDeleteBuildingListener {
		public void onDelBulding();
	}

	public AddECardLayout(Context context, int mode) {
		this(context, null, mode);
	}

	public AddECardLayout(Context context, AttributeSet attrs, int mode) {
		this(context, attrs, 0, mode);
	}

	/**
	 * initData must run before initView, because initView reads the inflater, layout params and
	 * context that initData sets.
	 */
	public AddECardLayout(Context context, AttributeSet attrs, int defStyle, int mode) {
		super(context, attrs, defStyle);
		initData(context);
		initView();
	}

	private void initView() {
		setLayoutParams(mLayoutParams);
		setOrientation(HORIZONTAL);
		// The row is inflated without attaching to this view, then added as a child at the end of
		// initView, after all its children are wired.
		View view = mInflater.inflate(R.layout.layout_add_ecard, this, false);
		tv_card_num = (TextView) view.findViewById(R.id.tv_card_num);
		tv_account = (TextView) view.findViewById(R.id.tv_account);
		tv_detail = (TextView) view.findViewById(R.id.tv_detail);
		iv_close = (ImageView) view.findViewById(R.id.iv_close);
		mRecyclerView = (XRecyclerView) view.findViewById(R.id.recyclerView);

		iv_close.setOnClickListener(this);
		tv_account.setOnClickListener(this);
		tv_detail.setOnClickListener(this);

		XRecyclerViewHelper.init().setLinearLayout(mContext, mRecyclerView);
		// This is set after the helper call, so a one-column vertical staggered grid is the layout
		// manager in effect.
		mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
		// The adapter receives the same list object that setList and getList work on.
		recyclerAdapter = new ECardDetailListAdapter(mContext, list);
		mRecyclerView.setAdapter(recyclerAdapter);
		// Pull-to-refresh and load-more are both off, so the list shows only what setList
		// supplies.
		mRecyclerView.setPullRefreshEnabled(false);
		mRecyclerView.setLoadingMoreEnabled(false);

		addView(view);
	}

	private void initData(Context context) {
		mContext = context;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_close:
				// Requires setOnDeleteBuildingListener to have been called before the close icon
				// is tapped.
				onDeleteBuildingListener.onDelBulding();
				break;
			case R.id.tv_account:
			case R.id.tv_detail:
				// Flips the flag and the visibility together so they stay in step. For example,
				// the first tap sets VISIBLE and the second sets GONE.
				if (!isShow) {
					isShow = true;
					mRecyclerView.setVisibility(VISIBLE);
				} else {
					isShow = false;
					mRecyclerView.setVisibility(GONE);
				}
				break;
		}
	}
}
