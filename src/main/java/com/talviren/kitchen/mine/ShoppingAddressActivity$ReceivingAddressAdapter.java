/*
 * List adapter for the address screen that owns no data. It reads addresses, editMode and
 * checkedIds straight from the activity, so the activity must call notifyDataSetChanged after it
 * changes any of them. getView reuses row views through a ViewHolder stored as the view tag. In
 * edit mode it also shows the selection area and sets each checkbox from checkedIds.
 */
package com.talviren.kitchen.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.AddressDto;

class ShoppingAddressActivity$ReceivingAddressAdapter extends BaseAdapter {

        final ShoppingAddressActivity activity;
        /**
         * The context is used only to create the inflater in the constructor.
         */
        Context context;
        LayoutInflater inflater;

        public ShoppingAddressActivity$ReceivingAddressAdapter(ShoppingAddressActivity activity, Context context) {
            super();
            this.activity = activity;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null or empty list both count as 0 rows, so getView is never asked for a row when
            // there are no addresses.
            if (activity.addresses != null && activity.addresses.size() > 0) {
                return activity.addresses.size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return getAddress2(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; address ids are taken from the AddressDto itself.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder vh = null;
            //用来判断是否已经建立了一个表项的与之相应的View对象
            if (convertView == null) {
                //inflater是一个布局对象，inflate就是把它（放进去一个resource，返回一个这个
                //resouce对应的对象
                convertView = inflater.inflate(R.layout.shopping_address_list_view_item, parent, false);
                // A new holder is made only when there is no view to recycle. It is saved as the
                // tag so a later reuse gets the same lookups back.
                vh = new ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder(this, convertView);
                convertView.setTag(vh);
            } else {
                //之前有这个表项被加过了，那么直接在convertView中抓相应的viewHolder就好
                vh = (ShoppingAddressActivity$ReceivingAddressAdapter$ViewHolder) convertView.getTag();
            }
            // 编辑状态下，显示mView
            if (activity.editMode) {
                vh.mView.setVisibility(View.VISIBLE);
                // The checkbox is set on every bind in edit mode, so a recycled row does not keep
                // the previous address's tick. For example, if checkedIds has key 8, only the row
                // whose address id is 8 shows checked.
                if(activity.checkedIds.size() > 0 && activity.checkedIds.containsKey(getAddress2(position).getId())) {
                    vh.mCheckBox.setChecked(true);
                } else {
                    vh.mCheckBox.setChecked(false);
                }
            } else {
                vh.mView.setVisibility(View.GONE);
            }
            // setOnClickListener replaces any earlier listener, so a recycled row never keeps the
            // previous address's id, checkbox or position.
            vh.mView.setOnClickListener(new AddressCheckClickListener(this, getAddress2(position).getId(), vh.mCheckBox, position));

            // Each getAddress2 call is a fresh index into activity.addresses.
            vh.name.setText(getAddress2(position).getName());
            vh.telephone.setText(getAddress2(position).getPhone());
            vh.city.setText(getAddress2(position).getCity());
            vh.area.setText(getAddress2(position).getArea());
            vh.address.setText(getAddress2(position).getAddress());
            return convertView;
        }

        public AddressDto getAddress2(int position) {
            // ArrayList.get throws IndexOutOfBoundsException when position is outside the list, so
            // positions must come from within getCount.
            return activity.addresses.get(position);
        }


    }
