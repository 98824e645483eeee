/*
 * Drives the address search as the user types; only onTextChanged acts. Empty input restores the
 * saved addresses, and any other text sends a suggestion request limited to the city shown in
 * set_location.
 */
package com.talviren.kitchen.home;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.AddressDto;

class LocationSearchWatcher implements TextWatcher {
        final LocationActivity activity;

        LocationSearchWatcher(LocationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text rebuilds addressList from savedAddressList, which
            // ReceivingAddressCallback fills, clears poiList, resets the title text, and returns
            // before any request is made.
            if (s.length() <= 0) {
                activity.addressList.clear();
                for (AddressDto savedDto : activity.savedAddressList) {
                    activity.addressList.add(savedDto);
                }
                activity.poiList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.receiving_address_tittle.setText(activity.getResources().getString(R.string.receiving_address_tittle));
                return;
            }
            // One request is sent per text change, e.g. typing "abc" one letter at a time sends
            // three requests, each for the current full text.
            String cityName = activity.set_location.getText().toString();
            activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString())
                    .city(cityName));
        }
    }
