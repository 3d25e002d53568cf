/*
 * Holds the views of one company row. bindViews finds the logo, name and checkbox once per
 * inflated row, and bindCompany fills them on every bind. Binding also takes in a preselected name
 * from the activity, one time only.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.LogisticCompany;
import com.bravero.ymsdk.widget.image.WebImageView;

class LogisticCompanyViewHolder {

	final LogisticCompanyListActivity activity;
	TextView nameText;
	CheckBox checkBox;
	WebImageView avatar;

	LogisticCompanyViewHolder(LogisticCompanyListActivity activity) {
		this.activity = activity;
	}

	void bindViews(View container) {
		avatar = (WebImageView) container
				.findViewById(R.id.logistic_company_logo);
		nameText = (TextView) container.findViewById(R.id.logistic_company_name);
		checkBox = (CheckBox) container
				.findViewById(R.id.logistic_company_check);
	}

	void bindCompany(LogisticCompany company) {
		// The logo comes from companyIcon when there is one; the customed_logistics name gets a
		// local drawable; any other company gets setImageUrl(null).
		if (company.companyIcon != null) {
			avatar.setImageUrl(company.companyIcon.getImageUrl());
		} else {
			if (activity.getString(R.string.customed_logistics).equals(
					company.companyName)) {
				avatar.setImageResource(R.drawable.personalty);
			} else {
				avatar.setImageUrl(null);
			}
		}

		nameText.setText(company.companyName);

		// The check follows companyNameSelected, which the select listener sets.
		if (company.companyNameSelected) {
			checkBox.setChecked(true);
		} else {
			checkBox.setChecked(false);
		}

		// The first bound row whose name equals selectedCompanyName is checked, and the field is
		// then emptied. For example, with a preselected name "X", the row "X" is checked once and
		// later binds depend only on companyNameSelected, which this code does not set.
		if (!TextUtils.isEmpty(activity.selectedCompanyName)
				&& activity.selectedCompanyName.equals(company.companyName)) {
			checkBox.setChecked(true);
			activity.selectedCompanyName = "";
		}
	}
}
