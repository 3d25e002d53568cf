/*
 * Displays one withdrawal record, identified by a record id passed in the launching Intent's
 * extras. startActivity stores the id under "recordId". onCreate reads it back and calls
 * loadWithdrawDetail, which hands a WithdrawDetailCallback (given this activity) to
 * AccountApis.getWithdrawDetail. init then fills the summary fields from a WithdrawDetailResult
 * and calls buildTimeline. buildTimeline creates circles, connector lines and text views in code
 * and positions them inside timelineLayout with RelativeLayout rules that refer to hard-coded view
 * ids. The record's current typeState decides the highlighting: 2 enlarges and colours the second
 * stage, and 3 shows the arrived icon.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.net.http.response.WithdrawDetailResult;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.net.model.WithdrawState;
import com.bravero.lqjs.ui.widget.Circle;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.List;

public class WithdrawDetailActivity extends BaseActivity {

    @From(R.id.title_bar17)
    private YmTitleBar titleBar;
    @From(R.id.circle_bg)
    private ImageView arrivedIcon;
    @From(R.id.custom_price_text)
    private TextView priceText;
    @From(R.id.account_type_text)
    private TextView accountTypeText;
    @From(R.id.account_name_text)
    private TextView accountNameText;
    @From(R.id.account_number_text)
    private TextView accountNumberText;
    @From(R.id.create_date_text)
    private TextView createDateText;
    @From(R.id.state_text)
    private TextView stateText;
    @From(R.id.simple_timeline)
    private RelativeLayout timelineLayout;
    @From (R.id.custom_txt)
    private TextView withdrawInfoText;

    /**
     * Keeps one WithdrawState per typeState from 1 to 4. When several entries share a typeState,
     * the last one in the list wins, and any other typeState is ignored. state1 and state2 are
     * dereferenced without a null check, so the list must contain types 1 and 2; types 3 and 4 are
     * optional. Views are appended without removing existing children, so each call adds a new
     * set.
     */
    private void buildTimeline(WithdrawDetailResult withdrawResult) {

        List<WithdrawState> withdrawStates = withdrawResult.stateList;

        WithdrawState state1 = null,state2 = null,state4 = null,state3 = null;
        int i = 0;
        while (i < withdrawStates.size()) {
            WithdrawState ws = withdrawStates.get(i);
            if (ws.typeState == 1) {
                state1 = ws;
            } else if (ws.typeState == 2) {
                state2 = ws;
            } else if (ws.typeState == 3) {
                state3 = ws;
            } else if (ws.typeState == 4) {
                state4 = ws;
            }
            i += 1;
        }

        // The ids set from here on are the anchors for the RIGHT_OF, BELOW, ABOVE and ALIGN_*
        // rules below. A rule resolves to whichever child of timelineLayout carries that id, so
        // the ids must not clash with other children. The first marker always uses big_ben and 15
        // in a 30x30 px box, with top and left margins from dimension resources.
        Circle c1 = new Circle(getResources().getColor(R.color.big_ben),15,this);
        c1.setId(17);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(30,30);
        lp.setMargins((int) getResources().getDimension(R.dimen.lq_padding_24), (int) getResources().getDimension(R.dimen.lq_padding_20), 0, 0);
        c1.setLayoutParams(lp);
        timelineLayout.addView(c1);

        TextView tvTitle1 = new TextView(this);
        tvTitle1.setText(state1.state);
        tvTitle1.setTextSize(15f);
        tvTitle1.setId(18);
        tvTitle1.setTextColor(getResources().getColor(R.color.lq_black));
        RelativeLayout.LayoutParams lpTitle1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The first title sits right of c1, indented by lq_padding_24. Every later text view
        // aligns left to the view above it, so they all share this x position and form the text
        // column.
        lpTitle1.addRule(RelativeLayout.RIGHT_OF, c1.getId());
        lpTitle1.leftMargin = (int) getResources().getDimension(R.dimen.lq_padding_24);
        tvTitle1.setLayoutParams(lpTitle1);
        timelineLayout.addView(tvTitle1);

        TextView tvDate1 = new TextView(this);
        tvDate1.setId(19);
        // Date and time are joined with two spaces. If either field is null, string concatenation
        // prints "null".
        tvDate1.setText(state1.StateActionDate + "  " + state1.StateActionTime);
        RelativeLayout.LayoutParams lpDate = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpDate.setMargins(0, (int) getResources().getDimension(R.dimen.lq_padding_14), 0, 0);
        lpDate.addRule(RelativeLayout.BELOW, tvTitle1.getId());
        lpDate.addRule(RelativeLayout.ALIGN_LEFT, tvTitle1.getId());
        tvDate1.setTextSize(12f);
        tvDate1.setTextColor(getResources().getColor(R.color.lq_color_9e));
        tvDate1.setLayoutParams(lpDate);
        timelineLayout.addView(tvDate1);

        TextView tvTitle2 = new TextView(this);
        tvTitle2.setId(20);
        tvTitle2.setText(state2.state);
        // The second stage's title and date use big_ben when it is the record's current stage
        // (typeState 2), and the default colours otherwise.
        if(withdrawResult.withdrawState.typeState == 2){
            tvTitle2.setTextColor(getResources().getColor(R.color.big_ben));
        }else{
            tvTitle2.setTextColor(getResources().getColor(R.color.lq_black));
        }
        tvTitle2.setTextSize(15f);
        RelativeLayout.LayoutParams lpTitle2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpTitle2.addRule(RelativeLayout.BELOW, tvDate1.getId());
        lpTitle2.setMargins(0, (int) getResources().getDimension(R.dimen.lq_padding_24), 0, 0);
        lpTitle2.addRule(RelativeLayout.ALIGN_LEFT, tvDate1.getId());
        tvTitle2.setLayoutParams(lpTitle2);
        timelineLayout.addView(tvTitle2);

        TextView tvDate2 = new TextView(this);
        tvDate2.setId(21);
        tvDate2.setText(state2.StateActionDate + "  " + state2.StateActionTime);
        if(withdrawResult.withdrawState.typeState == 2){
            tvDate2.setTextColor(getResources().getColor(R.color.big_ben));
        }else{
            tvDate2.setTextColor(getResources().getColor(R.color.lq_color_9e));
        }

        tvDate2.setTextSize(12f);
        RelativeLayout.LayoutParams lpDate2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpDate2.addRule(RelativeLayout.ALIGN_LEFT, tvTitle2.getId());
        lpDate2.addRule(RelativeLayout.BELOW, tvTitle2.getId());
        lpDate2.topMargin = (int) getResources().getDimension(R.dimen.lq_padding_14);
        tvDate2.setLayoutParams(lpDate2);
        timelineLayout.addView(tvDate2);

        // v1 has no background, so it is an invisible spacer. It sits at the left edge, level with
        // the top of tvTitle2, and c2 is placed below it. Its height (20 px when the current stage
        // is 2, otherwise 15) therefore sets how far the second circle drops below the title's
        // top.
        View v1 = new View(this);
        int responseTypeState = 15;
        if(withdrawResult.withdrawState.typeState == 2){
            responseTypeState = 20;
        }else{
            responseTypeState = 15;
        }
        RelativeLayout.LayoutParams lpV1 = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.lq_padding_24) - 5, responseTypeState);
        lpV1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lpV1.addRule(RelativeLayout.ALIGN_TOP, tvTitle2.getId());
        v1.setLayoutParams(lpV1);
        v1.setId(32);
        timelineLayout.addView(v1);

        Circle c2;
        // For the current stage the circle grows from a 30 px box to a 40 px box, and the left
        // margin shrinks by 5, so the centre stays put. With margin m, the small box centres at
        // m+15 and the large one at (m-5)+20 = m+15. Every circle and line in the timeline relies
        // on this shared centre.
        if(withdrawResult.withdrawState.typeState == 2){
            c2 = new Circle(getResources().getColor(R.color.big_ben),20,this);
            c2.setId(22);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(40,40);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp2.addRule(RelativeLayout.BELOW, v1.getId());
            lp2.addRule(RelativeLayout.ALIGN_LEFT, tvTitle2.getId());
            lp2.setMargins((int) getResources().getDimension(R.dimen.lq_padding_24) - 5, 0, 0, 0);
            c2.setLayoutParams(lp2);
            timelineLayout.addView(c2);
        }else{
            c2 = new Circle(getResources().getColor(R.color.big_ben),15,this);
            c2.setId(22);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(30,30);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            lp2.addRule(RelativeLayout.BELOW,v1.getId());
            lp2.addRule(RelativeLayout.ALIGN_LEFT,tvTitle2.getId());
            lp2.setMargins((int) getResources().getDimension(R.dimen.lq_padding_24), 0, 0, 0);
            c2.setLayoutParams(lp2);
            timelineLayout.addView(c2);
        }

        // 连接前两个圆圈的 (固定)
        View v2 = new View(this);
        v2.setId(23);
        v2.setBackgroundColor(getResources().getColor(R.color.big_ben));
        RelativeLayout.LayoutParams lpV2 = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
        lpV2.addRule(RelativeLayout.BELOW, c1.getId());
        lpV2.addRule(RelativeLayout.ABOVE, c2.getId());
        lpV2.setMargins((int) (getResources().getDimension(R.dimen.lq_padding_24) + 15), 0, 0, 0);
        v2.setLayoutParams(lpV2);
        timelineLayout.addView(v2);

        // typeState 为 4 的条目，用虚线与第二个圆圈相连
        if(state4 != null){
            // title
            TextView tvTitle4 = new TextView(this);
            tvTitle4.setId(24);
            tvTitle4.setText(state4.state);
            tvTitle4.setTextSize(15f);
            tvTitle4.setTextColor(getResources().getColor(R.color.lq_color_9e));
            RelativeLayout.LayoutParams lpTitle4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpTitle4.addRule(RelativeLayout.BELOW,tvDate2.getId());
            lpTitle4.addRule(RelativeLayout.ALIGN_LEFT,tvDate2.getId());
            lpTitle4.setMargins(0, (int) getResources().getDimension(R.dimen.lq_padding_24),0,0);
            tvTitle4.setLayoutParams(lpTitle4);
            timelineLayout.addView(tvTitle4);

            // date
            TextView tvDate4 = new TextView(this);
            tvDate4.setId(25);
            tvDate4.setTextSize(12f);
            tvDate4.setTextColor(getResources().getColor(R.color.lq_color_9e));
            tvDate4.setText(state4.StateActionDate + " " +state4.StateActionTime);
            RelativeLayout.LayoutParams lpDate4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpDate4.addRule(RelativeLayout.BELOW,tvTitle4.getId());
            lpDate4.addRule(RelativeLayout.ALIGN_LEFT,tvTitle4.getId());
            lpDate4.setMargins(0, (int) getResources().getDimension(R.dimen.lq_padding_14), 0, 0);
            tvDate4.setLayoutParams(lpDate4);
            timelineLayout.addView(tvDate4);

            View v4 = new View(this);
            // Unlike v1, this spacer is always 15 px high, so the gap between the title top and c4
            // does not depend on the current state.
            RelativeLayout.LayoutParams lpv4 = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.lq_padding_24) - 5, 15);
            lpv4.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            lpv4.addRule(RelativeLayout.ALIGN_TOP,tvTitle4.getId());
            v4.setLayoutParams(lpv4);
            v4.setId(39);
            timelineLayout.addView(v4);

            Circle c4 = new Circle(getResources().getColor(R.color.gray_3_percent),20,this);
            c4.setId(34);
            // A 40 px box with left margin m-5 keeps the centre at m+15, level with c1 and c2.
            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(40,40);
            lp4.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            lp4.addRule(RelativeLayout.BELOW,v4.getId());
            lp4.addRule(RelativeLayout.ALIGN_LEFT,tvTitle4.getId());
            lp4.setMargins((int) getResources().getDimension(R.dimen.lq_padding_24) - 5, 0, 0, 0);
            c4.setLayoutParams(lp4);
            timelineLayout.addView(c4);

            View v3 = new View(this);
            v3.setId(33);

            // The dotted drawable is rendered on a software layer rather than a hardware one. The
            // 10 px vertical padding applies to the view's own box.
            v3.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            v3.setBackgroundResource(R.drawable.dotted_line);
            v3.setPadding(0, 10, 0, 10);

            // The width is twice (m+15) and there is no left margin, so the view's horizontal
            // middle falls at m+15, the circle centre line. For example, m = 48 gives a width of
            // 126 and a middle at 63. Its height stretches between c2 and c4.
            RelativeLayout.LayoutParams lpV3 = new RelativeLayout.LayoutParams(((int) (getResources().getDimension(R.dimen.lq_padding_24)+15))*2, RelativeLayout.LayoutParams.MATCH_PARENT);
            lpV3.addRule(RelativeLayout.BELOW, c2.getId());
            lpV3.addRule(RelativeLayout.ABOVE,c4.getId());
            v3.setLayoutParams(lpV3);
            timelineLayout.addView(v3);

        }



        // typeState 为 3 的条目，用实线与第二个圆圈相连
        if(state3 != null){
            // title
            TextView tvTitle3 = new TextView(this);
            tvTitle3.setId(35);
            tvTitle3.setText(state3.state);
            tvTitle3.setTextSize(15f);
            tvTitle3.setTextColor(getResources().getColor(R.color.big_ben));
            RelativeLayout.LayoutParams lpTitle3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpTitle3.addRule(RelativeLayout.BELOW,tvDate2.getId());
            lpTitle3.addRule(RelativeLayout.ALIGN_LEFT,tvDate2.getId());
            lpTitle3.setMargins(0, (int) getResources().getDimension(R.dimen.lq_padding_24),0,0);
            tvTitle3.setLayoutParams(lpTitle3);
            timelineLayout.addView(tvTitle3);

            // date
            TextView tvDate3 = new TextView(this);
            tvDate3.setId(36);
            tvDate3.setTextSize(12f);
            tvDate3.setTextColor(getResources().getColor(R.color.big_ben));
            tvDate3.setText(state3.StateActionDate + " " + state3.StateActionTime);
            RelativeLayout.LayoutParams lpDate3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpDate3.addRule(RelativeLayout.BELOW, tvTitle3.getId());
            lpDate3.addRule(RelativeLayout.ALIGN_LEFT, tvTitle3.getId());
            lpDate3.setMargins(0, (int) getResources().getDimension(R.dimen.lq_padding_14), 0, 0);
            tvDate3.setLayoutParams(lpDate3);
            timelineLayout.addView(tvDate3);

            View v4 = new View(this);
            RelativeLayout.LayoutParams lpv4 = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.lq_padding_24) - 5, 15);
            lpv4.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            lpv4.addRule(RelativeLayout.ALIGN_TOP,tvTitle3.getId());
            v4.setLayoutParams(lpv4);
            v4.setId(39);
            timelineLayout.addView(v4);

            Circle c4 = new Circle(getResources().getColor(R.color.big_ben),20,this);
            c4.setId(37);
            RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(40,40);
            lp4.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
            lp4.addRule(RelativeLayout.ALIGN_LEFT,tvTitle3.getId());
            lp4.addRule(RelativeLayout.BELOW,v4.getId());
            lp4.setMargins((int) getResources().getDimension(R.dimen.lq_padding_24) - 5, 0, 0, 0);
            c4.setLayoutParams(lp4);
            timelineLayout.addView(c4);


            View v3 = new View(this);
            v3.setId(38);
            v3.setBackgroundColor(getResources().getColor(R.color.big_ben));
            RelativeLayout.LayoutParams lpV3 = new RelativeLayout.LayoutParams(2, RelativeLayout.LayoutParams.MATCH_PARENT);
            lpV3.addRule(RelativeLayout.BELOW, c2.getId());
            lpV3.addRule(RelativeLayout.ABOVE,c4.getId());
            lpV3.setMargins((int) (getResources().getDimension(R.dimen.lq_padding_24) + 15),0,0,0);
            v3.setLayoutParams(lpV3);
            timelineLayout.addView(v3);
        }

        // The layout's params are replaced with wrap-content width and height and a fixed 16 px
        // top margin, so any size or margin set in XML for timelineLayout no longer applies.
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp5.setMargins(0, 16, 0, 0);
        timelineLayout.setLayoutParams(lp5);

    }

    private void loadWithdrawDetail(String recordId) {
        // The request is asynchronous. Nothing on screen is filled until the callback, which holds
        // this activity, delivers a result.
        AccountApis.getWithdrawDetail(recordId, new WithdrawDetailCallback(this));
    }

    /**
     * The extras key "recordId" must match the key onCreate reads. The given context starts the
     * activity, and the id is passed through unchanged, including null.
     */
    public static void startActivity(Context context, String recordId){
        Intent intent = new Intent(context,WithdrawDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("recordId",recordId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected void init(WithdrawDetailResult withdrawResult) {
        // The formatted price is prefixed with "￥ ". withdrawAccount and withdrawState are
        // dereferenced directly, so the result must carry both.
        priceText.setText("￥ " + PriceUtils.formatPrice(withdrawResult.getWithdrawPrice()));

        WithdrawAccount withdrawAccount = withdrawResult.withdrawAccount;
        // Type 0 shows the literal Alipay label as the account type, and any other type shows the
        // account's bankName. The name and number are filled the same way in both branches.
        if(withdrawAccount.type == 0){
            accountTypeText.setText("支付宝");
            accountNameText.setText(withdrawAccount.accountName);
            accountNumberText.setText(withdrawAccount.account);
        }else{
            accountTypeText.setText(withdrawAccount.bankName);
            accountNameText.setText(withdrawAccount.accountName);
            accountNumberText.setText(withdrawAccount.account);
        }

        createDateText.setText(withdrawResult.createDate);
        stateText.setText(withdrawResult.withdrawState.state);
        // The arrived icon is shown only when the current stage has typeState 3, and is removed
        // from layout otherwise.
        if(withdrawResult.withdrawState.typeState == 3){
            arrivedIcon.setVisibility(View.VISIBLE);
        }else{
            arrivedIcon.setVisibility(View.GONE);
        }
        // The timeline is built from stateList, while the highlighting inside it follows
        // withdrawState above. The two come from the same result but are read separately.
        buildTimeline(withdrawResult);
        withdrawInfoText.setText(withdrawResult.withdrawInfo);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activitiy_withdraw_detail);
        Injector.inject(this);

        titleBar.setBackgroundColor(getResources().getColor(R.color.black));
        Intent intent = getIntent();
        // With no Intent or no extras, no request is made and the screen keeps its layout
        // defaults. With extras but no "recordId" key, null is passed on to the request.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String recordId = bundle.getString("recordId");
                loadWithdrawDetail(recordId);
            }
        }

        titleBar.setLeftBtnListener(new WithdrawDetailCloseListener(this));

    }
}
