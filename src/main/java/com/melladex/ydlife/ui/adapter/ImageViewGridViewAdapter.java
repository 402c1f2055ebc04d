/*
 * Lays out a three-column grid of picked images or videos and routes taps back through a Handler.
 * Cell size comes from displayWidth, and the image sits 5dp smaller than its frame. An item
 * flagged isLocation shows a local resource, has no delete button, and sends message 11006 when
 * tapped. Other items load their path and show a delete button that sends 11007. Tapping a
 * non-video item opens ViewPagerActivity with every non-empty path. All messages carry the adapter
 * position and the value p, so the handler can tell which grid and which cell they came from.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ImageBean;
import com.melladex.ydlife.ui.imageview.ViewPagerActivity;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.UIUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageViewGridViewAdapter extends RecyclerAdapter<ImageBean> {

    private int displayWidth, displayHeight;
    /**
     * Also changes the cell height formula used in convert.
     */
    private int type;//type 1为动态圈发的布局图片
    private final Handler handler;
    /**
     * When false, image taps only show a toast and send no message and open no viewer.
     */
    private boolean clickAble = true;
    /**
     * Passed back untouched in messages: as arg2 in delete messages and as obj in tap messages for
     * isLocation items.
     */
    private int p;

    public ImageViewGridViewAdapter(Context context, int layoutId, List<ImageBean> datas, int displayWidth, Handler handler) {
        super(context, layoutId, datas);
        this.displayWidth = displayWidth;
        this.handler = handler;
    }

    public ImageViewGridViewAdapter(Context context, int layoutId, List<ImageBean> datas, int displayWidth, Handler handler, int type) {
        super(context, layoutId, datas);
        this.displayWidth = displayWidth;
        this.handler = handler;
        this.type = type;
    }
    public ImageViewGridViewAdapter(Context context, int layoutId, List<ImageBean> datas, int displayWidth, Handler handler, int type, int p) {
        super(context, layoutId, datas);
        this.displayWidth = displayWidth;
        this.handler = handler;
        this.type = type;
        this.p = p;
    }

    public ImageViewGridViewAdapter(Context context, int layoutId, List<ImageBean> datas, Handler handler) {
        super(context, layoutId, datas);
        this.handler = handler;
    }

    public void setClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }

    /**
     * Replaces the list reference only and does not notify the view, so the caller must trigger a
     * refresh.
     */
    public void setDatas(List<ImageBean> datas) {
        this.mDatas = datas;
    }

    @Override
    public void convert(RecyclerViewHolder holder, final ImageBean imageBean) {
        ImageView view = holder.getView(R.id.iv_image);
        final ImageView iv_del = holder.getView(R.id.iv_del);
        ImageView ivPlay = holder.getView(R.id.ivPlay);

        final FrameLayout flaImage = holder.getView(R.id.flaImage);
        LinearLayout.LayoutParams paramLT = (LinearLayout.LayoutParams) flaImage.getLayoutParams();
        // Type 1 uses the cell width, displayWidth/3 minus 10dp. Other types use (displayWidth/3 -
        // 10 px) * 1.4 with integer division first, so 1080 gives (360 - 10) * 1.4 = 490.
        double heigth = (type == 1) ? displayWidth / 3 - UIUtil.dip2px(mContext,10) : (displayWidth / 3 - 10) * 1.4;
        // Visibility is set both ways because recycled cells may still show the play icon from an
        // earlier item.
        if (imageBean.getChoosedType() == 1) {//类型为1，为视频
            ivPlay.setVisibility(View.VISIBLE);
        } else {
            ivPlay.setVisibility(View.GONE);
        }
        paramLT.width = displayWidth / 3 - UIUtil.dip2px(mContext,10);
        paramLT.height = (int) heigth;
        FrameLayout.LayoutParams paramL = (FrameLayout.LayoutParams) view.getLayoutParams();
        // The image is inset 5dp inside its frame in both dimensions.
        paramL.width = paramLT.width - UIUtil.dip2px(mContext,5);
        paramL.height = paramLT.height - UIUtil.dip2px(mContext,5);
        view.setLayoutParams(paramL);

        if (imageBean.isLocation()) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_del.setVisibility(View.GONE);
            Glides.getInstance().load(mContext,imageBean.getResourse(),view);
        } else {
            if (imageBean.getChoosedType() == 1) {//类型为1，为视频
                // Videos use CENTER_INSIDE so the whole frame stays visible; pictures use
                // CENTER_CROP to fill the cell.
                view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (type == 1) {

                Glides.getInstance().load(mContext,imageBean.getPath(),view,R.drawable.friend_publish_picture);
            } else {
                Glides.getInstance().load(mContext,imageBean.getPath(),view,R.drawable.friend_publish_picture);
            }
            iv_del.setVisibility(View.VISIBLE);
            iv_del.setOnClickListener(new View.OnClickListener() {
                public Intent intent;

                @Override
                public void onClick(View view) {
                    Message msg = handler.obtainMessage(11007);
                    // The position is read when the tap happens, so it stays correct after earlier
                    // cells have been removed.
                    msg.arg1 = holder.getAdapterPosition();
                    msg.arg2 = p;
                    msg.sendToTarget();
                }
            });
        }

        view.setOnClickListener(new View.OnClickListener() {
            public Intent intent;

            @Override
            public void onClick(View view) {
                if (!clickAble) {
                    ToastUtil.show("图片正在上传，请稍后重试");
                } else {
                    // isLocation items hand the tap back as 11006, with the position, the item's
                    // choose type and p.
                    if (imageBean.isLocation()) {
                        Message msg = handler.obtainMessage(11006);
                        msg.arg1 = holder.getAdapterPosition();
                        msg.arg2 = imageBean.getChooseType();
                        msg.obj = p;
                        msg.sendToTarget();
                    } else {
                        // Remote videos (choosed type 1) ignore taps. Pictures open the viewer
                        // with every non-empty path in the current list.
                        if (imageBean.getChoosedType() != 1) {
                            List<String> adList = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                if (mDatas != null && !StringUtil.isNullOrEmpty(mDatas.get(i).getPath())) {
                                    adList.add(mDatas.get(i).getPath());
                                }
                            }
                            Intent intent = new Intent(mContext, ViewPagerActivity.class);
                            // The cast is needed because putExtra has no List overload; ArrayList
                            // is Serializable.
                            intent.putExtra("list", (Serializable) adList);
                            intent.putExtra("position", holder.getAdapterPosition());
                            mContext.startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
