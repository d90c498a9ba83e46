/*
 * Pairs a carrier name with a number, both kept as strings. SongsOptionsActivity shows one caller
 * tune row per instance.
 */
package com.EvleRa.cdApp.dataholder;

public class CallerTuensData {
	private String carrier;
	private String number;

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
