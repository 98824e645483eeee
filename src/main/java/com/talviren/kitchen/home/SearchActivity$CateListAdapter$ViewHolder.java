/*
 * Caches the name, image and user-name views of one search result row, so a recycled row skips
 * repeated lookups.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class SearchActivity$CateListAdapter$ViewHolder  {
		@Bind(R.id.name_tv)
			TextView mName;

			@Bind(R.id.head_iv)
			ImageView mHeadImg;

			@Bind(R.id.user_name_tv)
			TextView mUserName;

			final SearchActivity$CateListAdapter adapter;

			public SearchActivity$CateListAdapter$ViewHolder(SearchActivity$CateListAdapter adapter, View view)
			{
				this.adapter = adapter;
				// Fills the @Bind fields from the row view, so they are ready before getView reads
				// them.
				ButterKnife.bind(this, view);
			}
		}
