/*
 * Shows the shopping cart handed over in an intent extra, lets the user choose how the goods are
 * handed over, and submits the order. onCreate reads the cart map into cartItems, then binds the
 * views and installs GoodsOrderAdapter. Measuring the list in setListViewHeight calls getView for
 * every row, and getView is what copies cartItems into cartList, which deliveryWay and
 * applyDeliveryMode later scan. Tapping the delivery-way row starts a picker activity whose result
 * sets deliveryMode and addressId, rebuilds selectedItems through applyDeliveryMode and redraws
 * the rows so that goods which don't fit are masked. sure() checks login, mode, a positive total,
 * a pick time and a remark where needed, then placeOrder sends everything to ShopApi.addOrder. The
 * merchant used by the fee dialogs and the map intent is set only in deliveryWay, so those actions
 * depend on that tap having happened first.
 */
package com.talviren.kitchen.order;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDeliveryDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.GoodsSendTypeDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.DeliveryMode;
import com.talviren.kitchen.types.ServiceMode;
import com.talviren.kitchen.ui.DateTimePicker;
import com.talviren.kitchen.util.ToastUtil;

import net.tsz.afinal.FinalBitmap;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Holds all order state in fields shared with the nested adapter, which reads cartItems, cartList,
 * selectedItems and deliveryChosen directly.
 */
public class PlaceOrderActivity extends BaseActivity {

	private final String TAG = "PlaceOrderActivity";
	@Bind(R.id.left) RelativeLayout location;
	@Bind(R.id.sure) TextView sure;
	@Bind(R.id.goodsList) ListView mListView;
	@Bind(R.id.totalPrice) TextView mTotalPrice;
	@Bind(R.id.myRequest) EditText mMyRequest;
	@Bind(R.id.address) TextView mAddress;
	@Bind(R.id.delivWay) TextView mDeliWay;
	@Bind(R.id.selfAddress) TextView mSelfGetAdd;
	@Bind(R.id.date_pick) TextView date_pick;
	@Bind(R.id.delivAddress) TextView mDelInstruction;
	@Bind(R.id.expressInst) TextView mExpressInst;
	@Bind(R.id.expressLayout) View mLocationLyt;

	private GoodsOrderAdapter goodsAdapter;//商品列表适配器
	/**
	 * getView looks entries up by the goods id, so the map is expected to be keyed by GoodsDto id.
	 */
	HashMap<Integer, CardItem> cartItems = new HashMap<Integer, CardItem>();// 从商店内传过来的hashmap，存放购物车中所有商品
	/**
	 * Filled only by applyDeliveryMode and emptied in onActivityResult before a new mode is
	 * applied; sure() orders exactly these items and the adapter masks the rest.
	 */
	HashMap<Integer, CardItem> selectedItems = new HashMap<Integer, CardItem>();// 存放可能性下单的商品的hashmap
	/**
	 * Read by the adapter to decide whether to mask rows; set in onActivityResult together with
	 * modeChosen.
	 */
	boolean deliveryChosen = false;//是否已经选过交货方式
	/**
	 * Rebuilt from cartItems on every getView call, so its order follows the map's iteration order
	 * and matches the adapter's positions.
	 */
	List<CardItem> cartList = new ArrayList<CardItem>();//浅拷贝，线程不安全CardItems集合
	private List<CardItem> selectedList = new ArrayList<CardItem>();//浅拷贝，线程不安全CardItems集合中可以下单的Items
	private int defaultMode = 1;//默认交货方式
	private double totalPrice = 0;//总价格
	/**
	 * Raised when a filtered item lists more than one address type; sure() then requires a
	 * non-empty remark.
	 */
	private boolean hasMultipleAddressTypes = false;// 该商家是否支持多种服务方式
	/**
	 * Switches getTotalPrice from summing the whole cart to summing selectedItems.
	 */
	private boolean modeChosen = false;// 当交货方式被选择时true
	/**
	 * Code string from the picker result; a "3" result is stored as the SELF code.
	 */
	private String deliveryMode= null;//交货方式
	private int addressId = 0;// 0代表没有地址id的存在
	/**
	 * Must be above zero before sure() will send an order.
	 */
	long pickTime = 0;// 自提时间
	/**
	 * Taken from the first cart item in deliveryWay and null until then.
	 */
	private MerchantDto merchant = null;
	/**
	 * Created on first use by getImageLoader.
	 */
	private FinalBitmap imageLoader = null;
	/**
	 * Decoded on first use by loadGoodsImage and shared by all rows.
	 */
	private Bitmap placeholderBitmap = null;//商品列表提示图标

	@OnClick(R.id.back) void backButton() {
                goBack();
        }

	@OnClick(R.id.date_pick)void date_pick(){
		showDatePicker();

	}
	@OnClick(R.id.delivAddress) void delivery() {
		showFeeDialog(R.id.delivAddress);

	}

