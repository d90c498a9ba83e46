/*
 * Holds one comment's author name, date and text as strings. The date is never parsed, so the
 * comments list in SongsOptionsActivity shows exactly the text that was set.
 */
package com.EvleRa.cdApp.dataholder;

public class CommentsData {
	private String name;
	private String date;
	private String comment;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
