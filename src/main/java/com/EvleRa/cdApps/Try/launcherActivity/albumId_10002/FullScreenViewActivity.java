/*
 * Pages through drawable ids passed in the intent, one ImageFragment per id, starting at the
 * passed position. The ids and position live in static fields because the static MyAdapter reads
 * drawableIds directly, so onCreate must set them before the adapter is created. Back closes the
 * screen. Share sends the current image as an android.resource URI. Save opens a two-row dialog
 * that either sets the image as wallpaper or decodes it and inserts it into the media store.
 * onCreateDialog can also build a yes/no wallpaper dialog for the ImageId extra.
 */
package com.EvleRa.cdApps.Try.launcherActivity.albumId_10002;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appytunes.mym.buy.ImageFragment;

import java.io.IOException;
import java.io.InputStream;

public class FullScreenViewActivity extends FragmentActivity implements View.OnClickListener {
	private Button backBtn;
	private Button shareBtn;
	private Button btnSave;
	private static int currentPosition;
	private int imageId = 0;
	private static int[] drawableIds;
	private TextView topbar;

	private static final int DIALOG_WALLPAPER_MESSAGE = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_screen_preview);
		
		// Defaults to 0 when the extra is absent; only the dialog from onCreateDialog uses this
		// value.
		imageId = getIntent().getIntExtra("ImageId", 0);
		backBtn = (Button) findViewById(R.id.back_btn);
		shareBtn = (Button) findViewById(R.id.buy_btn);
		topbar = (TextView) findViewById(R.id.topbar);

		backBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);

		topbar.setTypeface(TabHostActivity.fraHeavy);
		shareBtn.setTypeface(TabHostActivity.fraHeavy);
		backBtn.setTypeface(TabHostActivity.fraHeavy);
		
		currentPosition = getIntent().getIntExtra("currentPosition", 0);
		System.out.println("currentPosition :" + currentPosition);
		// Requires the intent to carry extras; the array is stored statically for MyAdapter.
		drawableIds = getIntent().getExtras().getIntArray("drawables");
		System.out.println("drawables :" + drawableIds);

		mAdapter = new MyAdapter(getSupportFragmentManager());
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		// Runs after setAdapter so the pager can move to the tapped image.
		mPager.setCurrentItem(currentPosition);

		btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets TabHostActivity's shared pauseFlag on every resume.
		TabHostActivity.pauseFlag = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private MyAdapter mAdapter;
	private ViewPager mPager;


	@Override
	public void onClick(View v) {
		// Read once per click; being final, the save dialog's listener uses the page that was
		// showing when Save was tapped.
		final int currentItemPosition = mPager.getCurrentItem();
		switch (v.getId()) {

		case R.id.back_btn:
			finish();
			break;
		case R.id.buy_btn:
			System.out.println("-----------currentItemPosition :" + currentItemPosition);
			// An android.resource URI built from this app's package name and the numeric drawable
			// id, then shared as image/png.
			String path = "android.resource://" + getPackageName() + "/" + drawableIds[currentItemPosition];
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			Uri screenshotUri = Uri.parse(path);
			System.out.println("--------path :" + path);
			System.out.println("--------screenshotUri :" + screenshotUri);

			sharingIntent.setType("image/png");
			sharingIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
			startActivity(Intent.createChooser(sharingIntent, "Share Image Using"));
			System.out.println("=========================================after share image");
			break;
		case R.id.btnSave:

			// custom dialog
			final Dialog dialog = new Dialog(this);
			// Drops the title bar so only the custom layout appears.
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.save_custom_dialog);
			ListView lvSaveCustomDialog = (ListView) dialog.findViewById(R.id.lvForSaveDialog);
			lvSaveCustomDialog.setAdapter(new MyAdapterForSaveCustomDilog());
			lvSaveCustomDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					System.out.println("-----------------setOnItemClickListener");
					// Positions follow rowTitles: 0 sets the wallpaper, 1 saves to the gallery.
					switch (position) {
					case 0:

						System.out.println("==============");

						dialog.dismiss();
						WallpaperManager wallpaperManager = WallpaperManager.getInstance(FullScreenViewActivity.this);
						try {
							// Sets the wallpaper straight from the app's resource id; a failure is
							// reported as an "Error" toast.
							wallpaperManager.setResource(drawableIds[currentItemPosition]);
							Toast.makeText(getBaseContext(), "Wallpaper Set", Toast.LENGTH_SHORT).show();

						} catch (IOException e) {
							Toast.makeText(getBaseContext(), "Error", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
						}

						System.out.println("==============");

						dialog.dismiss();
						break;
					case 1:
						System.out.println("==============Image Saved In Gallary");

						dialog.dismiss();

						// Reads the resource's raw bytes and decodes them into a bitmap for the
						// media store.
						InputStream inps = FullScreenViewActivity.this.getResources().openRawResource(drawableIds[currentItemPosition]);

						Bitmap bmp = BitmapFactory.decodeStream(inps);
						try {
							inps.close();
						} catch (IOException e) {
						}
						// Inserts the bitmap into the media store with a title and a description.
						MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "Wallpaper1", "Description");

						Toast.makeText(getBaseContext(), "Image Saved In Gallery", Toast.LENGTH_SHORT).show();
						System.out.println("==============Image Saved in Gallary");

						dialog.dismiss();

						break;
					}

				}
			});
			dialog.show();
			break;
		}
	}

	/**
	 * Builds the dialog for a showDialog id; any id other than DIALOG_WALLPAPER_MESSAGE gives
	 * null.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_WALLPAPER_MESSAGE:
			dialog = new AlertDialog.Builder(FullScreenViewActivity.this).setTitle("Set As Wallpaper").setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int whichButton) {

							WallpaperManager wallpaperManager = WallpaperManager.getInstance(FullScreenViewActivity.this);
							// Get the current wallpaper
							wallpaperManager.getDrawable();
							try {
								// Change the desktop wallpaper
								wallpaperManager.setResource(imageId);
								// Closes the screen only when the wallpaper was set without an
								// IOException.
								finish();
							} catch (IOException e) {
								e.printStackTrace();
							}

						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					/* User clicked Cancel */
					/* Nothing will be done */
				}
			}).create();

			break;
		default:
			dialog = null;
			break;
		}
		return dialog;
	}

	/**
	 * Static nested class, so it reaches the ids through the static drawableIds field rather than
	 * through the activity.
	 */
	public static class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {

			return drawableIds.length;
		}

		@Override
		public Fragment getItem(int position) {

			// Positions past the end of the array give null instead of throwing.
			return position < drawableIds.length ? new ImageFragment(drawableIds[position]) : null;
		}
	}

	public class MyAdapterForSaveCustomDilog extends BaseAdapter {

		/**
		 * Parallel to rowTitles; getCount uses this array, so rowTitles must have at least as many
		 * entries.
		 */
		int[] iconsIds = { R.drawable.wallpaper_row_icon, R.drawable.save_row_icon
		};

		String[] rowTitles = { "Set As Wallpaper", "Save In Gallery"
		};

		public MyAdapterForSaveCustomDilog() {
			super();
		}

		@Override
		public int getCount() {
			return iconsIds.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row on every call and ignores convertView, so rows are never reused.
			View row = View.inflate(FullScreenViewActivity.this, R.layout.save_custom_dialog_row, null);
			TextView tv = (TextView) row.findViewById(R.id.tvSaveCustomDialogRowTitle);
			tv.setText(rowTitles[position]);
			ImageButton imgBtn = (ImageButton) row.findViewById(R.id.imgBtnSaveDialogRowIcon);
			imgBtn.setBackgroundResource(iconsIds[position]);

			// A focusable child inside a list row stops the ListView's item click from firing, so
			// both are made non-focusable.
			tv.setFocusable(false);
			imgBtn.setFocusable(false);

			return row;

		}

	}
}
