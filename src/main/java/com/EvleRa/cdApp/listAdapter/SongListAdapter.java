/*
 * Builds one list row per SongsListData entry, showing a 1-based number with the title and the
 * duration. getView inflates song_list_view only when the list gives no row to reuse. It keeps the
 * two text views in a ViewHolder stored as the row's tag. The font and the BlackColor flag are
 * read from TabHostActivity's static fields only at that moment.
 */
package com.EvleRa.cdApp.listAdapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.EvleRa.cdApp.dataholder.SongsListData;
import com.EvleRa.cdApps.Try.launcherActivity.albumId_10002.R;
import com.EvleRa.cdApps.Try.launcherActivity.albumId_10002.TabHostActivity;

import java.util.List;

public class SongListAdapter extends BaseAdapter {
	private static final String TAG = "AlbumListAdapter";
	List<SongsListData> songList;
	Context context;
	private LayoutInflater mInflater;

	public SongListAdapter(List<SongsListData> songList, Context context) {
		this.songList = songList;
		this.context = context;
		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return songList.size();
	}

	@Override
	public Object getItem(int index) {
		return songList.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View rowView, ViewGroup v) {
		ViewHolder holder;
		if (rowView == null) {
			// Typeface and colour are set only here, so a reused row keeps the styling it was
			// given when it was first inflated.
			rowView = mInflater.inflate(R.layout.song_list_view, null);
			holder = new ViewHolder();
			holder.songName = (TextView) rowView
					.findViewById(R.id.song_name);
			holder.songDuration = (TextView) rowView
					.findViewById(R.id.song_duration);

			holder.songName.setTypeface(TabHostActivity.myriadWebPro);
			holder.songDuration.setTypeface(TabHostActivity.myriadWebPro);
			
			if(TabHostActivity.BlackColor)
			{
				holder.songName.setTextColor(Color.BLACK);
				holder.songDuration.setTextColor(Color.BLACK);
			}

			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}

		// Rows are numbered from 1: the entry at index 0 shows as "1.  " followed by its title.
		int number = index + 1;
		holder.songName.setText(number + ".  "
				+ songList.get(index).getSongTitle());
		holder.songDuration.setText(songList.get(index).getSongDuration());

		return rowView;
	}

	class ViewHolder {
		TextView songName;
		TextView songDuration;
	}

}
