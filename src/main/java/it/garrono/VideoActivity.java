/*
 * Lists videos fetched in the background and opens a tapped one in whichever app handles its
 * address. Loading runs in a fixed order: connectivity check, then a non-cancelable dialog on the
 * grandparent activity, then a worker-thread fetch. A UI-thread task then dismisses the dialog and
 * either sets up the click listener and adapter or shows an error toast. Rows reuse the news item
 * layout.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Video;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class VideoActivity extends Activity {

	private ListView lv;
	/**
	 * Null until the fetch returns; if it is still null afterwards, the UI task shows the error
	 * toast.
	 */
	private List<Video> risultato  = null;
	private Dialog waiting;
	private ImageView back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);	
		
		lv = (ListView) findViewById(R.id.listView1);
		// A transparent cache colour hint keeps the list background visible while scrolling.
		lv.setCacheColorHint(Color.TRANSPARENT);
	    
		if(Utils.isConnected(this)){
			
			waiting = new Dialog(getParent().getParent());
		
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			
			new Thread() {
				
				@Override
				public void run(){
			
					// Posting to the UI thread afterwards hands the list over without touching
					// views from this thread.
					risultato = DataProvider.getVideos();
					
					runOnUiThread(new Runnable() {

						private ImageLoaderCaching ilc;

						@Override
						public void run() {
							
							// The dialog is closed before either branch runs.
							if(waiting != null && waiting.isShowing())
								waiting.dismiss();
							
							if(risultato!=null){
							// One loader serves every thumbnail in the list.
							ilc = new ImageLoaderCaching(VideoActivity.this, "/img", true, null);
							
							// The listener and the adapter both index risultato by the same
							// position, so row n opens video n.
							lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

								@Override
								public void onItemClick(AdapterView<?> arg0,	View arg1, int position, long arg3) {
									// ACTION_VIEW lets the system choose a handler for the file's
									// URI scheme.
									Intent intent = new Intent(Intent.ACTION_VIEW); 
									// The file string is parsed as given. If no app can handle the
									// URI, nothing is opened.
									intent.setData(Uri.parse(risultato.get(position).getFile())); 
									try {
										startActivity(intent);
									} catch (ActivityNotFoundException e) {
										// A missing handler is only logged; the user sees no
										// message.
										Log.e("VideoActivity", "ActivityNotFoundException", e);
									}
								}
								
							});
							
							 lv.setAdapter(new BaseAdapter() {
								 
								 @Override
								    public View getView(int position, View arg1, ViewGroup arg2) {
								     // Uses list_item_news, so textView1 and textView2 hold the
								     // date and title here.
								     View v = getLayoutInflater().inflate(R.layout.list_item_news, null);
								     Video n = risultato.get(position);
								     
								     ImageView image = (ImageView)v.findViewById(R.id.imageView1);
								     TextView date = (TextView)v.findViewById(R.id.textView1);
								     TextView text = (TextView)v.findViewById(R.id.textView2);
	
								     
								     // Thumbnails are requested at size 100 through the shared
								     // loader.
								     ilc.DisplayImage(n.getFoto(), image, 100);
								     date.setText(n.getData());
								     text.setText(n.getTitolo());
									
	
								     return v;
									}
								 
								    @Override
								    public long getItemId(int arg0) {
								     // Rows depend on position only, so no id or item object is
								     // exposed.
								     return 0;
								    }
								   
								    @Override
								    public Object getItem(int arg0) {
								     return null;
								    }
								   
								    @Override
								    public int getCount() {
								     // An empty list gives an empty ListView rather than the error
								     // toast.
								     return risultato.size();
								    }
							   });
							
							}else{
								Toast.makeText(getParent().getParent(), "Errore di connessione", Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			}.start();
		
		}else{
			Toast.makeText(getParent().getParent(), "Connessione non disponibile", Toast.LENGTH_LONG).show();
		}	
	}

	@Override
	protected void onDestroy() {
		// Closes the dialog if the screen is destroyed before the fetch finishes.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