	/**
	 * Scans every cart item to tell the picker which ways are available: any send type "1" sets
	 * expressMode to 2, address types "1" or "2" set getMode to 0, and "0" or "3" set sendMode to
	 * 1. A value left at -1 means no item offered that way; for example a cart whose items list
	 * only address type "2" yields expressMode -1, getMode 0 and sendMode -1.
	 */
	@OnClick(R.id.left) void deliveryWay() {
		// Nothing can be offered before the adapter has filled the cart list.
		if (cartList == null || cartList.size() <= 0) {
			return;
		}
		int expressMode = -1;
		int getMode = -1;
		int sendMode = -1;
		for (int i = 0; i < cartList.size(); i++) {
			GoodsDto dto = cartList.get(i).getGoodsDto();
			// An item without goods data ends the scan, so later items add no modes.
			if (dto == null) {
				break;
			}
			List<GoodsSendTypeDto> sendDto = dto.getSend();
			if (sendDto != null && sendDto.size() > 0) {
				for (int j = 0; j < sendDto.size(); j++) {
					if ("1".equals(sendDto.get(j).getType())) {
						expressMode = 2;
						break;
					}
                }
			}
			List<GoodsDeliveryDto> deliveryDtos = dto.getAddressType();
			if (deliveryDtos == null || deliveryDtos.size() < 0) {
				break;
			}
			for (int j = 0; j < deliveryDtos.size(); j++) {
				if ("1".equals(deliveryDtos.get(j).getType())|| "2".equals(deliveryDtos.get(j).getType())) {
					getMode = 0;
				} else if ("0".equals(deliveryDtos.get(j).getType())
						|| "3".equals(deliveryDtos.get(j).getType())) {
					sendMode = 1;
				}
			}
		}
		// The first item's merchant stands for the whole order; the picker receives it, and the
		// fee dialogs and the map intent read this field afterwards.
		merchant = cartList.get(0).getGoodsDto().getMerchant();
		Intent midPickingIntent = new Intent(PlaceOrderActivity.this,DiliveryWayActivity.class);
		midPickingIntent.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO",merchant);
		midPickingIntent.putExtra("expressMode", expressMode);
		midPickingIntent.putExtra("getMode", getMode);
		midPickingIntent.putExtra("sendMode", sendMode);
		// Request code 4 is the one onActivityResult checks before reading the chosen way.
		startActivityForResult(midPickingIntent, 4);
		overridePendingTransition(R.anim.anim_half_fade_in,R.anim.anim_list_fade_out);
	}
	
	@OnClick(R.id.expressInst) void express(){
		showFeeDialog(R.id.expressInst);
	}
	
	
    @OnClick(R.id.selfAddress) void selfGet() {
    	openBaiduMap();
    }

    /**
     * The checks run in a fixed order and each failure shows a toast and stops: not logged in, no
     * delivery mode, nothing orderable, a zero total, no pick time, and a missing remark for
     * mixed-mode carts.
     */
    @OnClick(R.id.sure) void sure() {
		// 判断是否登陆过
            UserSession session = UserSession.getInstance(getApplicationContext());
            if (session.isLoggedIn() == false) {
                    // 没有登录，提示登录
					showToastById(R.string.account_please_login);
            } else //假如已经登录
			if (TextUtils.isEmpty(deliveryMode)){
				// Until the picker has returned a result, deliveryMode is still null and ordering
				// stops here.
				ToastUtil.showError(getApplicationContext(),R.string.can_not_get_mode);
			}
			else {
                // Snapshot of selectedItems, so the order covers only goods that match the chosen
                // mode.
                selectedList.clear();
                selectedList.addAll(selectedItems.values());
                Log.d(TAG, "可以下单的商品list大小为：" + selectedList.size());
                if (selectedList != null && selectedList.size() > 0) {
                    MerchantDto merchantDto = selectedList.get(0).getGoodsDto().getMerchant();// 获取所有商品所属商家的信息
                    // Because a mode has been chosen, getTotalPrice sums selectedItems here; items
                    // whose prices are all null or zero give 0 and the order is refused.
                    if (selectedItems.size() <= 0 || getTotalPrice() <= 0) {
						// 假如该用户不符合下单条件，toast出提示菜单为空
						ToastUtil.showError(getApplicationContext(),R.string.cart_is_empty);
                    } else {
                        // The two arrays are parallel: index i holds the id and the count of the
                        // same cart item.
                        int[] goodsIds = new int[selectedList.size()];// 商品id数组
                        int[] goodsCount = new int[selectedList.size()];// 商品数量数组
                        for (int i = 0; i < selectedList.size(); i++) {
                                goodsIds[i] = selectedList.get(i).getGoodsDto().getId();
                                goodsCount[i] = selectedList.get(i).getCount();
                        }
                        if (pickTime <= 0) {
							ToastUtil.showError(getApplicationContext(),R.string.can_not_get_pickTime);
							return;
                        }
                        // 填写的相关备注信息
                        String remark = mMyRequest.getText().toString().trim();
                        if (hasMultipleAddressTypes == true && TextUtils.isEmpty(remark)) {
							ToastUtil.showError(getApplicationContext(),"因您选取了多种服务方式商品，请备注！");
                        } else {
                            UserDto userDto = session.getUser();
                            // 请求后端，下发订单
							Log.d(TAG, "下单，merchantDto=" + merchantDto + ",userDto="
									+ userDto + ",goodsIds=" + goodsIds
									+ ",goodsCount=" + goodsCount + ",mode="
									+ deliveryMode + ",addressId="
									+ addressId);
							placeOrder(merchantDto, userDto, goodsIds,
									goodsCount, deliveryMode,
									addressId, pickTime, remark);
                        }
                    }

                } else // 显示toast，内容前提条件为服务方式不同，导致购物车为空
                {
					// Reached when the chosen mode left no cart item selected.
					ToastUtil.showError(getApplicationContext(),"服务方式不同，不符合下单条件");
                }
            }	
    }

