/*
 * Reads the albumInformation.xml asset into one string and walks it in a single XmlPullParser
 * pass. Top-level tags fill one SplashScreenData. Block elements fill the AboutData, ArtistData,
 * SongsListData (each song holding its CallerTuensData) and PictureData collections. Each block is
 * handled by its own inner loop, which advances the parser up to the block's closing tag, so the
 * outer loop only sees tags outside blocks. parser() returns the collections in a fixed order.
 * They all live in fields, so a second call on the same instance appends to the same list and
 * keeps adding to the about, song and splash vectors.
 */
package com.EvleRa.cdApp.parser;

import android.app.Activity;
import android.util.Xml;

import com.EvleRa.cdApp.dataholder.AboutData;
import com.EvleRa.cdApp.dataholder.ArtistData;
import com.EvleRa.cdApp.dataholder.CallerTuensData;
import com.EvleRa.cdApp.dataholder.PictureData;
import com.EvleRa.cdApp.dataholder.SongsListData;
import com.EvleRa.cdApp.dataholder.SplashScreenData;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

public class ArtistDataParser {

	private static final String TAG = ArtistDataParser.class.getSimpleName();

	private SongsListData songsListData = null;
	private PictureData pictureData = null;
	/**
	 * Created once per instance; top-level tags fill it, and it is wrapped in screenDataVector at
	 * the end.
	 */
	private SplashScreenData screenData = new SplashScreenData();
	private CallerTuensData tuensData = null;
	private ArtistData artistData = null;

	/**
	 * Result order: index 0 splash data, 1 about entries, 2 artists, 3 songs, 4 pictures; the raw
	 * Vector type means callers must cast each entry.
	 */
	private ArrayList<Vector> arrayList = new ArrayList<Vector>();

	private Vector<AboutData> aboutDataVector = new Vector<AboutData>();
	private Vector<ArtistData> artistDataVector = new Vector<ArtistData>();
	private Vector<SplashScreenData> screenDataVector = new Vector<SplashScreenData>();
	/**
	 * Stays null unless a pictures element is seen, so result index 4 can be null.
	 */
	private Vector<PictureData> picturesVector = null;
	private Vector<SongsListData> songsListDataVector = new Vector<SongsListData>();
	/**
	 * Holds the caller tunes of the song being parsed; it is handed to that song and replaced at
	 * the song's closing tag.
	 */
	private Vector<CallerTuensData> tuensDataVector = new Vector<CallerTuensData>();

	private Activity activity;

	public ArtistDataParser(Activity activity) {

		this.activity = activity;
	}

