/*
 * Collects a name, an email and a comment from a form. When all three are filled, it appends a new
 * comment entry to the shared static list in Constants and closes; the cancel button closes
 * without saving. Labels use TabHostActivity's shared typeface and switch to black text when its
 * BlackColor flag is set.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.EvleRa.cdApp.constants.Constants;
import com.EvleRa.cdApp.dataholder.CommentsData;

import java.util.Date;

public class AddCommentScreen extends Activity implements View.OnClickListener{
	private Button doneBtn,cancelBtn;
	private TextView topbar,name_text,email_text,comment_text;
	private EditText name_edit,comment_edit,email_edit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_comment_screen);
		doneBtn=(Button)findViewById(R.id.done_btn);
		cancelBtn=(Button)findViewById(R.id.cancle_btn);
		topbar=(TextView)findViewById(R.id.topbar);
		name_text=(TextView)findViewById(R.id.name_text);
		comment_text=(TextView)findViewById(R.id.comment_text);
		email_text=(TextView)findViewById(R.id.email_text);
		name_edit=(EditText)findViewById(R.id.name_edit);
		comment_edit=(EditText)findViewById(R.id.comment_edit);
		email_edit=(EditText)findViewById(R.id.email_edit);
		doneBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
		
		doneBtn.setTypeface(TabHostActivity.fraHeavy);
		cancelBtn.setTypeface(TabHostActivity.fraHeavy);
		topbar.setTypeface(TabHostActivity.fraHeavy);
		name_text.setTypeface(TabHostActivity.fraHeavy);
		email_text.setTypeface(TabHostActivity.fraHeavy);
		comment_text.setTypeface(TabHostActivity.fraHeavy);
		if(TabHostActivity.BlackColor){
			name_text.setTextColor(Color.BLACK);
			email_text.setTextColor(Color.BLACK);
			comment_text.setTextColor(Color.BLACK);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Sets TabHostActivity's static pauseFlag each time this screen returns to the front.
		TabHostActivity.pauseFlag=true;
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancle_btn:
			finish();
			break;
			
		case R.id.done_btn:
			// All three fields must be non-empty, though an entry made only of spaces passes the
			// check; the email is required here but is not stored in the saved entry.
			if (!name_edit.getText().toString().equals("") && !email_edit.getText().toString().equals("") && !comment_edit.getText().toString().equals("")) {
			CommentsData commentsData=new CommentsData();
			commentsData.setName(name_edit.getText()+"");
			Date date= new Date();	
			// The date is stamped at save time as day, abbreviated month and four-digit year;
			// appending an empty string turns the returned CharSequence into a String.
			commentsData.setDate(DateFormat.format("dd MMM yyyy", date)+"");
			commentsData.setComment(comment_edit.getText()+"");
			// The entry is kept only in this static in-memory list, which other code reads after
			// this activity finishes; nothing is written to storage here.
			Constants.commentsListDatas.add(commentsData);
			finish();
			} else {
				Toast.makeText(this, "*Please enter all required fields.", Toast.LENGTH_LONG).show();
			}
			break;

		default:
			break;
		}
	}

}
