/*
 * Gives Volley's ImageLoader an LruCache keyed by URL. Capacity and entry sizes are both counted
 * in kilobytes, so eviction starts once the stored bitmaps pass the size given to the constructor.
 */
package norvitix.rakhiapp.database;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley's memory cache for downloaded images, sized in kilobytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	/** An eighth of the VM's memory, in kilobytes. */
	public static int getDefaultLruCacheSize() {
		// For a 64 MB heap: 67108864 / 1024 = 65536 KB, and / 8 = 8192 KB.
		return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
	}

	public BitmapLruCache(int sizeInKiloBytes) {
		super(sizeInKiloBytes);
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// Rounded down. A 100x100 ARGB_8888 bitmap is 400 * 100 = 40000 bytes, counted as 39 KB; a
		// bitmap under 1 KB counts as 0.
		return value.getRowBytes() * value.getHeight() / 1024;
	}

	@Override
	public Bitmap getBitmap(String url) {
		return get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		put(url, bitmap);
	}
}
