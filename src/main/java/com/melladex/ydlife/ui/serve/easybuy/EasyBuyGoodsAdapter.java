/*
 * Shows each EasyBuyFloorBean as a row with a banner image above a three-column grid of its goods,
 * and turns banner taps into screen launches. onBindViewHolder loads the banner with Glides,
 * converts the floor's raw goods maps into GoodsBean objects for a new GoodsAdapter, and attaches
 * a click handler that parses the floor's jump string. A tap in the grid opens
 * GoodsDetailsActivity for the tapped goods id. The floor list passed in is stored as given, so
 * the caller must notify this adapter after changing it.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.core.control.Glides;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.EasyBuyFloorBean;
import com.melladex.ydlife.model.GoodsBean;
import com.melladex.ydlife.ui.TWActivity;
import com.melladex.ydlife.ui.adapter.GoodsAdapter;
import com.melladex.ydlife.ui.goods.GoodsDetailsActivity;
import com.melladex.ydlife.ui.serve.finance.FinanceActivity;
import com.melladex.ydlife.ui.serve.government.GovernmentActivity;
import com.melladex.ydlife.ui.serve.handyPeople.HandyPeopleActivity;
import com.melladex.ydlife.ui.serve.health.HealthServeActivity;
import com.melladex.ydlife.ui.serve.logistics.LogisticsActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.social.SocialActivity;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商店Adapter
 */
public class EasyBuyGoodsAdapter extends RecyclerView.Adapter<EasyBuyGoodsAdapter.ViewHolder> {
    private Context mContext;
    private int type;
    private List<EasyBuyFloorBean> list=new ArrayList<>();
    private Handler handler;
    public  Display currDisplay;
    public int displayWidth, displayHeight;

