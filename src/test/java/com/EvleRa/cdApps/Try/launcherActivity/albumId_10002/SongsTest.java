/*
 * Robolectric tests of the songs tab, driven through the real tab host: setup gives the shadow
 * media player a length for every song, empties the shared comment list, opens the third tab and
 * drains the main looper so that SongsOptionsActivity.instance is set. Each test then picks a song
 * through playSong, which clicks a list row and drains the looper, and checks the player views,
 * the static mediaPlayer or the comment screens. The last two tests also go through
 * AddCommentScreen.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.EvleRa.cdApp.constants.Constants;
import com.EvleRa.cdApp.dataholder.SongsListData;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

public class SongsTest extends AlbumTest {
	private ActivityController<TabHostActivity> tabs;
	private SongsOptionsActivity songs;

	@Before
	public void openTheSongsTab() {
		for (SongsListData song : TabHostActivity.songsListDataVector) {
			// Each stream gets a length of 200000 ms and no preparation delay, so a picked song
			// plays at once; seekBarAndTimerFollowTheSong reads that 200000 back as the seek bar's
			// maximum.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getStreamUrl()), new ShadowMediaPlayer.MediaInfo(200000, 0));
		}
		// The list is static and outlives a test, yet anAddedCommentShowsInTheComments expects
		// exactly one entry and addCommentRefusesAnEmptyField expects none.
		Constants.commentsListDatas.clear();
		tabs = Robolectric.buildActivity(TabHostActivity.class).setup();
		// Index 2 is the Songs tab, the third of About, Artist, Songs, Gallery and Share.
		tabs.get().getTabHost().setCurrentTab(2);
		// The tab's activity and its posted work only run once the looper is drained, so instance
		// is read after this.
		shadowOf(Looper.getMainLooper()).idle();
		songs = SongsOptionsActivity.instance;
	}

	private String text(int id) {
		return ((TextView) songs.findViewById(id)).getText().toString();
	}

	private void playSong(int position) {
		shadowOf(songs.songListView).performItemClick(position);
		// Work the click posts to the main thread runs here, before any assertion reads the player
		// views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void listsTheSongsNumberedFromOne() {
		// A list view that was never laid out has no child rows, and getChildAt would return null
		// without this.
		shadowOf(songs.songListView).populateItems();

		assertEquals(3, songs.songListView.getCount());
		// Numbering starts at 1 and is followed by two spaces.
		assertEquals("1.  Morning Light", ((TextView) songs.songListView.getChildAt(0).findViewById(R.id.song_name)).getText().toString());
		// The second row's length in minutes and seconds.
		assertEquals("4:05", ((TextView) songs.songListView.getChildAt(1).findViewById(R.id.song_duration)).getText().toString());
	}

	@Test
	public void aChosenSongPlaysWithItsLyricsAndCallerTunes() {
		// Row 1 is the second song, River Town.
		playSong(1);

		assertEquals(View.GONE, songs.songListView.getVisibility());
		assertEquals("River Town", text(R.id.song_title));
		assertEquals("Chlo\u00e9 Singer", text(R.id.singer_name));
		assertTrue(shadowOf((WebView) songs.findViewById(R.id.lyrics_web_view)).getLastLoadDataWithBaseURL().data.contains("river town"));
		ListView callerTunes = songs.findViewById(R.id.caller_list_view);
		assertEquals(2, callerTunes.getAdapter().getCount());
		// Row 1 of the caller tune adapter is built straight from getView, so no layout is needed.
		assertEquals("Sample Telecom", ((TextView) callerTunes.getAdapter().getView(1, null, callerTunes).findViewById(R.id.carrier_name)).getText().toString());
		assertTrue(SongsOptionsActivity.mediaPlayer.isPlaying());
		assertEquals(DataSource.toDataSource("https://stream.example.com/album/river-town.mp3"), shadowOf(SongsOptionsActivity.mediaPlayer).getDataSource());
	}

	@Test
	public void seekBarAndTimerFollowTheSong() {
		playSong(0);
		// The fake clock moves 65 s so the repeated seek bar and timer updates get to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));

		SeekBar seekBar = songs.findViewById(R.id.seek_bar);
		assertEquals(200000, seekBar.getMax());
		// 64 s of progress is 1 minute and 4 seconds, which the timer shows as 1:04.
		assertEquals(64, seekBar.getProgress() / 1000);
		assertEquals("1:04", text(R.id.timer));
	}

	@Test
	public void playerButtonsPauseAndMoveThroughTheList() {
		playSong(1);
		// While a song plays, the play button pauses it.
		songs.findViewById(R.id.button_play).performClick();
		assertFalse(SongsOptionsActivity.mediaPlayer.isPlaying());

		// Next goes from row 1 to row 2 and plays again even though the player was paused.
		songs.findViewById(R.id.button_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Last Train Home", text(R.id.song_title));
		assertTrue(SongsOptionsActivity.mediaPlayer.isPlaying());
		// Row 2 is the last song, so a further next leaves the title unchanged.
		songs.findViewById(R.id.button_next).performClick();
		assertEquals("the last song has no next", "Last Train Home", text(R.id.song_title));

		// Two steps back go from row 2 to row 0, Morning Light.
		songs.findViewById(R.id.button_previous).performClick();
		songs.findViewById(R.id.button_previous).performClick();
		assertEquals("Morning Light", text(R.id.song_title));
	}

	@Test
	public void backReturnsToTheListAndStopsTheSong() {
		playSong(0);

		// Back is sent to the tab host; true means it was handled there, so the activity does not
		// finish.
		assertTrue(tabs.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(View.VISIBLE, songs.songListView.getVisibility());
		assertFalse(SongsOptionsActivity.mediaPlayer.isPlaying());
		assertFalse(tabs.get().isFinishing());
	}

	@Test
	public void anAddedCommentShowsInTheComments() {
		playSong(0);
		// The comments view opens first, and its add button starts the form from the tab host,
		// which is why the intent is read from tabs.
		songs.findViewById(R.id.comment_btn).performClick();
		songs.findViewById(R.id.add_btn).performClick();
		Intent form = shadowOf((Activity) tabs.get()).getNextStartedActivity();
		AddCommentScreen addComment = Robolectric.buildActivity(AddCommentScreen.class, form).setup().get();
		((EditText) addComment.findViewById(R.id.name_edit)).setText("Ann");
		((EditText) addComment.findViewById(R.id.email_edit)).setText("ann@example.com");
		((EditText) addComment.findViewById(R.id.comment_edit)).setText("Lovely album");
		addComment.findViewById(R.id.done_btn).performClick();
		assertTrue(addComment.isFinishing());
		// The pause and resume stand in for coming back from the form.
		tabs.pause().resume();

		ListView comments = songs.findViewById(R.id.comment_list_view);
		assertEquals("the list was told of the new comment", 1, comments.getCount());
		// The list is measured and laid out at a fixed 360 by 600 size so that its rows exist for
		// getChildAt.
		comments.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
		comments.layout(0, 0, 360, 600);
		assertEquals("Ann", ((TextView) comments.getChildAt(0).findViewById(R.id.user_name)).getText().toString());
		assertEquals("Lovely album", ((TextView) comments.getChildAt(0).findViewById(R.id.message)).getText().toString());
	}

	@Test
	public void addCommentRefusesAnEmptyField() {
		// The email field stays empty, so the form must refuse the comment, keep the list empty
		// and stay open.
		AddCommentScreen addComment = Robolectric.setupActivity(AddCommentScreen.class);
		((EditText) addComment.findViewById(R.id.name_edit)).setText("Ann");
		((EditText) addComment.findViewById(R.id.comment_edit)).setText("Lovely album");
		addComment.findViewById(R.id.done_btn).performClick();

		assertEquals("*Please enter all required fields.", ShadowToast.getTextOfLatestToast());
		assertTrue(Constants.commentsListDatas.isEmpty());
		assertFalse(addComment.isFinishing());
	}
}
