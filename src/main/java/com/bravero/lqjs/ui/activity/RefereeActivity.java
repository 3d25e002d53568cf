/*
 * Shows a single input for a referee entry, reached through startActivityForResult. The title bar
 * is styled white with a back icon that finishes the screen, and the submit button gets its click
 * handling in onCreate.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.YmTitleBar;

public class RefereeActivity extends BaseActivity {

    EditText refereeInput;
    private TextView submitButton;
    private YmTitleBar titleBar;

    /**
     * The lint suppression covers passing the R.color.t5 resource id straight to setTitleColor.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_input_referee);

        refereeInput = (EditText) findViewById(R.id.input_referee);

        submitButton = (TextView) findViewById(R.id.submit_referee);

        titleBar = (YmTitleBar) findViewById(R.id.title_bar_main);

        titleBar.setTitleColor(R.color.t5);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftDrawable(R.drawable.back_icon_selector);
        titleBar.setLeftBtnListener(new YmTitleBar.LeftBtnListener() {
            @Override
            protected void onBtnClicked(View titleBar, View btn) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Packs the untrimmed input under "refereePhone" and uses
                // RegisterActivity.REFEREE_FILL as the result code instead of RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("refereePhone", refereeInput.getText().toString());
                setResult(RegisterActivity.REFEREE_FILL, intent);
                finish();
            }
        });
        submitButton.setOnClickListener(new RefereeSubmitClickListener(this));
    }

    /**
     * The caller picks the requestCode, which comes back to its onActivityResult.
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, RefereeActivity.class), requestCode);
    }
}
