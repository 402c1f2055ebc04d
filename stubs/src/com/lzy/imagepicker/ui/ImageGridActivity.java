// Stand-in replacement for lzy ImagePicker (com.lzy.imagepicker.ui.ImageGridActivity), which Maven
// Central does not serve. Written from the app's calls: a grid of the device's images (MediaStore)
// with an optional camera cell; answers setResult(ImagePicker.RESULT_CODE_ITEMS) with
// ImagePicker.EXTRA_RESULT_ITEMS = ArrayList<ImageItem>, each path a file the app can read.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows every image on the device in one flat grid, newest first, with no folder list and no
 * preview screen, unlike the library's grid, which lets the user switch folders and preview before
 * finishing.
 */
public class ImageGridActivity extends Activity {

    private static final int REQ_STORAGE = 1;
    private static final int REQ_CAMERA_PERMISSION = 2;
    private static final int REQ_TAKE_PHOTO = 3;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<ImageItem> items = new ArrayList<>();
    private final List<Uri> uris = new ArrayList<>();
    private final List<Integer> selected = new ArrayList<>();
    private BaseAdapter adapter;
    private TextView tvDone;
    private int cellSize;
    private Uri photoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xff303135);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvBack = barText("返回");
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tvTitle = barText("选择图片");
        tvTitle.setGravity(Gravity.CENTER);
        tvDone = barText("完成");
        tvDone.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.INVISIBLE);
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) {
                    returnItems(new ArrayList<>(selected));
                }
            }
        });
        bar.addView(tvBack);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(tvDone);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            requestPermissions(new String[]{permission}, REQ_STORAGE);
        }
    }

    private TextView barText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setPadding(dp(12), 0, dp(12), 0);
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Reads the device's images, newest first. */
    private void loadImages() {
        items.clear();
        uris.clear();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(1);
                item.width = cursor.getInt(2);
                item.height = cursor.getInt(3);
                items.add(item);
                uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private int cameraCells() {
        return picker.isShowCamera() ? 1 : 0;
    }

    private void onCellClick(int position) {
        if (position < cameraCells()) {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
            }
            return;
        }
        Integer index = position - cameraCells();
        // The crop setting is never read here, so a single-mode tap returns the image at once,
        // whereas the library opens its crop screen first when crop is on.
        if (!picker.isMultiMode()) {
            List<Integer> one = new ArrayList<>();
            one.add(index);
            returnItems(one);
        } else if (selected.contains(index)) {
            // In multi mode a tap on a ticked image unticks it and a tap on any other image ticks
            // it, whereas the library opens its preview on a tap and ticks through a check box in
            // the cell.
            selected.remove(index);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(index);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    /** The camera writes into a new MediaStore entry, which is then copied to a readable file. */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            photoUri = null;
        }
        if (photoUri == null) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQ_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            getContentResolver().delete(photoUri, null, null);
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQ_STORAGE) {
            loadImages();
        } else if (requestCode == REQ_CAMERA_PERMISSION) {
            if (granted) {
                takePhoto();
            } else {
                Toast.makeText(this, "没有相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_TAKE_PHOTO || photoUri == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            ImageItem item = new ImageItem();
            item.path = copyToCache(photoUri, "photo_" + System.currentTimeMillis());
            if (item.path != null) {
                ArrayList<ImageItem> result = new ArrayList<>();
                result.add(withSize(item));
                deliver(result);
                return;
            }
        }
        getContentResolver().delete(photoUri, null, null);
    }

    private void returnItems(List<Integer> indexes) {
        ArrayList<ImageItem> result = new ArrayList<>();
        for (int index : indexes) {
            ImageItem item = items.get(index);
            // The library returns the MediaStore path as it stands. Here, when that file can't be
            // read, the image is copied into the cache and the copy's path is returned, and an
            // image whose copy fails is left out of the result.
            if (item.path == null || !new File(item.path).canRead()) {
                // Where the file itself can't be read (scoped storage), a copy is returned.
                ImageItem copy = new ImageItem();
                copy.path = copyToCache(uris.get(index), "pick_" + ContentUris.parseId(uris.get(index)));
                if (copy.path == null) {
                    continue;
                }
                item = withSize(copy);
            } else if (item.width <= 0 || item.height <= 0) {
                item = withSize(item);
            }
            result.add(item);
        }
        deliver(result);
    }

    private void deliver(ArrayList<ImageItem> result) {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, result);
        setResult(ImagePicker.RESULT_CODE_ITEMS, intent);
        finish();
    }

    private static ImageItem withSize(ImageItem item) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        item.width = options.outWidth;
        item.height = options.outHeight;
        return item;
    }

    private String copyToCache(Uri uri, String name) {
        File dir = new File(getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, name + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cameraCells() + items.size();
        }

        @Override
        public Object getItem(int position) {
            return position < cameraCells() ? null : items.get(position - cameraCells());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
            cell.setPadding(dp(1), dp(1), dp(1), dp(1));
            if (position < cameraCells()) {
                TextView tv = new TextView(ImageGridActivity.this);
                tv.setText("拍照");
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(0xff555555);
                cell.addView(tv);
                return cell;
            }
            int index = position - cameraCells();
            ImageView iv = new ImageView(ImageGridActivity.this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(0xffdddddd);
            cell.addView(iv);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, items.get(index).path, iv, cellSize, cellSize);
            }
            if (selected.contains(index)) {
                TextView check = new TextView(ImageGridActivity.this);
                check.setText("✓");
                check.setGravity(Gravity.CENTER);
                check.setTextColor(Color.WHITE);
                check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
                check.setBackgroundColor(0x88000000);
                cell.addView(check);
            }
            return cell;
        }
    }
}
