/*
 * Builds the start screen: two match panels and a news list, all filled from one
 * DataProvider.getHome call made on a worker thread. After a connectivity check and a
 * non-cancelable wait dialog on getParent(), the thread stores the result and its news list in
 * fields. It then posts a UI step that dismisses the dialog, loads logos and text for both panels,
 * wires a click listener and installs the list adapter. Tapping a news row starts NewsActivity2
 * with the chosen item, and if the fetch fails only an error toast is shown.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Home;
import it.garrono.model.News;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class HomeActivity extends Activity
{
	private Dialog					waiting;
	private Home					result;
	/**
	 * Fields prefixed up_ belong to the first panel, which shows a score; fields prefixed pp_
	 * belong to the second, which shows date and time instead.
	 */
	private TextView				up_result, up_home_name, up_out_name, pp_result, pp_home_name, pp_out_name;
	private ImageView				up_home_image, up_out_image, pp_home_image, pp_out_image;
	private ListView				lv;
	protected List<News>			notizie;
	/**
	 * One loader, created in the UI step, serves the four panel logos and every news-row
	 * thumbnail.
	 */
	private ImageLoaderCaching		ilc;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		lv = (ListView) findViewById(R.id.listView1);
		up_result = (TextView) findViewById(R.id.textView2);
		up_home_name = (TextView) findViewById(R.id.textView4);
		up_out_name = (TextView) findViewById(R.id.textView3);
		up_home_image = (ImageView) findViewById(R.id.imageView4);
		up_out_image = (ImageView) findViewById(R.id.imageView3);

		pp_result = (TextView) findViewById(R.id.textView12);
		pp_home_name = (TextView) findViewById(R.id.textView14);
		pp_out_name = (TextView) findViewById(R.id.textView13);
		pp_home_image = (ImageView) findViewById(R.id.imageView14);
		pp_out_image = (ImageView) findViewById(R.id.imageView13);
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
					result = DataProvider.getHome();
					if (result != null)
						notizie = result.getNotizie();
					runOnUiThread(new Runnable()
					{

						@Override
						public void run()
						{
							if ((waiting != null) && waiting.isShowing())
							{
								waiting.dismiss();
							}
							// notizie is set only when result is non-null, so passing this check
							// also guarantees that result can be dereferenced below.
							if (notizie != null)
							{
								ilc = new ImageLoaderCaching(HomeActivity.this, "/img", true, null);

								ilc.DisplayImage(result.getUp_logo_casa(), up_home_image, 200);
								ilc.DisplayImage(result.getUp_logo_ospite(), up_out_image, 200);

								up_home_name.setText(result.getUp_nome_casa());
								up_out_name.setText(result.getUp_nome_ospite());
								// Home and guest goals are joined by " - ", so values 2 and 1
								// display as "2 - 1".
								up_result.setText(result.getUp_gol_casa() + " - " + result.getUp_gol_ospite());

								ilc.DisplayImage(result.getPp_logo_casa(), pp_home_image, 200);
								ilc.DisplayImage(result.getPp_logo_ospite(), pp_out_image, 200);

								pp_home_name.setText(result.getPp_nome_casa());
								pp_out_name.setText(result.getPp_nome_ospite());
								// Date and time are shown on two lines in place of a score.
								pp_result.setText(result.getPp_data() + "\n" + result.getPp_ora());

								lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
								{

									public void onItemClick(AdapterView<?> parent, View view, int position, long id)
									{
										Intent intent = new Intent(HomeActivity.this, NewsActivity2.class);
										// Extra keys are the package name plus "home" or "news",
										// so NewsActivity2 must read them with the same prefix.
										// putExtra accepts the News item only as a Serializable or
										// Parcelable, and position indexes notizie the same way
										// getView does.
										intent.putExtra(getPackageName() + "home", true);
										intent.putExtra(getPackageName() + "news", notizie.get(position));
										startActivity(intent);

									}
								});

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
										return notizie.size();
									}

									@Override
									public View getView(int pos, View arg1, ViewGroup arg2)
									{
										View v = getLayoutInflater().inflate(R.layout.list_item_news, null);
										News n = notizie.get(pos);
										ImageView image = (ImageView) v.findViewById(R.id.imageView1);
										TextView date = (TextView) v.findViewById(R.id.textView1);
										TextView title = (TextView) v.findViewById(R.id.textView2);

										ilc.DisplayImage(n.getFotopiccola(), image, 100);

										// Date and time are joined with " ore ", so data D and ora
										// T give the text "D ore T".
										date.setText(n.getData() + " ore " + n.getOra());
										title.setText(n.getTitolo());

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
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.home, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	@Override
	protected void onDestroy() {
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
