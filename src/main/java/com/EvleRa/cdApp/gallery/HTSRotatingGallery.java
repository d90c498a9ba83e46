package com.EvleRa.cdApp.gallery;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

public class HTSRotatingGallery extends Gallery 
{
	private final int DELTA = 30;

	private Camera mCamera = new Camera();

	private int mMaxRotationAngle = 90;
	private int mMaxZoom = -160;

	private int mCoveflowCenter;

	private ArrayList<View> listOfChildren = new ArrayList<View>();

	//write code to set this value looking for screen size
	private int CHILDREN_WIDTH = LayoutParams.WRAP_CONTENT;
	private int CHILDREN_HEIGHT = LayoutParams.WRAP_CONTENT;

	public HTSRotatingGallery(Context context) 
	{
		super(context);
		// Negative spacing makes neighbouring children overlap by 45 pixels.
		this.setSpacing(-45);
		listOfChildren.clear();
	}

	public HTSRotatingGallery(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		this.setSpacing(-45);
		listOfChildren.clear();
	}

	public HTSRotatingGallery(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		this.setSpacing(-45);
		listOfChildren.clear();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) 
	{
		// The centre is recomputed on every size change; every child transformation is measured
		// against it.
		mCoveflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) 
	{

		final int childCenter = getCenterOfView(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		// clear() drops the alpha and matrix left over from the previous frame before new values
		// are applied.
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		// Calculate the rotation angle.
		if (childCenter != mCoveflowCenter)
		{
			// The angle is the child's offset from the centre, measured in child widths, times the
			// maximum angle. Example: centre 240, child centre 340, width 200 gives
			// (240-340)/200*90 = -45. Offsets beyond one width are clamped to ±90 below.
			rotationAngle = (int) (((float) (mCoveflowCenter - childCenter)/ childWidth) * mMaxRotationAngle);
			if (Math.abs(rotationAngle) > mMaxRotationAngle)
			{
				rotationAngle = (rotationAngle < 0) ? -mMaxRotationAngle : mMaxRotationAngle;
			}
			// Children whose centre is more than one width minus DELTA from the centre are pushed
			// farther back. With width 200 and centre 240, that is any centre outside 70..410.
			if (childCenter < ((mCoveflowCenter - child.getWidth()) + DELTA) || childCenter > ((mCoveflowCenter + child.getWidth()) - DELTA)) 
			{
				transformRelativeView(child, t, rotationAngle, true);
			} 
			else 
			{
				transformRelativeView(child, t, rotationAngle, false);
			}
		} 
		else 
		{
			transformRelativeView(child, t, 0, false);
		}

		return true;
	}

	/** Apply the camera transformation to the child view.
	 *  @param view The child view.
	 *  @param t The transformation matrix.
	 *  @param rotationAngle The rotationAngle of the view.
	 * @param val whether the view is pushed further away from the camera
	 */
	private void transformRelativeView(View view, Transformation t,int rotationAngle, boolean val){

		// Save the camera
		mCamera.save();

		// Translate the camera away from the picture
		// to keep the image from going "too big"
		// and "compress" the image as it rotates,
		// pulling it towards the center of the Gallery.
		final Matrix imageMatrix = t.getMatrix();
		final int imageHeight = view.getLayoutParams().height;
		final int imageWidth = view.getLayoutParams().width;
		final int rotation = Math.abs(rotationAngle);
		// Base depth is 90, or 290 for far children. gainZoom is -160 + 5*rotation, so rotation 0
		// gives a net -70 (closer) and rotation 45 gives 90+65 = 155.
		float toZoomLength = 90.0f;
		if(val){
			toZoomLength += 200.0f;
		}
		mCamera.translate(0.0f, 0.0f, toZoomLength);
		// As the angle of the view gets closer to 90,
		// decrease the alpha of the view so that it gets more transparent,
		// and increase the zooming factor until we hit the 90 degrees point,
		// when the view has (normally) become invisible.
		if (rotation < mMaxRotationAngle){
			float gainZoom = (mMaxZoom + (rotation * 5));
			mCamera.translate(0.0f, 0.0f, gainZoom);
			float totalZoom = toZoomLength + gainZoom;
			if(rotation == 0){
				// Alpha is 30/rotation, so rotation 15 gives 2.0 and rotation 60 gives 0.5.
				// Rotation 0 is split out to avoid dividing by zero and gets 1.
				t.setAlpha((float) Math.pow((30.0 / 30), 1));
			} else{
				t.setAlpha((float) Math.pow((30.0 / rotation), 1));	
			}

		}
		else{
			// Set the alpha to zero - don't display the view
			t.setAlpha(0.0f);
		}

		// Convert the camera transforms to matrix operations
		mCamera.getMatrix(imageMatrix);

		// Shifting by half the size before and after makes the rotation pivot on the view centre.
		// This uses layout-param sizes, so those sizes must be pixels set through
		// setChildrenLayoutParams.
		imageMatrix.preTranslate(-(imageWidth/2), -(imageHeight/2));
		imageMatrix.postTranslate((imageWidth/2), (imageHeight/2));

		mCamera.restore();
	}
	/**
	 *  Get the center of the Gallery.
	 * @return The center of the Gallery.
	 */
	private int getCenterOfCoverflow(){
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
		+ getPaddingLeft();
	}

	/**
	 *  Get the center of the View.
	 * @param view The View to measure.
	 * @return The center of the View.
	 */
	private static int getCenterOfView(View view){
		return view.getLeft() + view.getWidth() / 2;
	}

	public void setChildrenLayoutParams(int w, int h)
	{
		CHILDREN_WIDTH = w;
		CHILDREN_HEIGHT = h;
	}

	/**
	 * Replace the whole adapter manipulations with a simpler ArrayList to do things
	 */
	@Override
	public void setAdapter(SpinnerAdapter adapter)
	{
		//ONbly super.setAdapter should be called once to implement gallery Adapter. After that use remove, add, edit functions.
	}

	/**
	 * 
	 * @param v - view to be added
	 * Ensure that it is not being called after populate method has been called.
	 */
	@Override
	public void addView(View v)
	{
		// Views are only collected here. They reach the gallery through the adapter that populate
		// installs, so they must all be added before populate.
		listOfChildren.add(v);
	}

	/**
	 * Call this method after adding all your views.
	 * You will cry if you add view after calling this method.
	 */
	public void populate()
	{
		// The adapter copies CHILDREN_WIDTH and CHILDREN_HEIGHT when it is built, so
		// setChildrenLayoutParams must come before this call. The start selection is the middle
		// item: 5 views gives index 2, and 4 gives 2.
		super.setAdapter(new SampleCustomGalleryAdapter());
		this.setSelection(listOfChildren.size()/2);
	}

	/**
	 * Custom Adapter for Croverflow
	 */
	private class SampleCustomGalleryAdapter extends BaseAdapter
	{

		private LayoutParams lp;

		public SampleCustomGalleryAdapter()
		{
			lp = new LayoutParams(CHILDREN_WIDTH, CHILDREN_HEIGHT);
		}

		@Override
		public int getCount() 
		{
			return listOfChildren.size();
		}

		@Override
		public Object getItem(int position)
		{
			return position;
		}

		@Override
		public long getItemId(int position) 
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			
			View v = listOfChildren.get(position);	
			// Every child shares one LayoutParams instance. convertView is ignored, and the stored
			// view itself is returned.
			v.setLayoutParams(lp);
			return v;
		}

	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// Fling speed is cut to 20% so one swipe travels fewer items.
		velocityX = velocityX * 0.2f;
		velocityY = velocityY * 0.2f;
		return super.onFling(e1, e2, velocityX, velocityY);
	}


}
