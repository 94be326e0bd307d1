/*
 * Fetches match programs on a worker thread and lists their titles, and opens the PDF of a tapped
 * item through the parent TabGroupActivity. It must run as a child of a tab group, because the
 * waiting dialog, the toasts and the navigation all use getParent(). The worker stores the result
 * in risultato and hands control back with runOnUiThread. There the dialog is closed and either
 * the list is filled or an error toast is shown. Without connectivity nothing is fetched.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.MatchProgram;
import it.garrono.utils.DataProvider;
import it.garrono.utils.TabGroupActivity;
import it.garrono.utils.Utils;

import java.util.List;

public class MatchActivity extends Activity{

	private ImageView back;
	private ListView lv;
	/**
	 * Written by the worker thread and read only inside the runOnUiThread block and the listeners
	 * it installs.
	 */
	private List<MatchProgram>risultato;
	private Dialog waiting;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_match);
		back=(ImageView)findViewById(R.id.imageView2);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		lv=(ListView)findViewById(R.id.listView1);
		// A transparent cache hint keeps the rows' own backgrounds from being painted over while
		// the list scrolls.
		lv.setCacheColorHint(Color.TRANSPARENT);
		if(Utils.isConnected(this)){
			waiting=new Dialog(getParent());
			waiting.setTitle("Caricamento in corso...");
			waiting.show();
			// Made non-cancelable so the user cannot close it before the fetch returns.
			waiting.setCancelable(false);
			new Thread()
			{
				public void run()
				{
					risultato=DataProvider.getMatches();
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// onDestroy may already have dismissed the dialog, hence the isShowing
							// check.
							if(waiting!=null && waiting.isShowing()){
								waiting.dismiss();
							}
							if(risultato!=null){
								lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									@Override
									public void onItemClick(AdapterView<?> arg0,
											View arg1, int position, long arg3) {
										
										Intent i=new Intent(MatchActivity.this,PDFActivity.class);
										// The PDF address is passed under a key made of the
										// package name followed by "url".
										i.putExtra(getPackageName()+"url", risultato.get(position).getPdf());
										((TabGroupActivity)getParent()).startChildActivity("PDFActivity", i);
									}
								});
							lv.setAdapter(new BaseAdapter() {
								
								@Override
								public View getView(int position, View arg1, ViewGroup arg2) {
									// A fresh row is inflated on every call instead of reusing the
									// recycled view.
									View v=getLayoutInflater().inflate(R.layout.list_item_matches, null);
									MatchProgram prog=risultato.get(position);
									TextView title=(TextView)v.findViewById(R.id.textView1);
									title.setText(prog.getTitolo());
									// Rows alternate: even positions use cell_back, odd ones white.
									if(position%2==0){
										v.setBackgroundResource(R.drawable.cell_back);
									}
									else{
										v.setBackgroundColor(Color.WHITE);
									}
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
									return risultato.size();
								}
							});
							}
							else{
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
		// Dismissing here keeps the dialog from outliving the activity's window.
		if (waiting != null && waiting.isShowing())
			waiting.dismiss();
		super.onDestroy();
	}
}
