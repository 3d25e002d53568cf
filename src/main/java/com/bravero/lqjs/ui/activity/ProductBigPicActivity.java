/*
 * Full-screen pager over a product's images, opened at a given page; tapping a picture closes it.
 * The position, images and isRefund come from the intent extras, and the saved state is read only
 * when there are no extras.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.ui.adapter.BigPicAdapter;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public class ProductBigPicActivity extends BaseActivity implements BigPicAdapter.PicTapListener{

	/**
	 * Page to open at; set only in onCreate, so swiping pages does not change what gets saved.
	 */
	private int currentPosition = 0;
	private ArrayList<BaseImage> images;

	@From(R.id.picPager)
	private ViewPager picPager;

	private BigPicAdapter adapter;

    private boolean isRefund;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bigpic);

		Injector.inject(this);

		Intent intent = getIntent();
		Bundle data = intent!=null? intent.getExtras() : null;

		if(data!=null){
			currentPosition = data.getInt("currentposition");
			// Unchecked cast: the extra must hold an ArrayList of BaseImage.
			images = (ArrayList<BaseImage>) data.getSerializable("images");
            isRefund = data.getBoolean("isRefund");
		} else if(savedInstanceState!=null){
			currentPosition = savedInstanceState.getInt("currentposition");
			images = (ArrayList<BaseImage>) savedInstanceState.getSerializable("images");
            isRefund = savedInstanceState.getBoolean("isRefund");
		}

		adapter = new BigPicAdapter(this, images, false ,isRefund);
		adapter.setPicTapListener(this);
		picPager.setAdapter(adapter);
		picPager.setCurrentItem(currentPosition);
	}

	@Override
	public void onPicTap() {
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putInt("currentposition", currentPosition);
		savedInstanceState.putSerializable("images", images);
		super.onSaveInstanceState(savedInstanceState);
	}

}
