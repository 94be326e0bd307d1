/*
 * Shows four tappable panels that open StoriaActivity, TrofeiActivity, OrganigrammaActivity or
 * ContattiActivity as children of the hosting tab group, plus a back image that closes this
 * screen. Every panel click casts getParent() to TabGroupActivity, so this activity must run
 * inside one.
 */
package it.garrono;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.garrono.utils.TabGroupActivity;

public class SocietaActivity extends Activity {
	
	RelativeLayout contatti;
	RelativeLayout orga;
	RelativeLayout storia;
	RelativeLayout trofei;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_societa);
		
		// Layout ids map as rl1 to StoriaActivity, rl2 to TrofeiActivity, rl3 to
		// OrganigrammaActivity and rl4 to ContattiActivity, per the listeners below.
		storia = (RelativeLayout)findViewById(R.id.rl1);
		trofei = (RelativeLayout)findViewById(R.id.rl2);
		orga = (RelativeLayout)findViewById(R.id.rl3);
		contatti = (RelativeLayout)findViewById(R.id.rl4);
		
		contatti.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The first argument to startChildActivity identifies the child; this panel passes
				// "Contatti", while the other three pass their class names.
				Intent intent = new Intent(SocietaActivity.this, ContattiActivity.class);
				((TabGroupActivity)getParent()).startChildActivity("Contatti", intent);
			}
		});
		
		
		orga.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SocietaActivity.this, OrganigrammaActivity.class);
				((TabGroupActivity)getParent()).startChildActivity("OrganigrammaActivity", intent);
				
			}
		});
		
				
		storia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SocietaActivity.this, StoriaActivity.class);
				((TabGroupActivity)getParent()).startChildActivity("StoriaActivity", intent);
			}
		});
		
		
		trofei.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(SocietaActivity.this, TrofeiActivity.class);
				((TabGroupActivity)getParent()).startChildActivity("TrofeiActivity", intent);
			}
		});
		
		back = (ImageView)findViewById(R.id.imageView2);
		
		back.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
				// Closes this screen without opening anything else.
				finish();
			}
		});
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.societa, menu);
		return true;
	}
}
