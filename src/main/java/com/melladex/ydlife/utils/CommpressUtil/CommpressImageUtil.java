/*
 * Shrinks an image to a JPEG no larger than 1000 by 1000 pixels at quality 80 using the Compressor
 * library, and returns the new file written under Constant.TEMP_FILE_PATH.
 */
package com.melladex.ydlife.utils.CommpressUtil;

import android.content.Context;
import android.graphics.Bitmap;

import com.melladex.ydlife.Constant;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

/** 压缩图片工具类 */
public class CommpressImageUtil {
	public static File getCompressFile(Context mContext, String oldFilePath) {
		// 文件保存路径
		File file = new File(Constant.TEMP_FILE_PATH);
		File appDir = new File(file, "commpress");
		if (!appDir.exists()) {
			appDir.mkdirs();
		}
		File newFile;
		try {
			newFile = new Compressor(mContext).setMaxWidth(1000).setMaxHeight(1000).
					setQuality(80).setCompressFormat(Bitmap.CompressFormat.JPEG).setDestinationDirectoryPath(
					file.getAbsolutePath()).compressToFile(new File(oldFilePath));
		} catch (IOException e) {
			e.printStackTrace();
			// On failure the caller gets the untouched source file, so it still receives a file
			// rather than an exception.
			newFile = new File(oldFilePath);
		}
		return newFile;
	}
}
