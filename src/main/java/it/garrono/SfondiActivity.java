/*
 * Shows a fixed layout and inflates its options menu; it holds no state and loads no data.
 */
package it.garrono;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

public class SfondiActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sfondi);
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.sfondi, menu);
		return true;
	}
}
