/*
 * Collects a property repair request: the user picks a house, types a title, a description, a
 * contact name and a phone number, and may attach up to three photos before everything is posted
 * as a form map. A grid slot click (message 11006) opens the image picker. onActivityResult
 * compresses the first pick and uploads it. The upload result (tag 1122) in handleMsg adds a local
 * preview to listBenDi and the returned server path to listOnlyTrue. imagesData rebuilds the grid
 * from listBenDi plus an add-photo slot, the chosen house arrives through the static handler_, and
 * commit joins the uploaded paths into picurl.
 */
package com.melladex.ydlife.ui.serve.property;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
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
import com.melladex.ydlife.model.HouseBean;
import com.melladex.ydlife.model.ImageBean;
import com.melladex.ydlife.model.NewsResponse;
import com.melladex.ydlife.model.UserBean;
import com.melladex.ydlife.ui.adapter.ImageViewGridViewAdapter;
import com.melladex.ydlife.ui.myinfo.MyHouseActivity;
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

public class RepairApplyActivity extends AbsBaseActivity {

	@Bind(R.id.top_title)
	MyTitleView topTitle;

	private ImageViewGridViewAdapter adapter;

	/**
	 * Rows the grid shows: the local previews from listBenDi, followed by one add-photo
	 * placeholder while there are fewer than three.
	 */
	private List<ImageBean> list_img = new ArrayList<>();

