/*
 * Fetches a single block of text on a background thread and shows it in one TextView, with a
 * waiting dialog while loading and a toast on failure. The dialog and toasts use the direct parent
 * as context, so this screen sits one level below its host. The back image finishes the screen.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

public class StoriaActivity extends Activity {

	private TextView	text;
	private String risultato = null;
	private Dialog waiting;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_storia);
		
		text = (TextView)findViewById(R.id.textView1);
		
		
		back = (ImageView)findViewById(R.id.imageView2);
		back.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		if(Utils.isConnected(this)){
			
			waiting = new Dialog(getParent());
		
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			
			new Thread() {
				
				@Override
				public void run(){
			
					// A null result here is shown as a connection error by the UI task.
					risultato = DataProvider.getStoria();
					
					runOnUiThread(new Runnable() {

						private ImageLoaderCaching ilc;

						@Override
						public void run() {
							
							// The dialog is closed before either branch runs.
							if(waiting != null && waiting.isShowing())
								waiting.dismiss();
							
							if(risultato!=null){
							
								text.setText(risultato);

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
		// Closes the dialog if the screen is destroyed before the fetch returns.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
