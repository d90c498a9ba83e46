/*
 * Holds eleven string settings, each with a setter. Only the share URL, app layout, buy URL, theme
 * id and theme color have getters. The splash URL, status, id, album type, album URL and theme
 * background can be stored but not read back through this class. Values are kept as given, and
 * unset fields stay null.
 */
package com.EvleRa.cdApp.dataholder;

public class SplashScreenData {
	private String splashUrl;
	private String status;
	private String shareUrl;
	private String id;
	private String appLayout;
	private String buy_url;
	private String album_type;
	private String album_url;
	private String themeId;
	private String themeColor;
	private String themeBg;

	public void setSplashUrl(String splashUrl) {
		this.splashUrl = splashUrl;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAppLayout() {
		return appLayout;
	}

	public void setAppLayout(String appLayout) {
		this.appLayout = appLayout;
	}

	public String getBuy_url() {
		return buy_url;
	}

	public void setBuy_url(String buy_url) {
		this.buy_url = buy_url;
	}

	public void setAlbum_type(String album_type) {
		this.album_type = album_type;
	}

	public void setAlbum_url(String album_url) {
		this.album_url = album_url;
	}

	public String getThemeId() {
		return themeId;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public String getThemeColor() {
		return themeColor;
	}

	public void setThemeColor(String themeColor) {
		this.themeColor = themeColor;
	}

	public void setThemeBg(String themeBg) {
		this.themeBg = themeBg;
	}
}
