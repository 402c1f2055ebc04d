/*
 * Feeds a ListView one text row per category showing its name. The row at selectItem is painted
 * white with the selected text colour, and every other row gets the menu background and the normal
 * text colour. setList and setSelectItem only store their value, so the caller must call
 * notifyDataSetChanged for the list to redraw.
 */
package com.melladex.ydlife.ui.serve.easybuy;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melladex.ydlife.R;
import com.melladex.ydlife.model.Category;

import java.util.List;

/**
 * Left menu of the category screen: one row per top-level category, the selected row highlighted.
 */
public class CateogryMenuAdapter extends BaseAdapter {
    private Context mContext;
    private List<Category> list;
    /**
     * Starts at 0, so the first row is highlighted until the caller picks another.
     */
    private int selectItem = 0;

    public CateogryMenuAdapter(Context context, List<Category> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvName;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.category_menu_item, null);
            tvName = (TextView) convertView.findViewById(R.id.tv_menu_name);
            // The tag holds the row's TextView, so recycled rows skip findViewById.
            convertView.setTag(tvName);
        } else {
            tvName = (TextView) convertView.getTag();
        }
        tvName.setText(list.get(position).getGoodscat_name() != null ? list.get(position).getGoodscat_name() : "");
        // Both branches set the background and the text colour, because a recycled row keeps the
        // colours of the row it last showed.
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.WHITE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.shop_menu_selected));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.shop_menu_bg));
            tvName.setTextColor(mContext.getResources().getColor(R.color.shop_text_normal));
        }
        return convertView;
    }
}
