/*
 * Runs RegisterActivity against a GreenMail SMTP server on the test port. The mailer is pointed at
 * that server through the mail.smtp.host and mail.smtp.port properties that GMailSender reads.
 * Each test fills in the name, mail and city and presses register or skip. It then checks the
 * mails received, the toast, the isRegistered flag, and whether TabHostActivity was started and
 * the form finished.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
	/**
	 * A new server is made for each test instance, started before each test and stopped after it.
	 */
	private final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
	private RegisterActivity register;

	@Before
	public void startMailServer() {
		// Creates the mailbox and login that the activity's sender uses, so its SMTP login is
		// accepted.
		greenMail.setUser("registrations@mailer.example", "registrations@mailer.example", "MAIL_PASSWORD_PLACEHOLDER");
		greenMail.start();
		// Set before the activity exists, so any GMailSender it builds sees them. They stay set
		// for later tests in the same JVM.
		System.setProperty("mail.smtp.host", "localhost");
		System.setProperty("mail.smtp.port", String.valueOf(ServerSetupTest.SMTP.getPort()));
		register = Robolectric.setupActivity(RegisterActivity.class);
	}

	@After
	public void stopMailServer() {
		greenMail.stop();
	}

	private void fillIn(String name, String email, String city) {
		((EditText) register.findViewById(R.id.etName)).setText(name);
		((EditText) register.findViewById(R.id.etMail)).setText(email);
		((EditText) register.findViewById(R.id.etCity)).setText(city);
		register.findViewById(R.id.btnRegister).performClick();
	}

	/** The mail goes from RegisterTask's background thread; its result comes back on the main looper. */
	private void waitForTheMail() throws InterruptedException {
		// Runs up to 100 rounds of 50 ms, about five seconds. Each round idles the main looper so
		// the posted result can run, and the loop ends early once any toast appears.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private SharedPreferences preferences() {
		// Mode 0 is MODE_PRIVATE. The file name must match the one RegisterActivity writes.
		return register.getSharedPreferences("AppyTunesCDappTry", 0);
	}

	@Test
	public void mailsTheFormAndOpensTheTabs() throws Exception {
		fillIn("Ann Lee", "ann@example.com", "Leeds");
		waitForTheMail();

		MimeMessage[] mails = greenMail.getReceivedMessages();
		assertEquals("one delivery to each recipient", 2, mails.length);
		assertEquals("User Information", mails[0].getSubject());
		// trim drops any line ending the delivered body carries.
		assertEquals("Name : Ann Lee, City : Leeds, Email : ann@example.com", mails[0].getContent().toString().trim());
		assertArrayEquals(InternetAddress.parse("news@mailer.example, team@label.example"), mails[0].getRecipients(MimeMessage.RecipientType.TO));
		assertTrue(preferences().getBoolean("isRegistered", false));
		assertEquals(TabHostActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertTrue(register.isFinishing());
	}

	@Test
	public void failedMailKeepsTheForm() throws Exception {
		// Stopping the server before pressing register makes the send fail, so the failure path
		// runs.
		greenMail.stop();
		fillIn("Ann Lee", "ann@example.com", "Leeds");
		waitForTheMail();

		assertEquals("Registration Failed, Please Try Again.", ShadowToast.getTextOfLatestToast());
		// contains is checked together with the value: a failed send writes isRegistered as false
		// instead of leaving it unset, unlike skip.
		assertTrue(preferences().contains("isRegistered"));
		assertFalse(preferences().getBoolean("isRegistered", true));
		assertNull(shadowOf(register).getNextStartedActivity());
		assertFalse(register.isFinishing());
	}

	@Test
	public void emptyFieldOrBadAddressIsRefused() throws Exception {
		// An empty city is refused before any mail is attempted. The second try fails on an
		// address with no @.
		fillIn("Ann Lee", "ann@example.com", "");
		assertEquals("*Please enter all required fields.", ShadowToast.getTextOfLatestToast());

		fillIn("Ann Lee", "ann.example.com", "Leeds");
		assertEquals("Invalid Email ID", ShadowToast.getTextOfLatestToast());

		// Waits and idles anyway, so a mail sent in the background would have time to arrive
		// before the count is checked.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, greenMail.getReceivedMessages().length);
		assertNull(shadowOf(register).getNextStartedActivity());
	}

	@Test
	public void skipOpensTheTabsUnregistered() {
		register.findViewById(R.id.btnSkip).performClick();

		Intent next = shadowOf(register).getNextStartedActivity();
		assertEquals(TabHostActivity.class.getName(), next.getComponent().getClassName());
		// Skip leaves no isRegistered key at all.
		assertFalse(preferences().contains("isRegistered"));
		assertTrue(register.isFinishing());
	}
}
