/*
 * Builds a full-width popup whose two rows share a web link, made from the params keys url, title,
 * content and pic, to WeChat chat or Moments, and whose cancel row only closes it. onClick picks
 * the platform. share assembles the link card and hands it to a Umeng ShareAction. The
 * shareListener field answers each outcome with a toast. Any tap on the three rows dismisses the
 * popup, after the share has been started.
 */
package com.melladex.ydlife.ui.popWindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.core.control.ToastUtil;
import com.melladex.ydlife.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

/**
 * The share sheet: shares a web link (params title, content, pic, url) to WeChat friends or
 * Moments through Umeng share, and tells how it went.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private Activity mActivity;
    private Map<String, String> params;

    public SharePopupWindow(Activity activity, Handler handler, Map<String, String> params, int type) {
        super(activity);
        this.mActivity = activity;
        this.params = params;

        View view = LayoutInflater.from(activity).inflate(R.layout.popwin_share, null);
        view.findViewById(R.id.ll_share_wx).setOnClickListener(this);
        view.findViewById(R.id.ll_share_circle).setOnClickListener(this);
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.popwin_anim_style);
        // A background must be set for touches outside the popup to dismiss it together with
        // setOutsideTouchable, so a transparent one is used; being focusable also lets back close
        // it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // The cancel row matches no case and falls through to dismiss.
        switch (v.getId()) {
            case R.id.ll_share_wx:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_share_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
        dismiss();
    }

    private void share(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(params.get("url"));
        web.setTitle(params.get("title"));
        web.setDescription(params.get("content"));
        // The pic value becomes the thumbnail image of the link card.
        web.setThumb(new UMImage(mActivity, params.get("pic")));
        new ShareAction(mActivity).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The reason is appended after a full-width colon only when both the throwable and its
            // message are present, so a failure with message "x" shows 分享失败：x and one without
            // shows the bare text.
            ToastUtil.show("分享失败" + (t != null && t.getMessage() != null ? "：" + t.getMessage() : ""));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.show("分享已取消");
        }
    };
}