	@Bind(R.id.ll_choose_address)
	LinearLayout llChooseAddress;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.edit_title)
	EditText editTitle;
	@Bind(R.id.edit_content)
	EditText editContent;

	/**
	 * Static so other screens can post to this activity; case 1061 expects a HouseBean in msg.obj.
	 */
	public static Handler handler_;
	/**
	 * Remembers which handler this instance installed, so onDestroy clears handler_ only if a
	 * later instance has not replaced it.
	 */
	private Handler ownHandler_;

	@Bind(R.id.reclyView)
	RecyclerView reclyView;

	@Bind(R.id.edit_name)
	EditText editName;
	@Bind(R.id.edit_phone)
	EditText editPhone;

	@Bind(R.id.btn_commit)
	Button btnCommit;

	private UserBean user;
	private String unionid = "";

	private HouseBean houseBean;
	private String houseId;

	/**
	 * Server paths returned by each successful upload; commit joins these, and the picker limit is
	 * three minus their count.
	 */
	private List<ImageBean> listOnlyTrue = new ArrayList<>();
	private Bitmap mBitmap;

	/**
	 * Absolute path of the latest compressed file, which goes into the grid once its upload
	 * succeeds.
	 */
	private String pathBenDi;
	/**
	 * Grid slot index from the last 11006 click; the upload result compares it with the last slot
	 * to decide between appending and replacing.
	 */
	private int positon;
	/**
	 * Local compressed-file entries, removed by index together with listOnlyTrue when a photo is
	 * deleted.
	 */
	private List<ImageBean> listBenDi = new ArrayList<>();
	private int imgWidth;
	private int imgHeight;

	@Override
	protected int getLayoutResource() {
		return R.layout.activiity_repair_apply;
	}

	@Override
	protected void onInitView() {
		user = new UserDBUtils(mContext).getDbUserData();
		if (user != null) {
			unionid = user.getUnionid();
		}
		topTitle.setLeftButtonVisibility(View.VISIBLE);
		topTitle.setTitle("我要报修");
		topTitle.setLeftBackGround(R.drawable.back_white);
		topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftBtnClick() {
				RepairApplyActivity.this.finish();
			}
		});
		topTitle.setBgColor(0x01);
		topTitle.setRightButtonVisibility(View.GONE);
		topTitle.setRight2ButtonVisibility(View.GONE);
		// Three columns, so up to three photo slots fit in one row.
		GridLayoutManager manager = new GridLayoutManager(mContext, 3);
		reclyView.setLayoutManager(manager);
		adapter = new ImageViewGridViewAdapter(mContext,
				R.layout.image_gridview, list_img, displayWidth, handler, 1);
		reclyView.setAdapter(adapter);

		imagesData();
	}

	private void imagesData() {
		// Rebuilds from scratch, so repeated calls do not duplicate the placeholder. For example,
		// two previews give two rows plus one add slot, and three previews give no add slot.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		handler_ = ownHandler_ = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Case 10000 with arg1 200 hides the keyboard and then closes the screen.
				switch (msg.what) {
				case 1061:
					houseBean = (HouseBean) msg.obj;
					houseId = houseBean.getHouseid();
					initAddr();
					break;
				case 10000:
					if (msg.arg1 == 200) {
						hintKbTwo();
						finish();
					}
					break;
				}
			}
		};
	}

	/**
	 * 初始化地址
	 */
	private void initAddr() {
		if (houseBean != null) {
			// Joins the non-empty address parts with no separator. For example, province A, an
			// empty city and community C give AC.
			tvAddress.setText((!StringUtil.isNullOrEmpty(houseBean.getProvincename()) ? houseBean.getProvincename() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getCityname()) ? houseBean.getCityname() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getDistrictname()) ? houseBean.getDistrictname() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getCommunityname()) ? houseBean.getCommunityname() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getHouse()) ? houseBean.getHouse() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getUnit()) ? houseBean.getUnit() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getFloor()) ? houseBean.getFloor() : "")
					+ (!StringUtil.isNullOrEmpty(houseBean.getRoom()) ? houseBean.getRoom() : ""));
		}  else {
			// commit checks for this exact text to tell that no house was chosen.
			tvAddress.setText("选择房屋");
		}
	}

	@OnClick({ R.id.ll_choose_address, R.id.btn_commit })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.ll_choose_address:
			startActivity(new Intent(mContext, MyHouseActivity.class));
			break;
		case R.id.btn_commit:
			commit();
			break;
		}
	}

	private void commit() {
		// Checks run in a fixed order and stop at the first failure with a single message; the
		// request is posted only when all of them pass.
		if ("选择房屋".equals(tvAddress.getText().toString())) {
			showMessage("请选择房屋");
		} else {
			if (houseBean != null) {
				Map<String, String> map = new HashMap<>();
				// Concatenating with an empty string turns a null unionid into the text null.
				map.put("unionid", "" + unionid);
				map.put("source", "2");
				map.put("userhouseid", houseBean.getHouseid());
				if (StringUtil.isNullOrEmpty(editTitle.getText().toString())) {
					showMessage("请填写报修标题");
				} else if (editTitle.getText().toString().trim().length() < 2) {
					showMessage("请填写报修标题至少2个字");
				} else {
					map.put("title", editTitle.getText().toString());
					if (!StringUtil.isNullOrEmpty(editContent.getText()
							.toString())) {
						map.put("content", editContent.getText().toString());
						if (listOnlyTrue.size() > 3) {
							showMessage("最多只能上传3张图片");
						} else {
							if (listOnlyTrue != null
									&& listOnlyTrue.size() > 0) {
								map.put("picurl", ImgsToString(listOnlyTrue));
							}
							if (!StringUtil.isNullOrEmpty(editName.getText()
									.toString())) {
								map.put("rname", editName.getText().toString());
								if (StringUtil.isNullOrEmpty(editPhone.getText()
										.toString())) {
									showMessage("请填写联系人的手机号");
								} else if (editPhone.getText().toString()
										.trim().length() != 11) {
									showMessage("请输入正确的手机号码");
								} else {
									map.put("rtel", editPhone.getText()
											.toString());
									showProgress("正在提交");
									// Tag 2048 comes back as the arg1 that handleMsg matches to
									// report success or failure of this submission.
									UserApi.postMethod(handler, mContext,
											2048,
											map, null,
											Urls.REPAIR_APPLY);
								}
							} else {
								showMessage("请填写联系人姓名");
							}
						}
					} else {
						showMessage("请填写报修内容");
					}
				}
			}
		}
	}

	/**
	 * Joins the paths with commas and no trailing separator. For example, paths a and b give a,b,
	 * and an empty list gives an empty string.
	 */
	private String ImgsToString(List<ImageBean> listOnlyTrue) {
		String images = "";
		for (int i = 0; i < listOnlyTrue.size(); i++) {
			if (i == 0) {
				images = images + listOnlyTrue.get(i).getPath();
			} else {
				images = images + "," + listOnlyTrue.get(i).getPath();
			}
		}
		return images;
	}

	@Override
	protected void handleMsg(Message msg) throws Exception {
		switch (msg.what) {
		// request succeeded
		case 10001:
			hideProgress();
			NewsResponse<String> result_ = (NewsResponse<String>) msg.obj;
			switch (msg.arg1) {
			// repair submission
			case 2048:
				showMessage("提交成功");
				finish();
				break;
			// image upload
			case 1122:
				adapter.setClickAble(true);
				// An empty response body is reported as a failed upload and leaves both lists
				// unchanged.
				if (StringUtil.isNullOrEmpty(result_.getBdata().toString())) {
					showMessage("上传失败");
					return;
				}
				/** 把本地地址放入集合 */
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

				List<String> url = new ArrayList<>();
				url.add(result_.getBdata().toString());
				hideProgress();
				// Only a non-empty server path is recorded, so blank entries are not joined into
				// picurl.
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
			}
			break;
		// request failed
		case 10003:
			switch (msg.arg1) {
			case 2048:
				hideProgress();
				showMessage("提交失败");
				break;
			// Re-enabling grid clicks after a failed upload lets the user pick again.
			case 1122:
				adapter.setClickAble(true);
				hideProgress();
				showMessage("上传失败");
				break;
			}
			break;
		// image slot clicked in the grid
		case 11006:
			positon = msg.arg1;
			// Slots 0 to 2 open the picker; a higher index only shows the limit message.
			if (positon >= 3) {
				showMessage("最多只能上传3张图片");
			} else {
				// Clears earlier compressed files before a new pick, when none is shown in the grid.
				File file = new File(Constant.TEMP_FILE_PATH);
				if (listBenDi.isEmpty()) {
					FileUtils.deleteFilesByDirectory(file);
				}
				ImagePicker imagePicker = ImagePicker.getInstance();
				imagePicker.setImageLoader(new GlideImageLoader());
				imagePicker.setShowCamera(true);
				if (listOnlyTrue != null) {
					// Leaves room for the photos already uploaded, so one uploaded photo gives a
					// limit of two; with multi mode off, the picker returns a single image.
					imagePicker.setSelectLimit(3 - listOnlyTrue.size());
				} else {
					imagePicker.setSelectLimit(3);
				}
				imagePicker.setCrop(false);
				imagePicker.setMultiMode(false);

				Intent intent = new Intent(mContext.getApplicationContext(),
						ImageGridActivity.class);
				// Request code 100 is the only one onActivityResult accepts.
				startActivityForResult(intent, 100);
			}
			break;
		// image deleted from the grid
		case 11007:
			int position1 = msg.arg1;
			// Removing the same index from both lists keeps each preview paired with its uploaded
			// path.
			listBenDi.remove(position1);
			listOnlyTrue.remove(position1);
			imagesData();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the first returned item is used: it is compressed, its file path is kept in
		// pathBenDi, and its reduced size is stored for the new ImageBean.
		if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
			if (data != null && requestCode == 100) {
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
						.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				if (images != null && images.size() > 0) {
					ArrayList<File> files = new ArrayList<>();
					showProgress("正在上传图片", false);
					/** 压缩单张照片 **/
					if (images.get(0) != null
							&& !StringUtil.isNullOrEmpty(images.get(0).path)) {
						File newFile = CommpressImageUtil.getCompressFile(
								mContext, images.get(0).path);
						files.add(newFile);
						pathBenDi = newFile.getAbsolutePath();
					}

					if (files != null && files.size() > 0) {
						/** 图片宽高 **/
						if (images.get(0).width > 1080) {
							int beishu = images.get(0).width / 1080;
							if (beishu >= 1) {
								imgWidth = (images.get(0).width) / beishu / 2;
								imgHeight = (images.get(0).height) / beishu / 2;
							}
						} else {
							imgWidth = images.get(0).width / 2;
							imgHeight = images.get(0).height / 2;
						}

						String urls = Urls.SAVE_IMG;
						// Grid clicks stay disabled until the 1122 result, whether success or
						// failure, turns them back on.
						adapter.setClickAble(false);
						UserApi.uploadFile(mContext, urls, files, handler,
								1122);
					}
				}
			} else {
				// Shown when the picker returned items but there is no intent data or the request
				// code differs.
				Toast.makeText(mContext, "没有数据", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Decodes Base64 text to a bitmap. Malformed input is caught and returns null, and
	 * BitmapFactory also returns null for bytes that are not an image.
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
		if (handler_ == ownHandler_) {
			handler_ = null;
		}
		// The temp directory holding compressed photos is emptied when the screen is destroyed.
		File file = new File(Constant.TEMP_FILE_PATH);
		FileUtils.deleteFilesByDirectory(file);
	}



}
