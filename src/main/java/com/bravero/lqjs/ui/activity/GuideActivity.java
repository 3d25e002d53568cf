/*
 * Shows a pager of three guide images and, while setting it up, calls
 * PreUploadUtils.preUploadAlbum. onCreate must call findViews, then initState, then setupPages:
 * setupPages adds the image ids to the list and attaches an adapter to the pager, so both must
 * already exist.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.PreUploadUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity   {
    ViewPager viewPager;
    /**
     * Drawable ids in page order, filled by setupPages before the adapter is attached.
     */
    ArrayList<Integer> pageImageIds;
    int scrollState;

    private void findViews() {
        viewPager = (ViewPager)findViewById(R.id.activity_guide_pager);
    }

    private void initState(){
        scrollState = 0;
        pageImageIds = new ArrayList<Integer>();
    }

    private void setupPages(){
        pageImageIds.add(R.drawable.guide_image01);
        pageImageIds.add(R.drawable.guide_image02);
        pageImageIds.add(R.drawable.guide_image03);

        GuidePagerAdapter adapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(adapter);

        PreUploadUtils.preUploadAlbum(this);

        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));


    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_guide);

        findViews();
        initState();
        setupPages();
	}
}
