package com.appytunes.mym.buy;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text mail over SMTP, logged in as the given user. The server is the system
 * properties mail.smtp.host and mail.smtp.port, or Gmail's (smtp.gmail.com:587) when unset.
 */
public class GMailSender extends javax.mail.Authenticator {
	private String user;
	private String password;
	private Session session;

	public GMailSender(String user, String password) {
		this.user = user;
		this.password = password;

		Properties props = new Properties();
		props.put("mail.transport.protocol", "smtp");
		props.put("mail.smtp.host", System.getProperty("mail.smtp.host", "smtp.gmail.com"));
		props.put("mail.smtp.port", System.getProperty("mail.smtp.port", "587"));
		props.put("mail.smtp.auth", "true");
		// TLS is used only when the server offers it.
		props.put("mail.smtp.starttls.enable", "true");

		session = Session.getInstance(props, this);
	}

	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(user, password);
	}

	/**
	 * recipients is a comma-separated list; throws when the mail does not go.
	 */
	public synchronized void sendMail(String subject, String body, String sender, String recipients) throws Exception {
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(sender));
		message.setSubject(subject);
		message.setText(body);
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipients));
		Transport.send(message);
	}
}
