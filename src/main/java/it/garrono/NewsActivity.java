/*
 * Displays one news item, received as a serializable extra, with its large photo, date and time,
 * title and description, and lets the user resize the text and share the item. Sharing snapshots
 * the photo view into a PNG on external storage and finds Gmail, Facebook or Twitter send targets
 * on a worker thread, then offers them in a list dialog. Picking Gmail or Twitter sends an
 * image/png ACTION_SEND intent straight to the matching activity. Picking Facebook opens a publish
 * session, lets the user edit the message and posts it to the Graph API feed. Dialogs and toasts
 * are shown on the parent activity.
 */
package it.garrono;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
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

public class NewsActivity extends Activity {
	News news;
	ImageView image;
	TextView date;
	TextView desc;
	TextView title;
	/**
	 * Text size in dip shared by date, title and description. It starts at 20. Plus raises it by
	 * one with no upper limit, and minus lowers it only while it is above 5, so from 6 one tap
	 * gives 5 and further taps do nothing.
	 */
	int size=20;
	ImageView back,plus,minor,share;
	private ImageLoaderCaching imageLoader;
	 protected Dialog waiting;
	 /**
	  * Set by the share worker and read afterwards on the UI thread and by the chooser's click
	  * handler. Each share overwrites it.
	  */
	 private File file;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news);
		back=(ImageView)findViewById(R.id.imageView1);
		// When the boolean extra keyed by the package name plus "home" is true, the back button
		// shows the back_home icon. It still only finishes the activity.
		if(getIntent().getBooleanExtra(getPackageName()+"home", false)){
			back.setImageResource(R.drawable.back_home);
		}
		share=(ImageView)findViewById(R.id.imageView2);
		plus=(ImageView)findViewById(R.id.imageView3);
		minor=(ImageView)findViewById(R.id.imageView4);
		image=(ImageView)findViewById(R.id.imageView5);
		date=(TextView)findViewById(R.id.textView1);
		title=(TextView)findViewById(R.id.textView2);
		desc=(TextView)findViewById(R.id.textView3);
		// Used without a null check below, so this extra is required.
		news=(News)getIntent().getSerializableExtra(getPackageName()+"news");
		imageLoader=new ImageLoaderCaching(this, "/img", true,null);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		plus.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				size++;
				date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
			}
		});
		minor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(size>5){
					size--;
					date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
					title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
					desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
				}
			}
		});
		imageLoader.DisplayImage(news.getFotogrande(), image, 300);
		date.setText(news.getData()+" ore "+news.getOra());
		title.setText(news.getTitolo());
		desc.setText(news.getDescrizione());
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A new dialog is created on each tap and replaces the one held in the field.
				waiting=new Dialog(getParent());
				waiting.setTitle("Caricamento in corso...");
				waiting.show();
				// The cache is built on the UI thread and switched off there only after the
				// worker has written the file, which discards the cached bitmap.
				image.setDrawingCacheEnabled(true);
				// The snapshot is taken on the UI thread. Only the file writing and the package
				// queries move to the worker.
				final Bitmap bitmap=image.getDrawingCache();
				new Thread()
				{
					public void run()
					{
						file=saveScreenshot(bitmap);
						final String[] labels=createSharingListApp(file);
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if(waiting!=null && waiting.isShowing()){
									waiting.dismiss();
								}
								image.setDrawingCacheEnabled(false);
								// A null file means the snapshot was missing, the folder had only
								// just been created or the write failed.
								if(file==null){
									Toast.makeText(getParent(), "Impossibile condividere..Riprovare", Toast.LENGTH_SHORT).show();
								}
								else{
									AlertDialog.Builder builder=new AlertDialog.Builder(getParent());
									builder.setTitle("Condividi con...");
									ListView lv=new ListView(NewsActivity.this);
									ArrayAdapter<String> adapter=new ArrayAdapter<String>(getParent(), android.R.layout.simple_list_item_1,android.R.id.text1,labels);
									lv.setAdapter(adapter);
									lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

										@Override
										public void onItemClick(
												AdapterView<?> arg0, View arg1,
												int position, long arg3) {
											// Labels are turned back into match strings. Gmail
											// maps to its package name and the others are
											// lowercased, so Twitter becomes twitter and is looked
											// for in activity class names.
											String application=labels[position];
											if(application.equals("Gmail"))
												application="com.google.android.gm";
											Uri pngUri = Uri.fromFile(file);
											// Facebook does not go through an intent; it uses the
											// session flow in share.
											if(!application.equals("Facebook")){
											Intent shareIntent1 = new Intent(Intent.ACTION_SEND);
											shareIntent1.setType("image/png");
											shareIntent1.putExtra(Intent.EXTRA_SUBJECT, news.getTitolo());
											shareIntent1.putExtra(Intent.EXTRA_TEXT, news.getDescrizione());
											shareIntent1.putExtra(Intent.EXTRA_STREAM, pngUri);

											List<ResolveInfo> resInfo = getApplicationContext().getPackageManager().queryIntentActivities(shareIntent1, 0);
											// Launch the first activity whose name matches the chosen app
											for (ResolveInfo info: resInfo) {
												if (info.activityInfo.name.contains(application.toLowerCase())){

													ActivityInfo ai=info.activityInfo;
													ComponentName name=new ComponentName(ai.applicationInfo.packageName, ai.name);

													// The component is set explicitly, so no system
													// chooser appears. The loop stops at the first
													// match, and if nothing matches, no activity is
													// started.
													shareIntent1.addCategory(Intent.CATEGORY_LAUNCHER);
													shareIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
													shareIntent1.setComponent(name); 
													startActivity(shareIntent1);
													break;        
												}
											}
										}else{
											// The news title and description become the caption
											// and description, with the large photo as the
											// picture.
											share("Squadra Calcio", news.getTitolo(),news.getDescrizione(),"http://www.squadra.example/",news.getFotogrande());
										}
									}
									});
									builder.setView(lv);
									Dialog d=builder.create();
									d.show();
								}
							}
						});
					}
				}.start();
			}
		});
	}
	/**
	 * Returns null when the bitmap is null, when the folder did not exist yet or when the write
	 * fails. In the second case the call only creates the folder, so the share shows the retry
	 * toast and the next attempt writes the file.
	 */
	public File saveScreenshot(Bitmap bitmap) {
		File imagePath=null;
		if(bitmap!=null){
			File folder = new File(Environment.getExternalStorageDirectory(),"SquadraCalcio");


			if (!folder.exists()) {
				folder.mkdirs();
			}
			else{
				// The name uses whole minutes since the epoch, so 125000 ms gives IMG2.png, and
				// two shares within the same minute write to the same file.
				imagePath = new File(folder,"IMG"+System.currentTimeMillis()/60000L+ ".png");
				try (FileOutputStream fos = new FileOutputStream(imagePath)) {
					// PNG is lossless, so the quality argument of 100 has no effect.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					fos.flush();
				} catch (FileNotFoundException e) {
					Log.e("Panel", "FileNotFoundException", e);
					return null;
				} catch (IOException e) {
					Log.e("Panel", "IOEception", e);
					return null;
				}


				// The media scanner is asked to pick up the new image.
				MediaScannerConnection.scanFile(this, new String[] { imagePath.getPath() }, null, null);
			}
		}
		return imagePath;
	}

	/**
	 * Builds chooser labels from activities accepting an image/png send. An app with several
	 * matching activities appears once per match. A null file gives an empty array.
	 */
	protected String[]createSharingListApp(File file){
		if(file==null)
			return new String[0];
		Uri pngUri = Uri.fromFile(file);
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/png");
		// Intent resolution depends on the action and MIME type, not on extras, so these extras do
		// not change which activities are found. The click handler builds its own intent with the
		// news content.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Text to Share");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Context to share");
		shareIntent.putExtra(Intent.EXTRA_STREAM, pngUri);
		List<String> list=new ArrayList<String>();
		List<ResolveInfo> apps = getApplicationContext().getPackageManager().queryIntentActivities(shareIntent, 0);
		String[] temp = null;

		// The three checks are independent, so one activity name containing several of the strings
		// adds several labels.
		for(ResolveInfo info : apps){
			if ( info.activityInfo.name.contains("com.google.android.gm")){
				list.add("Gmail");
			}
			if ( info.activityInfo.name.contains("com.facebook.katana")){
				list.add("Facebook");
			}
			if ( info.activityInfo.name.contains("twitter")){
				list.add("Twitter");
			}


		}

		temp = new String[list.size()];
		int i=0;
		for(String string:list){
			temp[i++] = string;
		}

		return temp;
	}



	public void share(final String name,final String caption,final String desc,final String link,final String picture){
		// An existing active session is reused; otherwise a new one is made active after
		// Session.insideTabGroup is set.
		Session session=Session.getActiveSession();
		if(session==null){
			session=new Session(this);
			Session.insideTabGroup=true;
			Session.setActiveSession(session);
		}
		Session.OpenRequest or = new Session.OpenRequest(this);
		// Asks for the publish_stream permission. The callback publishes only once the session
		// reports open, and otherwise it just logs.
		or.setPermissions(Arrays.asList("publish_stream"));
		or.setCallback(new Session.StatusCallback() {

			@Override
			public void call(Session session, SessionState state,
					Exception exception) {
				if(session.isOpened()){
					Log.e("","open");
					// The edit dialog is built on the parent activity.
					publish(getParent(), name, caption, desc, link, picture);
				}
				else{
					Log.e("","closed ");
				}
			}
		});
		session.openForPublish(or);
	}

	private void publish(final Activity activity,final String name,final String caption,final String desc,final String link,final String picture){
		AlertDialog.Builder builder=new AlertDialog.Builder(activity);
		builder.setTitle("Condividi...");
		// Prefilled with the description; whatever the user leaves there becomes the posted
		// message.
		final EditText status=new EditText(activity);
		status.setText(desc);
		builder.setView(status);
		builder.setCancelable(false);
		builder.setNegativeButton("Chiudi", null);
		builder.setPositiveButton("Condividi", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Session mySession=Session.getActiveSession();
				final HashMap<String, String> hm=new HashMap<String, String>();
				hm.put("message", status.getText()+"");
				hm.put("name", name);
				hm.put("caption", caption);
				hm.put("description", desc);
				hm.put("link", link);
				hm.put("picture", picture);
				// The token is read from the active session when the button is pressed.
				hm.put("access_token", mySession.getAccessToken());
				new Thread()
				{
					// Stays null when there is no connectivity or when sendPOSTRequest returns
					// null, and both cases show the no-connection toast.
					String s=null;
					public void run()
					{
						if(Utils.isConnected(activity)){
							s=Utils.sendPOSTRequest("https://graph.facebook.com/me/feed", hm);
						}
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if(s==null){
									Toast.makeText(activity, "Connessione assente", Toast.LENGTH_LONG).show();
									return;
								}
								try{
									// Success is judged only by the reply parsing as a JSON
									// object. A reply that does not parse shows the same toast as
									// a missing connection.
									JSONObject obj=new JSONObject(s);
									Log.e("",obj+"");
									Toast.makeText(activity, "Condivisione effettuata", Toast.LENGTH_LONG).show();
								}catch(JSONException e){
									Toast.makeText(activity, "Connessione assente", Toast.LENGTH_LONG).show();
								}
							}
						});
					}
				}.start();
			}
		});
		builder.show();
	}

}
