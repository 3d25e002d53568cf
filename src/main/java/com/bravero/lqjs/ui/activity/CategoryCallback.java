/*
 * Applies the category the server matched for a product title to PublicProductActivity's form.
 * Only the first sub-category is used: it becomes activity.category, its parent and own name fill
 * the category text, the brand row is shown or hidden by hasBrand, and the fit-people picker is
 * filled when there is more than one choice. A reply without sub-categories puts the category
 * field back to its grey placeholder. A failed or null reply, or a network failure, leaves the
 * form untouched.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.CategroyByTitleResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;
import java.util.List;

class CategoryCallback extends ResponseCallbackImpl<CategroyByTitleResult>{

    final PublicProductActivity activity;

    CategoryCallback(PublicProductActivity activity){
        this.activity = activity;
    }

    public void onCategoryResult(CategroyByTitleResult categroyByTitleResult){
        if(categroyByTitleResult != null && categroyByTitleResult.isSucceeded()){
            if(categroyByTitleResult.getCategory() != null && categroyByTitleResult.getCategory().subCategory != null
                    && !categroyByTitleResult.getCategory().subCategory.isEmpty()){
                // The label is only replaced when the parent name is non-empty; activity.category
                // below is set either way.
                if(!TextUtils.isEmpty(categroyByTitleResult.getCategory().subCategory.get(0).getParentName().toString())){
                    activity.categoryText.setText(categroyByTitleResult.getCategory().subCategory.get(0).getParentName().toString() + " "
                            + categroyByTitleResult.getCategory().subCategory.get(0).name.toString());
                    //取消灰色字体
                    activity.categoryText.setTextColor(activity.getResources().getColor(R.color.black_common));
                }
                activity.category = categroyByTitleResult.getCategory().subCategory.get(0);
                // The brand text is reset for every new category, so the check below clears any
                // brand picked for the previous one.
                activity.brandText.setText("(必填)请选择");
                if (activity.category.hasBrand) {
                    activity.brandLayout.setVisibility(View.VISIBLE);
                    if (activity.brandText.getText().toString().equals("(必填)请选择")) {
                        activity.brand = null;
                    }
                } else {
                    activity.brandLayout.setVisibility(View.GONE);
                }

                // 显示适用人群选择
                if (activity.category == null || activity.category.fitPeoples == null || activity.category.fitPeoples.size() <= 1) {
                    activity.fitPeopleLayout.setVisibility(View.GONE);
                } else {
                    if(activity.fitPeopleLayout.getVisibility() == View.GONE) {
                        activity.fitPeopleLayout.setVisibility(View.VISIBLE);
                    }
                    List<String> peopleList = new ArrayList<>();
                    for (int i = 0; i < activity.category.fitPeoples.size(); i++) {
                        peopleList.add(activity.category.fitPeoples.get(i).name);
                    }
                    activity.fitPeopleGroup.setViews(peopleList, 0);
                }

            }else{
                //若没找到，抓取不到类目，显示重新选择
                activity.categoryText.setText("(必填)请选择");
                activity.categoryText.setTextColor(activity.getResources().getColor(R.color.color_ae));
            }
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    @Override
    public void onFailed(Throwable throwable, int i) {
    }

    @Override
    public void onSuccess(CategroyByTitleResult result) {
        onCategoryResult(result);
    }
}
