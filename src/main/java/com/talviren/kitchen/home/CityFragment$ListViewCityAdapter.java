/*
 * Lists CityModel names for CityFragment, one foods_type_item row per city. It keeps the list it
 * was given rather than a copy, so later changes to that list appear after the view redraws.
 * getView reuses the holder stored in a recycled row's tag and resets only the name text.
 */
package com.talviren.kitchen.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.ui.CityModel;

import java.util.List;

class CityFragment$ListViewCityAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<CityModel> cities;
        final CityFragment fragment;

        /**
         * Every element must be a CityModel, because getCity reads the raw List back as CityModel.
         */
        public CityFragment$ListViewCityAdapter(CityFragment fragment, List cities, Context ctx) {
            this.fragment = fragment;
            this.cities = cities;
            this.context = ctx;
            inflater = LayoutInflater.from(ctx);
        }

        public CityModel getCity(int position) {
            return cities.get(position);
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return getCity(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CityFragment$ListViewCityAdapter$ViewHolder holder = null;
            if (convertView == null) {
                // Inflated with no parent, so the layout parameters declared on the row's root are
                // not applied.
                convertView = inflater.inflate(R.layout.foods_type_item, null);
                holder = new CityFragment$ListViewCityAdapter$ViewHolder(this, convertView);//这里可以改
                convertView.setTag(holder);
            } else {
                holder = (CityFragment$ListViewCityAdapter$ViewHolder) convertView.getTag();//这里可以改
            }
            CityModel city = getCity(position);
            holder.foods_type_tv.setText(city.getName());
            return convertView;
        }
    }
