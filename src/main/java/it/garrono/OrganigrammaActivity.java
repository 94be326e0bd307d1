/*
 * Loads the staff chart from the data provider on a worker thread and lists each person's role and
 * name with alternating row backgrounds. As in the news list, the dialog and toasts take
 * getParent() as context, the worker fills the field the UI callback reads, and a back icon
 * finishes the activity.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Personale;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class OrganigrammaActivity extends Activity {

	private View back;
	private List<Personale> staff;
	private ListView lv;
	private Dialog waiting;
	ImageLoaderCaching ilc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_organigramma);
		lv=(ListView) findViewById(R.id.listView1);
		back=(ImageView) findViewById(R.id.imageView2);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			finish();					
			}
		});
		lv.setCacheColorHint(Color.TRANSPARENT);
		// Offline, only a toast is shown and the list stays empty.
		if(Utils.isConnected(this))
		{
			waiting = new Dialog(getParent());
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			// Not cancelable, so only the callback or onDestroy removes it.
			waiting.setCancelable(false);
			new Thread()
			{
				public void run()
				{
					staff=DataProvider.getOrganigramma();
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										if (waiting != null && waiting.isShowing()) {
											waiting.dismiss();
										}
										if(staff!=null)
										{
										lv.setAdapter(new BaseAdapter() {
											
											@Override
											public View getView(int position, View arg1, ViewGroup arg2) {
												// Rows are inflated anew each time, without reusing
												// the recycled view.
												View v=getLayoutInflater().inflate(R.layout.list_item_organigramma, null);
												Personale p=staff.get(position);
												TextView ruolo=(TextView) v.findViewById(R.id.textView1);
												TextView title=(TextView) v.findViewById(R.id.textView2);
												ruolo.setText(p.getRuolo());
												title.setText(p.getNome());
												// Odd positions get the cell drawable and even ones
												// white, so rows 0, 2 and 4 are white and rows 1 and
												// 3 use the drawable.
												if(position%2!=0)
													v.setBackgroundResource(R.drawable.cell_back);
												else
													v.setBackgroundColor(Color.WHITE);
												return v;
											}
											
											@Override
											public long getItemId(int arg0) {
												return 0;
											}
											
											@Override
											public Object getItem(int arg0) {
												return null;
											}
											
											@Override
											public int getCount() {
												// The row count follows the loaded list; getItem and
												// getItemId return fixed values.
												return staff.size();
											}
										});
									}
										else
											Toast.makeText(getParent(), "Errore di connessione", Toast.LENGTH_LONG).show();
									}
								});
						}
			}.start();
		}
		else
			Toast.makeText(getParent(), "Connessione non disponibile", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog if loading is still running at teardown.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
