/*
 * Lets list rows show remote pictures without blocking: DisplayImage answers from memory or shows
 * the placeholder and queues a job, the job runs load and decode, and the UI thread sets the
 * result only if waiting still pairs that view with that url. A url already on disk is never
 * fetched again.
 */
package it.garrono.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import it.garrono.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows remote pictures in ImageViews: each is downloaded once on a worker thread into a file in
 * the named folder under the app's cache dir, decoded scaled down towards the asked size, kept in
 * memory when memoryCache is set, and set on the UI thread if the view still waits for that url.
 * While loading, and when the download fails, the view shows the placeholder.
 */
public class ImageLoaderCaching {

	private final Activity activity;
	private final File folder;
	private final boolean memoryCache;
	private final Drawable placeholder;
	private final Map<String, Bitmap> memory = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Weak keys let a discarded view drop out by itself; the value is the last url asked for that
	 * view, which is what lets a late result be ignored.
	 */
	private final Map<ImageView, String> waiting = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final ExecutorService workers = Executors.newFixedThreadPool(3);

	/**
	 * placeholder null means the drawable placeholder.
	 */
	public ImageLoaderCaching(Context context, String folder, boolean memoryCache, Drawable placeholder) {
		this.activity = (Activity) context;
		this.folder = new File(context.getCacheDir(), folder);
		this.memoryCache = memoryCache;
		this.placeholder = placeholder;
		this.folder.mkdirs();
	}

	public void DisplayImage(final String url, final ImageView view, final int size) {
		// Recorded first so any job still running for this view's earlier url finds a mismatch;
		// String.valueOf turns a null url into text so the later equals still works.
		waiting.put(view, String.valueOf(url));
		Bitmap cached = memory.get(url);
		if (cached != null) {
			view.setImageBitmap(cached);
			return;
		}
		if (placeholder != null)
			view.setImageDrawable(placeholder);
		else
			view.setImageResource(R.drawable.placeholder);
		workers.submit(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = load(url, size);
				// On failure the placeholder stays and nothing is stored, so the next call for
				// this url tries again.
				if (bitmap == null)
					return;
				if (memoryCache)
					memory.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Example: a recycled row asks for A, then for B; when A arrives waiting
						// holds B, so A is dropped.
						if (String.valueOf(url).equals(waiting.get(view)))
							view.setImageBitmap(bitmap);
					}
				});
			}
		});
	}

	/**
	 * The cached file when there is one, else the download saved to it; null on any failure.
	 */
	private Bitmap load(String url, int size) {
		try {
			File file = new File(folder, String.valueOf(url.hashCode()));
			if (!file.exists()) {
				byte[] picture = Utils.fetch(url, null);
				if (picture == null)
					return null;
				// Writing to a .part file and renaming it afterwards means the exists check above
				// never sees a half-written picture.
				File part = new File(folder, file.getName() + ".part");
				OutputStream out = new FileOutputStream(part);
				out.write(picture);
				out.close();
				part.renameTo(file);
			}
			return decode(file, size);
		} catch (Exception e) {
			Log.e("BFC", String.valueOf(e.getMessage()));
			return null;
		}
	}

	/**
	 * Halves the picture while both sides stay at least size pixels.
	 */
	private static Bitmap decode(File file, int size) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), bounds);
		int scale = 1;
		// Example: 1000x800 with size 200: 500x400 passes, so scale 2; 250x200 passes, so 4;
		// 125x100 fails, so decoding at 4 gives 250x200.
		while (bounds.outWidth / (scale * 2) >= size && bounds.outHeight / (scale * 2) >= size)
			scale *= 2;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = scale;
		return BitmapFactory.decodeFile(file.getPath(), options);
	}
}
