// Stand-in for the old AdMob SDK, which no registry serves: no ads are ever fetched or shown.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		NO_FILL
	}

	public void addTestDevice(String device) {
	}
}
