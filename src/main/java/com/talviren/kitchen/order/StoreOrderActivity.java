/*
 * Shows the current merchant's orders in a pull-to-refresh list, filtered by a status spinner and
 * a date spinner. initViews fills both spinners from string arrays and wires the list, its refresh
 * listener and its row clicks. After that, onCreate and every onResume call loadOrders from the
 * first page. loadOrders sends ShopApi the merchant id, each spinner position minus one, the
 * paging values and an OrderListCallback. Tapping a row opens OrderDetailActivity for that order,
 * and showLogisticsDialog lets the merchant pick an express company and enter a number to ship one
 * order.
 */
package com.talviren.kitchen.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.ExpressCompanyDto;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.view.SpinnerButton;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_store_order_list)
    PullToRefreshListView listView;
    
    @Bind(R.id.sp_order_state2)
	SpinnerButton stateSpinnerButton;
    
    @Bind(R.id.sp_order_date)
	SpinnerButton sbDate;

    /**
     * Spinner positions start at 0, and loadOrders sends each one minus one, so position 0 becomes
     * -1.
     */
    Integer stateSelectPosition = 0 ; //选择的订单状态
    
    Integer dateSelectPosition = 0 ; //选择的时间段
    
    private List<String> stateNames = new ArrayList<String>();
    
    /**
     * Offset sent when loadOrders is called with fromStart false; a fresh load always sends 0
     * instead.
     */
    int pageOffset = 0;
    
    private final int pageSize = 20;
    
    private net.tsz.afinal.FinalBitmap imageLoader;
    
    private Bitmap placeholderBitmap;
    
    /**
     * Final and shared with orderAdapter, so any update must change this list in place rather than
     * replace it.
     */
    final List<OrderDto> orders = new ArrayList<OrderDto>();
    
    StoreOrderActivity$OrderListAdapter orderAdapter;
    
    StoreOrderActivity$LogisticsAdapter logisticsAdapter;
    
    private final int requestCode = 12;
    
    /**
     * Position of the chosen company in the logistics dialog, where -1 means none;
     * LogisticsAdapter highlights the row whose position matches.
     */
    int selectedExpressPosition = -1;
    
    /**
     * Creates the FinalBitmap loader on first use and reuses it after that.
     */
    private net.tsz.afinal.FinalBitmap getImageLoader() {
        if (imageLoader == null) {
            imageLoader = net.tsz.afinal.FinalBitmap.create(this);
        }
        return imageLoader;
    }
    
    /**
     * The placeholder is decoded once and passed as both bitmap arguments for every image.
     */
    void loadImage(ImageView imageView, String uri) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_icon);
        }
        getImageLoader().display(imageView, uri, placeholderBitmap, placeholderBitmap);
    }
    
    /** 显示物流公司对话框 */
    void showLogisticsDialog(List<ExpressCompanyDto> expressCompanies, OrderDto order) {
        final Dialog dialog = new Dialog(this,R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shipment, null);
        TextView close = (TextView) view.findViewById(R.id.tv_close);
        TextView saveSmsInfo = (TextView) view.findViewById(R.id.sv_shrmentNum);
        ListView logisticsListView = (ListView) view.findViewById(R.id.lv_logistics);
        EditText shrmentNum = (EditText) view.findViewById(R.id.et_shrmentNum);
        // A new adapter is built for each dialog and stored in the package-visible field, which
        // replaces the previous one.
        logisticsAdapter = new StoreOrderActivity$LogisticsAdapter(this, StoreOrderActivity.this, expressCompanies);
        logisticsListView.setAdapter(logisticsAdapter);
        logisticsListView.setOnItemClickListener(new CompanySelectListener(this));
        close.setOnClickListener(new DismissDialogListener(this, dialog));
        // The submit listener is given the dialog, the company list, the number field and this
        // order.
        saveSmsInfo.setOnClickListener(new SubmitShipmentListener(this, dialog, expressCompanies, shrmentNum, order));
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    
    void loadOrders(final boolean fromStart) {
        int merchantId = new MerchantManager(this).getMerchant().getId();
        Log.d("StoreOrderActivity", "selectDatePosition=="+dateSelectPosition+"selectStatePosition=="+stateSelectPosition);
    	// Worked example: status position 0 and date position 2 send "-1" and 1. The status goes
    	// as a string because the subtraction runs before the empty string is appended. When
    	// fromStart is true the offset sent is 0, and the page size is always 20.
    	ShopApi.getInstance().getMerchantOrders(merchantId, dateSelectPosition - 1, stateSelectPosition - 1 + "", 
                fromStart ? 0 : pageOffset, pageSize, 
                new OrderListCallback(this, fromStart));
    }
    
    private void initViews(){
    	
    	String[]names = getResources().getStringArray(R.array.order_state_for_store);
        for(String str : names){
        	stateNames.add(str);
        }
        DisplayMetrics metrics = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(metrics); 
        int width = metrics.widthPixels;
        // Both spinners get the full screen width in pixels as their item width.
        stateSpinnerButton.setItemWidth(width);
        stateSpinnerButton.setItems(stateNames);
        stateSpinnerButton.setOnItemSelectedListener(new StateSelectListener(this));
       
        String date [] = getResources().getStringArray(R.array.order_state_date);
        List<String>dates = new ArrayList<String>();
        for(int i=0 ; i<date.length ;i++){
        	dates.add(date[i]);
        }
        sbDate.setItemWidth(width);
        sbDate.setItems(dates);
        sbDate.setOnItemSelectedListener(new DateSelectListener(this));
        
        orderAdapter = new StoreOrderActivity$OrderListAdapter(this, this, orders);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(orderAdapter); 
        // Mode BOTH enables pull gestures at both the top and the bottom of the list, and
        // OrderRefreshListener receives them.
        listView.setOnRefreshListener(new OrderRefreshListener(this));
        ListView list = listView.getRefreshableView();
        // Clicks are set on the inner ListView, whose positions count any header views, so
        // onItemClick subtracts those headers.
        list.setOnItemClickListener(this);
    }

    @OnClick(R.id.back_iv)
    void backButton() {
        goBack();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_order);
        ButterKnife.bind(this);
        initViews();
        loadOrders(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        ListView list = listView.getRefreshableView();
        int indexOffset = list.getHeaderViewsCount();
        // Header views come first in the inner list, so with one header, position 3 maps to orders
        // index 2; a position of 0 or below is forced to index 0.
        int index = position - indexOffset;
        if (position <= 0) {
            index = 0;
        }
        Log.d("StoreOrderActivity", "点击跳转到订单详情：position=" + index);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.setAction("enterprise");
        intent.putExtra(
                "com.talviren.kitchen.EXTRA_ORDER_DTO", orders.get(index));
        // Started for a result with request code 12.
        startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page each time the activity returns to the foreground, for
        // example after OrderDetailActivity closes.
        loadOrders(true);
    }

}