	public ArrayList<Vector> parser() {

		try {
			XmlPullParser xpp = Xml.newPullParser();

			// Lines are joined with no separator, so text broken across two lines loses the break:
			// "the" ending one line and "album" starting the next become "thealbum".
			StringBuilder osb = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets()
					.open("albumInformation.xml"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
				osb.append(line);
			reader.close();

			String data = osb.toString();

			xpp.setInput(new StringReader(data));

			// next() runs before the first check, so START_DOCUMENT is skipped; only START_TAG
			// events are acted on.
			while (xpp.next() != XmlPullParser.END_DOCUMENT) {

				switch (xpp.getEventType()) {

				case XmlPullParser.START_TAG:

					// For a simple tag, next() moves to the element's text for getText(); an empty
					// element moves straight to END_TAG, whose getText() is null, so the setter
					// gets null. continue skips the remaining name checks.
					if (xpp.getName().equals("album_splash_url")) {
						xpp.next();
						screenData.setSplashUrl(xpp.getText());
						continue;
					}
					if (xpp.getName().equals("status")) {
						xpp.next();
						screenData.setStatus(xpp.getText());
						continue;
					}

					if (xpp.getName().equals("share_url")) {
						xpp.next();
						screenData.setShareUrl(xpp.getText());
						continue;
					}
					if (xpp.getName().equals("id")) {
						xpp.next();
						screenData.setId(xpp.getText());
						continue;
					}
					if (xpp.getName().equals("app_layout")) {
						xpp.next();
						screenData.setAppLayout(xpp.getText());
						continue;
					}

					if (xpp.getName().equals("android_buy_url")) {
						xpp.next();
						screenData.setBuy_url(xpp.getText());
						continue;

					}

					if (xpp.getName().equals("album_type")) {
						xpp.next();

						screenData.setAlbum_type(xpp.getText());
						continue;

					}

					if (xpp.getName().equals("album_URL")) {
						xpp.next();

						screenData.setAlbum_url(xpp.getText());
						continue;

					}

					// Only a theme_id outside about and artist blocks reaches here, because those
					// blocks' loops consume their own children.
					if (xpp.getName().equals("theme_id")) {
						xpp.next();

						screenData.setThemeId(xpp.getText());
						continue;

					}
					if (xpp.getName().equals("theme_font_color")) {

						xpp.next();

						screenData.setThemeColor(xpp.getText());
						continue;

					}
					if (xpp.getName().equals("theme_bg_URL")) {
						xpp.next();

						screenData.setThemeBg(xpp.getText());
						continue;

					}

					if (xpp.getName().equals("about")) {

						xpp.next();

						// The name is null when the next event is text; the loop condition treats
						// that like any name other than "about".
						String tagname = xpp.getName();

						AboutData aboutData2 = new AboutData();

						while (!"about".equals(tagname)) {

							switch (xpp.getEventType()) {

							case XmlPullParser.START_TAG:

								String imageURL;
								if (xpp.getName().equals("title")) {
									xpp.next();
									aboutData2
											.setAboutaTitle(xpp.getText());
									break;
								}
								if (xpp.getName().equals("about_image_url")) {

									xpp.next();

									imageURL = xpp.getText();
									// spaces are not allowed in URLs
									imageURL = imageURL
											.replaceAll(" ", "%20");
									aboutData2.setAboutImageUrl(imageURL);
									break;
								}
								if (xpp.getName().equals("artist_name")) {
									xpp.next();
									aboutData2.setAboutArtistName(xpp
											.getText());
									break;
								}
								if (xpp.getName().equals("description")) {
									xpp.next();
									aboutData2.setAboutDescription(xpp
											.getText());
									break;
								}
								if (xpp.getName().equals("theme_id")) {
									xpp.next();
									aboutData2.setAboutThemeId(xpp
											.getText());
									break;

								}

							}

							// break in a case leaves only the switch; this next() then moves past
							// the child's closing tag, and the loop stops at the next event named
							// "about", normally its closing tag.
							xpp.next();
							tagname = xpp.getName();
							// Text events have no name; the placeholder keeps equals from being
							// called on null.
							if (tagname == null) {
								tagname = "no_tag";

							}
							if (tagname.equals("about")) {
								aboutDataVector.add(aboutData2);
							}

						}

						continue;

					}

					if (xpp.getName().equals("artist")) {

						xpp.next();

						String tagname = xpp.getName();

						// A fresh vector on each artist element means only the last artist element
						// is returned.
						artistDataVector = new Vector<ArtistData>();

						artistData = new ArtistData();

						while (!"artist".equals(tagname)) {

							String imageURL;

							switch (xpp.getEventType()) {
							case XmlPullParser.START_TAG:

								// tagname matches xpp.getName() here because it was read right
								// after the previous next().
								if (tagname.equals("artist_name")) {
									xpp.next();

									artistData.setArtistName(xpp.getText());
									break;
								}
								if (tagname.equals("artist_image_url")) {
									xpp.next();

									imageURL = xpp.getText();
									imageURL = imageURL
											.replaceAll(" ", "%20");
									artistData.setArtistImageUrl(imageURL);
									break;

								}
								if (tagname.equals("artist_desc")) {
									xpp.next();

									artistData.setArtistDesc(xpp.getText());
									break;

								}

								if (tagname.equals("theme_id")) {
									xpp.next();

									artistData.setArtistThemeId(xpp
											.getText());
									break;

								}

								if (tagname.equals("fb_url")) {
									xpp.next();

									artistData.setFbUrl(xpp.getText());

									break;

								}

								if (tagname.equals("twitter_url")) {
									xpp.next();

									artistData
											.setTwitterUrl(xpp.getText());
									break;

								}

								if (tagname.equals("website_url")) {
									xpp.next();

									artistData.setWebsitrUrl(xpp.getText());
									break;

								}

								if (tagname.equals("google_url")) {
									xpp.next();

									artistData
											.setGoogleUrl(xpp.getText());
									break;

								}

							}

							xpp.next();
							tagname = xpp.getName();
							if (tagname == null) {
								tagname = "no_tag";

							}

							if (tagname.equals("artist")) {
								artistDataVector.add(artistData);
							}

						}

						continue;
					}

					if (xpp.getName().equals("song")) {

						xpp.next();

						String tagname = xpp.getName();

						songsListData = new SongsListData();

						while (!"song".equals(tagname)) {

							switch (xpp.getEventType()) {

							case XmlPullParser.START_TAG:

								// Names are trimmed before matching.
								if (tagname.trim().equals("song_id")) {

									xpp.next();

									songsListData.setSongId(xpp.getText());
									break;
								}

								if (tagname.trim().equals("song_duration")) {

									xpp.next();

									songsListData.setSongDuration(xpp
											.getText());
									break;
								}

								if (tagname.trim().equals("file_size")) {

									xpp.next();

									songsListData.setSizeKB(xpp.getText());
									break;
								}
								if (tagname.trim().equals("song_title")) {
									xpp.next();
									songsListData
											.setSongTitle(xpp.getText());
									break;
								}
								if (tagname.trim().equals("song_url")) {
									xpp.next();
									songsListData.setSongUrl(xpp.getText());
									break;
								}

								if (tagname.trim().equals(
										"android_stream_url")) {
									xpp.next();
									songsListData.setStreamUrl(xpp
											.getText());
									break;
								}

								if (tagname.trim().equals(
										"song_youtube_url")) {
									xpp.next();
									songsListData.setYoutubeUrl(xpp
											.getText());
									break;
								}
								if (tagname.trim().equals("artist_name")) {
									xpp.next();
									songsListData.setArtistName(xpp
											.getText());
									break;
								}
								if (tagname.trim().equals("song_lyrics")) {
									xpp.next();
									songsListData.setSongLyrics(xpp
											.getText());
									break;
								}

								// Each callertune gets its own loop: the carrier and number read
								// up to the closing callertune tag form one CallerTuensData in
								// tuensDataVector.
								if (tagname.trim().equals("callertune")) {

									xpp.next();
									String tagName = xpp.getName();

									tuensData = new CallerTuensData();

									while (!"callertune".equals(tagName)) {
										switch (xpp.getEventType()) {
										case XmlPullParser.START_TAG:

											if (tagName.trim().equals(
													"carrier")) {
												xpp.next();
												tuensData.setCarrier(xpp
														.getText());
												break;
											}

											// This last case has no break, but nothing follows it,
											// so the switch ends either way.
											if (tagName.trim().equals(
													"number")) {
												xpp.next();
												tuensData.setNumber(xpp
														.getText());
											}

										}

										xpp.next();
										tagName = xpp.getName();
										if (tagName == null) {
											tagName = "no_tag";
										}

										if (tagName.equals("callertune")) {
											tuensDataVector
													.addElement(tuensData);

											tuensData = new CallerTuensData();

										}

									}
									// The song loop's next() then moves past the closing
									// callertune tag.
									break;
								}

								if (tagname.trim().equals("credit")) {
									xpp.next();
									songsListData
											.setCredit(xpp.getText());
									break;
								}

							}

							xpp.next();
							tagname = xpp.getName();
							if (tagname == null) {
								tagname = "no_tag";

							}
							// At the closing song tag, every tune collected since the song began
							// is attached: a song with two callertune elements gets a vector of
							// two, and the next song starts with an empty one.
							if (tagname.equals("song")) {

								songsListData
										.setCallerTuensDatas(tuensDataVector);
								tuensDataVector = new Vector<CallerTuensData>();

								songsListDataVector.add(songsListData);

								songsListData = new SongsListData();
							}

						}

						continue;

					}

					// Replaced on each pictures element, so only the last one is returned; a
					// PictureData is made on every event but added only for image_url tags.
					if (xpp.getName().equals("pictures")) {

						picturesVector = new Vector<PictureData>();
						xpp.next();
						String imageURL;

						String tagName = xpp.getName();

						// tagName is not null-checked here; calling equals on the literal handles
						// null names.
						while (!"pictures".equals(tagName)) {

							pictureData = new PictureData();

							switch (xpp.getEventType()) {

							case XmlPullParser.START_TAG:

								if (xpp.getName().equals("image_url")) {
									xpp.next();

									imageURL = xpp.getText();
									imageURL = imageURL
											.replaceAll(" ", "%20");
									pictureData.setImageUrl(imageURL);
									picturesVector.addElement(pictureData);
									break;

								}

							}

							xpp.next();
							tagName = xpp.getName();

						}

						continue;

					}

				}

			}

			// Reached only when parsing completes; after an exception the catch returns the list
			// without these five entries, so on a first call it is empty.
			screenDataVector.add(screenData);
			arrayList.add(screenDataVector);
			arrayList.add(aboutDataVector);
			arrayList.add(artistDataVector);
			arrayList.add(songsListDataVector);
			arrayList.add(picturesVector);

		}

		catch (Exception e) {
			e.printStackTrace();

		}
		return arrayList;

	}
}
