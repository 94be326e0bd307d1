/*
 * Shows the details of one player handed over in the launching Intent. onCreate reads the
 * serialized Player, loads its photo through ImageLoaderCaching, fills the labelled text views
 * from its getters, and then adds one inflated row per career entry to a vertical container. The
 * back image closes the screen.
 */
package it.garrono;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.garrono.model.Player;
import it.garrono.model.Storia;
import it.garrono.utils.ImageLoaderCaching;

public class PlayerActivity extends Activity {
	Player player;
	ImageView back;
	TextView num,nome,nato,natoA,in,ruolo,altezza,peso;
	LinearLayout storiaContainer;
	ImageView image;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		// The launcher must put the Player under the package name followed by "player"; every
		// later step dereferences it without a null check.
		player = (Player) getIntent().getSerializableExtra(getPackageName()+"player");
		back = (ImageView) findViewById(R.id.imageView2);
		image = (ImageView) findViewById (R.id.imageView4);
		storiaContainer = (LinearLayout) findViewById(R.id.ll);
		ImageLoaderCaching mImageLoaderCaching = new ImageLoaderCaching(this, "/img",true,null);
		mImageLoaderCaching.DisplayImage(player.getFoto(), image, 300);
		// Tapping the back image finishes the activity, returning to whichever screen started it.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		num = (TextView) findViewById(R.id.textView1);
		nome = (TextView) findViewById(R.id.textView2);
		nato = (TextView) findViewById(R.id.textView13);
		natoA = (TextView) findViewById(R.id.textView14);
		in = (TextView) findViewById(R.id.textView15);
		ruolo = (TextView) findViewById(R.id.textView16);
		altezza = (TextView) findViewById(R.id.textView17);
		peso = (TextView) findViewById(R.id.textView18);
		num.setText(player.getNumero());
		nome.setText(player.getNome());
		nato.setText(player.getNato_il());
		natoA.setText(player.getNato_a());
		in.setText(player.getNazione());
		ruolo.setText(player.getRuolo());
		altezza.setText(player.getAltezza());
		peso.setText(player.getPeso());
		// Rows are added in list order, so an empty career list leaves the container blank.
		for(Storia s:player.getStoria()){
			// Inflating with a null parent drops the row root's layout_ attributes, so addView
			// gives it default layout parameters.
			View v = getLayoutInflater().inflate(R.layout.list_item_player, null);
			((TextView) v.findViewById(R.id.textView6)).setText(s.getAnno());
			((TextView) v.findViewById(R.id.textView7)).setText(s.getSquadra());
			((TextView) v.findViewById(R.id.textView8)).setText(s.getPresenze());
			((TextView) v.findViewById(R.id.textView9)).setText(s.getReti());
			storiaContainer.addView(v);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated options menu show.
		getMenuInflater().inflate(R.menu.player, menu);
		return true;
	}

}
