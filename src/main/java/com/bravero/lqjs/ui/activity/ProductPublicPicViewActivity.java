/*
 * Full-screen view of one product picture with back, remove and set-as-main buttons. The launcher
 * passes path, isMainPic and index as extras. Remove and set-as-main finish with RESULT_OK, the
 * index and an action code; back finishes without setting a result.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;

public class ProductPublicPicViewActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Action codes put under "action" in the result so the caller can tell which button was
     * pressed.
     */
    public static final int ACTION_REMOVE = 1;
    public static final int ACTION_MAINPIC = 2;

	@From(R.id.backButton13)
	private ImageView backButton;

	@From(R.id.removeButton13)
	private ImageView removeButton;

	@From(R.id.mainPicButton14)
	private TextView mainPicButton;

	@From(R.id.picView14)
	private WebImageView picView;

	private String path;
    private boolean isMainPic;
    /**
     * Position of the picture in the caller's list, passed back unchanged in the result.
     */
    private int index;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_public_pic_view);
		Injector.inject(this);
		
		Intent intent = getIntent();
		// Extras come from the intent whenever one exists; the saved state is read only when
		// getIntent returns null.
		Bundle data = (intent!=null) ? intent.getExtras() : savedInstanceState;
		if(data!=null) {
            path = data.getString("path");
            isMainPic = data.getBoolean("isMainPic");
            index = data.getInt("index");
            picView.setImageUrl(path,true);
		}

        // The main picture gets a fixed label and no click listener; any other picture gets a
        // selectable background and a listener so it can be made main.
        if(isMainPic){
            mainPicButton.setText("主图");
            mainPicButton.setClickable(false);
        }else{
            mainPicButton.setBackgroundResource(R.drawable.button_good_bg_1_selector);
            mainPicButton.setClickable(true);
            mainPicButton.setOnClickListener(this);
        }

		backButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
	}

	/**
	 * The extras keys here match the ones onCreate reads; requestCode is what the caller's
	 * onActivityResult receives.
	 */
	public static void startActivityForResult(Activity activity, String path, int requestCode, boolean isMainPic, int index) {
        Intent intent = new Intent(activity, ProductPublicPicViewActivity.class);
		Bundle data = new Bundle();
		data.putString("path", path);
        data.putBoolean("isMainPic", isMainPic);
        data.putInt("index", index);
		intent.putExtras(data);

		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onClick(View v) {
		// Back finishes without setResult, so the caller gets RESULT_CANCELED.
		if(v.equals(backButton)) {
			finish();
			return;
		}

		if(v.equals(removeButton)){
            Intent intent =new Intent();
            Bundle data = new Bundle();
            data.putInt("index",index);
            data.putInt("action",ACTION_REMOVE);
            intent.putExtras(data);
            setResult(RESULT_OK,intent);
            finish();
            return;
        }

        if(v.equals(mainPicButton)){
            Intent intent =new Intent();
            Bundle data = new Bundle();
            data.putInt("index",index);
            data.putInt("action",ACTION_MAINPIC);
            intent.putExtras(data);
            setResult(RESULT_OK,intent);
            finish();
            return;
        }
	}
}
