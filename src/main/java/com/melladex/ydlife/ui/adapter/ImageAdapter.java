/*
 * Shows one image per row at full width. If the item has a URL, the view wraps its height to the
 * loaded picture and uses a default drawable as the placeholder. If it has no URL, it gets a fixed
 * 2:1 box filled with that default drawable.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.core.adapter.RecyclerAdapter;
import com.android.core.adapter.RecyclerViewHolder;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.R;
import com.melladex.ydlife.model.ImgListBean;
import com.melladex.ydlife.utils.StringUtil;

import java.util.List;

public class ImageAdapter extends RecyclerAdapter<ImgListBean>{

    /**
     * Screen width read once in the constructor; it sizes the fixed box for rows that have no URL.
     */
    private int displayWidth;

    public ImageAdapter(Context context, int layoutResId, List<ImgListBean> datas) {
        super(context, layoutResId, datas);
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    public void convert(RecyclerViewHolder holder,final ImgListBean item) throws Exception {
        // Null entries leave the row untouched, including whatever layout it had before.
        if (item == null){
            return;
        }

        final ImageView iv_img = holder.getView(R.id.iv_img);

        if (!StringUtil.isEmpty(item.getImgurl())){
            LinearLayout.LayoutParams para= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv_img.setLayoutParams(para);
            Glides.getInstance().loadNew(mContext,item.getImgurl(),iv_img,R.drawable.default_image_5_2);

        }else{
            // New layout params on every bind, since recycled rows may hold the other branch's
            // size; a 1080 px screen gives a 1080x540 box.
            LinearLayout.LayoutParams para= new LinearLayout.LayoutParams(displayWidth, displayWidth/2);
            iv_img.setLayoutParams(para);
            Glides.getInstance().load(mContext,R.drawable.default_image_5_2,iv_img);
        }
    }
}
