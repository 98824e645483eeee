/*
 * Hosts the location pick list. It inflates its layout, binds the back icon and puts one fragment
 * into listview_fragment, chosen from the launching Intent. An EXTRA_AREA_ID other than 0 selects
 * AreaFragment. Otherwise a ProvinceFragment receives the EXTRA_LOCATION_ID value, or 0 when that
 * extra is absent. The back icon finishes the activity, which stays registered with the
 * application from creation until destruction.
 */
package com.talviren.kitchen.home;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.util.Log;
import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.order.AreaFragment;

public class ListViewForLocationActivity extends FragmentActivity {
    @Bind(R.id.back_iv)
    ImageView back_iv;

    public final int firstRequestCode = 10;
    public final int secondRequestCode = 11;

    private void bindViews() {
        ButterKnife.bind(this);
    }
    @OnClick(R.id.back_iv)
    void back_iv()
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.activity_listview_for_location, null);
        setContentView(view);
        bindViews();

        int flag = getIntent().getIntExtra("com.talviren.kitchen.EXTRA_AREA_ID", 0);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A missing EXTRA_AREA_ID reads as 0, so a plain launch shows the province list.
        if (flag != 0) {
            Log.d("ListViewForLocationActivity", "AreaFragment");
            // replace runs on every onCreate, including after recreation, so a fragment restored
            // into the container is swapped for a new one.
            ft.replace(R.id.listview_fragment, new AreaFragment()).commit();
        }
        else {
            Log.d("ListViewForLocationActivity", "ProvinceFragment");
            ft.replace(R.id.listview_fragment, new ProvinceFragment(getIntent().getIntExtra("com.talviren.kitchen.EXTRA_LOCATION_ID", 0))).commit();
        }
        ((MyApplication)getApplication()).addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApplication)getApplication()).removeActivity(this);
    }
}
