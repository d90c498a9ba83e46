/*
 * Collects a name, email and city, checks that all three are non-empty and that the email matches
 * Android's address pattern, then puts a mail subject and body in static fields and runs a
 * background task that sends them. While the task runs a progress dialog is shown, and the outcome
 * is stored as the isRegistered flag in shared preferences. On success, or straight away on Skip,
 * the screen opens TabHostActivity and closes. SplashScreenActivity reads the same flag to choose
 * between this screen and the tabs.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.appytunes.mym.buy.GMailSender;

public class RegisterActivity extends Activity implements OnClickListener {
	EditText etName, etEmail, etCity;
	Button btnRegister, btnSkip;

	/**
	 * Set in onCreate; the task uses it to show and dismiss the dialog and to finish the screen,
	 * so it must be assigned before any task runs.
	 */
	public static RegisterActivity ACTIVE_INSTANCE;
	Context mContext;
	/**
	 * Written by onClick just before the task starts and read on the background thread; being
	 * static, they hold whatever was submitted last.
	 */
	static String mailSubject, mailBody;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registration_screen);

		etName = (EditText) findViewById(R.id.etName);
		etEmail = (EditText) findViewById(R.id.etMail);
		etCity = (EditText) findViewById(R.id.etCity);

		btnRegister = (Button) findViewById(R.id.btnRegister);
		btnSkip = (Button) findViewById(R.id.btnSkip);

		btnRegister.setOnClickListener(this);
		btnSkip.setOnClickListener(this);

		mContext = getBaseContext();

		ACTIVE_INSTANCE = this;

	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btnRegister:
			System.out.println("-----------btnRegister");
			String strName, strEmail, strCity;
			strName = etName.getText().toString();
			strEmail = etEmail.getText().toString();
			strCity = etCity.getText().toString();
			// Nothing is trimmed, so a field holding only spaces passes this check; only a truly
			// empty field fails.
			if (strName != null && !strName.equals("") && strEmail != null
					&& !strEmail.equals("") && strCity != null
					&& !strCity.equals("")) {
				if (isEmailValid(strEmail)) {
					System.out.println("--------valid Email ID");
					mailBody = "Name : " + strName + ", City : " + strCity
							+ ", Email : " + strEmail;
					mailSubject = "User Information";
					// The static fields must be set before execute, because doInBackground reads
					// them rather than taking parameters.
					new RegisterTask().execute();
				} else {
					System.out.println("--------Invalid Email ID");
					Toast.makeText(this, "Invalid Email ID", Toast.LENGTH_LONG)
							.show();
				}
			} else {

				Toast.makeText(this, "*Please enter all required fields.",
						Toast.LENGTH_LONG).show();
			}
			break;

		case R.id.btnSkip:
			System.out.println("----------btnSkip");
			Intent i = new Intent(this, TabHostActivity.class);
			startActivity(i);
			// Finishing removes this screen from the back stack, so Back from the tabs does not
			// return to registration.
			finish();
			break;
		}
	}

	@SuppressLint("NewApi")
	boolean isEmailValid(CharSequence email) {
		boolean res = true;
		try {
			// If this call throws anything, the Throwable is swallowed and res keeps its initial
			// true, so the address is accepted.
			res = android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
		} catch (Throwable ignored) {
		}
		return res;
	}

	/*----------------------------------Mail pushed---------Start------------------*/

	private class RegisterTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Written on the background thread and read in onPostExecute; it stays false unless
		 * sendMail returns without throwing.
		 */
		boolean isRegisterSuccessfully = false;

		@Override
		protected void onPreExecute() {
			// Passing DIALOG_TASKING to showDialog makes the framework call onCreateDialog below,
			// which builds the progress dialog.
			ACTIVE_INSTANCE.showDialog(DIALOG_TASKING);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				GMailSender sender = new GMailSender("registrations@mailer.example",
						"MAIL_PASSWORD_PLACEHOLDER");

				sender.sendMail(mailSubject, mailBody, "registrations@mailer.example",
						"news@mailer.example, team@label.example");
				isRegisterSuccessfully = true;
			} catch (Exception e) {
				Log.e("SendMail", e.getMessage(), e);
				isRegisterSuccessfully = false;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed first so it is not left attached to a screen that may finish
			// just below.
			ACTIVE_INSTANCE.dismissDialog(DIALOG_TASKING);
			final String PREFS_NAME = "AppyTunesCDappTry";
			SharedPreferences preSettings = getSharedPreferences(PREFS_NAME,
					MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = preSettings.edit();

			if (isRegisterSuccessfully) {
				Toast.makeText(ACTIVE_INSTANCE, "Registration Successful",
						Toast.LENGTH_LONG).show();
				startActivity(new Intent(ACTIVE_INSTANCE, TabHostActivity.class));
				ACTIVE_INSTANCE.finish();
				// Storing true makes the splash screen skip registration on later launches; it is
				// committed even though finish was already requested.
				prefEditor.putBoolean("isRegistered", true);
				prefEditor.commit();
			} else {
				Toast.makeText(ACTIVE_INSTANCE,
						"Registration Failed, Please Try Again.",
						Toast.LENGTH_LONG).show();
				// Storing false means the splash screen sends the user back to this screen on the
				// next launch.
				prefEditor.putBoolean("isRegistered", false);
				prefEditor.commit();
			}

			System.out.println("-------PREFERENCE_IS_REGISTERED :"
					+ preSettings.getBoolean("isRegistered", false));
		}

	}
	/*----------------------------------Mail pushed---------------ENd------------------*/

	/* ------------------------- DIALOG CODE - Start ------------------------- */

	ProgressDialog mLoadingDialog;
	private static final int DIALOG_TASKING = 1;

	/**
	 * The dialog is cancelable, but cancelling it only hides it; nothing links it to the task, so
	 * the mail send carries on.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
		case DIALOG_TASKING:
			/*
			 * It will create and return progress dialog box
			 */
			mLoadingDialog = new ProgressDialog(RegisterActivity.this);
			mLoadingDialog.setMessage("Registering...");
			mLoadingDialog.setCancelable(true);
			dialog = mLoadingDialog;
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	/* ------------------------ DIALOG CODE - End ------------------------- */
}
