/*
 * Screen for posting a community item: the user picks a category from a popup, types a title and
 * content, and attaches up to three pictures, each compressed and uploaded as soon as it is
 * picked. Every asynchronous result arrives as a Message in handleMsg and is dispatched on what
 * and arg1: picture-slot taps and removals, upload and publish responses, and the category choice.
 * Three lists share state: listBenDi holds entries for pictures shown locally, listOnlyTrue holds
 * the server paths sent with the post, and list_img holds what the grid shows. imagesData rebuilds
 * list_img from listBenDi plus an add tile.
 */
package com.melladex.ydlife.ui.serve.social;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.melladex.ydlife.model.CNewsTypeBean;
import com.melladex.ydlife.model.CityBean;
import com.melladex.ydlife.model.ImageBean;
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
import java.util.Map;

public class PushCommunityActivity extends AbsBaseActivity {
    @Bind(R.id.topTitle)
    MyTitleView topTitle;
    @Bind(R.id.tv_classify)
    TextView tvClassify;
    @Bind(R.id.ll_choose)
    LinearLayout llChoose;
    @Bind(R.id.edit_title)
    EditText editTitle;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Created once in onInitView with the activity's handler; it is filled and shown only after
     * the category list comes back.
     */
    private ChooseAreaPopupWindow popupWindow;
    /**
     * Empty or null until a category is chosen; the commit button refuses to publish while it is
     * empty.
     */
    private String typeid;
    private ImageViewGridViewAdapter adapter;
    private CityBean item;
    /**
     * Backing list handed to the grid adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<ImageBean> list_img = new ArrayList<>();
    private int imgWidth, imgHeight;
    /**
     * Server paths of uploaded pictures, joined by ImgsToString into the picurl field. Removal by
     * index assumes it stays aligned with listBenDi.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * Slot index from the last tap, still read when the upload result for that slot arrives later.
     */
    private int positon;
    private List<ImageBean> listBenDi = new ArrayList<>();
    /**
     * Absolute path of the last compressed file; it becomes the display path once the upload
     * succeeds.
     */
    private String pathBenDi;
    private Bitmap mBitmap;
    List<CityBean> list = new ArrayList<CityBean>();

    public static Handler handler_;
    private UserBean user;
    private String unionid = "";

