/*
 * Builds one CameraPicImageViewFragment per entry of CameraPicManager's shared picture list, in
 * list order, and pages through them. The page listener keeps the title as a 1-based counter over
 * count, the number of fragments.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.adapter.CameraViewPagerAdapter;
import com.bravero.lqjs.ui.fragment.CameraPicImageViewFragment;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.camera.CameraPicManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures taken in CameraActivity full size, one page each, starting at the tapped
 * thumbnail ("position"); the title counts the page.
 */
public class CameraPicViewActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {

    private YmTitleBar titleBar;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_pic_view);
        titleBar = (YmTitleBar) findViewById(R.id.camera_pic_view_titlebar);
        titleBar.setLeftBtnListener(this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.camera_pic_view_pager);

        List<CameraPicImageViewFragment> fragments = new ArrayList<CameraPicImageViewFragment>();
        for (CameraActivity.CameraPicInfo info : CameraPicManager.getInstance().getCameraPicInfoList()) {
            fragments.add(CameraPicImageViewFragment.newInstance(info));
        }
        // Adapter and count are fixed here, so the shared list is read once, at creation.
        count = fragments.size();
        viewPager.setAdapter(new CameraViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(this);
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range position falls back to the first page, e.g. 5 with three pictures gives
        // 0.
        if (position < 0 || position >= count) {
            position = 0;
        }
        viewPager.setCurrentItem(position);
        // Called directly because setCurrentItem does not report a page that is already current,
        // such as 0, which would leave the title unset.
        onPageSelected(position);
    }

    /**
     * The title bar's back button.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based, so the second of three pages reads 2/3.
        titleBar.setTitle((position + 1) + "/" + count);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
