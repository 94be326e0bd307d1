/*
 * Shows one news item passed in the launching intent, with buttons to close, enlarge or shrink the
 * text, and share. Sharing runs in steps: the shown large image is written as a PNG on a worker
 * thread, installed send targets for that PNG are filtered into a short label list, and a dialog
 * lists them. Picking a label either fires an ACTION_SEND intent at the matching activity or, for
 * the Facebook label, opens a publish session and posts to the Graph API feed. The fields file and
 * waiting are shared by the click handler, its worker and the UI callbacks.
 */
package it.garrono;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.facebook.Session.OpenRequest;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

import it.garrono.model.News;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsActivity2 extends Activity {


	ImageView back,share,plus,minor;
	/**
	 * Text size in dip applied to date, title and description; it starts at 20, the shrink button
	 * stops it at 5 and the enlarge button has no upper limit.
	 */
	int size=20;
	/**
	 * Read from the intent extra keyed by package name plus "news"; onCreate reads its fields
	 * without a null check, so the launcher must supply it.
	 */
	News news;
	TextView date;
	TextView title;
	ImageView image;
	TextView desc;
	private ImageLoaderCaching ilc;
	/**
	 * Progress dialog shown while the PNG is written, dismissed by the UI callback after the
	 * worker ends.
	 */
	protected Dialog waiting;
	/**
	 * PNG from the latest share tap; set on the worker thread and read again when a label is
	 * picked, so a later tap replaces it.
	 */
	private File file;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		back=(ImageView) findViewById(R.id.imageView1);
		// The caller sets this boolean extra to swap the back icon for the home icon; without it
		// the default is false and the icon stays.
		if(getIntent().getBooleanExtra(getPackageName()+"home", false))		
			back.setImageResource(R.drawable.back_home);
		share=(ImageView) findViewById(R.id.imageView2);
		plus=(ImageView) findViewById(R.id.imageView3);
		minor=(ImageView) findViewById(R.id.imageView4);
		image=(ImageView) findViewById(R.id.imageView5);
		date=(TextView) findViewById(R.id.textView1);
		title=(TextView) findViewById(R.id.textView2);
		desc=(TextView) findViewById(R.id.textView3);
		news=(News) getIntent().getSerializableExtra(getPackageName()+"news");
		ilc = new ImageLoaderCaching(this, "/img", true, null);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	

		plus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each tap adds 1 dip to all three texts, so one tap from the default 20 gives 21.
				size++;
				date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			}
		});
		
		minor.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// At size 6 one tap gives 5; from then on taps change nothing.
				if(size>5)
				{
				size--;
				date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				}
			}
		});
		
		
		
		
		
		// The view filled here is the one read back as a bitmap when sharing.
		ilc.DisplayImage(news.getFotogrande(), image,300);
		date.setText(news.getData()+" ore "+news.getOra());
		title.setText(news.getTitolo());
		desc.setText(news.getDescrizione());
		
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is made on each tap and kept in the field so the UI callback can
				// dismiss it.
				waiting = new Dialog(NewsActivity2.this);
				waiting.setTitle("Caricamento in corso...");
				waiting.show();
				image.setDrawingCacheEnabled(true);
				image.buildDrawingCache();
				// The image must hold a BitmapDrawable at this point, or the cast fails. The view
				// is read here on the UI thread, which also switches the cache off after the write;
				// the worker only writes the bitmap.
				final Bitmap bitmap=((BitmapDrawable) image.getDrawable()).getBitmap();
				new Thread() {
					public void run() {
						// A null file, for example on the first run when the folder is only
						// created, leads to the retry toast.
						file=saveScreenshot(bitmap);
						// Labels are built on the worker too because they need a package manager
						// query; a null file yields an empty array.
						final String[] labels=createSharingListApp(file);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (waiting != null && waiting.isShowing()) {
									waiting.dismiss();
								}
								image.setDrawingCacheEnabled(
										false);
								if(file==null)
									Toast.makeText(
											NewsActivity2.this,
											"Impossibile condividere..Riprovare",
											Toast.LENGTH_SHORT)
											.show();
								else
								{
									AlertDialog.Builder shareDialog=new AlertDialog.Builder(NewsActivity2.this);
									shareDialog.setTitle("Condividi con...");
									ListView modeList = new ListView(NewsActivity2.this);
									// One row per label in the order found; a label is added once
									// per matching activity, so it can appear more than once.
									ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(NewsActivity2.this, android.R.layout.simple_list_item_1, android.R.id.text1, labels);
									modeList.setAdapter(modeAdapter);
									
									modeList.setOnItemClickListener(new OnItemClickListener() {
										@Override
										public void onItemClick(
												AdapterView<?> arg0,
												View arg1, int index,
												long arg3) {
											String selectedItem = labels[index];
											// The mail label is mapped back to its package prefix
											// because matching below uses activity class names;
											// any other label is lowercased and matches any class
											// name containing it.
											if(selectedItem.equals("Gmail"))
												selectedItem="com.google.android.gm";
											Uri pngUri = Uri.fromFile(file);
											
											// The Facebook label skips the intent route and goes
											// through the SDK session and a feed post.
											if(!selectedItem.equals("Facebook"))
											{
											Intent shareIntent = new Intent(Intent.ACTION_SEND);
											shareIntent.setType("image/png");
											shareIntent.putExtra(Intent.EXTRA_SUBJECT, news.getTitolo());
											shareIntent.putExtra(Intent.EXTRA_TEXT, news.getDescrizione());
											shareIntent.putExtra(Intent.EXTRA_STREAM, pngUri);
											PackageManager pm = getApplicationContext().getPackageManager();
											List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
											// Only the first activity whose class name contains
											// the key is launched; when none matches, the tap does
											// nothing.
											for (final ResolveInfo app : activityList) {
												if ((app.activityInfo.name).contains(selectedItem.toLowerCase())) {
													final ActivityInfo activity = app.activityInfo;
													final ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
													// Setting an explicit component starts that activity
													// directly, without a chooser.
													shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
													shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													shareIntent.setComponent(name);
													startActivity(shareIntent);
													break;
												   }
										       }
											}
											else
												share("Sample Club", news.getTitolo(), news.getDescrizione(), "http://www.sampleclub.example/", news.getFotogrande());
											}
									
									});
									shareDialog.setView(modeList);
									Dialog dialog = shareDialog.create();
									dialog.show();	
								}
								
							}
						});
					}
				}.start();
			}
		});
		
	}
	
	/**
	 * Draws a view into a new ARGB_8888 bitmap sized by its layout params, which must hold
	 * positive pixel sizes: MATCH_PARENT and WRAP_CONTENT are negative and createBitmap rejects
	 * non-positive sizes. It also lays the view out again at the origin.
	 */
	public static Bitmap loadBitmapFromView(View v) {
	    Bitmap b = Bitmap.createBitmap( v.getLayoutParams().width, v.getLayoutParams().height, Bitmap.Config.ARGB_8888);
	    Canvas c = new Canvas(b);
	    v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
	    v.draw(c);
	    return b;
	}
	
	
	/**
	 * Writes the bitmap as PNG under SampleClub on external storage and returns that file. Returns
	 * null for a null bitmap, a just-created folder or a failed write.
	 */
	public File saveScreenshot(Bitmap b) {
		File imagePath=null;
		if (b != null) {
			// Falls back to the download cache directory when no external storage directory is
			// returned.
			File direct = Environment.getExternalStorageDirectory();
			if (direct == null) 
				direct = Environment.getDownloadCacheDirectory();   
			File dir = new File(direct, "/SampleClub");

			// When the folder is missing it is only created; the caller gets null this time
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				// Whole minutes since the epoch name the file, so saves within one minute write to
				// the same path; for example 1,200,000 ms gives IMG20.png.
				final String fileName = "IMG"
						+ System.currentTimeMillis() / 60000 + ".png";
			imagePath = new File(dir, fileName);
			try (FileOutputStream fos = new FileOutputStream(imagePath)) {
				// The quality value is ignored for PNG, which is lossless.
				b.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
			} catch (FileNotFoundException e) {
				// Either failure returns null, which the caller turns into the retry toast.
				Log.e("Panel", "FileNotFoundException", e);
				return null;
			} catch (IOException e) {
				Log.e("Panel", "IOEception", e);
				return null;
			}
		
		}
		}
		return imagePath;
	}
	
	/**
	 * Builds display labels for installed send targets that accept a PNG: it queries activities
	 * for an ACTION_SEND intent like the one used when a label is picked and checks each activity
	 * class name against three keys, adding a label per hit. The subject and text extras play no
	 * part in resolving the query. A null file gives an empty array.
	 */
	protected String[] createSharingListApp(File f) {

		String[] temp;
		if(f!=null)
		{
		Uri pngUri = Uri.fromFile(f);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Text to Share");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Context to share");
		shareIntent.putExtra(Intent.EXTRA_STREAM, pngUri);

		List<String> result = new ArrayList<String>();
		PackageManager pm = getApplicationContext().getPackageManager();
		List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent,
				0);

		for (final ResolveInfo app : activityList) {
			if ((app.activityInfo.name).contains("com.google.android.gm")) {
				result.add("Gmail");
			}

			if ((app.activityInfo.name).contains("com.facebook.katana")) {
				result.add("Facebook");
			}
	
			if ((app.activityInfo.name).contains("twitter")) {
				result.add("Twitter");
			}
		}
			// Copies the list into an array, keeping the order the package manager returned.
			temp = new String[result.size()];
				int i = 0;
				for (String s : result) {
					temp[i++] = s;
				}
		}
		else
			temp=new String[0];
		return temp;
	}
	
	/**
	 * Passes the login result to the active session so the publish request opened in share can
	 * finish and run its callback.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Session.getActiveSession().onActivityResult(this, requestCode,
				resultCode, data);
	}
	
	/**
	 * Makes sure an active SDK session exists, creating and registering one if needed. An open
	 * session publishes at once; otherwise the session is opened for publish with the
	 * publish_stream permission and the callback publishes when it reports open, after the login
	 * result arrives through onActivityResult.
	 */
	public void share(final String name, final String caption,
			final String desc, final String link, final String picture) {
		
		Session session = Session.getActiveSession();

		if (session == null) {
			session = new Session(this);
			Session.setActiveSession(session);
		}
		Session.OpenRequest openRequest = new OpenRequest(this);
		openRequest.setPermissions(Arrays.asList("publish_stream"));
		openRequest.setCallback(new StatusCallback() {

			@Override
			public void call(Session session, SessionState state,
					Exception exception) {
				// Any callback call that finds the session open publishes; other states only log.
				if (session.isOpened()) {
					Log.e("", "open");
					publish(NewsActivity2.this, name, caption,
							desc, link, picture);
				} else {
					Log.e("", "closed ");
				}
			}
		});

		if (session.isOpened()) {
			publish(this, name, caption, desc, link, picture);
		} else {
			session.openForPublish(openRequest);
		}
	}

	/**
	 * Shows a non-cancelable dialog with an edit box prefilled with the description. On confirm it
	 * builds the feed parameters, including the session access token, posts them on a worker
	 * thread and reports the outcome on the UI thread.
	 */
	private void publish(final Activity activity, final String name,
			final String caption, final String desc, final String link, final String picture) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Condividi...");
		
		final EditText status = new EditText(activity);
		status.setText(desc);
		builder.setView(status);
	    builder.setCancelable(false);
	    builder.setNegativeButton("Chiudi", null);
	    builder.setPositiveButton("Condividi", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	final Session mySession = Session.getActiveSession();
	        	final HashMap<String, String> params = new HashMap<String, String>();
				// Taken from the edit box at confirm time, so the user's edits are posted; the
				// other fields stay as passed in.
				params.put("message", ""
						+ status.getText());
				params.put("name", name);
				params.put("caption", caption);
				params.put("description", desc);
				params.put("link", link);
				params.put("picture", picture);
				params.put("access_token", mySession.getAccessToken());
				new Thread() {
					// The graph.url system property can replace the Graph base URL; by default the
					// post goes to the feed of the logged-in user.
					final String url = System.getProperty("graph.url", "https://graph.facebook.com/") + "me/feed";
					@Override
					public void run() {
						String response = null;
						// Offline, no request is sent and the null response leads to the
						// no-connection toast.
						if (Utils.isConnected(activity)) {
							response = Utils.sendPOSTRequest(url, params);
						}
						final String finalResponse = response;
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								if (finalResponse == null) {
									Toast.makeText(activity, "Connessione assente",
											Toast.LENGTH_LONG).show();
									return;
								}
								// Any response that parses as a JSON object counts as success; a
								// non-JSON response shows the same toast as no connection.
								try {
									JSONObject obj = new JSONObject(
											finalResponse);
									Log.e("", "" + obj);
									Toast.makeText(activity,
											"Condivisione effettuata",
											Toast.LENGTH_LONG).show();
								} catch (JSONException e) {
									Toast.makeText(activity, "Connessione assente",
											Toast.LENGTH_LONG).show();
								}
							}
						});
					}
				}.start();
		}});
		builder.show();	
		}
}
