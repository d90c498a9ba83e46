package com.appytunes.mym.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.EvleRa.cdApps.Try.launcherActivity.albumId_10002.R;

/**
 * One page of the full-screen pager: shows a single drawable.
 */
public class ImageFragment extends Fragment {
	private static final String IMAGE_ID = "imageId";

	/**
	 * Needed when the system recreates the fragment; the id then comes from the arguments.
	 */
	public ImageFragment() {
	}

	public ImageFragment(int imageId) {
		Bundle args = new Bundle();
		args.putInt(IMAGE_ID, imageId);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_layout_for_imagefragment, container, false);
		ImageView imageView = (ImageView) view.findViewById(R.id.imgViewForImageFragment);
		imageView.setImageResource(getArguments().getInt(IMAGE_ID));
		return view;
	}
}
