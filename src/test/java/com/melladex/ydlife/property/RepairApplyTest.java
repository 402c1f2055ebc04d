/*
 * Drives the 我要报修 form end to end against the fake backend. It signs in a user who owns one house,
 * reaches the form from the property hub's repairs list, and submits the form while each check
 * fails one at a time, filling in one more field after each failure. The house is picked on
 * MyHouseActivity, and a generated JPEG goes in through the image picker's result. At the end it
 * checks the single repair row the backend stored for that user. Each step depends on the state
 * the step before it left on the same form activity.
 */
package com.melladex.ydlife.property;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melladex.ydlife.R;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;
import com.melladex.ydlife.ui.serve.property.PropertyActivity;
import com.melladex.ydlife.ui.serve.property.PropertyRepairActivity;
import com.melladex.ydlife.ui.serve.property.RepairApplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 物业报修 > 我要报修: house from the house list, the form's checks, a photo through the picker, the upload and the submit. */
@RunWith(RobolectricTestRunner.class)
public class RepairApplyTest extends PropertyTestSupport {

    @Test
    public void repairFormChecksItsFieldsThenSubmitsWithAPhoto() throws Exception {
        // The unionid "test-" plus the phone number ties the seeded house to the signed-in user,
        // and the repair row is later looked up under that same key.
        signIn("13800000013", "101", "光谷花园");
        house("test-13800000013", "h13", "101", "光谷花园");
        final PropertyActivity hub = fromHome("物业服务");
        // The tap sits inside the poll, so it is retried on each pass until the activity started
        // from the hub is PropertyRepairActivity.
        idleUntil("repairs open", () -> {
            click(hub, R.id.ll_wybx);
            return "PropertyRepairActivity".equals(nextName(hub));
        });
        PropertyRepairActivity list = next(hub);
        // The commit button on the repairs list opens a new, empty repair form.
        click(list, R.id.btn_commit);
        final RepairApplyActivity form = next(list);

        // With nothing filled in, the house is the first check that fails.
        click(form, R.id.btn_commit);
        assertEquals("请选择房屋", toast());

        click(form, R.id.ll_choose_address);
        final MyHouseActivity houses = next(form);
        final RecyclerView houseRows = (RecyclerView) houses.findViewById(R.id.recly_view);
        // One row is expected because exactly one house was seeded for this user.
        idleUntil("my houses", () -> houseRows.getAdapter().getItemCount() == 1);
        rowWith(houseRows, "光谷花园").performClick();
        final TextView address = (TextView) form.findViewById(R.id.tv_address);
        // The form shows the house's full address, and choosing a row finishes the house list.
        idleUntil("house chosen", () -> address.getText().toString().contains("光谷花园3栋2单元5层502"));
        assertTrue(houses.isFinishing());

        // A one-character title fails the two-character minimum. The later checks follow in order:
        // content, then contact name, then phone.
        type(form, R.id.edit_title, "漏");
        click(form, R.id.btn_commit);
        assertEquals("请填写报修标题至少2个字", toast());
        type(form, R.id.edit_title, "厨房水管漏水");
        click(form, R.id.btn_commit);
        assertEquals("请填写报修内容", toast());
        type(form, R.id.edit_content, "水槽下方水管接口漏水");
        click(form, R.id.btn_commit);
        assertEquals("请填写联系人姓名", toast());
        type(form, R.id.edit_name, "张三");
        // A seven-digit number fails the phone check even though the name is now filled.
        type(form, R.id.edit_phone, "1380000");
        click(form, R.id.btn_commit);
        assertEquals("请输入正确的手机号码", toast());

        // The add-photo slot opens the image picker; the picked photo is compressed and uploaded.
        final RecyclerView photos = (RecyclerView) form.findViewById(R.id.list_view);
        // Laying out first gives the list real children. Child 0 is the add-photo slot.
        layout(photos).getChildAt(0).findViewById(R.id.iv_image).performClick();
        idleUntil("picker", () -> "ImageGridActivity".equals(nextName(form)));
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo());
        // Robolectric does not run the picker, so its result is delivered by hand against the
        // captured request.
        shadowOf(form).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // The count goes from the lone add slot to 2 once the uploaded photo's row is added.
        idleUntil("photo uploaded", () -> photos.getAdapter().getItemCount() == 2);

        // An eleven-digit phone clears the last failing check.
        type(form, R.id.edit_phone, "13800000013");
        click(form, R.id.btn_commit);
        idleUntil("submitted", form::isFinishing);
        assertEquals("提交成功", toast());
        // Exactly one row proves the submit ran once. Its picurl must point at the upload
        // endpoint, which shows the photo URL returned by the upload was saved.
        List<Map<String, Object>> repairs = server.where("property_repairs", "unionid", "test-13800000013");
        assertEquals(1, repairs.size());
        assertEquals("h13", repairs.get(0).get("houseid"));
        assertEquals("已报修", repairs.get(0).get("state"));
        assertTrue(String.valueOf(repairs.get(0).get("picurl")).startsWith("http://service.example/img/upload"));
    }

    /**
     * Sets the text directly without key events, which is all the form's checks read.
     */
    private static void type(RepairApplyActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** A photo on the device, as the picker hands it back. */
    private static ImageItem photo() throws Exception {
        // Writes a real 64×48 JPEG into the app cache so the compress-and-upload path has a
        // readable file. The item's width and height match the bitmap.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kitchen.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = f.getAbsolutePath();
        item.width = 64;
        item.height = 48;
        return item;
    }
}