    @Override
    protected void handleMsg(Message msg) throws Exception {
        switch (msg.what) {
            case 11006:
                // arg1 carries the tapped slot index. Slots 0 to 2 are the only ones the grid can
                // show, so 3 or more means the limit is reached.
                positon = msg.arg1;
                if (positon >= 3) {
                    showMessage("最多只能上传3张图片");
                    return;
                }
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);  //显示拍照按钮
                if (listOnlyTrue != null) {
                    // The limit counts only pictures already uploaded, e.g. one uploaded picture
                    // leaves a limit of 2.
                    imagePicker.setSelectLimit(3 - listOnlyTrue.size());    //最多选择3张
                } else {
                    imagePicker.setSelectLimit(3);    //最多选择3张
                }
                imagePicker.setCrop(false);        //不进行裁剪
                imagePicker.setMultiMode(false);//多选还是单选
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Request code 100 is the one onActivityResult checks before it reads the picked
                // items.
                startActivityForResult(intent, 100);
                break;
            case 11007:
                int position1 = msg.arg1;
                // The same index is removed from both lists, then the grid is rebuilt so the add
                // tile reappears once fewer than three pictures remain.
                listBenDi.remove(position1);
                listOnlyTrue.remove(position1);
                imagesData();
                break;
            case 10001://请求成功
                hideProgress();
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1122://解析返回的图片数据，刷新本地展示出来
                        // The grid was locked when the upload started and is unlocked here whether
                        // or not the response holds a path.
                        adapter.setClickAble(true);
                        if (StringUtil.isNullOrEmpty(result.getBdata().toString())) {
                            showMessage("上传失败");
                        } else {
                            // A tap on the last slot (the add tile) appends a new local entry,
                            // e.g. with one picture list_img has size 2, so slot 1 appends. A tap
                            // on an earlier slot only swaps the shown path.
                            if (positon == list_img.size() - 1) {//最后一个 添加
                                if (!StringUtil.isNullOrEmpty(pathBenDi)) {
                                    ImageBean imageBeanBenDi = new ImageBean();
                                    imageBeanBenDi.setType(1);
                                    imageBeanBenDi.setChoosedType(0);
                                    imageBeanBenDi.setLocation(false);//是否是本地的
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

                            List<String> url = new ArrayList<>();
                            url.add(result.getBdata().toString());

                            hideProgress();

                            // The returned path is kept for the post only when it is non-empty;
                            // the local entry above is added independently of this check.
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

                    case 2071:
                        showMessage("发布成功");
                        // Publishing succeeded, so the screen closes and onDestroy clears the
                        // temporary directory.
                        finish();
                        break;
                    case 2072:
                        list.clear();
                        // Each category item is converted into a CityBean so the shared popup can
                        // show it. An empty or null list leaves the popup hidden.
                        List<CNewsTypeBean> listA = GsonUtil.convertListMap2ListBean((List) result.getBdata(), CNewsTypeBean.class);
                        if (listA != null && listA.size() > 0) {
                            for (int i = 0; i < listA.size(); i++) {
                                CityBean bean = new CityBean();
                                bean.setNewstypeid(listA.get(i).getNewstypeid());
                                bean.setTypename(listA.get(i).getTypename());
                                list.add(bean);
                            }
                            // The popup gets a fresh list each time, because list is cleared
                            // before this response is parsed.
                            popupWindow.setData(list);
                            popupWindow.showAtLocation(llChoose, Gravity.CENTER, 0, 0);
                        }
                        break;
                }
                break;
            case 10003://请求失败
                switch (msg.arg1) {
                    case 1122:
                        // A failed upload must unlock the grid too, or picture taps would stay
                        // disabled.
                        adapter.setClickAble(true);
                        hideProgress();
                        showMessage("上传失败");
                        break;
                    case 2071:
                        hideProgress();
                        showMessage("发布失败");
                    default:
                        break;
                }
                break;
            // Sent back through the handler given to the popup. An arg1 of 0 clears the choice,
            // and an arg1 of 10 matches the type set before the popup is shown and carries the
            // chosen bean in obj.
            case 8005://分类选择返回
                switch (msg.arg1) {
                    case 0:
                        typeid = "";
                        tvClassify.setText("点击选择");
                        break;
                    case 10:
                        item = (CityBean) msg.obj;
                        typeid = item.getNewstypeid();
                        tvClassify.setText("" + item.getTypename());
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_push_community;
    }

    @Override
    protected void onInitView() {
        // unionid keeps its empty default when no user is stored, and commit still sends it.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setTitle("我要发布");
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setRight2ButtonVisibility(View.GONE);
        // The popup and the adapter both receive the activity's handler, which is how their events
        // reach handleMsg.
        popupWindow = new ChooseAreaPopupWindow(mContext, handler);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        reclyView.setLayoutManager(manager);
        // Three columns match the limit of three pictures, so the grid fits on one row.
        adapter = new ImageViewGridViewAdapter(mContext, R.layout.image_gridview, list_img, displayWidth, handler, 1);
        reclyView.setAdapter(adapter);
        // Called with no pictures yet, this shows a single add tile.
        imagesData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate assumes the base class has already set the content view
        // from getLayoutResource.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_commit, R.id.ll_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The category is checked here; the title and content are checked inside commit,
                // which returns early without a request if either is missing.
                if (StringUtil.isEmpty(typeid)) {
                    showMessage("请选择分类");
                } else {
                    commit();
                }
                break;
            case R.id.ll_choose:
                // Each tap reloads the categories from the server; the popup opens in the 2072
                // response branch, not here.
                popupWindow.setType(10);
                getCnewsType();
                break;
        }
    }

    //获取社区分类
    private void getCnewsType() {
        UserApi.postMethod(handler, mContext, 2072, null, null, Urls.GET_CNEWS_TYPE);
    }

    //发布
    private void commit() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("unionid", "" + unionid);
        // The source value is fixed at "2" for every post from this screen.
        map.put("source", "2");
        map.put("typeid", typeid);
        // The first check looks at untrimmed text and the second at trimmed text. A title of two
        // spaces passes the first check but fails the second, because its trimmed length is 0.
        if (StringUtil.isNullOrEmpty(editTitle.getText().toString())) {
            showMessage("请填写标题");
            return;
        } else if (editTitle.getText().toString().trim().length() < 2) {
            showMessage("请填写标题至少2个字");
            return;
        } else {
            map.put("ntitle", editTitle.getText().toString());
        }

        if (StringUtil.isNullOrEmpty(editContent.getText().toString())) {
            showMessage("请填写内容");
            return;
        } else {
            map.put("content", editContent.getText().toString());
        }

        // picurl is omitted entirely when nothing was uploaded, rather than sent empty.
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            map.put("picurl", ImgsToString(listOnlyTrue));
        }
        UserApi.postMethod(handler, mContext, 2071, map, null, Urls.PUSH_COMMUNITY);
        // The progress dialog is hidden in the 10001 branch on success, and in the 10003 branch
        // for code 2071 on failure.
        showProgress("正在发布");
    }

