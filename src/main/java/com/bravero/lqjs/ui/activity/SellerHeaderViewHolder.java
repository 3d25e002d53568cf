/*
 * Fills the seller header of one order on the confirmation screen: avatar, nickname, item count,
 * pay total and the buyer message. It then wires listeners for the name, avatar, talk image and
 * message field. leftImage and rightImage are stored on the activity itself, so each header built
 * replaces them. For order types other than "4", building a header also flips the isNumberEdit
 * flag of the order at this position and clears it on every other order in checkoutResult.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.utility.CTOCUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

class SellerHeaderViewHolder {
    final OrderConfirmActivity activity;

    Order order;

    private TextView badgeView;

    private TextView sellerNameView;

    EditText messageInput;
    private WebImageView sellerAvatar;

    private int position;

    private TextView itemCountView;

    private TextView totalView;

    SellerHeaderViewHolder(OrderConfirmActivity activity, View v, Order order, int position) {
        this.activity = activity;
        this.order = order;
        this.position=position;
        sellerNameView = (TextView) v.findViewById(R.id.seller_name);
        sellerAvatar = (WebImageView) v.findViewById(R.id.seller_avatar);
        // Because these live on the activity, the most recently built header owns them, and
        // bindListeners attaches PrivateTalkClickListener to that shared leftImage.
        activity.leftImage = (ImageView)v.findViewById(R.id.leftImage);
        activity.rightImage = (ImageView)v.findViewById(R.id.product_info);
        activity.leftImage.setClickable(true);
        messageInput = (EditText) v.findViewById(R.id.buyer_comment);
        itemCountView = (TextView) v.findViewById(R.id.total_items_to_buy);
        totalView = (TextView) v.findViewById(R.id.total_price);

        // The avatar loads only when both seller and avatar exist, passing default_avatar_200px
        // and the CIRCLE processing type with the URL.
        if(order.seller!=null) {
            if(order.seller.getAvatar()!=null){
                sellerAvatar.setImageUrl(order.seller.getAvatar().getImageUrl(),R.drawable.default_avatar_200px,ImageProcesserFactory.ProcessType.CIRCLE);
            }
        }
        badgeView = (TextView)v.findViewById(R.id.new_badge);

        // Names longer than 15 characters are cut to their first 12 plus "..."; for example, a
        // 20-character name shows as 15 characters in all.
        if(order.seller.nickname!=null && order.seller.nickname.length()>15){
            sellerNameView.setText(order.seller.nickname.substring(0,12)+"...");
        }else{
            sellerNameView.setText(order.seller.nickname);
        }

        // Sums the counts of all cart items; for example, items with counts 2 and 3 show 5 through
        // the order_type_total string.
        int count = 0;
        for(ShoppingCartItem item : order.shoppingCartItems){
            count = count + item.count;
        }
        itemCountView.setText(activity.getString(R.string.order_type_total,count));

        // The total shows order.paySum, which CountTextWatcher and the increase and decrease
        // listeners adjust.
        totalView.setText(CTOCUtils.formatPrice(order.paySum));

        messageInput.setText(order.message != null ? order.message.content : "");
        // Type "4" disables rightImage and other types enable it; both branches hide it.
        if(activity.orderType.equals("4")){
            activity.rightImage.setEnabled(false);
            activity.rightImage.setVisibility(View.GONE);
        }else{
            activity.rightImage.setEnabled(true);
            activity.rightImage.setVisibility(View.GONE);
            // Toggles isNumberEdit on the order at position and sets it false on every other
            // order. For example, [true,false,false] becomes [false,false,false] at position 0 and
            // [false,true,false] at position 1.
            int size=activity.checkoutResult.orders.size();
            for(int i=0;i<size;i++){
                if(i==position){
                    if(activity.checkoutResult.orders.get(i).isNumberEdit){
                        activity.checkoutResult.orders.get(i).isNumberEdit=false;
                    }else{
                        activity.checkoutResult.orders.get(i).isNumberEdit=true;
                    }
                }else{
                    activity.checkoutResult.orders.get(i).isNumberEdit=false;
                }
            }
        }
        bindListeners();
    }

    private void bindListeners() {
        sellerNameView.setOnClickListener(new SellerNameClickListener(this));
        activity.leftImage.setOnClickListener(new PrivateTalkClickListener(this));
        sellerAvatar.setOnClickListener(new SellerAvatarClickListener(this));
        messageInput.addTextChangedListener(new MessageContentWatcher(this));
    }

    final void hideBadge() {
        badgeView.setVisibility(View.GONE);
    }

    /**
     * A positive count uses color c_30, and zero or a negative count uses c_ea; either way the
     * badge shows the number.
     */
    final void setBadgeCount(int count) {
        if(count > 0){
            badgeView.setTextColor(activity.getResources().getColor(R.color.c_30));
        }else{
            badgeView.setTextColor(activity.getResources().getColor(R.color.c_ea));
        }
        badgeView.setText("" + count);
        badgeView.invalidate();
        badgeView.setVisibility(View.VISIBLE);
    }

}
