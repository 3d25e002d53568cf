/*
 * Shows up to ten labels as a vertical stack of rows, five per row. Each item is one fifth of the
 * screen wide and h150 high, shows the label's icon and name, and gets a
 * CategoryLabelClickListener that carries its index and label. setData hides the view for a null
 * or empty list. Otherwise it trims the list to ten, removes old rows and rebuilds them. init
 * reads padding and row spacing from dimension resources.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Label;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryLabelView extends LinearLayout {

    /**
     * These are static, so every instance shares them. Each init writes the same resource values
     * into them, and buildRows recomputes rowCount on each call.
     */
    private static int rowCount;
    private static int paddingLeft;
    private static int paddingRight;
    private static int paddingTop;
    private static int paddingBottom;
    private static int rowMargin;
    private List<Label> labels;
    int measureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
    private int selectedPosition = -1;

    public CategoryLabelView(Context context) {
        super(context);
        init();
    }

    public CategoryLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public CategoryLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

	@SuppressWarnings("deprecation")
	private LayoutParams createItemParams(View tv) {
    	// With a screen width of 1080px, each item is 216px wide, so five items fill a row.
    	int width = DeviceInfoUtils.getScreenWidth(getContext()) / 5;
        int height = getResources().getDimensionPixelSize(R.dimen.h150);
        
		LayoutParams lp = new LayoutParams(width, height);
		return lp;
	}
	   
    private void init() {
        setOrientation(VERTICAL);
        paddingLeft = 0;
        paddingRight = 0;
        paddingTop = getContext().getResources().getDimensionPixelOffset(R.dimen.h30);
        paddingBottom = getContext().getResources().getDimensionPixelSize(R.dimen.h24);
        setPadding(paddingLeft, paddingTop, paddingRight,paddingBottom);
        rowMargin = getContext().getResources().getDimensionPixelSize(R.dimen.h40);
    }

    private void bindLabel(View view, Label label) {
    	WebImageView imageView = (WebImageView)view.findViewById(R.id.label_image);
		TextView nameTxt = (TextView)view.findViewById(R.id.label_name_txtview);
    	
        if (label != null) {
        	imageView.setImageUrl(label.getIcon().getImageUrl());
        	nameTxt.setText(label.getLabelName());
        }
    }
    
    private void addItemsToRow(LinearLayout row, int rowIndex) {
        for(int i = 0; i < 5; i++) { 
        	
        	 LayoutInflater inflater=LayoutInflater.from(getContext());
             View view=inflater.inflate(R.layout.item_category_label,null); 
             
             // Row r holds indices 5r to 5r+4. For example, row 1 holds indices 5–9. Indices past
             // the end of the list add nothing, so the last row may hold fewer than five items.
             int itemIndex = i + 5 * rowIndex;
             if(itemIndex < labels.size()) {

	             Label label = labels.get(itemIndex);
	             bindLabel(view, label);
	             
	             CategoryLabelClickListener listener = new CategoryLabelClickListener(this, itemIndex, label);
	             view.setOnClickListener(listener);
	             row.addView(view, createItemParams(view));
             }
        }
    }

    private void buildRows(List<Label> labels) {
        // Rounds the row count up. For example, 7 labels give 2 rows (5 + 2), and 10 labels give
        // exactly 2 rows.
        rowCount = labels.size() % 5 == 0 ? (labels.size() / 5) : (labels.size() / 5 + 1);
        for(int i = 0; i < rowCount; i++) {
        	
            LinearLayout row = new LinearLayout(getContext());
            
            row.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // Only rows after the first get a top margin, so the first row sits directly under the
            // view's top padding.
            if(i != 0) {
                params.setMargins(0, rowMargin, 0 ,0);
            }
            row.setLayoutParams(params);

            addView(row);

            addItemsToRow(row, i);
        }
    }

    public void setData(ArrayList<Label> labels) {
        this.labels = labels;
        // For a null or empty list the view is only hidden; rows from an earlier call are not
        // removed.
        if( this.labels == null || this.labels.isEmpty()) {
            this.setVisibility(View.GONE);
        } else {
        	if(labels.size() > 10) {
        		// subList returns a view backed by the caller's list rather than a copy.
        		this.labels = labels.subList(0, 10);
        	}
            removeAllViews();
            buildRows(this.labels);
            this.setVisibility(View.VISIBLE);
        }
    }
}
