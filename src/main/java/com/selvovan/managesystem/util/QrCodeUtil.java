/*
 * Turns text into a black-on-white QR code bitmap of the requested size, using ZXing's
 * QRCodeWriter and copying its matrix one pixel at a time.
 */
package com.selvovan.managesystem.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {
	public static Bitmap encodeQrCode(String content, int widthPix, int heightPix) {
		Bitmap bitmap = null;
		try {
			// Null or empty content returns null without encoding.
			if (null != content && !"".equals(content) && content.length() >= 1) {
				//配置参数
				Hashtable hashtable = new Hashtable();
				// The UTF-8 hint lets text outside ASCII be encoded.
				hashtable.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "utf-8");
				// The matrix is asked for at the full pixel size, so each matrix cell maps to
				// exactly one bitmap pixel below.
				BitMatrix matrix = new QRCodeWriter().encode(content,
						com.google.zxing.BarcodeFormat.QR_CODE, widthPix, heightPix, hashtable);
				// 生成二维码
				int[] pixels = new int[widthPix * heightPix];
				for (int y = 0; y < heightPix; y++) {
					for (int x = 0; x < widthPix; x++) {
						if (matrix.get(x, y)) {
							// Pixels are stored row by row at index y * widthPix + x, so x = 3, y
							// = 2 on a 200-wide image is index 403.
							pixels[y * widthPix + x] = Color.BLACK;
						} else {
							pixels[y * widthPix + x] = Color.WHITE;
						}

					}
				}
				bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
				// The stride equals widthPix because the array has no padding between rows.
				bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
			}
		} catch (WriterException e) {
			// A failed encoding is only printed, and the method then returns null.
			e.printStackTrace();
		}
		return bitmap;
	}
}
