/*
 * Backs a RecyclerView of item_newmsg rows whose count is fixed at ten. Binding sets no text or
 * image, so rows look as the layout inflates them. Binding only attaches a click handler, and only
 * if a listener was set beforehand. The handler reports the row's layout position at the time of
 * the click.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;

public class NewMessageAdapter extends RecyclerView.Adapter<NewMessageAdapter.ViewHolder> {
  private Context mContext;
  private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

  public NewMessageAdapter(Context context) {
    this.mContext = context;
  }

  public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
    this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
  }

  public interface OnRecyclerViewItemListener {
    void onItemClickListener(View view, int position);
  }


  @Override
  public NewMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(mContext).inflate(R.layout.item_newmsg, parent, false);
    ViewHolder ret = new ViewHolder(v);
    return ret;
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    if (viewHolder!=null && mOnRecyclerViewItemListener != null) {
      itemOnClick(viewHolder);
    }
  }
  @Override
  public long getItemId(int position) {

    // Item IDs equal positions, so the row at position 3 has ID 3; an ID belongs to the slot, not
    // to any content.
    return position;
  }

  private void itemOnClick(final NewMessageAdapter.ViewHolder viewHolder) {
    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position is taken when the click happens, not when the row was bound.
        int position = viewHolder.getLayoutPosition();
        mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
      }
    });
  }

  @Override
  public int getItemCount() {
    // The count is a constant, so the adapter always shows ten rows, numbered 0 to 9.
    return 10;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_title_type)
    ImageView ivTitleType;
    @Bind(R.id.item_newmsg_type)
    TextView itemNewmsgType;
    @Bind(R.id.item_newmsg_desc)
    TextView itemNewmsgDesc;
    @Bind(R.id.item_newmsg_time)
    TextView itemNewmsgTime;
    @Bind(R.id.item_newmsg_num)
    TextView itemNewmsgNum;
    public ViewHolder(View view){
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