    /**
     * context must be an Activity, because the constructor casts it to read the window's default
     * display; any other Context throws ClassCastException. The given list replaces the empty
     * initial one and must not be null, since getItemCount calls size on it.
     */
    public EasyBuyGoodsAdapter(Context context, int Type,List<EasyBuyFloorBean> list,Handler handler) {
        this.mContext = context;
        this.type = Type;
        this.list=list;
        this.handler=handler;
        currDisplay =(((Activity)context)).getWindowManager().getDefaultDisplay();//获取屏幕当前分辨率
        displayWidth = currDisplay.getWidth();
        displayHeight = currDisplay.getHeight();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_easy_buy_floor, parent, false);
        ViewHolder ret = new ViewHolder(v);
        return ret;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final EasyBuyFloorBean item = list.get(position);
        //设置图片
        if(!StringUtil.isEmpty(item.getFlooradpic())){
            // A missing or empty picture URL falls back to the bundled placeholder, and loadNew is
            // given that same placeholder as well.
            Glides.getInstance().loadNew(mContext,item.getFlooradpic(), holder.ivFloor, R.drawable.default_image_3_1);
        }else{
            Glides.getInstance().load(mContext,R.drawable.default_image_3_1, holder.ivFloor);
        }
        // Every bind creates a new layout manager and a new GoodsAdapter, so a recycled holder
        // never keeps the goods grid of its previous floor. Nested scrolling is turned off so the
        // inner grid moves with the outer list instead of scrolling on its own.
        holder.reclyView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        holder.reclyView.setNestedScrollingEnabled(false);
        final List<GoodsBean> goodList = new ArrayList<>();
        final GoodsAdapter recyclerAdapter = new GoodsAdapter(mContext, goodList);
        holder.reclyView.setAdapter(recyclerAdapter);
        goodList.clear();
        try {
            // The floor's goods arrive as a list of maps. Any exception during conversion is
            // caught and printed, which leaves the grid empty. The item listener is set only when
            // at least one goods entry exists.
            List<GoodsBean> beanList = GsonUtil.convertListMap2ListBean(item.getFloorgoodslist(), GoodsBean.class);
            if (beanList != null && beanList.size() > 0) {
                goodList.addAll(beanList);
                recyclerAdapter.setOnRecyclerViewItemListener(new GoodsAdapter.OnRecyclerViewItemListener() {
                    @Override
                    public void onItemClickListener(View view, int position) {
                        // Here position is the inner grid's position, which shadows the outer one,
                        // and it indexes goodList directly.
                        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodList.get(position).getGoodsid()));
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerAdapter.notifyDataSetChanged();

        holder.ivFloor.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The jump string picks the target. Null does nothing, and a string containing
                // http opens a web page. A string with ? and no http is routed by the text before
                // the first ?, and any other string is ignored.
                String urladdress=item.getFlooradjump();
                if(urladdress==null) return;
                if(urladdress.contains("?")&&!urladdress.contains("http")){
                    // This local type shadows the adapter's type field. Each route reads its
                    // argument as the text after the first =, so every route needs an = after the
                    // ?, or the array index throws.
                    String type=urladdress.split("\\?")[0];

                    switch (type){
                        case "MenuType"://菜单类型
                            // Example: MenuType?id=3 yields 3 and opens HandyPeopleActivity.
                            // Numbers outside 1 to 8 open nothing, and a non-numeric value makes
                            // parseInt throw.
                            int eightServeType=Integer.parseInt(urladdress.split("=")[1]);
                            switch (eightServeType){
                                case 1://政务检索
                                    mContext.startActivity(new Intent(mContext, GovernmentActivity.class));
                                    break;
                                case 2://物业
                                    mContext.startActivity(new Intent(mContext, PropertyActivity.class));
                                    break;
                                case 3://便民
                                    mContext.startActivity(new Intent(mContext, HandyPeopleActivity.class));
                                    break;
                                case 4://社保
                                    mContext.startActivity(new Intent(mContext, SocialActivity.class));
                                    break;
                                case 5://物流
                                    mContext.startActivity(new Intent(mContext,LogisticsActivity.class));
                                    break;
                                case 6://购物
                                    mContext.startActivity(new Intent(mContext,EasyBuyActivity.class));
                                    break;
                                case 7://就进医疗
                                    mContext.startActivity(new Intent(mContext,HealthServeActivity.class));
                                    break;
                                case 8://便民金融
                                    mContext.startActivity(new Intent(mContext,FinanceActivity.class));
                                    break;
                            }
                            break;
                        case "EverydayGoodsInfo"://每日好物商品信息
                            String goodId=urladdress.split("=")[1];
                            mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class).putExtra("id", goodId));
                            break;
                        case "TeletextMessage"://图文详情 商品详情
                            String typename=urladdress.split("=")[1];
                            // The same text after = is sent as both the title and the typename
                            // extra, and type is always 1.
                            mContext.startActivity(new Intent(mContext, GoodDataDetailActivity.class).putExtra("title",typename).putExtra("typename",typename).putExtra("type",1));

                            break;
                        case "ShoppingSeek"://购物 搜索
                            String content=urladdress.split("=")[1];
                            // Example: ShoppingSeek?k=Fruit_12 gives content Fruit_12, title Fruit
                            // and category id 12. Without an underscore, or with a non-numeric id,
                            // the lookup throws.
                            String title=content.split("_")[0];
                            int id=Integer.parseInt(content.split("_")[1]);
                            mContext.startActivity(new Intent(mContext,GoodsListActivity.class)
                            .putExtra("leave",3)
                            .putExtra("indexCategoryId",id)
                            .putExtra("title",title));
                            break;


                    }





                }else if(urladdress.contains("http")){
                    // Any string that contains http anywhere, not only at the start, goes to
                    // TWActivity with the floor name as its title.
                    mContext.startActivity(new Intent(mContext, TWActivity.class).putExtra("url",""+urladdress).putExtra("title",item.getFloorname()));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-visible so the generated ViewBinder in this package can assign them.
     * ButterKnife.bind fills them when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_floor)
        ImageView ivFloor;
        @Bind(R.id.recyclerView)
        RecyclerView reclyView;
        @Bind(R.id.ll_easy_floor)
        LinearLayout llEasyFloor;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
