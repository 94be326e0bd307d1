/*
 * Lists trophies in a ListView from data fetched on a background thread. onCreate wires the back
 * image to finish the screen and, if connected, shows a non-cancelable waiting dialog and starts
 * the fetch. The UI-thread task that follows dismisses the dialog and either installs an adapter
 * over the trophy list or shows an error toast. The dialog and toasts use the direct parent
 * activity as context.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Trofeo;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class TrofeiActivity extends Activity {

	private ListView lv;
	private View back;
	/**
	 * Written by the worker thread and read by the adapter once the UI task installs it; null
	 * means the fetch failed.
	 */
	private List<Trofeo> trofei;
	private Dialog waiting;
	/**
	 * Package-private loader, created only when trophies are present and shared by every row.
	 */
	ImageLoaderCaching ilc; 

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_trofei);	
		
		lv = (ListView)findViewById(R.id.listView1);
		
		// Held as a plain View, since only its click listener is needed.
		back = (ImageView)findViewById(R.id.imageView2);
		
		back.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// A transparent cache colour hint keeps the list background visible while scrolling.
		lv.setCacheColorHint(Color.TRANSPARENT);
		
		if(Utils.isConnected(this)){
			
			waiting = new Dialog(getParent());
		
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			
			new Thread() {
				
				@Override
				public void run(){
			
					// Posting to the UI thread afterwards hands the result over without touching
					// views from this thread.
					trofei = DataProvider.getTrofei();
					
					runOnUiThread(new Runnable() {


						@Override
						public void run() {
							
							if(waiting != null && waiting.isShowing())
								waiting.dismiss();
							
							if(trofei!=null){
							
							 ilc = new ImageLoaderCaching(TrofeiActivity.this, "/img", true, null);
							 lv.setAdapter(new BaseAdapter() {
								 
								 @Override
								    public View getView(int position, View arg1, ViewGroup arg2) {
								     View v = getLayoutInflater().inflate(R.layout.list_item_trofeo, null);
								     Trofeo n = trofei.get(position);
								     
								     ImageView image = (ImageView)v.findViewById(R.id.imageView1);
								     TextView date = (TextView)v.findViewById(R.id.textView2);
								     TextView title = (TextView)v.findViewById(R.id.textView1);
	
								     
								     // Spaces in the logo address are encoded before loading, so a
								     // b.png becomes a%20b.png; other characters pass unchanged.
								     ilc.DisplayImage(n.getLogo().replace(" ", "%20"), image, 100);
								     // The years text goes in textView2 and the name in textView1.
								     date.setText(n.getAnni());
								     title.setText(n.getNome());
									
	
								     return v;
									}
								 
								    @Override
								    public long getItemId(int arg0) {
								     // Rows depend on position only, so no id or item object is
								     // provided.
								     return 0;
								    }
								   
								    @Override
								    public Object getItem(int arg0) {
								     return null;
								    }
								   
								    @Override
								    public int getCount() {
								     // The row count follows the list; an empty list gives an
								     // empty ListView, not the error toast.
								     return trofei.size();
								    }
							   });
							
							}else{
								Toast.makeText(getParent(), "Errore di connessione", Toast.LENGTH_LONG).show();
							}
						}
					});
				}
			}.start();
		
		}else{
			Toast.makeText(getParent(), "Connessione non disponibile", Toast.LENGTH_LONG).show();
		}	
	}

	@Override
	protected void onDestroy() {
		// Closes the dialog if the screen is destroyed mid-fetch.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
