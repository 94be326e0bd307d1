/*
 * Shows a list of match results fetched over the network. When a connection is present, onCreate
 * shows a non-cancelable waiting dialog and fetches the results on a background thread. It then
 * posts a UI-thread task that dismisses the dialog and either binds an adapter to the list or
 * shows an error toast. The dialog and both toasts use the activity two levels up as their
 * context, so this screen must be hosted under a parent that itself has a parent. onDestroy closes
 * the dialog if it is still showing.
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

import it.garrono.model.Risultati;
import it.garrono.model.Risultato;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class RisultatiActivity extends Activity {

	private ListView lv;
	private Risultati	risultato; 
	/**
	 * Set on the worker thread and read on the UI thread; if it stays null, the UI task shows the
	 * error toast.
	 */
	private List<Risultato> risultati = null;
	private Dialog waiting;
	private ImageView back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risultati);	
		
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
			
					risultato = DataProvider.getRisultati();
					// A null wrapper leaves risultati null, so a null wrapper and a null inner
					// list both end in the same toast.
					if(risultato!=null) risultati = risultato.getRisultati();
					
					runOnUiThread(new Runnable() {

						private ImageLoaderCaching ilc;

						@Override
						public void run() {
							
							// The dialog is closed first, whichever branch follows.
							if(waiting != null && waiting.isShowing())
								waiting.dismiss();
							
							if(risultati!=null){
							ilc = new ImageLoaderCaching(RisultatiActivity.this, "/img", true, null);
							 lv.setAdapter(new BaseAdapter() {
								 
								 @Override
								    public View getView(int position, View arg1, ViewGroup arg2) {
								     // A fresh row is inflated on every call; the view passed in
								     // arg1 is not reused.
								     View v = getLayoutInflater().inflate(R.layout.list_item_risultati, null);
								     Risultato n = risultati.get(position);
								     ImageView image = (ImageView)v.findViewById(R.id.imageView2);
								     ImageView image2 = (ImageView)v.findViewById(R.id.imageView3);
								     TextView date = (TextView)v.findViewById(R.id.textView1);
								     TextView result = (TextView)v.findViewById(R.id.textView2);
								     TextView hour = (TextView)v.findViewById(R.id.textView3);
								     TextView name = (TextView)v.findViewById(R.id.textView4);
								     TextView name2 = (TextView)v.findViewById(R.id.textView5);
	
								     
								     ilc.DisplayImage(n.getCasa_logo(), image, 70);
								     ilc.DisplayImage(n.getOspite_logo(), image2, 70);
								     date.setText(n.getData());
								     result.setText(n.getRisultato());
								     hour.setText(n.getOra());
								     // String.valueOf turns a null name into the text null instead
								     // of passing null to setText.
								     name.setText(String.valueOf(n.getCasa_nome()));
								     name2.setText(String.valueOf(n.getOspite_nome()));
	
								     return v;
									}
								 
								    @Override
								    public long getItemId(int arg0) {
								     // Rows are built from the position alone, so no real id or
								     // item object is exposed.
								     return 0;
								    }
								   
								    @Override
								    public Object getItem(int arg0) {
								     return null;
								    }
								   
								    @Override
								    public int getCount() {
								     return risultati.size();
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
		// Closes the dialog if the screen is destroyed before the fetch finishes, so it does not
		// outlive the activity.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
