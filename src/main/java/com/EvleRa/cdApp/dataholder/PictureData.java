/*
 * Stores an image URL that has a setter but no getter in this class.
 */
package com.EvleRa.cdApp.dataholder;

public class PictureData {
	private String imageUrl;

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