	/**
	 * Fills one shared dialog layout in two ways, depending on which row was tapped. For merchant
	 * delivery both sections show distance, send fee, minimum order and the free-delivery
	 * threshold. For express the first section is hidden and the same fee views are relabelled to
	 * show the minimum amount, the freight and the free-shipping condition.
	 */
	private void showFeeDialog(int left) {
		AlertDialog.Builder builder = new AlertDialog.Builder(PlaceOrderActivity.this);
		String distance = "", description = "", freeFee;
		double _sendFee = 0, _baseFee = 0;
		LayoutInflater inflater = LayoutInflater
			.from(PlaceOrderActivity.this);
		View _v = inflater.inflate(R.layout.dialog_delivery_info, null);
		View section1 = _v.findViewById(R.id.section1);
		View section2 = _v.findViewById(R.id.section2);
		TextView _tvTitle = (TextView) _v.findViewById(R.id.title);
		TextView _tvDistance = (TextView) _v.findViewById(R.id.distance);
		TextView _tvSendFee = (TextView) _v.findViewById(R.id.sendFee);
		TextView _tvBaseFee = (TextView) _v.findViewById(R.id.baseFee);
		TextView _tvDescription = (TextView) _v
			.findViewById(R.id.description);
		TextView _tvFreeFee = (TextView) _v.findViewById(R.id.freeFee);
		TextView _tvSendFeeName = (TextView) _v
			.findViewById(R.id.sendFeeName);
		TextView _tvBaseFeeName = (TextView) _v
			.findViewById(R.id.baseFeeName);
		TextView _tvDeliveryScopeDescription = (TextView) _v
			.findViewById(R.id.deliveryScopeDescription);
		TextView _tvFreeDeliveryName = (TextView) _v
				.findViewById(R.id.freeDeliveryName);
		
		switch (left){
			case R.id.delivAddress: 
				section1.setVisibility(View.VISIBLE);
				section2.setVisibility(View.VISIBLE);
				_tvTitle.setText("配送说明");//商家配送的显示
				_tvSendFeeName.setText("配送价格");
				_tvBaseFeeName.setText("配送起送价");
				_tvDeliveryScopeDescription.setText("配送范围说明");
				_tvFreeDeliveryName.setText("免费配送");
				// Each amount at or below zero is shown as 0; for example a send fee of -1.5
				// reaches the yuan format as 0.
				if (merchant.getDistance().doubleValue() <= 0) {
					distance = "0";
				} else {
					distance = merchant.getDistance() + "";
				}
				if (merchant.getSendFee().doubleValue() <= 0) {
					_sendFee = 0;
				} else {
					_sendFee = merchant.getSendFee().doubleValue();
				}
				if (merchant.getBaseFee().doubleValue() <= 0) {
					_baseFee = 0;
				} else {
					_baseFee = merchant.getBaseFee().doubleValue();
				}

				if (merchant.getDescription() == null) {
					description = "";
				} else {
					description = merchant.getDescription();
				}
				// A missing threshold leaves only the "满" prefix in the free-fee view.
				if (merchant.getFreeFee() == null) {
					freeFee = "";
				} else {
					freeFee = merchant.getFreeFee() + "元";
				}
				_tvFreeFee.setText("满" + freeFee);
				break;
				
		case R.id.expressInst:
			section1.setVisibility(View.GONE);
			_tvTitle.setText("运费说明");//支持快递的显示
			// Under the express code the minimum-amount row is hidden; other modes still show it.
			if (DeliveryMode.EXPRESS.getCode().equals(deliveryMode)){
				_tvSendFeeName.setVisibility(View.GONE);
				_tvSendFee.setVisibility(View.GONE);
			}else{
				_tvSendFeeName.setVisibility(View.VISIBLE);
				_tvSendFee.setVisibility(View.VISIBLE);
			}
			
			_tvSendFeeName.setText("起送额");
			_tvBaseFeeName.setText("快递费");
			_tvDeliveryScopeDescription.setText("包邮条件");
			
			// In this branch _sendFee carries the merchant's base fee and _baseFee carries the
			// freight, matching the relabelled views above.
			if (merchant.getBaseFee().doubleValue() <= 0) {
				_sendFee = 0;
			} else {
				_sendFee = merchant.getBaseFee().doubleValue();
			}
			
			if (merchant.getFreight().doubleValue() <= 0) {
				_baseFee = 0;
			} else {
				_baseFee = merchant.getFreight().doubleValue();
			}
			
			// The free-shipping condition goes into the description view as plain text.
			if (merchant.getCondition().doubleValue() <= 0) {
				description = "0";
			} else {
				description = merchant.getCondition() + "";
			}
			
			break;
		}

		// Only the shared values are written here; the branch-specific texts were already set in
		// the switch.
		if (merchant != null) {
			_tvDistance.setText(getString(R.string.function, distance));
			_tvSendFee.setText(getString(R.string.function_yuan,
				Double.valueOf(_sendFee)));
			_tvBaseFee.setText(getString(R.string.function_yuan,
				Double.valueOf(_baseFee)));
			_tvDescription.setText(description);
		}

		builder.setView(_v);
		builder.show();
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only a picker result with data is handled; cancelled or other results leave the current
    	// mode and filter as they were.
    	if (requestCode == 4 && resultCode == RESULT_OK &&data != null) {
    		String deliveryStr;
            deliveryMode = data.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_WAY");// 获取交货方式的字符串
            deliveryStr = data
                    .getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING");// 获取交货方式地址的字符串显示
            addressId = data.getIntExtra(
                    "com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_ID", 0);// 用户地址id，0表示没有地址id的存在
            // 判断当前选择的交货方式，从而将下方菜单按照用户选择的交货模式进行过滤
            if (deliveryMode == null) {
                    // A second extra name is tried when the way extra is absent.
                    deliveryMode = data.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING");
            }
    		
    		// Each recognised code sets its label and picks which info row is visible: self
    		// pick-up and eat-in show the location row, delivery shows the delivery info row, and
    		// express shows the freight row.
    		if (DeliveryMode.SELF.getCode().equals(deliveryMode)) {
                setDeliveryWayLabel("自提");
    			mLocationLyt.setVisibility(View.VISIBLE);
    			mSelfGetAdd.setVisibility(View.VISIBLE);
    			mSelfGetAdd.setText("自提位置");
    			mDelInstruction.setVisibility(View.GONE);
    			mExpressInst.setVisibility(View.GONE);
            } else if (DeliveryMode.DELIVERY.getCode().equals(deliveryMode)) {
                setDeliveryWayLabel("配送");
    			mLocationLyt.setVisibility(View.VISIBLE);
    			mSelfGetAdd.setVisibility(View.GONE);
    			mDelInstruction.setVisibility(View.VISIBLE);
    			mExpressInst.setVisibility(View.GONE);
    		} else if (DeliveryMode.EXPRESS.getCode().equals(deliveryMode)){
    			setDeliveryWayLabel("快递");
                mSelfGetAdd.setVisibility(View.GONE);
    			mLocationLyt.setVisibility(View.VISIBLE);
                mDelInstruction.setVisibility(View.GONE);
    			mExpressInst.setVisibility(View.VISIBLE);
            }else if ("3".equals(deliveryMode)){//上门吃
            	setDeliveryWayLabel("上门吃");
    			mLocationLyt.setVisibility(View.VISIBLE);
    			mSelfGetAdd.setVisibility(View.VISIBLE);
    			mSelfGetAdd.setText("上门吃位置");
    			mDelInstruction.setVisibility(View.GONE);
    			mExpressInst.setVisibility(View.GONE);
    			// Eat-in is stored as the SELF code, so the filter and the order treat it like
    			// self pick-up.
    			deliveryMode = DeliveryMode.SELF.getCode();
            }
            mAddress.setText(deliveryStr);
            Log.d(TAG, "交货方式：mode="+deliveryMode);
            if (deliveryChosen == true)//假如已经选过交货方式
            {
                // applyDeliveryMode only adds entries, so the previous mode's items must be
                // removed before refiltering; on the first choice the map is still empty.
                selectedItems.clear();
            }
            deliveryChosen = false;//标识未选择交货方式
            deliveryChosen = true;// 确定预定的方式已经选择
            applyDeliveryMode(deliveryMode);// 按交货方式过滤可下单的商品
            modeChosen = true;// 确定已经选择交货方式这个动作
            // Redrawing the rows updates the masks and the total that getView writes.
            if (goodsAdapter!=null) {
            	goodsAdapter.notifyDataSetChanged();//更新界面显示
			}
    	}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeorder);
        // Without a cart extra the screen finishes before any view is bound.
        if (!readCartFromIntent(getIntent())) {
                 finish();
		} else {
			initViews();
		}
    }
    
	/**
	 * Returns false when the extra is missing; otherwise the map replaces cartItems. The cast
	 * checks only the raw HashMap type, so wrong key or value types would surface later, when
	 * entries are read.
	 */
	private boolean readCartFromIntent(Intent intent) {
		Serializable mapDtoSerializable = intent.getSerializableExtra("com.talviren.kitchen.EXTRA_GOODS_COUNT_DTO");
		Log.d(TAG, "shoppingnewactivity界面传递过来的hashmap="+mapDtoSerializable);
		if (mapDtoSerializable == null) {// 假如没有菜单传过来
			return false;
		} else {// 读取存放在intent中的购物车内容物
			cartItems = (HashMap<Integer, CardItem>) mapDtoSerializable;
			return true;
		}
	}
	
    @SuppressWarnings("deprecation")
    private FinalBitmap getImageLoader() {
		// The loader is created once and reused for every later row.
		if (imageLoader == null) {
			imageLoader = FinalBitmap.create(this);
		}
		return imageLoader;
	}
	
    private void showToastById(int id){
    	ToastUtil.showError(getApplicationContext(),id);
    }

    final void showToast(String message){
    	ToastUtil.showError(getApplicationContext(),message);
    }
    
    private void initViews() {
    	// Binding has to come first so that mListView exists.
    	ButterKnife.bind(this);
    	goodsAdapter = new GoodsOrderAdapter(this,this);
		mListView.setAdapter(goodsAdapter);
		// Setting the height right after setAdapter measures each row through getView, which also
		// fills cartList and writes the first total.
		PlaceOrderActivity.setListViewHeight(mListView);
	}
    
    
    /**
     * 设置交货方式标签
     * @param wayLabel
     */
	private void setDeliveryWayLabel(String wayLabel){
        mDeliWay.setText(wayLabel);
        mDeliWay.setTextColor(getResources().getColor(R.color.apptheme_primary_dark_color));
        // A plain float size is taken as scaled pixels.
        mDeliWay.setTextSize(16f);
	}
    
    private void placeOrder(MerchantDto dto, UserDto userDto, int[] goodsIds, int[] goodsCount, String delvieryInfo,
            int addrId, long pickTime, String remark) {
            // Only the merchant id and the user id are sent along with the order fields; the reply
            // is handled by PlaceOrderCallback, which receives this activity.
            ShopApi.getInstance().addOrder(dto.getId(),
                    userDto.getId(), goodsIds, goodsCount, delvieryInfo,
                    addrId, pickTime, remark,
                    new PlaceOrderCallback(PlaceOrderActivity.this));
    }
    
  //打开百度地图
  	private void openBaiduMap() {
  		// Builds a driving-directions intent from the location saved in private preferences to the
  		// merchant's address and city, then starts it.
  		SharedPreferences preferences = getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES", Context.MODE_PRIVATE);
  		String latitude = preferences.getString("com.talviren.kitchen.EXTRA_LATITUDE", null);
  		String longitude = preferences.getString("com.talviren.kitchen.EXTRA_LONGTITUDE", null);
  		String address = preferences.getString("com.talviren.kitchen.EXTRA_ADDRESS", null);
  		// Returns early only when all three saved values are missing.
  		if (latitude == null && longitude == null && address == null) {
  			return;//没有保存的位置，不打开地图
  		}
  		Intent intent;
  		try {
  			// The address parts are URI-encoded so that spaces and separators don't break the
  			// query.
  			intent = Intent.getIntent("intent://map/direction?" + "origin=latlng:" + latitude + "," + longitude
  				+ "|name:" + Uri.encode(address) + "&destination=" + Uri.encode(merchant.getAddress()) + "&mode=driving" + "&region="
  				+ Uri.encode(merchant.getCity()) + "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
  			try {
  				// If no installed app handles the intent, a toast asks the user to install the map
  				// app.
  				startActivity(intent);
  				Log.e("GasStation", "百度地图客户端已经安装");
  			} catch (ActivityNotFoundException notFound) {
  				ToastUtil.showError(getApplicationContext(),"请先安装百度地图！");
  				Log.e("GasStation", "没有安装百度地图客户端");
  			}
  		} catch (URISyntaxException e) {
  			// A malformed intent string is only logged, and nothing opens.
  			e.printStackTrace();
  		}
  	}
  	
    final void loadGoodsImage(final ImageView imageView, String imageUrl) {

        // The placeholder is decoded once and reused, and the same bitmap is passed for both
        // bitmap arguments of display.
        if (placeholderBitmap == null) {
            // placeholder image for goods
            placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_goods);
        }

        getImageLoader().display(imageView, imageUrl, placeholderBitmap, placeholderBitmap);

    }

    /**
     * Rows are driven by the activity's cartItems; the adapter reads and writes activity fields
     * directly instead of keeping data of its own.
     */
    public static class GoodsOrderAdapter extends BaseAdapter {
            final PlaceOrderActivity activity;
            private LayoutInflater inflater;

            public GoodsOrderAdapter(final PlaceOrderActivity activity, Context context) {
                    super();
                    this.activity = activity;
                    inflater = LayoutInflater.from(context);
            }

			/**
			 * Puts each known service mode into a fixed slot, so labels come out in send, eat-in,
			 * takeout, custom order, and a repeated type appears only once. For example, types EAT
			 * then SEND give the send label, a slash, then the onsite label; unknown types are
			 * ignored.
			 */
			private String getDeliveryTypeLabel(GoodsDto goods) {
				String result = "";
				List<GoodsDeliveryDto> deliveryDtos = goods.getAddressType();
				if (deliveryDtos == null || deliveryDtos.size() <= 0) {
					return result;
				}
				String[] labels = new String[4];
				for (GoodsDeliveryDto deliDto : deliveryDtos) {
					if (ServiceMode.SEND.getCode().equals(deliDto.getType())) {
						labels[0] = activity.getString(R.string.delivery_type_send);
					} else if (ServiceMode.EAT.getCode()
							.equals(
									deliDto.getType())) {
						labels[1] = activity.getString(R.string.delivery_type_onsite);
					} else if (ServiceMode.TAKE.getCode()
							.equals(
									deliDto.getType())) {
						labels[2] = activity.getString(R.string.delivery_type_takeout);
					} else if (ServiceMode.MAKE.getCode()
							.equals(
									deliDto.getType())) {
						labels[3] = activity.getString(R.string.delivery_type_custom);
					}
				}
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < labels.length; i++) {
					if (labels[i] != null) {
						buffer.append(labels[i] + "/");
					}
				}
				// Drops the trailing slash; when no type matched, the result stays empty.
				if (buffer.length() > 0) {
					result = buffer.toString().substring(0, buffer.length() - 1);
				}
				return result;
			}
			
			/**
			 * Returns the express label as soon as any send type is "1", and an empty string
			 * otherwise.
			 */
			private String getSendTypeLabel(GoodsDto goods){
				String label = "";
				List<GoodsSendTypeDto> sendType = goods.getSend();
				if (sendType == null || sendType.size() <= 0) {
					return label;
				}
				for (int i = 0; i < sendType.size(); i++){
					if ("1".equals(sendType.get(i).getType())) {
						label = activity.getString(R.string.delivery_type_express);
						return label;
					}
				}
				return label;
			}

            @Override
            public int getCount() {
                    return activity.cartItems.size();
            }

            @Override
            public Object getItem(int position) {
                    // Builds a fresh list from the map values on each call; positions match
                    // getView as long as the map is not changed in between.
                    return (new ArrayList<CardItem>(activity.cartItems.values()))
                                    .get(position);
            }

            @Override
            public long getItemId(int position) {
                    return position;
            }

            /**
             * Stored on the row view as its tag, so recycled rows skip the view lookups.
             */
            public static class ViewHolder {
                    @Bind(R.id.num) TextView mBuyCount;
                    @Bind(R.id.addressType) TextView mAddressType;
                    @Bind(R.id.price1) TextView mPrice;
                    @Bind(R.id.goods_logo) ImageView mImage;
                    @Bind(R.id.add) ImageView mAdd;
                    @Bind(R.id.reduce) ImageView mReduce;
                    @Bind(R.id.goodsName) TextView mGoodsName;
                    @Bind(R.id.above_view) View mAboveView;
                    
                    final GoodsOrderAdapter adapter;
                    public ViewHolder(GoodsOrderAdapter adapter,View view) {
                    	this.adapter = adapter;
						ButterKnife.bind(this, view);
					}
            }

            @Override
            public View getView(final int position, View convertView,
                            ViewGroup parent) {
                    ViewHolder holder;
                    if (convertView == null) {
                            convertView = inflater.inflate(
                                            R.layout.order_list_item, parent, false);
                            holder = new ViewHolder(this,convertView);
                            convertView.setTag(holder);
                    } else {
                            holder = (ViewHolder) convertView.getTag();
                    }
                    // Rebuilt on every call so that position indexes the current map contents;
                    // deliveryWay and applyDeliveryMode read this list.
                    activity.cartList.clear();// 清空原来的列表
                    activity.cartList.addAll(activity.cartItems.values());// 从商家界面传过来的实际集合，存放了所有商品内容
                    GoodsDto goodsDto = activity.cartList.get(position).getGoodsDto();
                    String goodName = goodsDto.getName();
                    // The total for the whole order, not a unit price, is computed for each row
                    // and written to the total view.
                    final double price = activity.getTotalPrice();

                    // The count is looked up by goods id; a missing key shows 0.
                    if (activity.cartItems.containsKey(goodsDto.getId()))// 获取当前商品的数量，前提是当前商品已经加入了cartItem
                    {
                            CardItem cardItem = activity.cartItems.get(goodsDto.getId());
                            holder.mBuyCount.setText(cardItem
                                    .getCount()+ "");
                    } else// 不存在
                    {
                            holder.mBuyCount.setText("0");
                    }
					// 判断减少按钮
                    if (activity.cartItems.containsKey(goodsDto.getId())) {
                            // 如果这个商品已经被购买过，数量为0时设置减少的按钮不可以按
							CardItem item = activity.cartItems.get(goodsDto.getId());
							Log.d(activity.TAG,"item="+item);
                            // A count of zero or less greys out the minus button and disables it.
                            if (item.getCount() <= 0) {
                                    Log.d(activity.TAG,"数量为0，不可减少");
                                    holder.mReduce.setImageResource(R.drawable.center_greydown);
                                    holder.mReduce.setEnabled(false);
                            } else {
                                    Log.d(activity.TAG,"数量大于0，可减少");
                                    holder.mReduce.setEnabled(true);
                                    holder.mReduce.setImageResource(R.drawable.center_gray);
                            }
                    } else {
                            // 如果这个商品从来没有被购买过，则直接设置减少的按钮不可以按
							Log.d(activity.TAG,"从未增加数量，不可减少");
                            holder.mReduce.setImageResource(R.drawable.center_greydown);
                            holder.mReduce.setEnabled(false);
                    }

                    // New listeners are attached on every bind, replacing those a recycled row had
                    // for its previous item.
                    holder.mReduce
                                    .setOnClickListener(new GoodsRemoveClickListener(this, holder.mReduce, holder.mBuyCount, goodsDto));

                    holder.mAdd.setOnClickListener(new GoodsAddClickListener(this,
                                    holder.mReduce, holder.mBuyCount, goodsDto));

                    // A null price is shown as 0.
                    holder.mPrice.setText(activity.getString(R.string.goods_price, goodsDto
                                    .getPrice() == null ? 0 : goodsDto.getPrice().doubleValue()));

                    holder.mGoodsName.setText(goodName);
                    Log.d(activity.TAG, "商品单价：price=" + price);
                    activity.mTotalPrice.setText(activity.getString(R.string.goods_price,
                                    price));
                    List<GoodsPicDto> pictures = goodsDto.getGoodsPic();
                    Log.d(activity.TAG, "goodsPic=" + pictures);
                    // Falls back to the bundled goods image when there is no picture or the first
                    // picture has no URL.
                    if (pictures == null || pictures.size() <= 0 || pictures.get(0).getImgUrl() == null) {
                            holder.mImage.setImageResource(R.drawable.bg_goods);
                    } else {
                            GoodsPicDto goodPic = pictures.get(0);
                            activity.loadGoodsImage(holder.mImage ,goodPic.getImgUrl());
                    }
					// Once a mode is chosen, goods outside selectedItems get an overlay showing
					// they won't be ordered.
					if (activity.deliveryChosen == true) {// 已经选择交货方式,但是该商品可能不适合该方式，所以设置遮罩
							if (activity.selectedItems.containsKey(goodsDto.getId())) {
									holder.mAboveView.setVisibility(View.GONE);// 该商品可以下单
							} else {
									holder.mAboveView.setVisibility(View.VISIBLE);// 该商品不可以下单
							}
					} else {
							holder.mAboveView.setVisibility(View.GONE);
					}
					//设置标签内容
					String addressTypeLabel = getDeliveryTypeLabel(goodsDto);
					String sendTypeLabel = getSendTypeLabel(goodsDto);
					// The two labels are joined with a space even when one of them is empty.
					holder.mAddressType.setText(addressTypeLabel+" "+sendTypeLabel);
                    return convertView;
            }
    }

    //得到列表全部展开时的实际高度
    public static void setListViewHeight(ListView listView) {
            // 获取ListView对应的Adapter
            ListAdapter listAdapter = listView.getAdapter();
            // Sums the measured height of every row plus the dividers between rows, so the list
            // shows all rows at once. For 3 rows of 120 px with 2 px dividers the height becomes
            // 360 + 2 × 2 = 364.
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            for (int i = 0, len = listAdapter.getCount(); i < len; i++) {//listAdapter.getCount()返回实际item项个数
				// Each row is created fresh with no recycled view, which also runs the adapter's
				// getView side effects.
				View listItem = listAdapter.getView(i, null, listView);
                // measure(0, 0) passes unspecified specs, so each row reports its natural height.
                listItem.measure(0, 0);                                                                // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight();                     // 统计所有子项的总高度
            }                                                                  
            ViewGroup.LayoutParams params = listView.getLayoutParams();        
            params.height = totalHeight
                            + (listView.getDividerHeight() * (listAdapter.getCount() - 1));//listView.getDividerHeight()获取子项间分隔符占用的高度
				//params.height最后得到整个ListView完整显示需要的高度
			listView.setLayoutParams(params);
    } 
    
    /**
     * 按交货方式筛选可以下单的商品
     * 
     * @param deliveryWay  交货方式
     */
    @SuppressWarnings("deprecation")
	private void applyDeliveryMode(final String deliveryWay) {
		// Swaps the codes "1" and "2" so the picker's values line up with the item fields. After
		// the swap, "1" matches send type "1", "0" matches address types "1" or "2", and "2"
		// matches address types "0" or "3". For example, a picker code "2" becomes "1" and keeps
		// only items with send type "1".
		String mode=deliveryWay;
		// 将模式1和2互换
		if("1".equals(mode))
		{
			mode="2";
		}else if("2".equals(mode))
		{
			mode="1";
		}
		Log.d(TAG, "下单所选择的mode2="+mode);
		// Relies on the adapter having filled cartList; with an empty list nothing is selected.
		if (cartList == null || cartList.size() <= 0) {
			return;
		}
		for (int i = 0; i < cartList.size(); i++) {
			GoodsDto dto = cartList.get(i).getGoodsDto();
			if (dto == null) {
				break;
			}
			List<GoodsSendTypeDto> sendDto = dto.getSend();
			// In mode "1" the send types decide alone, and continue skips the address types. An
			// item with no send types falls through to the address-type rules, where mode "1"
			// matches neither rule, so it is not selected.
			if ("1".equals(mode) && sendDto != null && sendDto.size() > 0) {
				for (int j = 0; j < sendDto.size(); j++) {
					if (mode.equals(sendDto.get(j).getType())) {
						selectedItems.put(dto.getId(),cartList.get(i));
					}							
				}
				continue;
			}
			List<GoodsDeliveryDto> deliveryDtos = dto.getAddressType();
			if (deliveryDtos == null || deliveryDtos.size() < 0) {
				break;
			}
			// Only items that reach this point count toward the remark requirement in sure().
			if (deliveryDtos.size() > 1) {
				hasMultipleAddressTypes = true;
			}
			// 按照用户选择的交货方式规则，存放相应的商品到指定的hashmap中
			for (int j = 0; j < deliveryDtos.size(); j++) {
				if ("0".equals(mode)&&("1".equals(deliveryDtos.get(j).getType())
					|| "2".equals(deliveryDtos.get(j).getType()))) {
					//模式0时，将服务类型为1和2的商品存放在selectedItems中
					selectedItems.put(dto.getId(),cartList.get(i));
				} else if ("2".equals(mode)
					&& ("0".equals(deliveryDtos.get(j).getType()) || "3".equals(deliveryDtos.get(j).getType()))) {
					//模式2时，将服务类型为0和3的商品存放在selectedItems中
					selectedItems.put(dto.getId(),cartList.get(i));
				}
			}
		}
	}
    
    final double getTotalPrice() {
    	// Sums price times count over selectedItems once a mode is chosen, and over the whole cart
    	// before that; a null price counts as 0. For instance, 2 items at 12.5 and 1 item at 8.0
    	// give 33.0.
    	double totalPrice = 0;
		Iterator<CardItem> iter;
		ArrayList<CardItem> list;
		if (modeChosen) {// 交货方式已经选择
			list = new ArrayList<CardItem>(selectedItems.values());//获取服务类型对应的所有商品菜单
			iter = list.iterator();
		} else {
			list = new ArrayList<CardItem>(cartItems.values());
			iter = list.iterator();
		}

		while (iter.hasNext()) {
			CardItem dto = iter.next();
			Log.d(TAG,"计算商品总价格：dto="+dto);
			double price;
			if (dto.getGoodsDto().getPrice() != null) {
				price = dto.getGoodsDto().getPrice().doubleValue();
			} else {
				price = 0;
			}
			totalPrice += price * dto.getCount();
		}
		return totalPrice;
    }
    
    public void showDatePicker()
    {
		// The dialog is created for the date_pick view, and the chosen value goes to
		// DatePickedListener, which holds this activity; sure() refuses to order while pickTime is
		// 0 or less.
		DateTimePicker picker = new DateTimePicker(this, null);
		picker.setListener(new DatePickedListener(this));
		picker.createDatePickerDialog(date_pick).show();
	}
}
