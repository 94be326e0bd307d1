/*
 * Loads a standings list off the main thread and shows it as rows with a logo, position, name and
 * points. onCreate checks connectivity, shows a non-cancelable wait dialog, and starts a worker
 * thread that calls DataProvider.getClassifica and stores the team list in fields. The thread then
 * posts a Runnable to the UI thread that dismisses the dialog and either installs an adapter over
 * that list or shows an error toast. The dialog and toasts use getParent().getParent(), so the
 * activity must sit two levels below another activity.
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

import it.garrono.model.Classifica;
import it.garrono.model.Squadra;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class ClassificaActivity extends Activity
{
	private Dialog					waiting;
	private List<Squadra>			squadre;
	private Classifica				risultato;
	private ListView				lv;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_risultati);
		lv = (ListView) findViewById(R.id.listView1);
		lv.setCacheColorHint(Color.TRANSPARENT);

		if (Utils.isConnected(this))
		{
			waiting = new Dialog(getParent().getParent());
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			waiting.setCancelable(false);
			new Thread()
			{
				public void run()
				{
					risultato = DataProvider.getClassifica();
					// A null result leaves squadre null, which the UI step below treats as a
					// connection error.
					if (risultato != null)
						squadre = risultato.getLista();
					runOnUiThread(new Runnable()
					{

						private ImageLoaderCaching	ilc;

						@Override
						public void run()
						{
							// This check matters because onDestroy may already have dismissed the
							// dialog before this posted step runs.
							if ((waiting != null) && waiting.isShowing())
							{
								waiting.dismiss();
							}
							if (squadre != null)
							{
								ilc = new ImageLoaderCaching(ClassificaActivity.this, "/img", true, null);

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
										return squadre.size();
									}

									@Override
									public View getView(int pos, View arg1, ViewGroup arg2)
									{
										View v = getLayoutInflater().inflate(R.layout.list_item_classifica, null);
										Squadra n = squadre.get(pos);
										ImageView image = (ImageView) v.findViewById(R.id.imageView1);
										TextView num = (TextView) v.findViewById(R.id.textView1);
										TextView nome = (TextView) v.findViewById(R.id.textView2);
										TextView punti = (TextView) v.findViewById(R.id.textView3);

										ilc.DisplayImage(n.getLogo(), image, 100);

										num.setText(n.getPosizione());
										nome.setText(n.getNome_squadra());
										punti.setText(n.getPunti());

										// Odd positions get the cell_back drawable and even
										// positions plain white, so rows 0, 1 and 2 run white,
										// cell_back, white.
										if ((pos % 2) != 0)
										{
											v.setBackgroundResource(R.drawable.cell_back);
										}
										else
										{
											v.setBackgroundColor(Color.WHITE);
										}
										return v;
									}
								});
							}
							else
							{
								Toast.makeText(getParent().getParent(), "Errore di connessione", Toast.LENGTH_LONG)
										.show();
							}
						}
					});
				};
			}.start();
		}
		else
		{
			Toast.makeText(getParent().getParent(), "Connessione non disponibile", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving the activity if the fetch is still
		// running, and the posted UI step then skips its own dismiss.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
