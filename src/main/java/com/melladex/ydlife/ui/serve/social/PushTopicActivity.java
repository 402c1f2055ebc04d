/*
 * Lets the user compose a topic post: pick a community and a label from a popup, write a title and
 * content, attach up to three images, then submit. Each reply arrives in handleMsg, keyed by
 * msg.what (10001 brings a NewsResponse, 10003 an error text) and by msg.arg1, which repeats the
 * request code given to UserApi (2130 labels, 2135 communities, 2136 submit, 1122 upload). A
 * picked image goes through onActivityResult, which compresses and uploads one file. The upload
 * reply stores its local path in listBenDi and its server path in listOnlyTrue, and imagesData
 * rebuilds the grid from listBenDi.
 */
package com.melladex.ydlife.ui.serve.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.melladex.ydlife.Constant;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.ImageBean;
import com.melladex.ydlife.model.LabelBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.ImageViewGridViewAdapter;
import com.melladex.ydlife.ui.popWindow.ChooseAreaPopupWindow;
import com.melladex.ydlife.utils.CommpressUtil.CommpressImageUtil;
import com.melladex.ydlife.utils.FileUtils;
import com.melladex.ydlife.utils.GsonUtil;
import com.melladex.ydlife.utils.StringUtil;
import com.melladex.ydlife.utils.Urls;
import com.melladex.ydlife.widget.MyTitleView;
import com.melladex.ydlife.widget.wxphonto.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushTopicActivity extends AbsBaseActivity {

    @Bind(R.id.mMyTitleView)
    MyTitleView mMyTitleView;
    @Bind(R.id.ll_select_area)
    LinearLayout llSelectArea;
    @Bind(R.id.ll_select_label)
    LinearLayout llSelectLabel;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.tv_select_area)
    TextView tvSelectArea;
    @Bind(R.id.tv_label)
    TextView tvLabel;

    private ImageViewGridViewAdapter adapter;
    private ChooseAreaPopupWindow popupWindow;

    private Bitmap mBitmap;
    /**
     * Backing list handed to the adapter at construction; imagesData clears and refills this same
     * instance, so it should not be reassigned.
     */
    private List<ImageBean> list_img = new ArrayList<>();
    /**
     * Server paths returned by successful uploads, joined with commas into the submit request's
     * imgvediourl field.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * Local compressed-file entries shown in the grid; 11007 removes from this list and
     * listOnlyTrue at the same index, assuming both hold one entry per upload in the same order.
     */
    private List<ImageBean> listBenDi = new ArrayList<>();
    /**
     * Grid index of the cell that opened the picker, set by 11006 and read when the 1122 reply
     * arrives to decide between appending and replacing.
     */
    private int positon;
    /**
     * Absolute path of the last compressed file, waiting for its upload reply.
     */
    private String pathBenDi;
    private List<CityBean> labelList = new ArrayList<>();

    private UserBean user;
    /**
     * Empty or null means nothing chosen yet; commit refuses to send until both this and lableid
     * are set.
     */
    private String communityid;
    private String lableid;
    /**
     * Display size stored on both image entries, derived from the picked image in
     * onActivityResult.
     */
    private int imgWidth;
    private int imgHeight;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_push_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the unionid sent by commit and getAllLableList comes from
        // the current stored user.
        user = new UserDBUtils(mContext).getDbUserData();
    }

    @Override
    protected void onInitView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTitle("我要发布");
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setBgColor(1);
        mMyTitleView.setLeftBackGround(R.drawable.back_white);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // The popup gets this activity's handler, and its type (17 area, 18 label) is set before
        // each request so the 8005 clear case knows which selection to reset.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        reclyView.setLayoutManager(manager);
        // The adapter is also given the handler; 11006 and 11007 in handleMsg take a grid position
        // in arg1.
        adapter = new ImageViewGridViewAdapter(mContext, R.layout.image_gridview, list_img,
                displayWidth, handler, 1);
        reclyView.setAdapter(adapter);
        // Runs once with empty lists so the grid starts with just the add-photo cell.
        imagesData();
    }

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;

                switch (msg.arg1) {
                    case 2130:
                        hideProgress();
                        labelList.clear();
                        // Labels are copied into CityBean (name into region_name, id into indexid)
                        // so the popup takes a single list type; case 18 of 8005 reads those two
                        // fields back.
                        List<LabelBean> myCareList = GsonUtil.convertListMap2ListBean((List) result.getBdata(), LabelBean.class);
                        // An empty or null reply still opens the popup, with an empty list, since
                        // labelList was cleared above.
                        if (myCareList != null && myCareList.size() > 0) {
                            for (int i = 0; i < myCareList.size(); i++) {
                                CityBean bean = new CityBean();
                                bean.setRegion_name(myCareList.get(i).getLablename());
                                bean.setIndexid(myCareList.get(i).getLableid());
                                labelList.add(bean);
                            }
                        }
                        popupWindow.setData(labelList);
                        popupWindow.showAtLocation(llSelectLabel, Gravity.CENTER, 0, 0);
                        break;

                    case 2135:
                        hideProgress();
                        List<CityBean> list = GsonUtil.convertListMap2ListBean((List) result.getBdata(),
                                CityBean.class);
                        popupWindow.setData(list);
                        popupWindow.showAtLocation(llSelectArea, Gravity.CENTER, 0, 0);
                        break;

                    case 2136:
                        hideProgress();
                        showMessage("发布成功");
                        finish();
                        break;

                    case 1122:
                        adapter.setClickAble(true);
                        if (StringUtil.isNullOrEmpty(result.getBdata().toString())) {
                            showMessage("上传失败");
                        } else {
                            // The add-photo cell is always last, so tapping it (position equal to
                            // size minus one) appends a new image and rebuilds the grid, while
                            // tapping an existing image replaces that cell's path in place.
                            if (positon == list_img.size() - 1) {
                                if (!StringUtil.isNullOrEmpty(pathBenDi)) {
                                    ImageBean imageBeanBenDi = new ImageBean();
                                    imageBeanBenDi.setType(1);
                                    imageBeanBenDi.setChoosedType(0);
                                    imageBeanBenDi.setLocation(false);
                                    imageBeanBenDi.setPath(pathBenDi);
                                    imageBeanBenDi.setWidth(imgWidth);
                                    imageBeanBenDi.setHeight(imgHeight);
                                    listBenDi.add(imageBeanBenDi);
                                }
                                imagesData();
                            } else {
                                list_img.get(positon).setPath(pathBenDi);
                                adapter.setDatas(list_img);
                                adapter.notifyDataSetChanged();
                            }
                            // The server path is stored apart from the local one: the grid shows
                            // local files, while the submit request needs the uploaded paths.
                            List<String> url = new ArrayList<>();
                            url.add(result.getBdata().toString());
                            hideProgress();
                            if (!StringUtil.isNullOrEmpty(url.get(0))) {
                                ImageBean imageBean = new ImageBean();
                                imageBean.setType(1);
                                imageBean.setChoosedType(0);
                                imageBean.setLocation(false);
                                imageBean.setPath(url.get(0));
                                imageBean.setWidth(imgWidth);
                                imageBean.setHeight(imgHeight);
                                listOnlyTrue.add(imageBean);
                            }
                        }
                        break;
                }
                break;
            case 10003:
                switch (msg.arg1) {
                    case 2130:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2135:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 2136:
                        hideProgress();
                        if (msg.obj != null) {
                            showMessage(msg.obj.toString());
                        }
                        break;
                    case 1122:
                        // Clicks on the grid were disabled when the upload started, so they are
                        // turned back on whether the upload succeeds or fails.
                        adapter.setClickAble(true);
                        hideProgress();
                        showMessage("上传失败");
                        break;
                }
                break;
            case 11007:
                int position1 = msg.arg1;
                // Removes the same index from both lists; if they have drifted out of step, the
                // wrong server path is dropped or an IndexOutOfBoundsException is thrown.
                listBenDi.remove(position1);
                listOnlyTrue.remove(position1);
                imagesData();
                break;
            case 11006:
                positon = msg.arg1;
                // Positions 0 to 2 are the only valid cells, since imagesData never builds more
                // than three entries.
                if (positon >= 3) {
                    showMessage("最多只能上传3张图片");
                } else {
                    File file = new File(Constant.TEMP_FILE_PATH);
                    // Compressed files from earlier picks are cleared before a new pick, when none
                    // is shown in the grid, so they do not pile up.
                    if (listBenDi.isEmpty()) {
                        FileUtils.deleteFilesByDirectory(file);//使用前先删除
                    }
                    //加入图片选择功能
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    imagePicker.setShowCamera(true);                      //显示拍照按钮
                    if (listOnlyTrue != null) {
                        // Limit is three minus the images already uploaded; for example, two
                        // uploaded gives a limit of one.
                        imagePicker.setSelectLimit(3 - listOnlyTrue.size());
                    } else {
                        imagePicker.setSelectLimit(3);
                    }
                    imagePicker.setCrop(false);                           //不裁剪
                    imagePicker.setMultiMode(false);
                    Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                    // Request code 100 is what onActivityResult checks before reading the picked
                    // items.
                    startActivityForResult(intent, 100);  //启动图片选择
                }
                break;
            case 8005:
                switch (msg.arg1) {
                    case 0:
                        // arg1 0 means the choice was cleared; the popup's current type decides
                        // whether the community or the label is reset, each back to the prompt
                        // text.
                        if (popupWindow.getType() == 17) {
                            tvSelectArea.setText("点击选择");
                            communityid = "";
                        } else {
                            lableid = "";
                            tvLabel.setText("点击选择");
                        }
                        break;
                    case 17:
                        CityBean item = (CityBean) msg.obj;
                        // For a community the id comes from communityid and the shown name from
                        // communityname, not from region_name as for labels.
                        communityid = item.getCommunityid();
                        tvSelectArea.setText(item.getCommunityname() + "");
                        break;
                    case 18:
                        CityBean itemLabel = (CityBean) msg.obj;
                        tvLabel.setText(itemLabel.getRegion_name() + "");
                        lableid = itemLabel.getIndexid() + "";
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.ll_select_area, R.id.ll_select_label, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_area:
                // Only the area request shows a progress dialog here; the 2130 and 2135 replies
                // both call hideProgress.
                showProgress("");
                // Type is set before the request so the reply and any later 8005 message match the
                // row that was tapped.
                popupWindow.setType(17);
                getCommunity();
                break;
            case R.id.ll_select_label:
                popupWindow.setType(18);
                getAllLableList();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // Checks run in this order and stop at the first failure, each showing its own message;
        // the title must be at least five characters once trimmed, e.g. "  abc  " fails with
        // length 3.
        if (StringUtil.isEmpty(communityid)) {
            showMessage("请选择社区");
        } else if (StringUtil.isEmpty(lableid)) {
            showMessage("请选择标签");
        } else if (StringUtil.isEmpty(editTitle.getText().toString())) {
            showMessage("请填写标题");
        } else if (editTitle.getText().toString().trim().length() < 5) {
            showMessage("请填写标题至少5个字");
        } else if (StringUtil.isEmpty(editContent.getText().toString())) {
            showMessage("请填写内容");
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("unionid", user.getUnionid() + "");
            map.put("topictitle", editTitle.getText().toString() + "");
            map.put("communityid", communityid + "");
            map.put("lableid", lableid + "");
            // imgvediourl is sent only when at least one image has uploaded, so ImgsToString never
            // receives an empty list here.
            if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
                map.put("imgvediourl", ImgsToString(listOnlyTrue));
            }
            map.put("content", editContent.getText().toString() + "");
            map.put("source", "2");
            // The reply comes back with arg1 2136; on success handleMsg shows a message and closes
            // the screen.
            UserApi.postMethod(handler, mContext, 2136,
                    map, null, Urls.COMMIT_TOPIC);
        }
    }

    private void getAllLableList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("unionid", user.getUnionid() + "");
        UserApi.postMethod(handler, mContext, 2130,
                map, null, Urls.GET_ALL_LABEL_LIST);
    }

    private void getCommunity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityindexid", "130200");
        map.put("isservice", "1");
        map.put("region_type", "2");
        UserApi.postMethod(handler, mContext, 2135, map, null, Urls.GET_ALL_COMMUNITY);
    }


    /**
     * Joins the paths with commas and no trailing separator, e.g. paths a and b give "a,b"; an
     * empty list gives "".
     */
    private String ImgsToString(List<ImageBean> listOnlyTrue) {
        String images = "";
        for (int i = 0; i < listOnlyTrue.size(); i++) {
            if (i == 0) {
                images += listOnlyTrue.get(i).getPath();
            } else {
                images += "," + listOnlyTrue.get(i).getPath();
            }
        }
        return images;
    }

    private void imagesData() {
        // Rebuilds from listBenDi every time, so any cell change made in place is overwritten on
        // the next rebuild.
        list_img.clear();
        if (list_img != null) {
            if (listBenDi != null && listBenDi.size() > 0) {
                list_img.addAll(listBenDi);
            }
            // Adds a trailing add-photo cell (setLocation true, drawable resource) only while
            // fewer than three images are shown; with three images the grid has no add cell.
            if (list_img.size() < 3) {
                ImageBean imageBean = new ImageBean();
                imageBean.setType(1);
                imageBean.setLocation(true);
                if (list_img.size() == 0) {
                    imageBean.setChooseType(0);
                    imageBean.setResourse(R.drawable.iv_add_photo);
                } else {
                    imageBean.setChooseType(0);
                    imageBean.setResourse(R.drawable.iv_add_photo);
                }
                list_img.add(imageBean);
            }
            // The same list instance is handed back to the adapter, followed by a full refresh.
            adapter.setDatas(list_img);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 is the result code this screen expects from the picker, and only request 100 is
        // handled; other request codes with that result show a no-data toast.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    ArrayList<File> files = new ArrayList<File>();
                    showProgress("正在上传图片", false);
                    // Only the first picked item is used; it is compressed and its path kept until
                    // the upload reply arrives.
                    if (images.get(0) != null && !StringUtil.isNullOrEmpty(images.get(0).path)) {
                        File newFile = CommpressImageUtil.getCompressFile(mContext, images.get(0).path);
                        files.add(newFile);
                        pathBenDi = newFile.getAbsolutePath();
                    }
                    if (files != null && files.size() > 0) {
                        // Wider than 1080 divides by the whole multiple of 1080 and then by 2,
                        // e.g. 3000x4000 gives multiple 2 and 750x1000. Otherwise it only halves,
                        // e.g. 800x600 gives 400x300. Any width above 1080 gives a multiple of at
                        // least 1.
                        if (images.get(0).width > 1080) {
                            int beishu = images.get(0).width / (1080);
                            if (beishu > 0) {
                                imgWidth = images.get(0).width / beishu / 2;
                                imgHeight = images.get(0).height / beishu / 2;
                            }
                        } else {
                            imgWidth = images.get(0).width / 2;
                            imgHeight = images.get(0).height / 2;
                        }
                        String urls = Urls.SAVE_IMG;
                        // Clicks on the grid are disabled until the 1122 reply, success or
                        // failure, turns them back on, which keeps positon from changing during an
                        // upload.
                        adapter.setClickAble(false);
                        UserApi.uploadFile(mContext, urls, files, handler, 1122);
                    }
                }
            } else {
                Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Decodes Base64 text into a Bitmap, returning null if decoding throws; BitmapFactory itself
     * also returns null for bytes it cannot read.
     */
    public static Bitmap convertStringToIcon(String st) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the compressed files left in the temp directory, including those of images still
        // attached when the screen closes.
        File file = new File(Constant.TEMP_FILE_PATH);
        FileUtils.deleteFilesByDirectory(file);
    }
}
