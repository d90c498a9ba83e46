/*
 * Runs a list-and-detail screen over TabHostActivity's shared song vector, using one static
 * MediaPlayer. Picking a row, or pressing previous or next, calls showSong. showSong hides the
 * list, fills the detail views for that index, resets the player and prepares the stream
 * asynchronously. The prepared listener then sets the seek bar range, starts playback and posts
 * progressUpdater. onBack and onDestroy cancel that loop before they touch the player. All views
 * are bound in onCreate, so showSong and onBack depend on onCreate having run first.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.EvleRa.cdApp.constants.Constants;
import com.EvleRa.cdApp.dataholder.CallerTuensData;
import com.EvleRa.cdApp.dataholder.CommentsData;
import com.EvleRa.cdApp.dataholder.SongsListData;
import com.EvleRa.cdApp.listAdapter.SongListAdapter;

/**
 * The Songs tab: the song list, and for the chosen song its player, lyrics, caller tunes, credits
 * and comments. TabHostActivity calls onBack() when Back is pressed while the list is hidden.
 */
public class SongsOptionsActivity extends Activity implements View.OnClickListener {
	/**
	 * The player is static, so it outlives any one activity. Each onCreate replaces its listeners,
	 * so they always drive the views of the latest instance.
	 */
	public static MediaPlayer mediaPlayer;
	/**
	 * Set to the newest instance in onCreate and never cleared, not even in onDestroy.
	 */
	public static SongsOptionsActivity instance;
	ListView songListView;
	private View songOption;
	private TextView topbar, songTitle, singerName, timer;
	private ImageButton playBtn;
	private SeekBar seekBar;
	private ViewFlipper switcher;
	private WebView lyricsWebView, creditWebView;
	private ListView callerListView;
	private ArrayAdapter<CommentsData> commentsAdapter;
	/**
	 * Index into TabHostActivity.songsListDataVector of the song shown last. The previous and next
	 * buttons step from this index.
	 */
	private int currentSong;
	/**
	 * Created with no looper argument, so it posts to the thread that builds the activity.
	 * progressUpdater therefore runs where it may update views.
	 */
	private Handler handler = new Handler();

