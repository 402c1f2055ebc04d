/*
 * Lets the user rate one ordered item, write a comment, attach up to three pictures and post the
 * review. onInitView fills the item header and an image grid backed by list_img. Grid taps arrive
 * in handleMsg as message 11006, which opens the image picker, and onActivityResult compresses the
 * first picked image and uploads it under request code 1122. Upload and post results return to
 * handleMsg, where a successful upload adds the local path to listBenDi and the returned address
 * to listOnlyTrue, and imagesData rebuilds the grid from listBenDi. commit sends the rating held
 * in star, the text and the comma-joined addresses under request code 1624, and the screen closes
 * when that post succeeds.
 */
package com.melladex.ydlife.ui.goods.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.core.base.AbsBaseActivity;
import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.melladex.ydlife.Constant;
import com.melladex.ydlife.R;
import com.melladex.ydlife.api.UserApi;
import com.melladex.ydlife.db.UserDBUtils;
import com.melladex.ydlife.model.ImageBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.OrderGoodsBean;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.ImageViewGridViewAdapter;
import com.melladex.ydlife.utils.CommpressUtil.CommpressImageUtil;
import com.melladex.ydlife.utils.FileUtils;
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

/**
 * 订单评论确认界面
 */
public class OrderCommentActivity extends AbsBaseActivity {
    @Bind(R.id.iv_nogood)
    ImageView ivNogood;
    @Bind(R.id.iv_good)
    ImageView ivGood;
    @Bind(R.id.iv_verygood)
    ImageView ivVerygood;
    @Bind(R.id.edit_comment)
    EditText editComment;
    @Bind(R.id.reclyView)
    RecyclerView reclyView;
    @Bind(R.id.top_title)
    MyTitleView topTitle;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    private UserBean user;
    @Bind(R.id.iv_good_img)
    ImageView ivGoodImg;
    @Bind(R.id.tv_good_name)
    TextView tvGoodName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.lay_goods_one)
    LinearLayout layGoodsOne;
    private OrderGoodsBean goodsOrderListBean;
    @Bind(R.id.tv_verygood)
    TextView tvVerygood;
    @Bind(R.id.tv_good)
    TextView tvGood;
    @Bind(R.id.tv_nogood)
    TextView tvNogood;
    @Bind(R.id.ll_verygood)
    LinearLayout llVerygood;
    @Bind(R.id.ll_good)
    LinearLayout llGood;
    @Bind(R.id.ll_nogood)
    LinearLayout llNogood;
    /**
     * Rating sent as evalutetype: onViewClicked sets 3 for the nogood row, 2 for good and 1 for
     * verygood, so the default matches the verygood row.
     */
    private int star = 1;
    private ImageViewGridViewAdapter adapter;
    /**
     * Items shown by the grid adapter; imagesData clears and refills this same list rather than
     * replacing it, because the adapter was built with this instance.
     */
    private List<ImageBean> list_img = new ArrayList<>();
    /**
     * Addresses returned by successful uploads, which commit joins into contentpic; message 11007
     * removes from it at the same index as from listBenDi.
     */
    private List<ImageBean> listOnlyTrue = new ArrayList<>();
    /**
     * Compressed local images the grid shows, in the order their uploads succeeded; imagesData
     * copies them to the front of list_img.
     */
    private List<ImageBean> listBenDi = new ArrayList<>();
    private String unionid = "";
    /**
     * Stays 0 when the intent has no orderId extra, and commit then leaves order_id out of the
     * request.
     */
    private int orderId;
    /**
     * Display size of the last picked image, computed in onActivityResult and stored on both beans
     * when its upload succeeds.
     */
    private int imgWidth;
    private int imgHeight;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void onInitView() {
        // When no user is stored, unionid keeps its empty default and commit sends it empty.
        user = new UserDBUtils(mContext).getDbUserData();
        if (user != null) {
            unionid = user.getUnionid();
        }
        // The item may be absent; the header then stays unfilled and the commit button does
        // nothing.
        goodsOrderListBean = (OrderGoodsBean) getIntent().getSerializableExtra("OrderGoodsBean");
        orderId = getIntent().getIntExtra("orderId", 0);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle("发表评价");
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setBgColor(1);
        // Three columns, matching the three-picture limit enforced in the 11006 handling.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        reclyView.setLayoutManager(manager);
        // The adapter gets the activity's handler; handleMsg treats messages 11006 and 11007 as
        // grid actions carrying a position in arg1.
        adapter = new ImageViewGridViewAdapter(mContext, R.layout.image_gridview, list_img,
                displayWidth, handler, 1);
        reclyView.setAdapter(adapter);
        if (goodsOrderListBean != null) {
            Glides.getInstance().load(mContext,
                    StringUtil.getImageFirst(goodsOrderListBean.getGoods_img()), ivGoodImg,
                    R.drawable.default_image_1_1_small,
                    ScreenUtil.dp2px(mContext, 80),
                    ScreenUtil.dp2px(mContext, 80));
            tvGoodName.setText(goodsOrderListBean.getGoods_name() != null
                    ? goodsOrderListBean.getGoods_name() : "");
            // A missing price leaves the text empty rather than showing the currency sign alone.
            tvGoodsPrice.setText(goodsOrderListBean.getGoods_price() != null
                    ? "￥" + goodsOrderListBean.getGoods_price() : "");
            tvGoodsNum.setText("x" + goodsOrderListBean.getGoods_number());
        }
        // Run here so the grid starts with the single add-photo tile.
        imagesData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        // Dispatches on what; the two result branches then match arg1 against the request codes
        // 1122 from the upload and 1624 from commit.
        switch (msg.what) {
            case 10003:
                int position;
                switch (msg.arg1) {
                    case 1122:
                        // Re-enables the grid that onActivityResult disabled before uploading, on
                        // failure as well as on success.
                        adapter.setClickAble(true);
                        hideProgress();
                        showMessage("上传失败");
                        break;
                    case 1624:
                        hideProgress();
                        showMessage("评价失败");
                        break;
                }
                break;
            case 10001:
                NewsResponse<String> result = (NewsResponse<String>) msg.obj;
                switch (msg.arg1) {
                    case 1122:
                        adapter.setClickAble(true);
                        // An empty returned address counts as a failed upload, and nothing is
                        // added to either list.
                        if (StringUtil.isNullOrEmpty(result.getBdata().toString())) {
                            hideProgress();
                            showMessage("上传失败");
                            break;
                        }
                        // positon is the grid index tapped before picking. If it is the last tile,
                        // the picture is appended and the grid rebuilt; otherwise the tapped
                        // entry's path is replaced in place. For example, with one image the grid
                        // is [image, add tile], so tapping index 1 appends.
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
                        // The server address is kept apart from the local path, so commit sends
                        // addresses while the grid shows local files.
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
                        break;
                    case 1624:
                        showMessage("评价成功");
                        hideProgress();
                        // The keyboard is hidden before finish so it does not stay open over the
                        // previous screen.
                        hintKbTwo();
                        finish();
                        break;
                }
                break;
            case 11007:
                position = msg.arg1;
                // Both lists are removed from at the same index, which relies on their entries
                // lining up one to one; imagesData then brings back the add tile if fewer than
                // three remain.
                listBenDi.remove(position);
                listOnlyTrue.remove(position);
                imagesData();
                break;
            case 11006:
                positon = msg.arg1;
                // An index of 3 or more would be a fourth picture, so it is refused before the
                // picker opens.
                if (positon >= 3) {
                    showMessage("最多只能上传3张图片");
                    break;
                }
                // Files compressed for earlier picks are deleted before a new pick, when none is
                // shown in the grid.
                File file = new File(Constant.TEMP_FILE_PATH);
                if (listBenDi.isEmpty()) {
                    FileUtils.deleteFilesByDirectory(file);
                }
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                if (listOnlyTrue != null) {
                    // Allows only the pictures still missing, for example 2 after one upload;
                    // multi mode is off below, so each pick returns one image.
                    imagePicker.setSelectLimit(3 - listOnlyTrue.size());
                } else {
                    imagePicker.setSelectLimit(3);    //选中数量限制
                }
                imagePicker.setCrop(false);        //不裁剪
                imagePicker.setMultiMode(false);
                Intent intent = new Intent(mContext.getApplicationContext(), ImageGridActivity.class);
                // Request code 100 is the one onActivityResult checks.
                startActivityForResult(intent, 100);
                break;
        }
    }

    @OnClick({R.id.tv_commit, R.id.ll_verygood,
            R.id.ll_good, R.id.ll_nogood})
    public void onViewClicked(View view) {
        // Each rating row sets star and highlights only its own icon and label; the other two
        // revert to their unselected drawables and grey text.
        switch (view.getId()) {
            case R.id.ll_nogood:
                star = 3;
                ivNogood.setImageResource(R.drawable.nogood_selecte_yes);
                ivGood.setImageResource(R.drawable.good_selecte_no);
                ivVerygood.setImageResource(R.drawable.verygood_selecte_no);
                tvNogood.setTextColor(tvNogood.getResources().getColor(R.color.mainnew));
                tvGood.setTextColor(tvNogood.getResources().getColor(R.color.txt_666666));
                tvVerygood.setTextColor(tvNogood.getResources().getColor(R.color.txt_666666));
                break;
            case R.id.ll_good:
                star = 2;
                ivNogood.setImageResource(R.drawable.nogood_selecte_no);
                ivGood.setImageResource(R.drawable.good_selecte_yes);
                ivVerygood.setImageResource(R.drawable.verygood_selecte_no);
                tvNogood.setTextColor(tvNogood.getResources().getColor(R.color.txt_666666));
                tvGood.setTextColor(tvNogood.getResources().getColor(R.color.mainnew));
                tvVerygood.setTextColor(tvNogood.getResources().getColor(R.color.txt_666666));
                break;
            case R.id.ll_verygood:
                star = 1;
                ivNogood.setImageResource(R.drawable.nogood_selecte_no);
                ivGood.setImageResource(R.drawable.good_selecte_no);
                ivVerygood.setImageResource(R.drawable.verygood_selecte_yes);
                tvNogood.setTextColor(tvNogood.getResources().getColor(R.color.txt_666666));
                tvGood.setTextColor(tvNogood.getResources().getColor(R.color.txt_666666));
                tvVerygood.setTextColor(tvNogood.getResources().getColor(R.color.mainnew));
                break;
            case R.id.tv_commit:
                // commit needs the item's goods id, so without the intent's item the tap is
                // ignored.
                if (goodsOrderListBean != null) {
                    commit();
                }
                break;
        }
    }

    private void commit() {
        // source and imgurl are sent as fixed values, and content and contentpic fall back to
        // empty strings.
        Map map = new HashMap();
        map.put("unionid", unionid + "");
        map.put("source", "2");
        map.put("goods_id", goodsOrderListBean.getGoods_id());
        if (!StringUtil.isNullOrEmpty(editComment.getText().toString())) {
            map.put("content", editComment.getText().toString());
        } else {
            map.put("content", "");
        }
        if (listOnlyTrue != null && listOnlyTrue.size() > 0) {
            map.put("contentpic", ImgsToString(listOnlyTrue));
        } else {
            map.put("contentpic", "");
        }
        map.put("evalutetype", star + "");
        if (orderId > 0) {
            map.put("order_id", orderId + "");
        }
        map.put("imgurl", "");
        // The result comes back to handleMsg with arg1 1624, where the progress shown next is
        // hidden.
        UserApi.postMethod(handler, mContext, 1624, map, null, Urls.ORDER_COMMENT);
        showProgress("正在提交");
    }

    /**
     * Joins paths with commas and no trailing separator, for example [a, b] gives "a,b"; an empty
     * list gives "".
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
        // Rebuilds list_img in place: all local images, then one add-photo tile only while there
        // are fewer than three. Two images give three items ending in the tile, and three images
        // give three items with no tile.
        list_img.clear();
        if (list_img != null) {
            if (listBenDi != null && listBenDi.size() > 0) {
                list_img.addAll(listBenDi);
            }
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
            adapter.setDatas(list_img);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads user on every resume; unionid was read in onInitView and is not updated here.
        user = new UserDBUtils(mContext).getDbUserData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 is handled; under it, missing data or a request code other than
        // 100 shows the no-data toast.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    ArrayList<File> files = new ArrayList<>();
                    showProgress("正在上传图片", false);
                    // 处理返回的图片
                    if (images.get(0) != null && !StringUtil.isNullOrEmpty(images.get(0).path)) {
                        // Only the first picked image is compressed and uploaded; its compressed
                        // path is kept in pathBenDi until the upload result arrives.
                        File newFile = CommpressImageUtil.getCompressFile(mContext, images.get(0).path);
                        files.add(new File(newFile.getAbsolutePath()));
                        pathBenDi = newFile.getAbsolutePath();
                    }
                    if (files != null && files.size() > 0) {
                        // The stored display size is half the picked size, divided further by the
                        // whole multiple of 1080 when wider. For example, 2500x2000 gives a
                        // multiple of 2 and 625x500, and 800x600 gives 400x300. Widths from 1081
                        // to 2159 give a multiple of 1, so the stored size is half the picked size.
                        if (images.get(0).width > 1080) {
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
                        // Turned off here and back on in handleMsg for either 1122 result, which
                        // keeps positon and pathBenDi tied to this upload while it is pending.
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
     * 把字符串转化为图片
     */
    public static Bitmap convertStringToIcon(String string) {
        // Decodes Base64 text and then the bytes as an image; returns null when the text is not
        // valid Base64 or the bytes are not a decodable image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory
                    .decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            return bitmap;
        }
        return bitmap;
    }



    private Bitmap mBitmap;
    /**
     * Compressed file path of the most recent pick, read in handleMsg when its upload succeeds.
     */
    private String pathBenDi;
    /**
     * Grid index from the last 11006 message; it decides whether a successful upload appends or
     * replaces.
     */
    private int positon;
    private float[] rids;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the compressed files in the temporary directory when the screen goes away,
        // whether or not the review was posted.
        File file = new File(Constant.TEMP_FILE_PATH);
        FileUtils.deleteFilesByDirectory(file);
    }

}