    //list 转换为String
    private String ImgsToString(List<ImageBean> listOnlyTrue) {
        // Joins paths with commas and no trailing separator, e.g. paths a, b and c give "a,b,c",
        // and an empty list gives "".
        String images = "";
        for (int i = 0; i < listOnlyTrue.size(); i++) {
            if (i == 0) {
                images += listOnlyTrue.get(i).getPath();
            } else {
                images = images + "," + listOnlyTrue.get(i).getPath();
            }
        }
        return images;
    }

    //处理图片展示
    private void imagesData() {
        // The list is cleared in place because the adapter holds this same instance.
        list_img.clear();
        if (list_img != null) {
            if (listBenDi != null && listBenDi.size() > 0) {
                list_img.addAll(listBenDi);
            }

            // The add tile is appended only below three entries, e.g. two local pictures give
            // three cells, and three pictures give three cells with no tile.
            if (list_img.size() < 3) {
                ImageBean imageBean = new ImageBean();
                imageBean.setType(1);
                // Marked as local with the add drawable, so this tile is told apart from uploaded
                // entries, which set location to false.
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
            adapter.setDatas(list_img);
            adapter.notifyDataSetChanged();
        }
    }

    //成功拍照后，调用此接口，刷新图片
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这个方法是根据返回码来识别是哪一步操作返回的数据，然后根据不同情况做出处理。
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == 100) {
                // Only the first picked item is used, which matches the single-select mode set
                // before launching the picker.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    ArrayList<File> files = new ArrayList<File>();
                    //压缩图片
                    showProgress("正在上传图片", false);
                    if (images.get(0) != null && !StringUtil.isNullOrEmpty(images.get(0).path)) {
                        // The upload sends the compressed copy, not the original picked file.
                        File newFile = CommpressImageUtil.getCompressFile(mContext, images.get(0).path);
                        files.add(new File(newFile.getAbsolutePath()));
                        pathBenDi = newFile.getAbsolutePath();
                    }
                    if (files != null && files.size() > 0) {
                        // Widths above 1080 are divided by the whole-number multiple of 1080 and
                        // then halved. For example, 2400 by 1600 gives a multiple of 2 and a size
                        // of 600 by 400. A width of 1080 or less is only halved, so 1000 gives
                        // 500.
                        if (images.get(0).width > 1080) {//大于1080 比例压缩
                            int beishu = images.get(0).width / 1080;
                            if (beishu >= 1) {
                                imgWidth = images.get(0).width / beishu / 2;
                                imgHeight = images.get(0).height / beishu / 2;
                            }
                        } else {
                            imgWidth = images.get(0).width / 2;
                            imgHeight = images.get(0).height / 2;
                        }
                        String urls = Urls.SAVE_IMG;
                        // The grid is locked so that no other slot can be tapped while this upload
                        // is in flight.
                        adapter.setClickAble(false);
                        // The upload result comes back through the handler under code 1122, with a
                        // success or failure value in what.
                        UserApi.uploadFile(mContext, urls, files, handler, 1122);
                    }
                }
            } else {
                Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the temporary directory on destroy discards the compressed copies made for
        // upload.
        File file = new File(Constant.TEMP_FILE_PATH);
        FileUtils.deleteFilesByDirectory(file);
    }
}
