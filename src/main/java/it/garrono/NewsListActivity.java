/*
 * Loads the news list from the data provider on a worker thread and shows it once it arrives,
 * opening the detail screen for a tapped row. The progress dialog and toasts take getParent() as
 * context, so this activity expects a hosting activity. The worker writes the list field and the
 * UI callback reads it afterwards; the image loader, click listener and adapter are set up only
 * when that list is non-null.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.News;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.Utils;

import java.util.List;

public class NewsListActivity extends Activity {

	private List<News> notizie;
	private ListView lv;
	private Dialog waiting;
	ImageLoaderCaching ilc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		lv=(ListView) findViewById(R.id.listView1);
		lv.setCacheColorHint(Color.TRANSPARENT);
		// Offline, nothing is loaded and only a toast appears; the list stays empty.
		if(Utils.isConnected(this))
		{
			waiting = new Dialog(getParent());
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			// Not cancelable, so it stays until the callback or onDestroy dismisses it.
			waiting.setCancelable(false);
			new Thread()
			{
				public void run()
				{
					notizie=DataProvider.getNewsList();
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										if (waiting != null && waiting.isShowing()) {
											waiting.dismiss();
										}
										if(notizie!=null)
										{
										ilc = new ImageLoaderCaching(NewsListActivity.this, "/img", true, null);
										lv.setOnItemClickListener(new OnItemClickListener() {

											@Override
											public void onItemClick(
													AdapterView<?> arg0,
													View arg1, int position,
													long arg3) {
												Intent intent=new Intent(NewsListActivity.this,NewsActivity2.class);	
												// The News goes as a Serializable extra under
												// package name plus "news", the key the detail
												// screen reads; the row position indexes the loaded
												// list directly.
												intent.putExtra(getPackageName()+"news", notizie.get(position));
												startActivity(intent);
												
											}
										});
										lv.setAdapter(new BaseAdapter() {
											
											@Override
											public View getView(int position, View arg1, ViewGroup arg2) {
												// Each row is inflated anew, without reusing the
												// recycled view, and filled with the small photo,
												// date with time, and title.
												View v=getLayoutInflater().inflate(R.layout.list_item_news, null);
												News n=notizie.get(position);
												ImageView image=(ImageView) v.findViewById(R.id.imageView1);
												TextView date=(TextView) v.findViewById(R.id.textView1);
												TextView title=(TextView) v.findViewById(R.id.textView2);
												ilc.DisplayImage(n.getFotopiccola(), image,100);
												date.setText(n.getData()+" ore "+n.getOra());
												title.setText(n.getTitolo());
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
												// The row count is the list size; getItem and
												// getItemId return fixed values, so the click
												// handler reads the list itself.
												return notizie.size();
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
		// Dismisses the dialog if loading is still running when the activity goes away.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
