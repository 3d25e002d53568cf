/*
 * An option filter bar made of SingleSelectionTextItemView children where one item is meant to be
 * checked. Children come either from the public_filter txtarr attribute, which checks the first
 * item, or from setViews, which checks the item at the given index. The two construction paths
 * attach different listener classes, each built with this group. setCheckIndex checks one child,
 * unchecks the rest and records the index. initCheck changes only the children's checked state.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bravero.lqjs.R;

import java.util.List;

/**  
 * @ClassName: ProductPublicRadioGroup
 * @Description: 选项筛选栏
 */
public class ProductPublicRadioGroup extends LinearLayout
{
    private Context context;
    /**
     * Stays -1 until setCheckIndex is called. Checking an item during construction, setViews or
     * initCheck does not update it.
     */
    int checkId = -1;

    public ProductPublicRadioGroup(Context context)
    {
        super(context);
        this.context = context;
    }

    public ProductPublicRadioGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.public_filter);
        // When the attribute is absent, textArray is null and the group starts with no children.
        CharSequence[] textArray = tArray.getTextArray(R.styleable.public_filter_txtarr);
        if (textArray != null)
        {
            SingleSelectionTextItemView view;
            for (int i = 0; i < textArray.length; i++)
            {
                CharSequence text = textArray[i];
                // Only the first text starts checked, and it gets ListenerOne. Every other item
                // gets ListenerTwo.
                if (i == 0)
                {
                    view = new SingleSelectionTextItemView(context, text.toString(), i, true, new ProductPublicRadioCheckListenerOne(this));
                }
                else
                {
                    view = new SingleSelectionTextItemView(context, text.toString(), i, false, new ProductPublicRadioCheckListenerTwo(this));
                }
                addView(view);
            }
        }
        // The TypedArray is recycled after reading, so it must not be used past this line.
        tArray.recycle();
    }

    public int getCheckId()
    {
        return checkId;
    }

    /**
     * 初始化选中参数
     * @param defualtIndex
     */
    protected void initCheck(int defualtIndex)
    {
        // Every child must be a SingleSelectionTextItemView, or the cast throws. An index outside
        // 0..count-1 leaves all children unchecked.
        int count = getChildCount();
        if (count > 0)
        {
            for (int i = 0; i < count; i++)
            {
                SingleSelectionTextItemView view = (SingleSelectionTextItemView) getChildAt(i);
                if (i != defualtIndex)
                {
                    view.setChecked(false);
                }
                else
                {
                    view.setChecked(true);
                }
            }
        }
    }

    /**
     * 点选触发
     * @param location
     */
    public void setCheckIndex(int location)
    {
        // For example, location 2 with 4 children checks child 2 and unchecks 0, 1 and 3. A value
        // of -1 unchecks all and stores -1.
        int count = getChildCount();
        if (count > 0)
        {
            for (int i = 0; i < count; i++)
            {
                SingleSelectionTextItemView view = (SingleSelectionTextItemView) getChildAt(i);
                if (i != location)
                {
                    view.setChecked(false);
                }
                else
                {
                    view.setChecked(true);
                }
            }
        }
        checkId = location;
    }

    /**
     * 加载view
     * @param titles
     * @param state
     */
    public void setViews(List<String> titles, int state)
    {
        // A null or empty list keeps the current children. Otherwise every child is replaced. If
        // state matches no index, nothing starts checked. checkId is not changed here.
        if (titles != null && titles.size() > 0)
        {
            this.removeAllViews();
            for (int i = 0; i < titles.size(); i++)
            {
                String title = titles.get(i);
                SingleSelectionTextItemView item = null;
                if (i == state)
                {
                    item = new SingleSelectionTextItemView(context, title, i, true, new ProductPublicRadioCheckListenerThree(this));
                }
                else
                {
                    item = new SingleSelectionTextItemView(context, title, i, false, new ProductPublicRadioCheckListenerFour(this));
                }
                this.addView(item);
            }
        }
    }
}
