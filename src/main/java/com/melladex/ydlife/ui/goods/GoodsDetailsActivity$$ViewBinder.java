/*
 * Looks up every widget of the goods-details layout inside a source, stores each one in the
 * matching field of a GoodsDetailsActivity, and gives the clickable ones a listener that forwards
 * to the activity's onViewClicked. bind fills all the fields in one pass, and unbind sets the same
 * fields back to null, so the two methods must list the same set. Every lookup is required, so the
 * layout must contain each id, with a compatible widget type, before bind can finish.
 */
package com.melladex.ydlife.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.iwgang.countdownview.CountdownView;

import com.melladex.ydlife.R;
import com.youth.banner.Banner;

/**
 * The bound T lets one binder serve GoodsDetailsActivity or any subclass of it. The fields it
 * writes have no access modifier in the activity, so this class has to sit in the same package to
 * reach them.
 */
public class GoodsDetailsActivity$$ViewBinder<T extends GoodsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * finder resolves each id against source, and target receives the views. target is final
     * because every anonymous click listener below captures it and calls back into it.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch reference is reused for every lookup. Its value only matters between
        // one findRequiredView call and the cast and listener setup that follow it.
        View view;
        // The description names both the field and the method. If R.id.img_back is absent from the
        // layout, the failure message then says which binding needed it. findRequiredView fails at
        // this point rather than handing back null.
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
        // The listener goes on the raw view once the cast has succeeded. DebouncingOnClickListener
        // ignores further clicks until a runnable it posts to the main thread has run, so a fast
        // double tap on back runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // p0 is the clicked view. onViewClicked tells the widgets apart only by
                // p0.getId(), so each id wired here has to be matched by a case there to have any
                // effect.
                target.onViewClicked(p0);
            }
        });
        // castView casts to the declared field type, TextView here. It fails with the given
        // description if the layout uses an incompatible widget class for this id.
        view = finder.findRequiredView(source, R.id.tvCommentTitle, "field 'tvCommentTitle'");
        target.tvCommentTitle = finder.castView(view, R.id.tvCommentTitle, "field 'tvCommentTitle'");
        view = finder.findRequiredView(source, R.id.viewCommentBottom, "field 'viewCommentBottom'");
        // viewCommentBottom is declared as a plain View, so no cast is needed and any widget type
        // with this id is accepted.
        target.viewCommentBottom = view;
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity later gives banner an image loader and an image list and then starts it,
        // and all of that relies on this field being set here first.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.rlBannerBg, "field 'rlBannerBg'");
        target.rlBannerBg = finder.castView(view, R.id.rlBannerBg, "field 'rlBannerBg'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.sell_num, "field 'sellNum'");
        target.sellNum = finder.castView(view, R.id.sell_num, "field 'sellNum'");
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
        target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_good_des, "field 'tvGoodDes'");
        target.tvGoodDes = finder.castView(view, R.id.tv_good_des, "field 'tvGoodDes'");
        view = finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'");
        target.tvSendTime = finder.castView(view, R.id.tv_send_time, "field 'tvSendTime'");
        view = finder.findRequiredView(source, R.id.iv_shop_icon, "field 'ivShopIcon'");
        target.ivShopIcon = finder.castView(view, R.id.iv_shop_icon, "field 'ivShopIcon'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        // Containers can take clicks as well: llShop, a LinearLayout, gets the same debounced
        // forwarding as the image and text views.
        view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
        target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_indroduce, "field 'tvIndroduce'");
        target.tvIndroduce = finder.castView(view, R.id.tv_indroduce, "field 'tvIndroduce'");
        view = finder.findRequiredView(source, R.id.tv_text_detail, "field 'tvTextDetail' and method 'onViewClicked'");
        target.tvTextDetail = finder.castView(view, R.id.tv_text_detail, "field 'tvTextDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_conmment, "field 'tvConmment' and method 'onViewClicked'");
        target.tvConmment = finder.castView(view, R.id.tv_conmment, "field 'tvConmment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // goodsWeb is only stored here. Its settings and HTML content are applied by the activity
        // once detail data arrives.
        view = finder.findRequiredView(source, R.id.goods_web, "field 'goodsWeb'");
        target.goodsWeb = finder.castView(view, R.id.goods_web, "field 'goodsWeb'");
        view = finder.findRequiredView(source, R.id.llTwDetail, "field 'llTwDetail'");
        target.llTwDetail = finder.castView(view, R.id.llTwDetail, "field 'llTwDetail'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.rel_home, "field 'relHome'");
        target.relHome = finder.castView(view, R.id.rel_home, "field 'relHome'");
        // llHome gets a listener even though onResume hides it with GONE for ordinary goods. A
        // GONE view receives no touches, so this handler can only fire in group-buy mode.
        view = finder.findRequiredView(source, R.id.llHome, "field 'llHome' and method 'onViewClicked'");
        target.llHome = finder.castView(view, R.id.llHome, "field 'llHome'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_car, "field 'imgCar'");
        target.imgCar = finder.castView(view, R.id.img_car, "field 'imgCar'");
        view = finder.findRequiredView(source, R.id.rel_shope_car, "field 'relShopeCar'");
        target.relShopeCar = finder.castView(view, R.id.rel_shope_car, "field 'relShopeCar'");
        view = finder.findRequiredView(source, R.id.tvCollectStatus, "field 'tvCollectStatus'");
        target.tvCollectStatus = finder.castView(view, R.id.tvCollectStatus, "field 'tvCollectStatus'");
        // This cart entry and the add and buy buttons below all share onViewClicked, which first
        // checks that the stored user has a mobile phone before acting.
        view = finder.findRequiredView(source, R.id.llGoodCart, "field 'llGoodCart' and method 'onViewClicked'");
        target.llGoodCart = finder.castView(view, R.id.llGoodCart, "field 'llGoodCart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnCartAdd, "field 'btnCartAdd' and method 'onViewClicked'");
        target.btnCartAdd = finder.castView(view, R.id.btnCartAdd, "field 'btnCartAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The activity's countdown-end listener also writes btnPayGood, changing its text and
        // clickability, so this field must be bound before any countdown can finish.
        view = finder.findRequiredView(source, R.id.btn_pay_good, "field 'btnPayGood' and method 'onViewClicked'");
        target.btnPayGood = finder.castView(view, R.id.btn_pay_good, "field 'btnPayGood'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        // Despite its id, toTopBtn is the favourite icon. onViewClicked uses it to send the
        // favourite on/off request.
        view = finder.findRequiredView(source, R.id.toTopBtn, "field 'toTopBtn' and method 'onViewClicked'");
        target.toTopBtn = finder.castView(view, R.id.toTopBtn, "field 'toTopBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlMain, "field 'rlMain'");
        target.rlMain = finder.castView(view, R.id.rlMain, "field 'rlMain'");
        // This label and the three filter labels below all forward to onViewClicked, which opens
        // the comment list with a different type extra for each id.
        view = finder.findRequiredView(source, R.id.tv_all_comment, "field 'tvAllComment' and method 'onViewClicked'");
        target.tvAllComment = finder.castView(view, R.id.tv_all_comment, "field 'tvAllComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_good_comment, "field 'tvGoodComment' and method 'onViewClicked'");
        target.tvGoodComment = finder.castView(view, R.id.tv_good_comment, "field 'tvGoodComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mid_comment, "field 'tvMidComment' and method 'onViewClicked'");
        target.tvMidComment = finder.castView(view, R.id.tv_mid_comment, "field 'tvMidComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_bad_comment, "field 'tvBadComment' and method 'onViewClicked'");
        target.tvBadComment = finder.castView(view, R.id.tv_bad_comment, "field 'tvBadComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_Comment, "field 'llComment'");
        target.llComment = finder.castView(view, R.id.ll_Comment, "field 'llComment'");
        view = finder.findRequiredView(source, R.id.ll_brief_desc, "field 'llBriefDesc'");
        target.llBriefDesc = finder.castView(view, R.id.ll_brief_desc, "field 'llBriefDesc'");
        view = finder.findRequiredView(source, R.id.tv_price_type, "field 'tvPriceType'");
        target.tvPriceType = finder.castView(view, R.id.tv_price_type, "field 'tvPriceType'");
        view = finder.findRequiredView(source, R.id.tv_spec_one, "field 'tvSpecOne'");
        target.tvSpecOne = finder.castView(view, R.id.tv_spec_one, "field 'tvSpecOne'");
        view = finder.findRequiredView(source, R.id.tv_spec_two, "field 'tvSpecTwo'");
        target.tvSpecTwo = finder.castView(view, R.id.tv_spec_two, "field 'tvSpecTwo'");
        view = finder.findRequiredView(source, R.id.tv_group_need_num, "field 'tvGroupNeedNum'");
        target.tvGroupNeedNum = finder.castView(view, R.id.tv_group_need_num, "field 'tvGroupNeedNum'");
        view = finder.findRequiredView(source, R.id.tv_group_buynum_spec, "field 'tvGroupBuynumSpec'");
        target.tvGroupBuynumSpec = finder.castView(view, R.id.tv_group_buynum_spec, "field 'tvGroupBuynumSpec'");
        view = finder.findRequiredView(source, R.id.ll_play, "field 'llPlay'");
        target.llPlay = finder.castView(view, R.id.ll_play, "field 'llPlay'");
        // countDownViewDay comes from the cn.iwgang countdown library. The activity starts it with
        // a millisecond duration when group-buy data arrives.
        view = finder.findRequiredView(source, R.id.countDownViewDay, "field 'countDownViewDay'");
        target.countDownViewDay = finder.castView(view, R.id.countDownViewDay, "field 'countDownViewDay'");
        // llCheckMore is the only way to reach the full comment list besides the count labels.
        // setData shows it only when there are more than four comments.
        view = finder.findRequiredView(source, R.id.ll_check_more, "field 'llCheckMore' and method 'onViewClicked'");
        target.llCheckMore = finder.castView(view, R.id.ll_check_more, "field 'llCheckMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // reclyView is only bound here. The activity gives it its layout manager and adapter in
        // onInitView.
        view = finder.findRequiredView(source, R.id.reclyView, "field 'reclyView'");
        target.reclyView = finder.castView(view, R.id.reclyView, "field 'reclyView'");
        view = finder.findRequiredView(source, R.id.ll_no_coment, "field 'llNoComent'");
        target.llNoComent = finder.castView(view, R.id.ll_no_coment, "field 'llNoComent'");
        view = finder.findRequiredView(source, R.id.tv_no_good, "field 'tvNoGood'");
        target.tvNoGood = finder.castView(view, R.id.tv_no_good, "field 'tvNoGood'");
        view = finder.findRequiredView(source, R.id.ll_send_time, "field 'llSendTime'");
        // llSendTime is shown or hidden by the activity depending on whether the goods carry a
        // delivery description.
        target.llSendTime = finder.castView(view, R.id.ll_send_time, "field 'llSendTime'");
    }

    /**
     * Only the field references are cleared here. The click listeners stay attached to the view
     * objects themselves.
     */
    @Override public void unbind(T target) {
        target.imgBack = null;
        target.tvCommentTitle = null;
        target.viewCommentBottom = null;
        target.imgShare = null;
        target.banner = null;
        target.rlBannerBg = null;
        target.tvGoodsPrice = null;
        target.sellNum = null;
        target.tvOldPrice = null;
        target.tvGoodsName = null;
        target.tvGoodDes = null;
        target.tvSendTime = null;
        target.ivShopIcon = null;
        target.tvShopName = null;
        target.llShop = null;
        target.tvIndroduce = null;
        target.tvTextDetail = null;
        target.tvConmment = null;
        target.goodsWeb = null;
        target.llTwDetail = null;
        target.scrollView = null;
        target.relHome = null;
        target.llHome = null;
        target.imgCar = null;
        target.relShopeCar = null;
        target.tvCollectStatus = null;
        target.llGoodCart = null;
        target.btnCartAdd = null;
        target.btnPayGood = null;
        target.llBottom = null;
        target.toTopBtn = null;
        target.rlMain = null;
        target.tvAllComment = null;
        target.tvGoodComment = null;
        target.tvMidComment = null;
        target.tvBadComment = null;
        target.llComment = null;
        target.llBriefDesc = null;
        target.tvPriceType = null;
        target.tvSpecOne = null;
        target.tvSpecTwo = null;
        target.tvGroupNeedNum = null;
        target.tvGroupBuynumSpec = null;
        target.llPlay = null;
        target.countDownViewDay = null;
        target.llCheckMore = null;
        target.reclyView = null;
        target.llNoComent = null;
        target.tvNoGood = null;
        // llSendTime is also the last field set in bind. Any field added there needs a matching
        // null assignment in this method.
        target.llSendTime = null;
    }
}
