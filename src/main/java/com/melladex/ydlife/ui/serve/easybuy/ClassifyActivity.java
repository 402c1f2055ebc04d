/*
 * Shows a two-pane category browser: top-level categories in listViewLeft and the chosen
 * category's children in listViewRight. onInitView shows progress and sends request 2009.
 * handleMsg puts the result into listCate and, on the first non-empty load only, sends 2010 for
 * the first entry; the 2010 result fills listCateTwo, and tapping a left entry sends 2010 for that
 * entry. listCate and listCateTwo are the very lists handed to the two adapters, so they are
 * cleared and refilled in place rather than replaced.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.model.Category;
import com.melladex.ydlife.model.EGoodsCatInfoBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.SecondCatInfoBean;
import com.melladex.ydlife.ui.adapter.CategoryHomeAdapterNew;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyActivity extends AbsBaseActivity {
    @Bind(R.id.listViewLeft)
    ListView listViewLeft;
    @Bind(R.id.listViewRight)
    RecyclerView listViewRight;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.llCateSearch)
    LinearLayout llCateSearch;
    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.tv_search)
    TextView tvSearch;

    private CategoryHomeAdapterNew homeAdapter;
    private CateogryMenuAdapter menuAdapter;

    /**
     * Shared with menuAdapter from initlistView and again through setList in the 2009 branch; the
     * left list indexes it by position.
     */
    ArrayList<Category> listCate = new ArrayList<>();
    /**
     * The right pane's backing list; homeAdapter shows each change made here once
     * notifyDataSetChanged is called.
     */
    ArrayList<Category> listCateTwo = new ArrayList<>();
    /**
     * Set false after the first non-empty 2009 response, so later menu reloads do not reset the
     * right pane to the first category.
     */
    private boolean isFirst = true;

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                // For what 10001 the payload is a NewsResponse whose bdata is read as a map and
                // converted into a bean.
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 2009:// 获取所有一级二级类目
                        hideProgress();
                        EGoodsCatInfoBean catBean = GsonUtil.mapToBean(((Map<String, Object>) result.getBdata()), EGoodsCatInfoBean.class);
                        List<Category> list = GsonUtil.convertListMap2ListBean(catBean.getTopcatlist(), Category.class);
                        listCate.clear();
                        // An empty or null result leaves listCate cleared, with no menu refresh
                        // and no 2010 request, and isFirst stays true for the next load.
                        if (list != null && list.size() > 0) {
                            listCate.addAll(list);
                            menuAdapter.setList(listCate);
                            menuAdapter.notifyDataSetChanged();

                            if (isFirst) {//第一次进入显示二级列表
                                isFirst = false;
                                Map<String, Object> map = new HashMap<>();
                                // Index 0 exists because of the size check above.
                                map.put("goodscatid", listCate.get(0).getGoodscatid());
                                UserApi.postMethod(handler, mContext, 2010, map, null, Urls.GET_SON_GOODS);
                            }
                        }
                        break;
                    case 2010:// 通过goodscatid获取二级/三级类目某商品分类子集
                        hideProgress();
                        SecondCatInfoBean infoBean = GsonUtil.mapToBean(((Map<String, Object>) result.getBdata()), SecondCatInfoBean.class);
                        List<Category> listTwo = GsonUtil.convertListMap2ListBean(infoBean.getSecondcatlist(), Category.class);
                        // Cleared before the check, so an empty answer empties the right pane once
                        // notified.
                        listCateTwo.clear();
                        if (listTwo != null && listTwo.size() > 0) {
                            listCateTwo.addAll(listTwo);
                        }
                        homeAdapter.notifyDataSetChanged();
                        break;
                }
                break;
            // For what 10003 the only effect is hiding the progress indicator, for either request
            // code.
            case 10003:
                int status = msg.arg1;
                switch (status) {
                    case 2009:
                        hideProgress();
                        break;
                    case 2010:
                        hideProgress();
                        break;
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initlistView();
    }


    private void getCategoryList() {
        Map<String, Object> map = new HashMap<>();
        // Sends request 2009 with an empty goodscatid and isparent "1"; the response is handled in
        // handleMsg.
        map.put("goodscatid", "");
        map.put("isparent", "1");
        UserApi.postMethod(handler, mContext, 2009, map, null, Urls.CATEGORY_LIST_ALL);
    }

    private void initlistView() {
        // A span count of 1 makes the staggered layout a single vertical column.
        listViewRight.setLayoutManager(new StaggeredGridLayoutManager
                (1, StaggeredGridLayoutManager.VERTICAL));
        menuAdapter = new CateogryMenuAdapter(mContext, listCate);
        listViewLeft.setAdapter(menuAdapter);
        homeAdapter = new CategoryHomeAdapterNew(mContext, R.layout.category_item_home, listCateTwo);
        listViewRight.setAdapter(homeAdapter);


        listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetInvalidated makes the left list rebuild its rows so the new
                // selection is drawn.
                menuAdapter.setSelectItem(position);
                menuAdapter.notifyDataSetInvalidated();

                Map<String, Object> map = new HashMap<>();
                // The position indexes listCate, the same list menuAdapter shows; the reply
                // replaces the right pane through the 2010 branch.
                map.put("goodscatid", listCate.get(position).getGoodscatid());
                UserApi.postMethod(handler, mContext, 2010, map, null, Urls.GET_SON_GOODS);
            }
        });

    }


    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("全部分类");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override

            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search key action is consumed; returning false for other actions lets
                // the field handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏软键盘
                    ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    Intent i = new Intent(ClassifyActivity.this, GoodsListActivity.class);
                    // A blank query still opens the goods list, with searchName "" and the fixed
                    // title; a non-blank query sends no title.
                    if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                        i.putExtra("title", "全部商品");
                    }
                    i.putExtra("searchName", etSearch.getText().toString().trim());
                    i.putExtra("type", 1);
                    startActivity(i);
                    return true;

                }

                return false;

            }

        });


        // Progress stays visible until a 2009 reply reaches handleMsg with what 10001 or 10003.
        showProgress("正在加载中");
        getCategoryList();
    }


    @OnClick({R.id.ivSearch, R.id.tv_search})
    public void onViewClicked(View view) {
        // Both search views share this path, building the same intent as the keyboard search
        // action.
        switch (view.getId()) {
            case R.id.ivSearch:
            case R.id.tv_search:
                Intent i = new Intent(ClassifyActivity.this, GoodsListActivity.class);
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    i.putExtra("title", "全部商品");
                }
                i.putExtra("searchName", etSearch.getText().toString().trim());
                i.putExtra("type", 1);
                startActivity(i);
                break;
        }
    }
}
