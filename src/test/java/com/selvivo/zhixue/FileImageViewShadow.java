package com.selvivo.zhixue;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Robolectric's framework decodes a file: picture through ImageDecoder from a file descriptor,
 * which its native runtime here does not do; a device shows the file. This shows a file: picture
 * as the device does (the file's own bitmap) and leaves every other picture to the framework.
 * Every run registers it, through src/test/resources/robolectric.properties.
 */
@Implements(ImageView.class)
public class FileImageViewShadow extends ShadowView {
	@RealObject
	private ImageView realView;

	@Implementation
	protected void setImageURI(Uri uri) {
		if (uri != null && "file".equals(uri.getScheme())) {
			realView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
		} else {
			reflector(ImageViewReflector.class, realView).setImageURI(uri);
		}
	}

	@ForType(ImageView.class)
	interface ImageViewReflector {
		@Direct
		void setImageURI(Uri uri);
	}
}
