/*
 * Shows the merchant's goods in two tabs, each a DataFragment in the same container. The first tab
 * is created with category type 0 in onCreate; the second, type 1, is created only when its radio
 * button is first clicked. Tabs switch by hiding one fragment and showing the other. Each fragment
 * asks ApiClient for its list for the stored merchant and passes the reply to GoodsListCallback.
 * Tapping a row opens FoodsEditDialog, which calls back into the fragment to view, edit, change
 * the shelve state of or delete the item at the position saved on the tap.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.dto.GoodsDeliveryDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.GoodsSendTypeDto;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.types.ServiceMode;
import com.talviren.kitchen.view.FoodsEditDialog;
import com.talviren.kitchen.view.SlideCallback;

import java.util.ArrayList;
import java.util.List;

public class CateActivity extends android.support.v4.app.FragmentActivity{

    private CateActivity.DataFragment allFragment = null;
    /**
     * Stays null until the second tab is chosen for the first time.
     */
    private CateActivity.DataFragment shelveFragment = null;
    /**
     * Used only to call newInstance, which passes this activity on to each fragment it builds; it
     * is never added to the fragment manager itself.
     */
    private CateActivity.DataFragment fragmentFactory;

    @Bind(R.id.all_rb)
    RadioButton rbAll;
    @Bind(R.id.shelve_rb)
    RadioButton rbShelve;

    @OnClick({R.id.back_iv, R.id.cate_save_tv, R.id.all_rb, R.id.shelve_rb})
    public void onClick(View v) {
        int viewId = v.getId();
        android.support.v4.app.FragmentTransaction transaction;
        switch (viewId) {
            case R.id.cate_save_tv:
                startActivity(new Intent(this, CateSelectActivity.class));
                // Called right after startActivity so the slide-left animation applies to this
                // transition.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.all_rb:
                transaction = getSupportFragmentManager().beginTransaction();
                // The shelve fragment exists only after its tab was chosen once, so hiding is
                // skipped before that.
                if(shelveFragment != null) {
                    transaction.hide(shelveFragment);
                }

                transaction.show(allFragment).commit();
                // The tab shows the list as it is now, after changes made in the other tab.
                allFragment.loadGoods(0);
                break;
            case R.id.shelve_rb:
                transaction = getSupportFragmentManager().beginTransaction();

                // On the first visit the fragment is added in its own committed transaction and
                // loads in its onCreateView, so only later visits call loadGoods here.
                if(shelveFragment == null) {
                    shelveFragment = fragmentFactory.newInstance(1);
                    getSupportFragmentManager().beginTransaction().add(R.id.fl, shelveFragment).commit();
                } else {
                    shelveFragment.loadGoods(1);
                }

                if(allFragment != null) {
                    transaction.hide(allFragment);
                }

                // show covers both a just-added fragment and a previously hidden one.
                transaction.show(shelveFragment).commit();
                break;
            case R.id.back_iv:
                this.finish();
                // Called right after finish so the slide-right animation plays on exit.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up rbAll and rbShelve in it.
        setContentView(R.layout.activity_cate);

        ButterKnife.bind(this);

        // Built with this activity, so fragments from newInstance hold it from the start instead
        // of waiting for onAttach.
        fragmentFactory = new CateActivity.DataFragment(this);
        allFragment = fragmentFactory.newInstance(0);
        // replace removes any fragment already in the container before adding the first tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl, allFragment).commit();

        // Checks the first tab to match the fragment shown. setChecked does not fire the click
        // listener, so onClick does not run here.
        rbAll.setChecked(true);

        MyApplication myApplication = (MyApplication) getApplication();
        // Paired with removeActivity in onDestroy; the two calls must stay together.
        myApplication.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen selects the first tab again and shows its fragment, hiding
        // the second tab's fragment.
        rbAll.setChecked(true);
        // Re-Draw fragment container
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(allFragment == null) {
            allFragment = fragmentFactory.newInstance(1);
            getSupportFragmentManager().beginTransaction().add(R.id.fl, allFragment).commit();
        }
        if(shelveFragment != null) {
            transaction.hide(shelveFragment);
        }
        transaction.show(allFragment).commit();
    }

    /**
     * One tab's list. It holds the goods list given to its adapter, loads that list for the
     * category type in its arguments, and acts as the dialog's SlideCallback for the row last
     * tapped.
     */
    public static class DataFragment extends android.support.v4.app.Fragment implements SlideCallback {
        @Bind(R.id.listview)
        ListView listView;
        @Bind(R.id.swiperefresh)
        SwipeRefreshLayout refreshLayout;

        /**
         * Read from the arguments in onCreateView; it is -1 if the argument is missing, and
         * loadGoods turns that into 0.
         */
        int cateType;
        /**
         * Set on each row tap and read by every SlideCallback method through adapter.getItem. It
         * must still match the adapter's rows when the dialog calls back.
         */
        int selectedPosition;
        CateAdapter adapter;
        CateActivity activity;

        /**
         * Given to CateAdapter in onCreateView; OnItemClick reads rows from this list by position.
         */
        List<GoodsDto> goodsList = new ArrayList<GoodsDto>();

        private net.tsz.afinal.FinalBitmap imageLoader = null;
        /**
         * Decoded once on first use, then shared by every row.
         */
        private Bitmap defaultBitmap = null;

        /**
         * Used when the system recreates the fragment; activity is then filled in by onAttach.
         */
        public DataFragment() {
        }

        public DataFragment(CateActivity activity) {
            this.activity = activity;
        }

        /**
         * A fragment the system rebuilt with the no-argument constructor takes its activity here.
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (activity == null) {
                activity = (CateActivity) context;
            }
        }

        /**
         * The same default bitmap serves as the loading image and the failure image for
         * FinalBitmap.display.
         */
        final void loadImage(ImageView view, String imageUrl) {
            if (defaultBitmap == null) {
                defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_default);
            }
            getImageLoader().display(view, imageUrl, defaultBitmap, defaultBitmap);
        }

        /**
         * A negative type becomes 0, so a fragment without the argument loads type 0. No request
         * is sent when MerchantManager has no stored merchant, so the list keeps its current
         * contents.
         */
        final void loadGoods(int cateType) {
            if (cateType < 0)
                cateType = 0;

            MerchantManager merchantManager = new MerchantManager(getActivity());
            MerchantDto merchant = merchantManager.getMerchant();
            if (merchant != null) {
                ApiClient.getInstance().getMyFoodsList(merchant.getId(), cateType, new GoodsListCallback(this, cateType));
            }
        }

        @OnItemClick(R.id.listview)
        void OnItemClick(int position) {
            selectedPosition = position;

            GoodsDto item = this.goodsList.get(position);
            FoodsEditDialog foodsEditDialog = new FoodsEditDialog(this.getActivity(), this, item.getIsSales());
            Window dialogWindow = foodsEditDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            WindowManager m = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
            m.getDefaultDisplay().getMetrics(d);

            // 设置初始大小 宽高
            lp.gravity = Gravity.CENTER;
            // 90% of the screen width, cast down to int; for example, 1080 px gives 972 px. The
            // height wraps the content.
            lp.width = (int)(d.widthPixels * 0.9);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT ;

            // The setGravity call that follows replaces the CENTER gravity set in these
            // attributes, so the dialog sits at the bottom, centered across.
            dialogWindow.setAttributes(lp);
            // 设置显示位置
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            foodsEditDialog.show();
        }

        /**
         * Created on first use and reused for every later image.
         */
        private net.tsz.afinal.FinalBitmap getImageLoader() {
            if (imageLoader == null) {
                imageLoader = net.tsz.afinal.FinalBitmap.create(this.getContext());
            }

            return imageLoader;
        }

        /**
         * Builds a new fragment that shares this one's activity and carries cateType in its
         * arguments. The arguments survive recreation; the activity field is restored through
         * onAttach.
         */
        public CateActivity.DataFragment newInstance(int cateType) {
            DataFragment f = new DataFragment(activity);
            Bundle b = new Bundle();
            b.putInt("com.talviren.kitchen.EXTRA_CATE_TYPE", cateType);
            f.setArguments(b);
            return f;
        }

        @Override
        public void onSelectSee() {
            Log.d("CateActivity", "onSelectSee");
            startActivity(new Intent(getActivity(), FoodsDetailActivity.class)
                    .putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", this.adapter.getItem(selectedPosition))
                    .setAction("CateActivity"));

            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        @Override
        public void onSelectEdit() {
            startActivity(new Intent(getActivity(), CateAddActivity.class)
            .putExtra("com.talviren.kitchen.EXTRA_GOODSDTO", this.adapter.getItem(selectedPosition)));

            getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }

        @Override
        public void onSelectShelve() {
            UserSession userSession = UserSession.getInstance(this.getContext());
            if (userSession.isLoggedIn()) {
                UserDto user = userSession.getUser();
                ApiClient.getInstance().setRecommend(user.getId(), this.adapter.getItem(selectedPosition).getId(), "1", new GoodsShelveOffCallback(this));
            }
        }

        @Override
        public void onSelectDelete() {
            GoodsDto goodsDto = this.adapter.getItem(selectedPosition);
            ApiClient.getInstance().deleteGoods(goodsDto.getId(), new GoodsDeleteCallback(this));
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            cateType = getArguments().getInt("com.talviren.kitchen.EXTRA_CATE_TYPE", -1);

            View fragmentView = inflater.inflate(R.layout.fragment_goods_cate, container, false);

            super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, fragmentView);
            adapter = new CateAdapter(this, this.getActivity(), goodsList);
            listView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));

            loadGoods(cateType);

            return fragmentView;
        }

        @Override
        public void onResume() {
            super.onResume();

            // Because both onCreateView and onResume call loadGoods, a fragment's first display
            // sends two list requests.
            loadGoods(cateType);
        }

        /**
         * Renders one goods row: picture, name, category, service modes, price, stock and the
         * display flag.
         */
        public class CateAdapter extends BaseListAdapter<GoodsDto> {

            final DataFragment fragment;

            public CateAdapter(DataFragment fragment, Context context, List<GoodsDto> items) {
                super(context, items);
                this.fragment = fragment;
            }

            /**
             * Returns the self-delivery text as soon as any send type is "1". Otherwise, including
             * for a null or empty send list, it returns "".
             */
            private String sendTypeText(GoodsDto dto) {
                String sendType = "";
                List<GoodsSendTypeDto> sendList = dto.getSend();

                if (sendList != null) {
                    //配送方式 1.门店自配送
                    if (sendList.size() > 0) {
                        for (int j = 0; j < sendList.size(); j++) {
                            String type = sendList.get(j).getType();
                            if("1".equals(type)) {
                                return fragment.getString(R.string.text_self_send);
                            }
                        }
                    }
                }
                return sendType;
            }

            /**
             * Puts up to four service-mode labels into fixed slots (send, eat, take, make),
             * whatever order the list uses. Repeated types overwrite their own slot, and unknown
             * types are skipped. For example, a list of EAT then SEND gives the send label, "/",
             * then the eat label.
             */
            private String addressTypeText(GoodsDto dto, int position) {
                // 用餐地点 商家配送/堂吃/自取/现制

                List<GoodsDeliveryDto> list = dto.getAddressType();
                String[] delivery = new String[4];
                if (list != null && list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        GoodsDeliveryDto obj = list.get(j);
                        if (ServiceMode.SEND.getCode().equals(obj.getType())) {
                            delivery[0] = fragment.getString(R.string.tv_order_send);
                        } else if (ServiceMode.EAT.getCode().equals(obj.getType())) {
                            delivery[1] = fragment.getString(R.string.tv_order_eat);
                        } else if (ServiceMode.TAKE.getCode().equals(obj.getType())) {
                            delivery[2] = fragment.getString(R.string.tv_order_take);
                        } else if (ServiceMode.MAKE.getCode().equals(obj.getType())) {
                            delivery[3] = fragment.getString(R.string.tv_order_make);
                        }
                    }
                }

                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < delivery.length; j++) {
                    if (delivery[j] != null) {
                        sb.append(delivery[j] + "/");
                    }
                }

                // Drops the trailing "/". With no known type the buffer is empty and "" is
                // returned.
                if (sb.length() > 0) {
                    String deliveryType = sb.toString().substring(0, sb.length() - 1);
                    return deliveryType;
                }

                return "";
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder viewHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_lv_goods, parent, false);
                    viewHolder = new ViewHolder(this, convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }

                GoodsDto dto = this.getItem(position);

                //设置图片
                List<GoodsPicDto> jsonPic = dto.getGoodsPic();
                // Only the first picture is shown; a missing list or URL uses the goods
                // placeholder image instead.
                if (jsonPic != null && jsonPic.size() > 0 && jsonPic.get(0).getImgUrl() != null) {
                    fragment.loadImage(viewHolder.ivPic, jsonPic.get(0).getImgUrl());
                } else {
                    viewHolder.ivPic.setImageResource(R.drawable.img_goods_default);
                }

                viewHolder.tvNmae.setText(dto.getName());

                //设置商品分类
                GoodsTypeDto goodsTypeDto = dto.getGoodsTypeDto();
                if(goodsTypeDto != null) {
                    // Shows "typeName/name". A null typeName drops both it and its slash; a null
                    // name leaves a trailing slash, so typeName "Noodles" with no name gives
                    // "Noodles/".
                    viewHolder.tvLevel.setText(((goodsTypeDto.getTypeName()==null?"":goodsTypeDto.getTypeName()+"/"))+(goodsTypeDto.getName()==null?"":goodsTypeDto.getName()));
                } else {
                    viewHolder.tvLevel.setText("");
                }

                //设置配送方式及用餐地点
                String addressType = addressTypeText(dto, position);
                String sendType = sendTypeText(dto);
                // The two parts are joined with a space even when one of them is empty.
                viewHolder.tvService.setText(addressType + " " + sendType);

                //设置价格
                Double price = (dto.getPrice()==null? 0d : dto.getPrice());
                // A null price is shown as 0.
                viewHolder.tvPrice.setText(fragment.getString(R.string.yuan, price));

                Log.d(this.getClass().getCanonicalName(), "addressType="+addressType+",sendType="+sendType+",stock="+(dto.getStock()==null?"null":"not null"));

                //设置库存
                viewHolder.tvCount.setText(fragment.getString(R.string.text_goods_stock, (dto.getStock()==null?"0":""+dto.getStock())));

                //商品罐
                if (dto.getIsDisplay() != null && dto.getIsDisplay().equals("0")) {
                    // Shown only when isDisplay is exactly "0"; null or any other value hides it.
                    // Each row sets the visibility explicitly because row views are recycled.
                    viewHolder.tvGoodsJar.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvGoodsJar.setVisibility(View.GONE);
                }
                return convertView;
            }

            /**
             * Holds one row's views; they are bound once when the row is inflated and reused while
             * the row view is recycled.
             */
            class ViewHolder {
                @Bind(R.id.pic)
                ImageView ivPic;
                @Bind(R.id.name)
                TextView tvNmae;
                @Bind(R.id.price)
                TextView tvPrice;
                @Bind(R.id.level_tv)
                TextView tvLevel;
                @Bind(R.id.goods_jar)
                TextView tvGoodsJar;
                @Bind(R.id.service)
                TextView tvService;
                @Bind(R.id.count)
                TextView tvCount;

                final CateAdapter adapter;

                public ViewHolder(CateAdapter cateAdapter, View convertView) {
                    this.adapter = cateAdapter;
                    ButterKnife.bind(this, convertView);
                }
            }
        }
    }

}
