/*
 * Holds eight string fields for one artist record: a name, a description, a theme id, an image URL
 * and four link URLs. Every field has a setter, and every field except the image URL has a getter,
 * so the image URL cannot be read back through this class. Nothing is validated, and fields never
 * set stay null.
 */
package com.EvleRa.cdApp.dataholder;

public class ArtistData {
	private String artistName;
	private String artistImageUrl;
	private String artistDesc;
	private String artistThemeId;
	/**
	 * The four link URLs are stored as given. A caller that treats null or empty as unset must
	 * test for that itself.
	 */
	private String fbUrl;
	private String twitterUrl;
	private String websitrUrl;
	private String googleUrl;

	public String getArtistName() {
		return artistName;
	}

	public void setArtistName(String artistName) {
		this.artistName = artistName;
	}

	public void setArtistImageUrl(String artistImageUrl) {
		this.artistImageUrl = artistImageUrl;
	}

	public String getArtistDesc() {
		return artistDesc;
	}

	public void setArtistDesc(String artistDesc) {
		this.artistDesc = artistDesc;
	}

	public String getArtistThemeId() {
		return artistThemeId;
	}

	public void setArtistThemeId(String artistThemeId) {
		this.artistThemeId = artistThemeId;
	}

	public String getFbUrl() {
		return fbUrl;
	}

	public void setFbUrl(String fbUrl) {
		this.fbUrl = fbUrl;
	}

	public String getTwitterUrl() {
		return twitterUrl;
	}

	public void setTwitterUrl(String twitterUrl) {
		this.twitterUrl = twitterUrl;
	}

	public String getWebsitrUrl() {
		return websitrUrl;
	}

	public void setWebsitrUrl(String websitrUrl) {
		this.websitrUrl = websitrUrl;
	}

	public String getGoogleUrl() {
		return googleUrl;
	}

	public void setGoogleUrl(String googleUrl) {
		this.googleUrl = googleUrl;
	}
}
