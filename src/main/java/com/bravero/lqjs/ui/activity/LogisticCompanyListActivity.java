/*
 * Lets the user pick a logistic company and returns the tapped one to the caller. onCreate
 * inflates the layout, injects the @From view fields, wires the title bar and list, then shows
 * progress and requests the company list with page argument 0 through a callback that holds this
 * activity. A tap reads the company at the same position in companies and finishes with RESULT_OK
 * and a "company" extra. companies and addDefaultCompany are package-visible, so other classes in
 * this package can change the list directly.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.LogisticCompanyApis;
import com.bravero.lqjs.net.model.LogisticCompany;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public class LogisticCompanyListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	@From(R.id.title_bar)
	private YmTitleBar titleBar;
	@From(R.id.logistic_company_list)
	private ListView listView;
	ArrayList<LogisticCompany> companies = new ArrayList<LogisticCompany>();
	LogisticCompanyAdapter adapter;
	String selectedCompanyName;
	
	@Override
	protected void onCreate(Bundle savedInstance){
		super.onCreate(savedInstance);
		setContentView(R.layout.logistic_company);
		// The @From fields stay null until this call, so initViews must come after it.
		Injector.inject(this);
		initViews();
		loadCompanies();
	}
	
	private void initViews(){
		titleBar.setBackgroundColor(Color.WHITE); 
		// Null when the caller passed no "selectLogisticCompanyName" extra.
		selectedCompanyName = getIntent().getStringExtra("selectLogisticCompanyName");
		titleBar.setLeftBtnListener(new LogisticCompanyBackClickListener(this));
		adapter = new LogisticCompanyAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes companies directly, so the adapter's rows must stay in the same
		// order as this list.
		LogisticCompany logisticCompany = companies.get(position);
		Intent intent = new Intent();
		intent.putExtra("company", logisticCompany);
	    setResult(RESULT_OK, intent);
	    finish();
	}
	
	private void loadCompanies(){
		showLoadingProgress(); 
		LogisticCompanyApis.getLogisticCompanyList(0, new LogisticCompanyResponseCallback(this));
		
	}
	
	final void addDefaultCompany(){
		LogisticCompany defaultCompany = new LogisticCompany();
		// Only companyName is set; the entry's other fields keep their defaults.
		defaultCompany.companyName = getString(R.string.system_recommend_company);
		companies.add(defaultCompany);
	}
}
