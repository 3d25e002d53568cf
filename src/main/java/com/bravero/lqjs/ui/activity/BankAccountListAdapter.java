/*
 * Shows the activity's bankList as rows with a logo, a name and a checkbox, and wires each row to
 * the listeners that change activity.selectedBank. The activity owns both the list and the
 * selection. To refresh the rows, a caller refills bankList and then calls notifyDataSetChanged.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.ymsdk.widget.image.WebImageView;

class BankAccountListAdapter extends BaseAdapter {

    final BankListActivity activity;

    BankAccountListAdapter(BankListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.bankList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WithdrawAccount bankAccount = activity.bankList.get(position);
        // A recycled row is reused as it is, and a new row is inflated only when convertView is
        // null.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.layout_bank_account_item,null);
        }

        WebImageView icon = (WebImageView) convertView.findViewById(R.id.bank_logo);
        TextView name = (TextView) convertView.findViewById(R.id.bank_name);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.bank_check);

        // Both listeners are replaced on every bind, so a recycled row acts on the account now
        // shown at this position.
        checkBox.setOnClickListener(new BankAccountCheckListener(this, checkBox, bankAccount));
        convertView.setOnClickListener(new BankAccountRowClickListener(this, checkBox));

        // When the account has no image, null is passed as the URL.
        icon.setImageUrl(bankAccount.getImage() != null ? bankAccount.getImage().getImageUrl() : null);
        name.setText(bankAccount.bankName);
        // The selection is matched by bank name. Every row whose bank name equals the selected
        // account's bank name is shown checked.
        if (activity.selectedBank != null && activity.selectedBank.bankName.equals(bankAccount.bankName)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        return convertView;
    }
}
