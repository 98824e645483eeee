/*
 * Shows the signed-in user's orders page by page in a pull-to-refresh list, and opens an order's
 * detail screen when a row is tapped. onCreate reads the intent action, binds views and builds the
 * list. loadOrders asks ShopApi for a page of pageSize orders and hands the reply to
 * OrderListCallback, and onResume repeats the first-page request. The orders list is shared
 * between the adapter, which draws each OrderDto, and onItemClick, which passes the tapped one on.
 * Without a logged-in user, a login dialog is shown instead of a request.
 */
package com.talviren.kitchen.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.util.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.order.OrderDetailActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.FulfillmentType;
import com.talviren.kitchen.types.OrderStatus;
import com.talviren.kitchen.ui.DateUtils;
import com.talviren.kitchen.ui.DialogHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import net.tsz.afinal.FinalBitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    @Bind(R.id.refresh_list)
    PullToRefreshListView mListView;
    private FinalBitmap imageLoader;
    /**
     * Number of orders requested per call to ShopApi.
     */
    private final int pageSize = 8;
    private final String logTag = "MyOrderActivity";
    /**
     * Intent action saved by readIntent; the value no_evaluate_order makes loadOrders send a
     * noEvaluate flag of 1 instead of 0.
     */
    private String action;
    /**
     * Handed to the adapter and also read by onItemClick, so a corrected row position indexes
     * straight into it.
     */
    List<OrderDto> orders = new ArrayList<OrderDto>();
    /**
     * Start position sent by loadOrders when it is not loading from the start; a fromStart request
     * always sends 0.
     */
    int offset = 0;
    private Bitmap placeholderBitmap;

    /**
     * Creates the FinalBitmap loader on the first call and returns that same loader afterwards.
     */
    private FinalBitmap getImageLoader() {
        if (imageLoader == null)
            imageLoader = FinalBitmap.create(this);
        return imageLoader;
    }

    private void readIntent(Intent intent) {
        action = intent.getAction();
    }

    /**
     * Decodes the default picture once, then passes it to FinalBitmap as both the image shown
     * while loading and the one shown if loading fails.
     */
    final void loadImage(ImageView imageView, String url) {
        if (placeholderBitmap == null)
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_pic);
        getImageLoader().display(imageView, url, placeholderBitmap,placeholderBitmap);
    }

    /**
     * Requests a page only for a logged-in session: fromStart true asks from position 0, false
     * from offset, and fromStart is also handed to OrderListCallback together with the activity.
     */
    void loadOrders(boolean fromStart) {
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            UserDto userDto = session.getUser();
            Log.d(logTag, "id=" + userDto.getId());
            // e.g. action no_evaluate_order gives 1; any other action, null included, gives 0.
            int noEvaluate = "no_evaluate_order".equals(action) ? 1 : 0;
            ShopApi.getInstance().getUserOrders(userDto.getId(),noEvaluate,fromStart ? 0 : offset, pageSize, new OrderListCallback(this, fromStart));
        } else {
            DialogHelper.showLoginDialog(this);
        }

    }

    OrderListAdapter adapter;

    /**
     * Uses mListView, so it must follow ButterKnife.bind; Mode.BOTH enables pulling at both ends
     * of the list, and those gestures are reported to OrderRefreshListener.
     */
    private void initList() {
        adapter = new OrderListAdapter(this, this, orders);
        mListView.setAdapter(adapter);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new OrderRefreshListener(this));
        loadOrders(true);
        // The click listener goes on the inner ListView, whose positions also count its header
        // rows.
        mListView.getRefreshableView().setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        // readIntent runs before initList so that the first loadOrders already sees the action.
        readIntent(getIntent());
        ButterKnife.bind(this);
        initList();
    }

    @OnClick(R.id.btn_back)
    void backButton() {
        goBack();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted to get an index into orders, e.g. one header and position 3
        // give index 2; results below 0 become 0.
        int list_head_size = mListView.getRefreshableView().getHeaderViewsCount();
        int pos = position - list_head_size;
        pos = pos > 0 ? pos : 0;
        Log.d(logTag, "点击的item条目：position=" + pos);
        // The tapped OrderDto travels to the detail screen as an extra, with the intent action set
        // to personal.
        startActivity(new Intent(MyOrderActivity.this, OrderDetailActivity.class)
                .putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", orders.get(pos))
                .setAction("personal"));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Draws one order per row from the list given to BaseListAdapter, and keeps the activity to
     * reach its resources and its shared image loader.
     */
    public class OrderListAdapter extends BaseListAdapter<OrderDto> {
        final MyOrderActivity activity;

        public OrderListAdapter(MyOrderActivity activity, Context context, List<OrderDto> list) {
            super(context, list);
            this.activity = activity;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            // Rows are recycled: a new row is inflated and its ViewHolder stored as the view tag,
            // while a reused row gets its holder back from the tag. Every field below is therefore
            // set on each call, so no row keeps values from an earlier order.
            ViewHolder vh;
            if (v == null) {
                v = inflater.inflate(R.layout.item_my_order, parent, false);
                vh = new ViewHolder(v);
                v.setTag(vh);
            } else {
                vh = (ViewHolder) v.getTag();
            }
            OrderDto orderDto = this.getItem(position);
            android.util.Log.d(logTag, "orderdto mode=" + orderDto.getMode() + ",state=" + orderDto.getStatus());
            if (orderDto != null) {
                //背景图片
                if (orderDto.getMerchantImg() != null) {
                    activity.loadImage(vh.ivPic, orderDto.getMerchantImg());
                } else {
                    // Rows without a merchant image get the default picture, so a recycled row
                    // does not keep another order's image.
                    vh.ivPic.setImageResource(R.mipmap.default_pic);

                }
                //配送方式
                String[] modes = this.activity.getResources().getStringArray(R.array.fulfillments);
                // The mode code picks an entry of R.array.fulfillments: EXPRESS 0, DELIVERY 1, GET
                // 2, MAKE 3; any other mode, or none, leaves the text empty.
                String modeText = "";
                if (FulfillmentType.EXPRESS.getCode().equals(orderDto.getMode())) {

                    modeText = modes[0];
                } else if (FulfillmentType.DELIVERY.getCode().equals(orderDto.getMode())) {

                    modeText = modes[1];
                } else if (FulfillmentType.GET.getCode().equals(orderDto.getMode())) {
                    modeText = modes[2];
                } else if (FulfillmentType.MAKE.getCode().equals(orderDto.getMode())) {
                    modeText = modes[3];
                }
                vh.tvExpress.setText(modeText);
                //动态设置下单时间
                if (orderDto.getCreateTime() != null) {
                    // The creation time is shown relative to now through DateUtils; a missing time
                    // clears the text.
                    String dateNow = DateUtils.formatRelativeTime(context, getItem(position).getCreateTime());
                    vh.tvOrderDate.setText(dateNow);
                } else {
                    vh.tvOrderDate.setText("");
                }
                //状态
                String[] statusNames = this.activity.getResources().getStringArray(R.array.order_status);
                // The status code picks an entry of R.array.order_status: COMPLETE 1, CANCEL 2,
                // NOT_PAY 3, ALREADY_PAY 4, HAVE_GOODS 5, SHUT_DOWN 6, DELIVERED 7. No branch
                // picks index 0, and an unmatched status shows nothing.
                String state = "";
                if (OrderStatus.COMPLETE.getCode().equals(orderDto.getStatus())) {

                    state = statusNames[1];
                } else if (OrderStatus.CANCEL.getCode().equals(orderDto.getStatus())) {

                    state = statusNames[2];


                } else if (OrderStatus.NOT_PAY.getCode().equals(orderDto.getStatus())) {
                    state = statusNames[3];
                } else if (OrderStatus.ALREADY_PAY.getCode().equals(orderDto.getStatus())) {
                    state = statusNames[4];
                } else if (OrderStatus.HAVE_GOODS.getCode().equals(orderDto.getStatus())) {
                    state = statusNames[5];
                } else if (OrderStatus.SHUT_DOWN.getCode().equals(orderDto.getStatus())) {
                    state = statusNames[6];
                } else if (OrderStatus.DELIVERED.getCode().equals(orderDto.getStatus())) {
                    state = statusNames[7];
                }
                // After the status, count and total price are formatted through string resources:
                // a null count shows as 0, and a null or non-positive price as 0.00.
                vh.tvState.setText(state);
                //数量
                vh.tvCount.setText(this.activity
                        .getString(R.string.msg_item_count,
                                orderDto.getCount() == null ? 0 : orderDto.getCount()));
                //价格
                vh.tvPrice.setText(this.activity.getString(
                        R.string.msg_order_total_price,
                        orderDto.getAllPrice() != null && orderDto.getAllPrice() > 0 ? orderDto.getAllPrice() : 0.00));


            }
            return v;
        }

        /**
         * Holds the six row views, filled by ButterKnife.bind(this, v) in the constructor.
         */
        public class ViewHolder {
            @Bind(R.id.tv_state)
            TextView tvState;
            @Bind(R.id.tv_count)
            TextView tvCount;
            @Bind(R.id.tv_price)
            TextView tvPrice;
            @Bind(R.id.tv_express)
            TextView tvExpress;
            @Bind(R.id.tv_order_date)
            TextView tvOrderDate;
            @Bind(R.id.iv_pic)
            ImageView ivPic;

            public ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity resumes, the first time included, and always asks from
        // position 0.
        loadOrders(true);
    }
}
