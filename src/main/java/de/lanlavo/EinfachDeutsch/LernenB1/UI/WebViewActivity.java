/*
 * Presents one StoryItem: its HTML goes into a WebView, its audio plays through a MediaPlayer
 * toggled by one button, and a banner ad is loaded. A Runnable posted on a Handler reads the
 * player's position and moves the seek bar, and seek-bar drags move the player. onPause stops and
 * resets the player and halts the updates, onResume builds a new player and restarts them, and
 * onDestroy releases it.
 */
package de.lanlavo.EinfachDeutsch.LernenB1.UI;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import app.ProgressCalculator;

import app.model.StoryItem;

import com.google.android.gms.ads.AdView;

import de.lanlavo.EinfachDeutsch.LernenB1.R;

public class WebViewActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
        SeekBar.OnSeekBarChangeListener{

    /**
     * True only between a button-started play and the next pause, completion or onPause, so the
     * button's next tap knows whether to pause or start.
     */
    boolean  playing = false;
    ImageView playButton;
    WebView webView;
    StoryItem story;
    MediaPlayer player;
    SeekBar seekBar;
    ProgressCalculator progressCalculator;
    private AdView adView;

    /**
     * Created on the UI thread while the activity is built, so progressUpdater runs there and may
     * touch seekBar.
     */
    private Handler handler = new Handler();// handler to update seek bar
    /**
     * Once started, this reposts itself every 10 ms and keeps running until its callbacks are
     * removed from handler, as onPause does.
     */
    private Runnable progressUpdater = new Runnable() {

        long duration ;
        long progress ;
        int currentProgress ;
        @Override
        public void run() {

            // The player field is read on each run, so after onResume swaps in a new player the
            // loop follows it.
            duration = player. getDuration();
            progress = player.getCurrentPosition();

            // With long values calculate gives the percent; onStopTrackingTouch passes ints and gets
            // the position back.
            currentProgress = progressCalculator.calculate(progress, duration);
            seekBar.setProgress(currentProgress);

            // Delay thread so the seekbar isn't continuously being updated
            handler.postDelayed(this, 10);

        }
    };

    public void ReturnHome(View v){
        super.onBackPressed();


    }



    public void startProgressUpdates() {
        // The first update comes after 100 ms, the later ones every 10 ms. Callers other than
        // onCreate remove pending callbacks first, since a second post would start a second loop.
        handler.postDelayed(progressUpdater, 100);
    }



    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        playing = false;
        playButton.setImageResource(R.drawable.play);
        // Rewinding on completion lets the next tap play the story from the start.
        player.seekTo(0);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        this.adView = this.findViewById(R.id.adView);
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        actionBar.setTitle(R.string.app_name);

        playButton = findViewById(R.id.player_control_button);

        String html = "";
        try{

            // If extras or the story are missing, the toast is shown and MainActivity is started,
            // but onCreate goes on past this block.
            Bundle extras = getIntent().getExtras();
            story = (StoryItem) extras.get("story");
            html = story.getHtml();

        }catch (Exception e){

            Toast.makeText(this, "Loading faild", Toast.LENGTH_SHORT).show();
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
        }

        webView = findViewById(R.id.webview);
        webView.loadData(html, "text/html", "UTF-8");

        progressCalculator = new ProgressCalculator();
        // On first start onResume follows onCreate, so this player is released and replaced there.
        player = MediaPlayer.create(this, story.getAudioResId());
        player.setOnCompletionListener(this);

        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(this);

        startProgressUpdates();

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(playing){

                    playing = false;
                    player.pause();
                    playButton.setImageResource(R.drawable.play);

                }else{

                    playing = true;
                    player.start();
                    playButton.setImageResource(R.drawable.pause);

                }

            }
        });

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Remove scheduled updates to the SeekBar to avoid conflicts.
        handler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing again makes sure no pending update is left before the single new loop is
        // posted.
        handler.removeCallbacks( progressUpdater );
        int totalDuration = player.getDuration();
        int currentPosition = progressCalculator.calculate(seekBar.getProgress(), totalDuration);

        player.seekTo(currentPosition);
        startProgressUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The updates stop with the player; onResume starts both again.
        handler.removeCallbacks(progressUpdater);
        // After stop and reset the player holds no audio, so it cannot simply be started again.
        player.stop();
        player.reset();
        playing = false;
        playButton.setImageResource(R.drawable.play);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onPause leaves the player reset, so the story's audio is loaded into a new one.
        player.release();
        player = MediaPlayer.create(this, story.getAudioResId());
        player.setOnCompletionListener(this);
        // On first start this also drops the update loop posted by onCreate before posting a new
        // one.
        handler.removeCallbacks(progressUpdater);
        startProgressUpdates();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

}
