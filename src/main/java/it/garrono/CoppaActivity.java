/*
 * Loads a list of cup match results on a worker thread and shows each as a row with two team
 * logos, two names, date, time and score; an image at the top closes the screen with finish(). The
 * flow runs in four steps: a connectivity check, a non-cancelable wait dialog attached to
 * getParent(), DataProvider.getCoppaRisultati in a background thread, then a UI-thread Runnable.
 * That Runnable dismisses the dialog and either installs an adapter or shows an error toast.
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

public class CoppaActivity extends Activity
{

	private Dialog			 waiting;
	private Risultati		 risultato;
	/**
	 * Stays null unless the fetch returns a Risultati. The UI step tests this field, not
	 * risultato, to choose between the list and the error toast.
	 */
	private List<Risultato>	 risultati	= null;
	ListView				 lv;
	ImageView				 back;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coppa);
		back = (ImageView) findViewById(R.id.imageView2);
		back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();

			}
		});
		lv = (ListView) findViewById(R.id.listView1);
		lv.setCacheColorHint(Color.TRANSPARENT);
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
					risultato = DataProvider.getCoppaRisultati();
					if (risultato != null)
						risultati = risultato.getRisultati();
					runOnUiThread(new Runnable()
					{
						// Created only once results exist and shared by every row the adapter
						// builds, so all logos go through one loader.
						private ImageLoaderCaching	ilc;

						@Override
						public void run()
						{
							if ((waiting != null) && waiting.isShowing())
							{
								waiting.dismiss();
							}
							if (risultati != null)
							{
								ilc = new ImageLoaderCaching(CoppaActivity.this, "/img", true, null);

								lv.setAdapter(new BaseAdapter()
								{

									@Override
									public long getItemId(int arg0)
									{
										return 0;
									}

									@Override
									public Object getItem(int arg0)
									{
										return null;
									}

									@Override
									public int getCount()
									{
										// The row count follows the fetched list size; an empty
										// list shows no rows and no error.
										return risultati.size();
									}

									@Override
									public View getView(int pos, View arg1, ViewGroup arg2)
									{
										View v = getLayoutInflater().inflate(R.layout.list_item_risultati, null);
										Risultato n = risultati.get(pos);
										ImageView image = (ImageView) v.findViewById(R.id.imageView2);
										ImageView image2 = (ImageView) v.findViewById(R.id.imageView3);
										TextView date = (TextView) v.findViewById(R.id.textView1);
										TextView result = (TextView) v.findViewById(R.id.textView2);
										TextView hour = (TextView) v.findViewById(R.id.textView3);
										TextView name = (TextView) v.findViewById(R.id.textView4);
										TextView name2 = (TextView) v.findViewById(R.id.textView5);

										// Two image loads per row: getCasa_logo goes into
										// imageView2 and getOspite_logo into imageView3.
										ilc.DisplayImage(n.getCasa_logo(), image, 100);
										ilc.DisplayImage(n.getOspite_logo(), image2, 100);

										date.setText(n.getData());
										result.setText(n.getRisultato());
										hour.setText(n.getOra());
										name.setText(n.getCasa_nome());
										name2.setText(n.getOspite_nome());

										return v;
									}
								});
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
		// Dismissed here so the dialog does not stay up after finish(); the posted UI step then
		// sees isShowing() false and skips its own dismiss.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
