/*
 * Shows one order passed in the launching intent and drives the actions open on it for either
 * side. An intent action of "enterprise" means the seller's view; anything else means the buyer's.
 * onCreate reads the order, binds the views, applies the status theme with updateStatus and fills
 * the fields with bindOrder. The status field, not the order's own status, decides what the cancel
 * and pay buttons do, and it changes after payment or evaluation results come back. An unpaid
 * order may run a 30-minute countdown, which onDestroy and a successful payment cancel.
 */
package com.talviren.kitchen.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.chat.ChatDetailActivity;
import com.talviren.kitchen.dto.ExpressCompanyDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.DeliveryMode;
import com.talviren.kitchen.types.OrderStatus;
import com.talviren.kitchen.ui.DateUtils;
import com.talviren.kitchen.ui.DialogHelper;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.web.WikiActivity;

import net.tsz.afinal.FinalBitmap;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * Log tag for every Log call in this class.
     */
    private final String tag = "OrderDetailActivity";
    @Bind(R.id.merchant_deliveryDate)
    TextView mDeliveryDate;    //送达时间
    @Bind(R.id.merchant_item_img)
    ImageView mHeadImg;      //商家头像
    @Bind(R.id.merchant_allCount)
    TextView mAllCount;     //商品数量
    @Bind(R.id.order_state)
    TextView order_state; //订单状态
    @Bind(R.id.merchant_cost)
    TextView mCost;  //配送费或快递费标题
    @Bind(R.id.merchant_phone)
    TextView mMerPhone;      //商家电话
    @Bind(R.id.merchant_name)
    TextView mName;       //用户名
    @Bind(R.id.merchant_evaluation)
    TextView evaluation;

    @Bind(R.id.merchant_complaint)
    TextView complaint; //投诉


    @Bind(R.id.merchant_cancel)
    TextView cancel;   //取消订单
    @Bind(R.id.merchant_payStatus)
    TextView mPayStatus;  //支付状态
    @Bind(R.id.merchant_date)
    TextView mDate;    //日期标题
    @Bind(R.id.merchant_nameTv)
    TextView mNameTv;  //联系人标题
    @Bind(R.id.merchant_address)
    TextView mAddress;   //地址
    @Bind(R.id.merchant_ifan)
    RelativeLayout mifan;
    @Bind(R.id.merchant_chat)
    TextView mChat;    //聊天
    @Bind(R.id.merchant_delivery)
    View mShipFee; //运费布局
    @Bind(R.id.merchant_noteTV)
    TextView mNoteTv;  //备注
    @Bind(R.id.merchant_delPrice)
    TextView mDelPrice;    //配送或快递费
    @Bind(R.id.merchant_placeOrder)
    TextView mPlaceOrder;    //下单时间和模式
    @Bind(R.id.merchant_modeAddress)
    TextView mModeAddress;   //自提还是配送还是快递
    @Bind(R.id.merchant_state_msg)
    TextView state_msg;      //状态提示
    @Bind(R.id.merchant_pay)
    TextView pay;  //付款按钮和确认收货按钮
    @Bind(R.id.merchant_allPrice)
    TextView mAllPrice;  //总价格
    @Bind(R.id.order_detail_list)
    ListView mListView;
    @Bind(R.id.merchant_item_name)
    TextView mMerName;

    /**
     * Set by readIntent; initView and the handlers only run when it was non-null.
     */
    OrderDto order;
    /**
     * Compared with "enterprise" throughout to switch between seller and buyer behaviour.
     */
    String action;
    /**
     * Current status code behind both button handlers. It starts as the order's status, may be
     * replaced in initView, and is set again after pay or evaluation results.
     */
    String status;
    /**
     * Created lazily by getImageLoader on first use.
     */
    private FinalBitmap imageLoader = null;
    private Bitmap placeholderBitmap = null;

    private FinalBitmap getImageLoader() {
        if (imageLoader == null) {
            imageLoader = FinalBitmap.create(this);
        }
        return imageLoader;
    }

    /**
     * Error-style toast with a text message; showToast below shows a success-style one from a
     * string resource id.
     */
    final void showMessage(String msg) {
        ToastUtil.showError(getApplicationContext(), msg);
    }

    void showToast(int message) {
        ToastUtil.showSuccess(getApplicationContext(), message);
    }

    /**
     * The default head bitmap is decoded once, and the same bitmap is passed for both placeholder
     * arguments of display.
     */
    private void loadImage(ImageView view, String url) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
        }
        getImageLoader().display(view, url, placeholderBitmap, placeholderBitmap);
    }

    /**
     * 绑定显示数据
     */
    private void bindOrder() {
        // Only delivery and express orders touch the fee row; for self pickup its visibility stays
        // as the layout left it.
        if (DeliveryMode.DELIVERY.getCode().equals(order.getMode())) {
            // A negative cost hides the fee row, while 0 or more shows it; e.g. a cost of 5 is
            // formatted as 5.
            if (order.getCost() < 0) {
                mShipFee.setVisibility(View.GONE);
            } else {
                mShipFee.setVisibility(View.VISIBLE);
                mCost.setText("配送费");
                mDelPrice.setText(getString(R.string.order_delivery_fee, order.getCost() <= 0 ? 0 : order.getCost()));  //配送费
            }
        } else if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
            // Same rule for express orders, using getSend instead of getCost.
            if (order.getSend() < 0) {
                mShipFee.setVisibility(View.GONE);
            } else {
                mShipFee.setVisibility(View.VISIBLE);
                mCost.setText("快递费");
                mDelPrice.setText(getString(R.string.order_delivery_fee, order.getSend() <= 0 ? 0 : order.getSend()));  //快递费
            }
        }

        // A failure converting or formatting the distribution date is only printed, leaving the
        // delivery date text unchanged.
        try {
            mDeliveryDate.setText(DateUtils.formatDateTime(DateUtils.toLocalMillis(order.getDistributionDate())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (order.getMerchantImg() != null) {
            loadImage(mHeadImg, order.getMerchantImg());
        } else {
            mHeadImg.setImageResource(R.drawable.default_head);
        }
        mMerName.setText(order.getMerchantName());  //商家名
        mName.setText(order.getUserName());   //用户名
        // Three labels are chosen by mode: the mode's name, the date heading and the contact
        // heading. A mode matching none keeps them empty, so mPlaceOrder ends with a trailing
        // space and mModeAddress shows just 地址.
        String str = "";   //做显示判断用
        String str2 = "";
        String str3 = "";
        if (DeliveryMode.SELF.getCode().equals(order.getMode())) {
            str = "自提";
            str2 = "自提日期";
            str3 = "联系人";
        } else if (DeliveryMode.DELIVERY.getCode().equals(order.getMode())) {
            str = "配送";
            str2 = "送达日期";
            str3 = "收货人";
        } else if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
            str = "快递";
            str2 = "送达日期";
            str3 = "收货人";
        }
        mPlaceOrder.setText(DateUtils.formatDateTime(DateUtils.toLocalMillis(order.getCreateTime())) + " " + str); //下单时间

        mAllCount.setText(getString(R.string.order_goods_count, order.getCount() == null ? "0" : order.getCount() + ""));   //商品数量
        mAllPrice.setText(getString(R.string.order_delivery_fee, order.getAllPrice().doubleValue() > 0 ? order.getAllPrice().doubleValue() : 0));   //商品价格
        // Null province, city or area parts are dropped before joining; e.g. province A, null
        // city, area C and address D give ACD. getAddress is appended as returned.
        mAddress.setText((order.getProvince() == null ? "" : order.getProvince()) + (order.getCity() == null ? "" : order.getCity()) + (order.getArea() == null ? "" : order.getArea()) + order.getAddress());//地址
        mMerPhone.setText(order.getPhone());    //客服电话
        mModeAddress.setText(str + "地址");
        mDate.setText(str2);  //判断送达日期还是自提日期
        mNameTv.setText(str3);   //收货or自提
        mNoteTv.setText(order.getMyRequest() == null ? "" : order.getMyRequest());

        // Goods rows come from getGoodsCount, and the adapter is also kept in goodsAdapter.
        goodsAdapter = new OrderDetailActivity$GoodsListAdapter(this, this, order.getGoodsCount());
        mListView.setAdapter(goodsAdapter);
        // Height is computed after setAdapter because setListViewHeight reads the adapter back
        // from the list.
        setListViewHeight(mListView);
    }

    /**
     * This dialog serves both the buyer's cancel and the seller's close. Tapping outside does not
     * dismiss it, and only "确认" sends the cancel request.
     */
    private void showCancelDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.order_cancel_confirm))
                .setNegativeButton("取消", new OrderDetailEmptyDialogListener(this))
                .setPositiveButton("确认", new OrderDetailCancelDialogListener(this)).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 删除订单，卖家与买家使用不同的用户类型
     */
    private void confirmOrder() {

        // When not logged in, the login dialog is shown and nothing is sent.
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            int userType = 0;
            int uid = 0;
            // Seller deletion uses user type 1 with the stored merchant's id, and returns silently
            // if no merchant is stored. Buyer deletion uses type 0 with the session user's id.
            if ("enterprise".equals(action)) {
                userType = 1;
                MerchantManager manager = new MerchantManager(getApplicationContext());
                MerchantDto merchantDto = manager.getMerchant();
                if (merchantDto == null) {
                    return;
                }
                uid = merchantDto.getId();
            } else {
                userType = 0;
                UserDto userDto = session.getUser();
                uid = userDto.getId();
            }

            // The reply is handled by a DeleteOrderCallback holding this activity.
            ShopApi.getInstance().deleteOrder(order.getId(), uid, userType, new DeleteOrderCallback(this));

        } else {
            DialogHelper.showLoginDialog(OrderDetailActivity.this);
        }
    }

    /**
     * 动态设置ListView的高度
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter, the height is left alone.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each row is built fresh with a null convertView, so this costs one getView per item.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 40 px with a 2 px divider give
        // 120 + 2 * 2 = 124.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    private OrderDetailActivity$GoodsListAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // readIntent must run before initView, which reads order. Without an order, the screen
        // closes before any view is bound.
        if (!readIntent(getIntent())) {
            finish();
        } else {
            initView();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Payment results are recognised by result code 21 together with the pay extra. The
        // countdown is stopped so it does not keep running for an order that is now paid.
        if (resultCode == 21) {
            if (data.getBooleanExtra("com.talviren.kitchen.EXTRA_PAY_ID", false)) {
                updateStatus(OrderStatus.ALREADY_PAY.getCode());
                OrderDetailActivity.this.status = OrderStatus.ALREADY_PAY.getCode();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
            } else {
                // Result 21 without the pay flag only shows a toast and keeps the unpaid state.
                ToastUtil.showSuccess(this, "未能完成支付");
            }
        } else {
            // Any other result is checked for the evaluation flag, which moves both the screen and
            // the status field to complete.
            if (null != data && data.getBooleanExtra("com.talviren.kitchen.EXTRA_EVALUATION_ID", false)) {
                Log.i(tag, "评价订单完成回调");
                updateStatus(OrderStatus.COMPLETE.getCode());   //更新状态
                OrderDetailActivity.this.status = OrderStatus.COMPLETE.getCode();  //保存状态
            }
        }
    }

    private boolean readIntent(Intent intent) {
        // Action and order are read together; a null order is the only reason to reject the
        // intent.
        action = intent.getAction();
        order = intent.getParcelableExtra("com.talviren.kitchen.EXTRA_ORDER_DTO");
        Log.d(tag, "接收上一个界面传递过来的Orderdto=" + order);
        return order != null;
    }

    private CountDownTimer countDownTimer;

    private void initView() {
        // Views must be bound first because updateStatus and bindOrder write to them.
        ButterKnife.bind(this);
        OrderDetailActivity.this.status = order.getStatus();
        // Only buyer orders measure elapsed time. For the seller, elapsedMillis stays 0, so an
        // unpaid order's countdown covers the full 30 minutes.
        if (!"enterprise".equals(action)) {  //买家订单计算下单后已过的时间
            long time = order.getCreateTime();
            long nowTime = System.currentTimeMillis();
            // createTime is converted to local millis before subtracting; e.g. an order created 10
            // minutes ago gives 600,000 ms.
            elapsedMillis = nowTime - DateUtils.toLocalMillis(time);
            Log.d(tag, "差时:time=" + elapsedMillis + ",createTime=" + time + ",nowTime=" + nowTime);
            // An unpaid buyer order older than 1,800,000 ms has its status replaced by code "1"
            // before the theme is applied.
            if (OrderStatus.NOT_PAY.getCode().equals(status) && elapsedMillis > 60 * 30 * 1000) {    //30分钟
                OrderDetailActivity.this.status = "1";
            }
            mChat.setText("联系卖家");
        } else {
            mChat.setText("联系买家");
        }
        // The status theme is applied before the order data is bound.
        updateStatus(OrderDetailActivity.this.status);
        bindOrder();
    }

    private long elapsedMillis; //已经过时间毫秒

    private void startCountdown(TextView tx) {
        // Runs only while under 30 minutes, and only for the remainder: 1,800,000 minus 1,750,000
        // elapsed gives a 50,000 ms timer ticking each second.
        if (elapsedMillis < 60 * 30 * 1000) {    //30分钟
            long total = 60 * 30 * 1000 - elapsedMillis;
            // The new timer is stored in countDownTimer, where onDestroy and a successful payment
            // cancel it.
            countDownTimer = new OrderDetailCountdownTimer(this, total, 1000, tx);
            countDownTimer.start();
        }
    }

    /**
     * Changes only the views; callers set the status field themselves. Each branch sets just the
     * views it names, so visibility set by an earlier call carries over, and a code matching no
     * branch changes nothing.
     */
    void updateStatus(String switchThemeType) {
        Log.i(tag, "switchThemeType=" + switchThemeType);
        if (OrderStatus.NOT_PAY.getCode().equals(switchThemeType)) {
            //未支付
            mPayStatus.setText(R.string.order_status_not_pay);
            // Unpaid: both roles start the countdown on state_msg. The seller's buttons read 确定
            // and 关闭订单, the buyer's 取消订单 and 付款.
            order_state.setVisibility(View.VISIBLE);

            if ("enterprise".equals(action)) {
                cancel.setText("确定");
                startCountdown(state_msg);   //开始倒计时
                pay.setText("关闭订单");
            } else {
                cancel.setText("取消订单");
                startCountdown(state_msg);  //开始倒计时
                pay.setText("付款");
            }
            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.VISIBLE);
            evaluation.setVisibility(View.GONE);
        } else if (OrderStatus.CANCEL.getCode().equals(switchThemeType)) {
            //已取消
            mPayStatus.setText(R.string.order_status_not_pay);
            // Cancelled and closed orders offer only 确定 and 删除订单; the message differs by who is
            // viewing.
            order_state.setVisibility(View.GONE);
            if ("enterprise".equals(action)) {
                cancel.setText("确定");
                pay.setText("删除订单");
                state_msg.setText("用户已取消订单");
            } else {
                cancel.setText("确定");
                pay.setText("删除订单");
                state_msg.setText("您已取消订单");
            }

            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        } else if (OrderStatus.SHUT_DOWN.getCode().equals(switchThemeType)) {
            //已关闭
            mPayStatus.setText(R.string.order_status_shut_down);
            order_state.setVisibility(View.GONE);
            order_state.setText("已关闭");
            if ("enterprise".equals(action)) {
                state_msg.setText("已关闭订单");
                cancel.setText("确定");
                pay.setText("删除订单");
            } else {
                state_msg.setText("商家已关闭订单");
                cancel.setText("确定");
                pay.setText("删除订单");
            }
            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        } else if (OrderStatus.ALREADY_PAY.getCode().equals(switchThemeType)) {
            //已付款/待发货/待配送/取货
            mPayStatus.setText(R.string.order_status_paid);
            order_state.setVisibility(View.VISIBLE);
            order_state.setText("已付款");
            // Shows the order's total and order number. For the seller, the cancel button is
            // hidden and pay becomes 发货.
            state_msg.setText("成功付款" + order.getAllPrice() + "元" + "，订单号:" + order.getOrderId());   //orderId
            if ("enterprise".equals(action)) {
                cancel.setVisibility(View.GONE);
                pay.setText("发货");
            } else {
                // Buyer labels depend on delivery mode; only express offers 查看物流 on the cancel
                // button.
                if (DeliveryMode.SELF.getCode().equals(order.getMode())) {
                    cancel.setText("确定");
                    pay.setText("确定收货");
                } else if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
                    cancel.setText("查看物流");
                    pay.setText("确定收货");
                } else if (DeliveryMode.DELIVERY.getCode().equals(order.getMode())) {
                    cancel.setText("确定");
                    pay.setText("确定收货");
                }
            }
            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        } else if (OrderStatus.HAVE_GOODS.getCode().equals(switchThemeType)) {
            //已收货
            mPayStatus.setText(R.string.order_status_paid);
            order_state.setVisibility(View.GONE);
            state_msg.setText("已收货");
            if ("enterprise".equals(action)) {
                cancel.setText("确定");
                pay.setText("删除订单");
            } else {
                cancel.setText("确定");
                pay.setText("去评价");
            }
            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        } else if (OrderStatus.DELIVERED.getCode().equals(switchThemeType)) {   //待收货/待取货
            //已发货
            Log.d(tag, "已发货:mode" + order.getMode());
            mPayStatus.setText(R.string.order_status_paid);
            order_state.setVisibility(View.GONE);
            state_msg.setText("已发货");
            if ("enterprise".equals(action)) {
                // After shipping, the seller gets a disabled, selected cancel button whose text
                // names the mode, and no pay button.
                cancel.setSelected(true);
                cancel.setEnabled(false);
                pay.setVisibility(View.GONE);
                if (DeliveryMode.SELF.getCode().equals(order.getMode())) {
                    cancel.setText("待领取");
                } else if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
                    cancel.setText("已发货");
                } else if (DeliveryMode.DELIVERY.getCode().equals(order.getMode())) {
                    cancel.setText("已配送");
                }
            } else {
                if (DeliveryMode.SELF.getCode().equals(order.getMode())) {
                    cancel.setText("确定");
                    pay.setText("确定收货");
                } else if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
                    cancel.setText("查看物流");
                    pay.setText("确定收货");
                } else if (DeliveryMode.DELIVERY.getCode().equals(order.getMode())) {
                    cancel.setText("确定");
                    pay.setText("确定收货");
                }
            }
            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        } else if (OrderStatus.COMPLETE.getCode().equals(switchThemeType)) {
            //已评价
            mPayStatus.setText(R.string.order_status_paid);
            order_state.setVisibility(View.VISIBLE);
            order_state.setText("已评价");
            // Evaluated orders hide the status message and offer deletion to both roles.
            state_msg.setVisibility(View.GONE);
            cancel.setText("确定");
            pay.setText("删除订单");
            mifan.setVisibility(View.GONE);
            complaint.setVisibility(View.GONE);
            evaluation.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转商家
     */
    @OnClick(R.id.merchant_item_img)
    void jumpMerchant() {
        // Fresh merchant details are fetched by id before opening the merchant's shop page. On
        // failure only the reason is shown.
        ShopApi.getInstance().getMerchantDetail(order.getMerchantId(), new OrderDetailMerchantInfoCallback(this));
    }


    /**
     * 返回按钮
     */
    @OnClick(R.id.toolbar_back_btn)
    void backButton() {
        closeActivity();
    }

    /**
     * 取消
     */
    @OnClick(R.id.merchant_cancel)
    void cacel() {
        // Dispatch uses the status field rather than the button text, so it follows the branches
        // of updateStatus.
        if (OrderStatus.NOT_PAY.getCode().equals(OrderDetailActivity.this.status)) {  //点击"取消"、确定
            if ("enterprise".equals(action)) {
                closeActivity();  //确定
            } else {
                //"取消订单"
                showCancelDialog();
            }
        } else if (OrderStatus.ALREADY_PAY.getCode().equals(OrderDetailActivity.this.status)
                || OrderStatus.DELIVERED.getCode().equals(OrderDetailActivity.this.status)) {  //"查看物流"、待完成
            if ("enterprise".equals(action)) {   //卖家

                closeActivity();
            } else {  //买家
                // Only a buyer's express order opens the logistics page, passing the logistics
                // order number and this class's simple name as the action; other modes just close.
                if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
                    Intent intent = new Intent(this, WikiActivity.class);
                    intent.setAction(OrderDetailActivity.class.getSimpleName());
                    intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_NUMBER", order.getLogOrderNo());
                    startActivity(intent);
                    ToastUtil.showSuccess(getApplicationContext(), "查看物流");
                } else {
                    closeActivity();
                }
            }
        } else {  //"已取消"、"已关闭"、"已收货"、"已评价"
            // Cancelled, closed, received, complete and any unmatched status all just close the
            // screen.
            closeActivity();
        }
    }

    /**
     * 聊天
     */
    @OnClick(R.id.merchant_chat)
    void chatButton() {
        UserSession session = UserSession.getInstance(this);
        if (session.isLoggedIn()) {
            Intent intent = new Intent(this, ChatDetailActivity.class);
            int buyId = 0;
            // The seller chats with the order's userId and the buyer with its buyId; the id is
            // passed as a string along with chat type 1.
            if ("enterprise".equals(action)) {
                buyId = order.getUserId();
            } else {
                buyId = order.getBuyId();
            }
            intent.putExtra("userId", buyId + "");
            intent.putExtra("chatType", 1);
            OrderDetailActivity.this.startActivity(intent);
            OrderDetailActivity.this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else {
            DialogHelper.showLoginDialog(OrderDetailActivity.this);
        }
    }

    @OnClick(R.id.merchant_pay)
    void pay() {  //去支付、确认收货
        // Like cacel, this branches on the status field; the labels set by updateStatus describe
        // each action.
        if (OrderStatus.NOT_PAY.getCode().equals(OrderDetailActivity.this.status)) {  //去支付、关闭订单
            if ("enterprise".equals(action)) {
                showCancelDialog();
            } else {
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_ID", order.getId());
                // Request code 21; onActivityResult picks up the payment outcome by result code 21
                // and the pay extra.
                OrderDetailActivity.this.startActivityForResult(intent, 21);
                OrderDetailActivity.this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        } else if (OrderStatus.SHUT_DOWN.getCode().equals(OrderDetailActivity.this.status)  //关闭订单  or  删除订单
                || OrderStatus.CANCEL.getCode().equals(OrderDetailActivity.this.status)) {
            // Cancelled or closed orders are deleted through confirmOrder for either role.
            confirmOrder();
        } else if (OrderStatus.ALREADY_PAY.getCode().equals(OrderDetailActivity.this.status)
                || OrderStatus.DELIVERED.getCode().equals(OrderDetailActivity.this.status)) {   //确定收货、发货
            if ("enterprise".equals(action)) {  //卖家
                if (DeliveryMode.EXPRESS.getCode().equals(order.getMode())) {
                    // The selection is reset before the company list is requested; the callback
                    // gets this activity and the order.
                    selectedLogisticsIndex = -1;
                    ApiClient.getInstance().getLogisticsCompanies(new CompanyListCallback(this, order));

                } else {
                    // Non-express sellers ship at once with company -1 and an empty tracking
                    // number; with no stored merchant, nothing is sent.
                    MerchantDto merchantDto = new MerchantManager(OrderDetailActivity.this).getMerchant();
                    if (merchantDto != null) {
                        ApiClient.getInstance().sendGoods(merchantDto.getId(), -1, order.getId(), "",
                                new DeliveredCallback(this));
                    }
                }
            } else {
                UserSession session = UserSession.getInstance(this);
                if (session.isLoggedIn()) {
                    final UserDto userDto = session.getUser();
                    // Buyers confirm receipt with the session user's id; the reply goes to
                    // OrderReceivedCallback.
                    ShopApi.getInstance().confirmReceipt(order.getId(), userDto.getId(), new OrderReceivedCallback(this));
                } else {
                    DialogHelper.showLoginDialog(OrderDetailActivity.this);
                }
            }
        } else if (OrderStatus.HAVE_GOODS.getCode().equals(OrderDetailActivity.this.status)) {  //删除订单、去评价
            if ("enterprise".equals(action)) {
                confirmOrder();
            } else {
                // The buyer evaluates with request code 31; the result is matched by the
                // evaluation extra, not by the code.
                Intent intent = new Intent(this, EvaluationActivity.class);
                intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", order);
                OrderDetailActivity.this.startActivityForResult(intent, 31);
                OrderDetailActivity.this.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            }
        } else if (OrderStatus.COMPLETE.getCode().equals(OrderDetailActivity.this.status)) {
            confirmOrder();  //删除订单
        }
    }

    /**
     * 显示物流
     */
    void showLogisticsDialog(List<ExpressCompanyDto> companies, OrderDto order) {
        // Builds the shipping dialog from a custom layout: a company list, a tracking number
        // field, and cancel and confirm buttons.
        final Dialog dialog = new Dialog(this, R.style.ConfirmDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_comfirm_delivery, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tx_cancel);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tx_confirm);
        ListView lvContent = (ListView) view.findViewById(R.id.lv_content);
        EditText number = (EditText) view.findViewById(R.id.edt_sheet);
        // The adapter is kept in a field, where the item listener built from this activity can
        // reach it.
        logisticsAdapter = new OrderDetailActivity$LogisticsAdapter(this, this, companies);
        lvContent.setAdapter(logisticsAdapter);
        // A tapped row becomes selectedLogisticsIndex and every row is redrawn.
        lvContent.setOnItemClickListener(new ItemClickListener(this));
        tvCancel.setOnClickListener(new OrderDetailDismissClickListener(this, dialog));  //取消
        // 确定: sends the stored merchant, the chosen company's id, the order and the tracking number.
        tvConfirm.setOnClickListener(new OrderDetailExpressConfirmListener(this, dialog, companies, number, order));
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Back and taps outside both dismiss the dialog without calling the confirm listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    OrderDetailActivity$LogisticsAdapter logisticsAdapter;
    /**
     * -1 means no company is chosen. LogisticsAdapter reads this to mark the selected row, and pay
     * resets it before each list request.
     */
    int selectedLogisticsIndex = -1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it stops once the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
