/*
 * Builds a sponsor page by hand from fetched data. Each sponsor group becomes a container holding
 * its title, and each partner in that group becomes a row with name and logo appended to it.
 * Loading follows a fixed sequence: a non-cancelable dialog, a background fetch, then UI-thread
 * work that dismisses the dialog and either fills the content layout or shows an error toast. The
 * dialog and toasts use the grandparent activity as context.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Partner;
import it.garrono.model.Sponsor;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class SponsorActivity extends Activity {

	private List<Sponsor> risultato = null;
	private Dialog waiting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_sponsor);
		
		if(Utils.isConnected(this)){
			
			waiting = new Dialog(getParent().getParent());
		
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			
			new Thread() {
				
				@Override
				public void run(){
			
					// Assigned on the worker thread and then read in the UI task posted right
					// after, so the UI side sees the finished result.
					risultato = DataProvider.getSponsors();
					
					runOnUiThread(new Runnable() {

						private ImageLoaderCaching ilc;

						@Override
						public void run() {
							
							if(waiting != null && waiting.isShowing())
								waiting.dismiss();
							
							if(risultato!=null){
							// One loader serves every logo on the page.
							ilc = new ImageLoaderCaching(SponsorActivity.this, "/img", true, null);
							
							for(Sponsor s : risultato){
								
								
								// Inflated without a root; it is attached to R.id.content only
								// after all its partner rows have been added.
								LinearLayout v = (LinearLayout)getLayoutInflater().inflate(R.layout.list_item_sponsor_container, null);
								
								TextView nome = (TextView)v.findViewById(R.id.textView1);
								nome.setText(s.getTipologia());
								
								
								// Partner rows are appended under the group title in the order
								// returned; a group with no partners shows only its title.
								for(Partner p : s.getSponsors()){
									View v2 = getLayoutInflater().inflate(R.layout.list_item_sponsor, null);
									
									
									TextView name = (TextView)v2.findViewById(R.id.textView1);
									ImageView image = (ImageView)v2.findViewById(R.id.imageView1);
									
									name.setText(p.getNome());
									
									ilc.DisplayImage(p.getLogo(), image, 200);
									
									
									v.addView(v2);
								}
							
								((LinearLayout)findViewById(R.id.content)).addView(v);
							}
							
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
		// Closes the dialog if the screen goes away mid-fetch, so it does not outlive the
		// activity.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
