/*
 * Shows a two-level goods catalog: a ListView of first-level category names on the left, and a
 * GridView of the selected category's second-level types. A spinner above them is filled from a
 * string array resource. initViews runs once per inflated root and wires the pull-to-refresh
 * listener, the spinner, the catalog request and the two adapters. The adapters hold the same
 * leftNames and secondList instances this fragment mutates, so data changes go through those lists
 * followed by notifyDataSetChanged. A grid tap opens FoodsListActivity with the chosen type and
 * the current selection state as extras.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.talviren.kitchen.MyApplication;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.order.FoodsListActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.view.SpinnerButton;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment {

    private View rootView;
    private final String logTag = "OrderFragment";
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.spinner_button)
    SpinnerButton spinner_button;
    @Bind(R.id.mSwipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.gridview)
    GridView gridview;
    /**
     * Names for the left list. Index 0 is a fixed entry added by populateLists, so the name of
     * firstList[i] sits at index i + 1.
     */
    List<String> leftNames = new ArrayList<>();//一级分类的名称
    /**
     * Same instance as GridViewAdapter's goodsTypes; it is refilled in place and not reassigned,
     * so the grid keeps showing it.
     */
    List<GoodsTypeDto> secondList = new ArrayList<>();//存放二级分类数据
    List<GoodsTypeDto> firstList = new ArrayList<>();//存放一级分类信息
    private List<String> categoryNames;
    /**
     * The left-list row that listViewAdapter.getView draws highlighted. Like currentTypeId and
     * selectedGoodsType, it is package-private, so classes in this package can set it.
     */
    int selectedPosition;
    private GridViewAdapter gridAdapter;
    listViewAdapter listAdapter;
    private Bitmap placeholderBitmap;
    private net.tsz.afinal.FinalBitmap imageLoader;
    /**
     * Sent to FoodsListActivity as EXTRA_GET_TYPE_ID; it stays "-1" until something assigns it.
     */
    String currentTypeId = "-1";
    GoodsTypeDto selectedGoodsType;//当前被选中的分类

    /**
     * Created on first use with the context current at that time, then reused for every image.
     */
    private net.tsz.afinal.FinalBitmap getImageLoader() {
        if (imageLoader == null) {
            imageLoader = net.tsz.afinal.FinalBitmap.create(getContext());
        }
        return imageLoader;
    }

    /**
     * Replaces the grid's contents with the child list of firstList[position]. position indexes
     * firstList, not leftNames, and getChildList must return a non-null list because addAll
     * rejects null.
     */
    final void selectType(int position) {
        Log.d(logTag, "secondList=" + secondList);
        secondList.clear();
        GoodsTypeDto parent = firstList.get(position);
        secondList.addAll(parent.getChildList());
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * The default_icon bitmap is decoded once and passed as both placeholder bitmaps of display,
     * so it shows while an image loads and when loading fails.
     */
    final void loadImage(ImageView view, String url) {
        if (placeholderBitmap == null) placeholderBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.default_icon);
        getImageLoader().display(view, url, placeholderBitmap, placeholderBitmap);
    }

    final void showError(String string) {
        ToastUtil.showError(getContext(), string);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Binding and initViews run only for the first inflated root. A recreated view reuses that
     * root along with its bound fields, adapters and data, and is only detached from its old
     * parent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ((MyApplication) getActivity().getApplication()).addActivity(getActivity());
        return rootView;
    }

    private void initViews() {
        mSwipeLayout.setOnRefreshListener(new OrderRefreshListener(this));
        setupSpinner();
        // initAdapters runs after the request starts. populateLists and selectType use listAdapter
        // and gridAdapter, so the catalog result must not be applied before those are set.
        loadData();
        initAdapters();

    }

    private void setupSpinner() {
        // The width of 300 is passed to SpinnerButton as is; the items are a copy of the category
        // string array.
        spinner_button.setItemWidth(300);
        spinner_button.setGravity(Gravity.CENTER);
        categoryNames = new ArrayList<>();
        String[] categoryArray = getResources().getStringArray(R.array.category);
        for (String item : categoryArray) {
            categoryNames.add(item);
        }
        spinner_button.setItems(categoryNames);
        Log.d(logTag, "一级分类：list=" + categoryNames);
        spinner_button.setOnItemSelectedListener(new OrderSpinnerListener(this));
    }

    final void loadData() {
        // When logged out, the refresh indicator is stopped here, since SwipeRefreshLayout keeps
        // showing it until setRefreshing(false). A toast then asks the user to enter the kitchen
        // first.
        if (!UserSession.getInstance(getContext()).isLoggedIn()) {
            mSwipeLayout.setRefreshing(false);
            ToastUtil.showError(getContext(), R.string.please_enter_kitchen_first);
        } else {
            // When logged in, CatalogCallback receives the catalog result for this fragment.
            ShopApi.getInstance().getCatalog(new CatalogCallback(this));
        }
    }

    private void initAdapters() {
        listAdapter = new listViewAdapter(this, leftNames, getContext());
        listview.setAdapter(listAdapter);

        listview.setOnItemClickListener(new OrderCategoryClickListener(this));
        gridAdapter = new GridViewAdapter(this, secondList, getContext());
        gridview.setAdapter(gridAdapter);

    }

    @OnItemClick(R.id.gridview)
    void gridview(int position) {
        if (secondList != null) {
            GoodsTypeDto item = secondList.get(position);
            int typeId = item.getId();
            // The tapped cell's id goes out together with the current selection state. For
            // example, tapping grid cell 2 sends secondList[2].getId() as EXTRA_TYPE_ID and 2 as
            // EXTRA_CATE_TYPE_POSITION.
            Intent intent = new Intent(getContext(), FoodsListActivity.class);
            intent.putExtra("com.talviren.kitchen.EXTRA_TYPE_ID", typeId)
                    .putExtra("com.talviren.kitchen.EXTRA_GOODS_TYPE_DTO", selectedGoodsType).setAction("OrderFragment")
                    .putExtra("com.talviren.kitchen.EXTRA_GET_TYPE_ID", currentTypeId)
                    .putExtra("com.talviren.kitchen.EXTRA_CATE_TYPE_POSITION", position);
            startActivity(intent);
            // overridePendingTransition applies the fade pair to the transition just started, so
            // it must follow startActivity.
            getActivity().overridePendingTransition(R.anim.activty_fade_in, R.anim.activty_fade_out);
        }
    }

    /**
     * Precondition: firstList is non-empty, because selectType(0) reads its first element. With
     * firstList holding types A and B, leftNames gains the fixed entry, then A, then B, and the
     * grid shows A's children.
     */
    final void populateLists() {
        leftNames.add("附近私厨");
        int count = firstList.size();
        for (int i = 0; i < count; i++) {
            GoodsTypeDto typeDto = firstList.get(i);
            leftNames.add(typeDto.getName());
        }
        secondList.clear();
        selectType(0);
        // The grid is refreshed inside selectType; this notify refreshes the left list.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MyApplication) getActivity().getApplication()).removeActivity(getActivity());
    }

    /**
     * 一级分类的列表
     */
    class listViewAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<String> names;
        final OrderFragment fragment;

        public listViewAdapter(OrderFragment fragment, List<String> names, Context context) {
            this.fragment = fragment;
            this.names = names;
            this.inflater = LayoutInflater.from(context);
        }

        public String getName(int position) {
            return names.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty names list counts as zero rows.
            return names != null && names.size() > 0 ? names.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getName(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ViewHolder holder;
            // Rows are recycled through the view tag, so the code below sets visibility and both
            // colors for every row. Otherwise a reused row would keep the previous row's state.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_order_listview, container, false);
                holder = new ViewHolder(this, view);
                view.setTag(holder);
            }
            holder.foods_type_tv.setText(getName(position));
            // Only row 0, the fixed entry, shows the mDistanceIv icon.
            if (position == 0) {
                holder.mDistanceIv.setVisibility(View.VISIBLE);
            } else {
                holder.mDistanceIv.setVisibility(View.GONE);
            }
            // The row equal to selectedPosition gets the highlight text and background colors; all
            // others get the normal pair.
            if (fragment.selectedPosition == position) {
                holder.foods_type_tv.setTextColor(fragment.getResources().getColor(R.color.text_purpely_light_color));
                holder.foods_type_tv.setBackgroundColor(fragment.getResources().getColor(R.color.bg_purpely_light_color));
            } else {
                holder.foods_type_tv.setTextColor(fragment.getResources().getColor(R.color.text_title_color));
                holder.foods_type_tv.setBackgroundColor(fragment.getResources().getColor(R.color.list_bg_light_color));
            }
            return view;
        }

        class ViewHolder {
            final listViewAdapter adapter;
            @Bind(R.id.foods_type_tv)
            TextView foods_type_tv;
            @Bind(R.id.mDistanceIv)
            ImageView mDistanceIv;

            public ViewHolder(listViewAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 商品分类的二级分类
     */
    class GridViewAdapter extends BaseAdapter {

        LayoutInflater inflater;
        Context context;
        final OrderFragment fragment;

        List<GoodsTypeDto> goodsTypes;

        /**
         * goodsTypes is the raw List the caller passes, here secondList. It is stored by
         * reference, so the fragment's in-place changes show after notifyDataSetChanged.
         */
        public GridViewAdapter(OrderFragment fragment, List goodsTypes, Context context) {
            this.fragment = fragment;
            this.context = context;
            this.goodsTypes = goodsTypes;
            this.inflater = LayoutInflater.from(context);
        }

        public GoodsTypeDto getGoodsType(int position) {
            return goodsTypes.get(position);
        }

        @Override
        public int getCount() {
            return goodsTypes != null && goodsTypes.size() > 0 ? goodsTypes.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getGoodsType(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.order_grid_item, parent, false);
                holder = new ViewHolder(this, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            GoodsTypeDto dto = getGoodsType(position);
            Log.d(logTag, "dto=" + dto);
            // A null URL skips the loader and sets default_icon directly. Either branch sets an
            // image, so a recycled cell does not keep the previous cell's picture.
            if (dto.getImgUrl() != null) {
                fragment.loadImage(holder.food_iv, dto.getImgUrl());
            } else {
                holder.food_iv.setImageResource(R.drawable.default_icon);
            }
            holder.food_tv.setText(dto.getName());
            return convertView;
        }

        class ViewHolder {
            final GridViewAdapter adapter;
            @Bind(R.id.food_iv)
            ImageView food_iv;
            @Bind(R.id.food_tv)
            TextView food_tv;

            public ViewHolder(GridViewAdapter adapter, View view) {
                this.adapter = adapter;
                ButterKnife.bind(this, view);
            }
        }
    }

}
