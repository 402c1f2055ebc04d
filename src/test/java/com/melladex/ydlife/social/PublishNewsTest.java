/*
 * Walks the publish form of 社区资讯 through its checks in the order they fire: category, a title of
 * at least two characters, then content, each failure shown as a toast. A photo is returned
 * through the image picker's result and awaited in the grid, then the post is committed and read
 * from the server's news table with checkstate "0". 我的发布 then shows it as 待审核 and deletes it after
 * a confirm dialog, which also removes the server row. The feed activity stays alive throughout,
 * so both the publish screen and my posts start from it.
 */
package com.melladex.ydlife.social;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.serve.social.CommunityConsultationActivity;
import com.melladex.ydlife.ui.serve.social.MyPushCommunityActivity;
import com.melladex.ydlife.ui.serve.social.PushCommunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 社区资讯 > 发布 with a photo (checks, category popup, upload), then 我的发布 shows it awaiting review and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class PublishNewsTest extends SocialTestSupport {

    @Test
    public void publishWithAPhotoThenDeleteFromMyPosts() throws Exception {
        signIn("13800000301", "101", "光谷花园");
        CommunityConsultationActivity feed = start(CommunityConsultationActivity.class);
        click(feed, R.id.ll_to_push);
        final PushCommunityActivity push = next(feed);

        // With the form empty, the category check comes first, so its toast is the one shown.
        click(push, R.id.btn_commit);
        assertEquals("请选择分类", toast());
        click(push, R.id.ll_choose);
        idleUntil("the categories", () -> popupShows("邻里互助"));
        tap(popup(), "邻里互助");
        assertEquals("邻里互助", ((android.widget.TextView) push.findViewById(R.id.tv_classify)).getText().toString());
        ((EditText) push.findViewById(R.id.edit_title)).setText("钥");
        click(push, R.id.btn_commit);
        assertEquals("请填写标题至少2个字", toast());
        ((EditText) push.findViewById(R.id.edit_title)).setText("捡到一串钥匙");
        click(push, R.id.btn_commit);
        assertEquals("请填写内容", toast());
        ((EditText) push.findViewById(R.id.edit_content)).setText("在小区东门捡到，已交物业。");

        // The add tile opens the picker; it answers with a photo, which is compressed and uploaded.
        final RecyclerView grid = (RecyclerView) push.findViewById(R.id.reclyView);
        // Laying out first makes the grid bind its first tile, the one that opens the picker.
        laidOut(push);
        tap(grid.getChildAt(0).findViewById(R.id.iv_image));
        ShadowActivity.IntentForResult picker = shadowOf(push).getNextStartedActivityForResult();
        assertTrue(picker.intent.getComponent().getClassName().endsWith("ImageGridActivity"));
        // Hands back a result as the picker would, carrying one photo; an item count of 2 is taken
        // as the photo having arrived in the grid.
        shadowOf(push).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, photo()));
        idleUntil("the upload", () -> grid.getAdapter().getItemCount() == 2);

        click(push, R.id.btn_commit);
        // The publish screen finishes itself on success; the toast and the server row are checked
        // afterwards.
        idleUntil("published", push::isFinishing);
        assertEquals("发布成功", toast());
        final Map<String, Object> post = server.first("news", "ntitle", "捡到一串钥匙");
        assertEquals("0", post.get("checkstate"));
        // The row stores the chosen category's id, the user's community 101 and a picurl pointing
        // at the uploaded file.
        assertEquals("3", post.get("typeid"));
        assertEquals("101", post.get("communityid"));
        assertTrue(String.valueOf(post.get("picurl")).startsWith("http://service.example/img/upload"));

        click(feed, R.id.ll_my_push);
        final MyPushCommunityActivity mine = next(feed);
        idleUntil("my post", () -> screen(mine).contains("捡到一串钥匙"));
        assertTrue(screen(mine).contains("待审核"));
        tap(row(mine.getWindow().getDecorView(), "捡到一串钥匙").findViewById(R.id.ll_delete));
        // The delete asks for confirmation; button1 is the dialog's positive button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(android.R.id.button1));
        // Waits for both the toast and the empty view, since the list changes only after the
        // delete returns.
        idleUntil("deleted", () -> "删除成功".equals(toast()) && mine.findViewById(R.id.list_no_data_lay).isShown());
        assertNull(server.first("news", "ntitle", "捡到一串钥匙"));
    }

    /**
     * Writes a real 64x48 JPEG into the cache dir so the screen has an actual file to compress and
     * upload; the item's width and height match the bitmap.
     */
    private static ArrayList<ImageItem> photo() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        item.width = 64;
        item.height = 48;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        return items;
    }
}
