/*
 * Keeps the order's seller message in step with the message input of SellerHeaderViewHolder and
 * drives a badge with the characters left. After each edit the trimmed text and the seller id are
 * written into order.message, which is created on first use, while onTextChanged shows the
 * remaining count only near the limit.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.model.SellerMessage;

class MessageContentWatcher implements TextWatcher {
    final SellerHeaderViewHolder owner;

    MessageContentWatcher(SellerHeaderViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (owner.order.message == null) {
            owner.order.message = new SellerMessage();
        }
        // The seller id is rewritten on every edit, so a freshly created message gets it too.
        owner.order.message.sellerID = owner.order.seller.id;
        owner.order.message.content = owner.messageInput.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        // s is the untrimmed text, so the count includes spaces that afterTextChanged trims away.
        int caculateCount = s.length();

        // show the remaining characters once the text gets close to the 140 limit
        if (caculateCount > 130) {
            // For 135 characters the badge shows CONTENT_LIMIT minus 135; at 130 or fewer it is
            // hidden.
            owner.setBadgeCount(SysConstant.Constants.CONTENT_LIMIT - caculateCount);

        } else {
           owner.hideBadge();
        }

    }
}
