/*
 * Checks two static helpers of Constants under Robolectric. The first test serves a body from a
 * local JDK HttpServer. getResponseFromServer must return that body whole, and return an empty
 * string for an unknown path and for text that is not a URL. The second test needs isOnline to be
 * true on Robolectric's default network and false once the active network info is cleared.
 */
package com.EvleRa.cdApp.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

	@Test
	public void readsTheWholeBodyOrNothing() throws Exception {
		StringBuilder body = new StringBuilder();
		// Builds a 2590-byte body: ten 7-byte, ninety 8-byte and two hundred 9-byte lines. Only a
		// full read can match it, not just the first line.
		for (int i = 0; i < 300; i++) {
			body.append("line ").append(i).append('\n');
		}
		final byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		// Binds to loopback on port 0 so the system picks a free port. The handler sends the exact
		// length and then closes the exchange.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/album", exchange -> {
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort();
			assertEquals(body.toString(), Constants.getResponseFromServer(url + "/album"));
			// No context matches /missing, so the server answers 404. That case must also give an
			// empty string.
			assertEquals("", Constants.getResponseFromServer(url + "/missing"));
			assertEquals("", Constants.getResponseFromServer("not a url"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void onlineOnlyWithAConnectedNetwork() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		assertTrue(Constants.isOnline(activity));

		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(Constants.isOnline(activity));
	}
}
