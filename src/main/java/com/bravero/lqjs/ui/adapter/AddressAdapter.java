/*
 * Lists address entries, each row showing name and phone on one line and the full address below.
 * Each row also has a checkbox, an edit view, and click targets handled by edit, delete and select
 * listeners that get this adapter plus the row position or holder. The modify flag and the from
 * string decide which controls appear. setSelectId marks one entry as selected and redraws. The
 * delete and select listener interfaces are declared here for the host to implement.
 */
package com.bravero.lqjs.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.utility.UiNavigation;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {

    Context context ;
    /**
     * Stores the last id passed to setSelectId; the rows themselves use each entry's
     * displaySectedFlag instead.
     */
    private int selectedId;

    List<YMCtoCAddress> addresses = new ArrayList<YMCtoCAddress>();
    /**
     * True shows the divider and hides the checkbox; false leaves the checkbox to the from tag.
     */
    private boolean modifyFlag = false;

    public Activity addressesActivity;
    DelAddressListener delListener;
    SetAddressId setIdListener;
    /**
     * Screen tag compared in getView; it must be non-null whenever modifyFlag is false, since
     * equals is called on it.
     */
    private String from;

    ImageLoader imageLoader = ImageLoader.getInstance ();

    public AddressAdapter(Context context, List<YMCtoCAddress> data) {
        this.context = context ;
        addresses = data;
    }

    public AddressAdapter(Context context, List<YMCtoCAddress> data, boolean isDel, Activity activity, DelAddressListener listener, SetAddressId setIdListener, String text) {
        this.context = context ;
        this.addresses = data;
        this.addressesActivity = activity;
        this.modifyFlag = isDel;
        this.from = text;
        this.delListener = listener;
        this.setIdListener = setIdListener;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if(addresses == null) {
            UiNavigation.startAddressEdtorActivity(addressesActivity);
            return null;
        }

        AddressViewHolder holder;
        if( convertView == null ) {
            convertView = LayoutInflater.from(context).inflate( R.layout.address_item_view, null);
            holder = new AddressViewHolder(this, convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (AddressViewHolder) convertView.getTag();
        }

        // The holder keeps the bound entry so the delete and select listeners can read it; name
        // and phone must be non-null because both are trimmed.
        holder.address = addresses.get(position);
        holder.nameView.setText(holder.address.name.trim() + "  " + holder.address.phoneNumber.trim());
        holder.phoneView.setText(holder.address.getIntactAddress());

        if(modifyFlag) {
            holder.defaultCheckBox.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
        }
        else {
            // Any tag other than the three listed leaves the checkbox visibility as the recycled
            // view had it.
            if (from.equals("settingActivity")) {
                holder.defaultCheckBox.setVisibility(View.GONE);
            } else if(from.equals("orderDetail")) {
                holder.defaultCheckBox.setVisibility(View.VISIBLE);
            } else if (from.equals("refundDetail")) {
                holder.defaultCheckBox.setVisibility(View.VISIBLE);
            }
            holder.divider.setVisibility(View.GONE);
        }

        if(holder.address.displaySectedFlag) {
            holder.defaultCheckBox.setChecked(true);
        } else {
            holder.defaultCheckBox.setChecked(false);
        }

        holder.editView.setVisibility(holder.address.isDefault ? View.VISIBLE : View.GONE);
        // New listeners are created on every bind, so a recycled row never keeps an earlier
        // position or holder.
        holder.provinceView.setOnClickListener(new AddressEditClickListener(this, position));
        holder.detailView.setOnClickListener(new AddressDeleteClickListener(this, holder));

        holder.defaultCheckBox.setOnClickListener(new AddressSelectClickListener(this,position,holder));
        return convertView;
    }

    public void setAddress(List<YMCtoCAddress> addresss){
        this.addresses = addresss;
    }

    public void setModifyFlag(boolean modifyFlag){
        this.modifyFlag = modifyFlag;
    }

    /**
     * The id is a list index, not an address id. Example: setSelectId(2) on 4 entries flags only
     * index 2, while an id outside 0..size-1 clears every flag.
     */
    public void setSelectId(int id){
        selectedId = id;
        for (int i = 0; i < addresses.size(); i++) {
            if(id == i) {
                addresses.get(i).displaySectedFlag = true;
            } else {
                addresses.get(i).displaySectedFlag = false;
            }
        }
        notifyDataSetChanged();
    }

    public interface DelAddressListener {
        public void del(YMCtoCAddress address);
    }

    public interface SetAddressId {
        public void setId(YMCtoCAddress address);
    }
}
