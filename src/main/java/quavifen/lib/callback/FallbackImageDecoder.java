/*
 * Decodes images for Universal Image Loader the way its base decoder does. When decoding the
 * stream yields no bitmap, it decodes again straight from the file path taken from the image URI.
 * The stream is read twice, in order: first for size and EXIF rotation, then, after a reset, for
 * the pixels, using options sized from that first pass. The resulting bitmap is then scaled and
 * rotated with the EXIF data gathered earlier.
 */
package quavifen.lib.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FallbackImageDecoder extends BaseImageDecoder {
	public FallbackImageDecoder() {
		super(false);
	}

	@Override
	public Bitmap decode(ImageDecodingInfo decodingInfo) throws IOException {
		Bitmap decodedBitmap = null;
		BaseImageDecoder.ImageFileInfo imageInfo = null;
		InputStream imageStream = getImageStream(decodingInfo);

		try {
			imageInfo = defineImageSizeAndRotation(imageStream, decodingInfo);
			// The size probe consumed part of the stream, so the stream must be reset before the
			// real decode.
			imageStream = resetStream(imageStream, decodingInfo);

			BitmapFactory.Options decodingOptions = prepareDecodingOptions(
					imageInfo.imageSize, decodingInfo);
			decodedBitmap = BitmapFactory.decodeStream(imageStream, null,
					decodingOptions);
			// 流解码失败时按本地文件路径再解码一次
			if (decodedBitmap == null) {
				// crop strips the file scheme prefix from the URI, leaving a plain filesystem
				// path. The same decoding options are reused so sampling matches the stream
				// attempt.
				decodedBitmap = BitmapFactory.decodeFile(
						new File(ImageDownloader.Scheme.FILE.crop(decodingInfo.getImageUri())).getAbsolutePath(),
						decodingOptions);
			}
		} finally {
			// Closing in finally releases the stream even when probing or decoding throws.
			IoUtils.closeSilently(imageStream);
		}

		if (decodedBitmap == null) {
			L.e("Image can't be decoded [%s]", decodingInfo.getImageKey());
		} else {
			// imageInfo is non-null here, because a bitmap can only exist if the size probe
			// succeeded.
			decodedBitmap = considerExactScaleAndOrientatiton(decodedBitmap,
					decodingInfo, imageInfo.exif.rotation,
					imageInfo.exif.flipHorizontal);
		}

		return decodedBitmap;
	}
}
