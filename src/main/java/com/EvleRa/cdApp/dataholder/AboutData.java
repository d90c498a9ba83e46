/*
 * Holds five string fields, each with a setter. Only the title, description and theme id have
 * getters, so the image URL and artist name can be stored but not read back through this class.
 * Nothing is checked or defaulted, and fields never set stay null.
 */
package com.EvleRa.cdApp.dataholder;

public class AboutData {
	private String aboutaTitle;
	private String aboutImageUrl;
	private String aboutArtistName;
	private String aboutDescription;
	private String aboutThemeId;

	public String getAboutaTitle() {
		return aboutaTitle;
	}

	public void setAboutaTitle(String aboutaTitle) {
		this.aboutaTitle = aboutaTitle;
	}

	public void setAboutImageUrl(String aboutImageUrl) {
		this.aboutImageUrl = aboutImageUrl;
	}

	public void setAboutArtistName(String aboutArtistName) {
		this.aboutArtistName = aboutArtistName;
	}

	public String getAboutDescription() {
		return aboutDescription;
	}

	public void setAboutDescription(String aboutDescription) {
		this.aboutDescription = aboutDescription;
	}

	public String getAboutThemeId() {
		return aboutThemeId;
	}

	public void setAboutThemeId(String aboutThemeId) {
		this.aboutThemeId = aboutThemeId;
	}
}
