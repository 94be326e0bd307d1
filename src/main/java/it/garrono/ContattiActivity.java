/*
 * Fetches contact details on a worker thread and shows them as one block of text, with an image
 * that closes the screen through finish(). After a connectivity check, a wait dialog is shown and
 * DataProvider.getContatti runs off the main thread. A posted UI step then dismisses the dialog
 * and either fills the text view or shows an error toast; the dialog and toasts are attached to
 * getParent().
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Contatti;
import it.garrono.utils.DataProvider;
import it.garrono.utils.Utils;

public class ContattiActivity extends Activity
{
	private Dialog		waiting;
	private TextView	text;
	private Contatti	risultato;
	private ImageView	back;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contatti);

		back = (ImageView) findViewById(R.id.imageView2);
		text = (TextView) findViewById(R.id.textView1);

		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();

			}
		});

		if (Utils.isConnected(this))
		{
			waiting = new Dialog(getParent());
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			new Thread()
			{
				public void run()
				{
					risultato = DataProvider.getContatti();
					runOnUiThread(new Runnable()
					{

						@Override
						public void run()
						{
							if ((waiting != null) && waiting.isShowing())
							{
								waiting.dismiss();
							}
							if (risultato != null)
							{
								// Eight fields are joined with newlines in a fixed order; a null
								// field appears as the text "null", because Java string
								// concatenation converts it that way.
								text.setText(risultato.getNome() + "\n" + risultato.getSede() + "\n"
										+ risultato.getTelefono() + "\n" + risultato.getFax() + "\n"
										+ risultato.getAreaMarketing() + "\n" + risultato.getAreaComunicazione() + "\n"
										+ risultato.getBiglietteria() + "\n" + risultato.getSettoreGiovanile());
							}
							else
							{
								Toast.makeText(getParent(), "Errore di connessione", Toast.LENGTH_LONG).show();
							}
						}
					});
				};
			}.start();
		}
		else
		{
			Toast.makeText(getParent(), "Connessione non disponibile", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Same guard as in the UI step: only a dialog that is still showing is dismissed.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
