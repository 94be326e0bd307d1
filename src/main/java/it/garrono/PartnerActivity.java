/*
 * Fetches partners on a worker thread and, for each one, appends to the content layout a container
 * with the partner name and a logo item. The dialog and toasts use getParent().getParent() as
 * context, so this screen expects two levels of hosting activities.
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
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class PartnerActivity extends Activity {

	private Dialog waiting;
	private List<Partner> risultato=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner);
		// Offline, only a toast appears and the content layout stays empty.
		if (Utils.isConnected(this)) {
			waiting = new Dialog(getParent().getParent());
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			new Thread() {
				public void run() {
					risultato = DataProvider.getPartners();
					runOnUiThread(new Runnable() {
						// The image loader is held by the UI callback and created only when
						// partners arrived.
						private ImageLoaderCaching ilc;

						@Override
						public void run() {
							if (waiting != null && waiting.isShowing()) {
								waiting.dismiss();
							}
							if (risultato != null) {
								ilc = new ImageLoaderCaching(PartnerActivity.this, "/img", true, null);
								for(Partner partner : risultato){
								// One container per partner, appended in list order.
								LinearLayout sponsorContainer = (LinearLayout)getLayoutInflater().inflate(R.layout.list_item_sponsor_container, null);								
								TextView nome = (TextView)sponsorContainer.findViewById(R.id.textView1);
								nome.setText(partner.getNome());
								View item = getLayoutInflater().inflate(R.layout.list_item_sponsor, null);
								TextView name=(TextView) item.findViewById(R.id.textView1);
								// The item's own name label and border image are hidden; the
								// container's label shows the name instead.
								name.setVisibility(View.INVISIBLE);
								ImageView image=(ImageView) item.findViewById(R.id.imageView1);
								ImageView bordo=(ImageView) item.findViewById(R.id.imageView2);
								bordo.setVisibility(View.INVISIBLE);
								ilc.DisplayImage(partner.getLogo(), image, 300);
								sponsorContainer.addView(item);
								((LinearLayout)findViewById(R.id.content)).addView(sponsorContainer);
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
		// Dismisses the dialog if loading is still running at teardown.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
