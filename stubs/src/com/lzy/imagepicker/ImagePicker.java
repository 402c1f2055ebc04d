// Stand-in replacement for lzy ImagePicker (com.lzy.imagepicker.ImagePicker), which Maven Central
// does not serve. Written from the app's calls: the settings that ui.ImageGridActivity reads, and
// the result code and extra it answers with.
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {

    /** The result code of ImageGridActivity when images were picked. */
    public static final int RESULT_CODE_ITEMS = 1004;
    /** The result extra: an ArrayList of bean.ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private boolean showCamera = true;
    private int selectLimit = 9;
    private boolean crop;
    private boolean multiMode = true;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** Kept for the callers; this picker never crops. */
    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /** false: a tap returns that one image; true: images are ticked up to the limit, then 完成. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
