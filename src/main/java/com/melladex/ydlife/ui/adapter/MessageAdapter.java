/*
 * Shows a fixed run of ten message rows that share one description text, which each row can expand
 * or collapse. onCreateViewHolder inflates item_message, and the ViewHolder gets its views from
 * ButterKnife. onBindViewHolder attaches the optional row click handler, then reads and writes a
 * per-position state in the SparseArray supplied by the caller. The label's click handler flips
 * that same state. Because the state is keyed by position and kept outside the holders, a recycled
 * holder takes on the state of its new position, not the one it last showed.
 */
package com.melladex.ydlife.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melladex.ydlife.R;
import com.melladex.ydlife.utils.StringUtil;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    /**
     * Stays null until setOnRecyclerViewItemListener is called. Rows bound before then get no row
     * click handler.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    private Context mContext;

    /**
     * The caller's SparseArray is stored as given, so the caller sees the per-position states and
     * can reset them.
     */
    public MessageAdapter(Context context, SparseArray<Integer> mTextStateList) {
        this.mContext = context;
        this.mTextStateList = mTextStateList;
    }

    public void setOnRecyclerViewItemListener(
            OnRecyclerViewItemListener listener) {
        this.mOnRecyclerViewItemListener = listener;
    }

    @Override
    public MessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.item_message, parent, false);
        MessageAdapter.ViewHolder ret = new ViewHolder(v);
        return ret;
    }


    /**
     * Used both as the collapsed line limit and as the number that desc.length() is compared
     * against when a position is bound for the first time.
     */
    private final int MAX_LINE_COUNT = 3;// 最大显示行数
    /**
     * These are the values stored per position in mTextStateList. UNKNOW is also the default for
     * get, so a missing key reads the same as a position that has not been decided yet.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1; // 文本行数未超过最大显示行数
    private final int STATE_COLLAPSED = 2; // 文本处于收起状态
    private final int STATE_EXPANDED = 3;// 文本处于展开状态

    /**
     * Every row shows this same text, so its length, not any per-row data, decides the state on
     * the first bind.
     */
    private String desc = "一别都门三改火，天涯踏尽红尘。依然一笑作春温。无波真古井，有节是秋筠。\n" +
            "惆怅孤帆连夜发，送行淡月微云。尊前不用翠眉颦。人生如逆旅，我亦是行人。";

    private SparseArray<Integer> mTextStateList;// 保存TextView状态

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (viewHolder != null) {
             if (mOnRecyclerViewItemListener != null) {
                 itemOnClick(viewHolder);
             }
            // UNKNOW is written only when the position has no saved state, so a rebound row
            // keeps the state it was left in.
            if (mTextStateList.indexOfKey(position) < 0) {
                mTextStateList.put(position, STATE_UNKNOW);
            }
            // item 中组件赋值等业务逻辑操作
            if (!StringUtil.isNullOrEmpty(desc)) {
                viewHolder.itemMsgDesc.setVisibility(View.VISIBLE);

                // On the first bind of a position this reads UNKNOW, which was written just above.
                // The branch below then picks a concrete state and stores it, and later binds go
                // straight to the switch.
                int state = mTextStateList.get(position, STATE_UNKNOW);
                if (state == STATE_UNKNOW) {
                    // The text above has dozens of characters, which is more than 3. So the first
                    // bind of every position limits the row to 3 lines, shows the expand label and
                    // stores COLLAPSED.
                    if (desc.length() > MAX_LINE_COUNT) {
                        viewHolder.itemMsgDesc.setMaxLines(MAX_LINE_COUNT);
                        viewHolder.itemMsgEc.setVisibility(View.VISIBLE);
                        viewHolder.itemMsgEc.setText("展开");
                        mTextStateList.put(position, STATE_COLLAPSED);
                    } else {
                        viewHolder.itemMsgDesc.setMaxLines(Integer.MAX_VALUE);
                        viewHolder.itemMsgEc.setVisibility(View.GONE);

                        mTextStateList.put(position, STATE_NOT_OVERFLOW);
                    }
                    viewHolder.itemMsgDesc.setText(desc);
                } else {
                    // Restores the stored state. Each case sets the line limit and the label
                    // together, so a recycled holder does not keep the previous row's settings.
                    switch (state) {
                        case STATE_NOT_OVERFLOW:
                            viewHolder.itemMsgDesc.setVisibility(View.GONE);
                            break;
                        case STATE_COLLAPSED:
                            viewHolder.itemMsgDesc.setMaxLines(MAX_LINE_COUNT);
                            viewHolder.itemMsgEc.setVisibility(View.VISIBLE);
                            viewHolder.itemMsgEc.setText("展开");
                            break;
                        case STATE_EXPANDED:
                            viewHolder.itemMsgDesc.setMaxLines(Integer.MAX_VALUE);
                            viewHolder.itemMsgEc.setVisibility(View.VISIBLE);
                            viewHolder.itemMsgEc.setText("收起");
                            break;
                    }
                    viewHolder.itemMsgDesc.setText(desc);
                }
                // Each bind replaces the holder's previous listener, so a recycled label acts on
                // the position that was bound last.
                viewHolder.itemMsgEc.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The state is read at click time. COLLAPSED and EXPANDED swap with each
                        // other. Any other state leaves the row as it is, except that the text is
                        // set again.
                        int state = mTextStateList
                                .get(position, STATE_UNKNOW);
                        if (state == STATE_COLLAPSED) {
                            viewHolder.itemMsgDesc
                                    .setMaxLines(Integer.MAX_VALUE);
                            viewHolder.itemMsgEc.setText("收起");
                            // Storing the new state makes the next bind of this position show the
                            // same form.
                            mTextStateList.put(position, STATE_EXPANDED);
                        } else if (state == STATE_EXPANDED) {
                            viewHolder.itemMsgDesc.setMaxLines(MAX_LINE_COUNT);
                            viewHolder.itemMsgEc.setText("展开");
                            mTextStateList.put(position, STATE_COLLAPSED);
                        }
                        viewHolder.itemMsgDesc.setText(desc);
                    }
                });
            }else{
                // Empty text hides both the description and its label. The position keeps the
                // UNKNOW written above.
                viewHolder.itemMsgDesc.setVisibility(View.GONE);
                viewHolder.itemMsgEc.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so ids follow positions rather than content.
        return position;
    }

    /**
     * The position is read from the holder when the click happens, so the reported position stays
     * correct after the holder is reused.
     */
    private void itemOnClick(final MessageAdapter.ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = viewHolder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(viewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is always ten, whatever mTextStateList or the text holds.
        return 10;
    }

    /**
     * ButterKnife.bind in the constructor fills these six views once per holder, and they are
     * reused on every later bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_title_type)
        ImageView ivTitleType;
        @Bind(R.id.item_msg_type)
        TextView itemMsgType;
        @Bind(R.id.item_msg_time)
        TextView itemMsgTime;
        @Bind(R.id.item_msg_title)
        TextView itemMsgTitle;
        @Bind(R.id.item_msg_desc)
        TextView itemMsgDesc;
        @Bind(R.id.item_msg_ec)
        TextView itemMsgEc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called for taps on the whole row, with the row view and its layout position.
     */
    public interface OnRecyclerViewItemListener {

        void onItemClickListener(View view, int position);
    }
}
