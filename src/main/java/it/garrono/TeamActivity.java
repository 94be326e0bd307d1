/*
 * Shows the squad as a CoverFlow carousel. After a connectivity check it fetches the players on a
 * background thread. On the UI thread it then installs a click listener, sets an ImageAdapter
 * built from the fetched list, and creates the image loader that the adapter's getView uses.
 * Tapping a card passes that Player to PlayerActivity through the hosting TabGroupActivity. The
 * team list is shared by the worker thread, the adapter and the click listener; the dialog and
 * toasts use the direct parent as context.
 */
package it.garrono;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import it.garrono.model.Player;
import it.garrono.model.Players;
import it.garrono.utils.CoverFlow;
import it.garrono.utils.DataProvider;
import it.garrono.utils.ImageLoaderCaching;
import it.garrono.utils.TabGroupActivity;
import it.garrono.utils.Utils;

import java.io.FileInputStream;
import java.util.List;

@SuppressWarnings("deprecation")
public class TeamActivity extends Activity {

	private CoverFlow coverFlow;
	private List<Player> team;
	private Players players;
    private ImageLoaderCaching ilc;
	private Dialog waiting;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_team);
        
        coverFlow = (CoverFlow) findViewById(R.id.coverFlow1);
        // Negative spacing makes neighbouring cards overlap; the initial selection and a 1000 ms
        // animation duration are set before any data arrives.
        coverFlow.setSpacing(-25);
        coverFlow.setSelection(4, true);
        coverFlow.setAnimationDuration(1000);
        
        if(Utils.isConnected(this)){
    			
        	
        	waiting = new Dialog(getParent());
		
        	waiting.setTitle("Caricamento in corso...");
        	waiting.show();
        	waiting.setCancelable(false);
		
        	new Thread() {
			
        		@Override
        		public void run(){
        			
        			players = DataProvider.getPlayers();
        			
        			// Without a players object, team stays null, and the UI task shows the error
        			// toast.
        			if(players!=null)
        				team = players.getLista_player();

					
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							
							if(waiting != null && waiting.isShowing())
								waiting.dismiss();
							
							if(team!=null){
							
								// The adapter sizes its array from team, so it is built only
								// inside the non-null branch.
								ImageAdapter coverImageAdapter = new ImageAdapter(TeamActivity.this);
								coverFlow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

									// position indexes team directly, matching the adapter, which
									// builds card n from team.get(n).
									@Override
									public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
										Intent intent = new Intent(TeamActivity.this, PlayerActivity.class);
										// The extra key is the package name followed by "player",
										// and the reader must build the same key. Player is
										// Serializable, so it travels as such an extra.
										intent.putExtra(getPackageName()+"player", team.get(position));
										((TabGroupActivity)getParent()).startChildActivity("PlayerActivity", intent);
									}
									
									
								});
					            coverFlow.setAdapter(coverImageAdapter);
					            
					            // Set in the same UI task as the adapter; getView reads this field
					            // whenever it draws a card.
					            ilc = new ImageLoaderCaching(TeamActivity.this, "/img", true, null);

					            
							}else{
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
    
    public class ImageAdapter extends BaseAdapter {
        int mGalleryItemBackground;
        private Context mContext;
        private FileInputStream fis;
        private ImageView[] mImages;

        /**
         * Reads team.size(), so team must already be set when an adapter is constructed.
         */
        public ImageAdapter(Context c) {
            mContext = c;
            mImages = new ImageView[team.size()];
        }
        
        public int getCount() {
            return team.size();
        }

        public Object getItem(int position) {
            // Both the item and its id are simply the position.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            // Each card is inflated fresh, whatever convertView holds.
            View v = getLayoutInflater().inflate(R.layout.list_item_team, null);
		    ImageView i = (ImageView)v.findViewById(R.id.imageView1);
		    TextView num = (TextView)v.findViewById(R.id.textView1);
		    TextView nome = (TextView)v.findViewById(R.id.textView2);
		    TextView ruolo = (TextView)v.findViewById(R.id.textView3);
		    
		    Player p = team.get(position);
		    
		    num.setText(p.getNumero());
		    nome.setText(p.getNome());
		    ruolo.setText(p.getRuolo());
		    
			// Photos go through the shared loader ilc at size 300.
			ilc.DisplayImage(team.get(position).getFoto(), i, 300);
		    
		    return v;
        }
        
        /**
         * Returns 1/2^|offset|: offset 0 gives 1.0, offset 1 or -1 gives 0.5, and 2 or -2 gives
         * 0.25, so the result stays within 0 to 1.
         */
        public float getScale(boolean focused, int offset) {
            return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));
        }

        /**
         * Converts density-independent pixels to pixels with the display metrics and truncates;
         * for example, 10 dip at density 1.5 gives 15.
         */
        public int dipToPixels(Context context, float dipValue) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);

        }

    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if the screen is destroyed before loading ends.
        if (waiting != null && waiting.isShowing())
            waiting.dismiss();
        super.onDestroy();
    }
}
