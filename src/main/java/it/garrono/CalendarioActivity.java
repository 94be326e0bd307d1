/*
 * Shows two images that open the cup screen and the league screen inside the enclosing
 * TabGroupActivity. Each click listener casts getParent() and hands it a string key and an Intent
 * for the target class, so the screen must be hosted as a child of that tab group.
 */
package it.garrono;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import it.garrono.utils.TabGroupActivity;

public class CalendarioActivity extends Activity
{
	ImageView seriea, coppa;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calendario);
		seriea = (ImageView) findViewById(R.id.imageView3);
		coppa = (ImageView) findViewById(R.id.imageView4);

		coppa.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				// The key string equals the target class's simple name, as in the other menu
				// screens.
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("CoppaActivity", new Intent(CalendarioActivity.this,
						CoppaActivity.class));

			}
		});

		seriea.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				TabGroupActivity parentActivity = (TabGroupActivity) getParent();
				parentActivity.startChildActivity("SerieAActivity", new Intent(CalendarioActivity.this,
						SerieAActivity.class));

			}
		});
	}

}