	/**
	 * Moves the seek bar and the timer with the song, once a second while it plays.
	 */
	private Runnable progressUpdater = new Runnable() {
		public void run() {
			int position = mediaPlayer.getCurrentPosition();
			seekBar.setProgress(position);
			// The position is in milliseconds. For 125000, 125000/60000 gives 2 minutes and
			// 125000/1000 % 60 gives 5 seconds, so the timer shows 2:05.
			timer.setText(String.format("%d:%02d", position / 60000, position / 1000 % 60));
			// Re-posting only while the song plays ends the loop on pause or at the end of the
			// song. Pressing play posts the loop again.
			if (mediaPlayer.isPlaying()) {
				handler.postDelayed(this, 1000);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songs_list_screen);
		instance = this;
		// Creating the player only when it is null keeps a single player across activity
		// instances.
		if (mediaPlayer == null)
			mediaPlayer = new MediaPlayer();

		topbar = (TextView) findViewById(R.id.topbar);
		songListView = (ListView) findViewById(R.id.song_list);
		songOption = findViewById(R.id.song_option);
		songTitle = (TextView) findViewById(R.id.song_title);
		singerName = (TextView) findViewById(R.id.singer_name);
		timer = (TextView) findViewById(R.id.timer);
		playBtn = (ImageButton) findViewById(R.id.button_play);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		switcher = (ViewFlipper) findViewById(R.id.switcher);
		lyricsWebView = (WebView) findViewById(R.id.lyrics_web_view);
		creditWebView = (WebView) findViewById(R.id.credit_web_view);
		callerListView = (ListView) findViewById(R.id.caller_list_view);
		topbar.setTypeface(TabHostActivity.fraHeavy);
		songTitle.setTypeface(TabHostActivity.fraHeavy);
		singerName.setTypeface(TabHostActivity.myriadWebPro);

		// Every id here must exist in songs_list_screen. Otherwise findViewById returns null and
		// the loop throws.
		int[] buttons = { R.id.button_play, R.id.button_previous, R.id.button_next, R.id.lyrics_btn,
				R.id.caller_tune_btn, R.id.credit_btn, R.id.comment_btn, R.id.add_btn };
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}

		// The adapter is handed the shared vector itself, so the list shows whatever
		// TabHostActivity has loaded into it.
		songListView.setAdapter(new SongListAdapter(TabHostActivity.songsListDataVector, this));
		songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showSong(position);
			}
		});

		// The adapter holds Constants.commentsListDatas itself, so comments that AddCommentScreen
		// adds show once onResume notifies it.
		commentsAdapter = new ArrayAdapter<CommentsData>(this, 0, Constants.commentsListDatas) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				// A recycled row is reused; only a null row is inflated. The three texts are then
				// overwritten for the new position.
				if (row == null)
					row = getLayoutInflater().inflate(R.layout.comment_list_view, parent, false);
				((TextView) row.findViewById(R.id.user_name)).setText(getItem(position).getName());
				((TextView) row.findViewById(R.id.date)).setText(getItem(position).getDate());
				((TextView) row.findViewById(R.id.message)).setText(getItem(position).getComment());
				return row;
			}
		};
		((ListView) findViewById(R.id.comment_list_view)).setAdapter(commentsAdapter);

		// This replaces any listener an earlier instance set on the shared player.
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// The seek bar range is the duration in milliseconds, the same unit
				// progressUpdater writes, so the bar reaches its end when the song does.
				seekBar.setMax(mp.getDuration());
				mp.start();
				playBtn.setImageResource(R.drawable.pause);
				handler.post(progressUpdater);
			}
		});
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only a drag by the user seeks. Progress set by progressUpdater arrives with
				// fromUser false, so it does not feed back into the player.
				if (fromUser)
					mediaPlayer.seekTo(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		TabHostActivity.pauseFlag = true;
		commentsAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The callback is removed first so no pending tick updates this activity's views after it
		// is destroyed. The player is only stopped, not released; showSong's reset makes it usable
		// again.
		handler.removeCallbacks(progressUpdater);
		if (mediaPlayer.isPlaying())
			mediaPlayer.stop();
	}

	/**
	 * Hides the list, fills the song's screens and streams it.
	 */
	private void showSong(int position) {
		currentSong = position;
		SongsListData song = TabHostActivity.songsListDataVector.get(position);
		songListView.setVisibility(View.GONE);
		songOption.setVisibility(View.VISIBLE);
		songTitle.setText(song.getSongTitle());
		singerName.setText(song.getArtistName());
		// Lyrics and credits are rendered as HTML strings, not fetched. No base URL is given for
		// the page.
		lyricsWebView.loadDataWithBaseURL(null, song.getSongLyrics(), "text/html", "utf-8", null);
		creditWebView.loadDataWithBaseURL(null, song.getCredit(), "text/html", "utf-8", null);
		// A fresh adapter is built for each song over that song's own caller tune vector, so
		// switching songs replaces the rows instead of adding to them.
		callerListView.setAdapter(new ArrayAdapter<CallerTuensData>(this, 0, song.getCallerTuensDatas()) {
			@Override
			public View getView(int position, View row, ViewGroup parent) {
				if (row == null)
					row = getLayoutInflater().inflate(R.layout.caller_tune_list_view, parent, false);
				((TextView) row.findViewById(R.id.carrier_name)).setText(getItem(position).getCarrier());
				((TextView) row.findViewById(R.id.number)).setText(getItem(position).getNumber());
				return row;
			}
		});

		// The old song's loop and display are cleared before the new song loads, so the bar does
		// not show the previous position while it prepares.
		handler.removeCallbacks(progressUpdater);
		seekBar.setProgress(0);
		timer.setText("0:00");
		playBtn.setImageResource(R.drawable.play);
		// reset() also drops a song that is still preparing; onPrepared starts the new one.
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(song.getStreamUrl());
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// A failure here is only printed. The screen keeps the new song's details, the play
			// icon shows, and nothing is prepared.
			e.printStackTrace();
		}
	}

	/**
	 * Stops the song and shows the list again.
	 */
	public void onBack() {
		// The callback is cancelled before reset, because a pending tick would otherwise query the
		// player after it has been reset.
		handler.removeCallbacks(progressUpdater);
		mediaPlayer.reset();
		songOption.setVisibility(View.GONE);
		songListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_play:
			// While playing, this pauses. Otherwise start() runs and the loop is posted again,
			// because it stopped re-posting when playback paused.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playBtn.setImageResource(R.drawable.play);
			} else {
				mediaPlayer.start();
				playBtn.setImageResource(R.drawable.pause);
				handler.post(progressUpdater);
			}
			break;
		case R.id.button_previous:
			// Previous and next stay in range. At index 0, or at the last index, the press does
			// nothing, and there is no wrap-around.
			if (currentSong > 0)
				showSong(currentSong - 1);
			break;
		case R.id.button_next:
			if (currentSong < TabHostActivity.songsListDataVector.size() - 1)
				showSong(currentSong + 1);
			break;
		// The switcher holds, in order: lyrics, caller tunes, credits, comments.
		case R.id.lyrics_btn:
			switcher.setDisplayedChild(0);
			break;
		case R.id.caller_tune_btn:
			switcher.setDisplayedChild(1);
			break;
		case R.id.credit_btn:
			switcher.setDisplayedChild(2);
			break;
		case R.id.comment_btn:
			switcher.setDisplayedChild(3);
			break;
		case R.id.add_btn:
			startActivity(new Intent(this, AddCommentScreen.class));
			break;
		}
	}
}
