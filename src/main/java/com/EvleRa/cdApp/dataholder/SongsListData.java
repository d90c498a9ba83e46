/*
 * Holds one song's fields as strings, plus a vector of caller tune entries. When a song is picked,
 * SongsOptionsActivity reads its title, artist name, lyrics, credit, stream URL and caller tune
 * vector. The id, size, song URL and YouTube URL have setters only, so they cannot be read back
 * through this class.
 */
package com.EvleRa.cdApp.dataholder;

import java.util.Vector;

public class SongsListData {
	private String songId;
	/**
	 * Duration and size are kept as text, so whatever format is set is passed on unchanged.
	 */
	private String songDuration;
	private String sizeKB;
	private String songTitle;
	private String songUrl;
	private String streamUrl;
	private String youtubeUrl;
	private String artistName;
	private String songLyrics;
	/**
	 * The getter returns this same vector, so a change made through it changes this song's list.
	 * showSong builds its caller tune adapter directly over it.
	 */
	private Vector<CallerTuensData> callerTuensDatas;
	private String credit;

	public void setSongId(String songId) {
		this.songId = songId;
	}

	public String getSongDuration() {
		return songDuration;
	}

	public void setSongDuration(String songDuration) {
		this.songDuration = songDuration;
	}

	public void setSizeKB(String sizeKB) {
		this.sizeKB = sizeKB;
	}

	public String getSongTitle() {
		return songTitle;
	}

	public void setSongTitle(String songTitle) {
		this.songTitle = songTitle;
	}

	public void setSongUrl(String songUrl) {
		this.songUrl = songUrl;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	public void setStreamUrl(String streamUrl) {
		this.streamUrl = streamUrl;
	}

	public void setYoutubeUrl(String youtubeUrl) {
		this.youtubeUrl = youtubeUrl;
	}

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public String getSongLyrics() {
		return songLyrics;
	}

	public void setSongLyrics(String songLyrics) {
		this.songLyrics = songLyrics;
	}

	public Vector<CallerTuensData> getCallerTuensDatas() {
		return callerTuensDatas;
	}

	public void setCallerTuensDatas(Vector<CallerTuensData> callerTuensDatas) {
		this.callerTuensDatas = callerTuensDatas;
	}

	public String getCredit() {
		return credit;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}
}
