/*
 * Shows one campaign: a header with the campaign's text and picture, followed by a paged
 * pull-to-refresh list of its goods. onCreate reads the ActivityDto from the launching Intent and
 * builds the views only if one arrived. Goods are requested through ShopApi with an
 * ActivityGoodsCallback. goodsList is shared with the adapter, which reads it on every draw.
 * Tapping a row opens FoodsDetailActivity for that item, and the share and back icons open the
 * share dialog or go back.
 */
package com.talviren.kitchen.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import android.util.Log;
import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.ActivityDto;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.order.FoodsDetailActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.ui.DialogHelper;
import com.talviren.kitchen.ui.ShareDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CampaignActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private final String   logTag = "CampaignActivity";

    @Bind(R.id.back_iv)
    ImageView   back_iv;

    @Bind(R.id.listview)
    PullToRefreshListView listview;

    @Bind(R.id.share)
    ImageView   share;

    //数据
    private ActivityDto activityDto;

    /**
     * Page number sent for a non-refresh load; a refresh load sends 0 instead.
     */
    int pageIndex = 0;
    private final int pageSize = 20;
    /**
     * The adapter reads this list directly for its count and rows. It starts empty, so only the
     * header shows until goods are added.
     */
    List<GoodsDto> goodsList = new ArrayList<GoodsDto>();

    //pull to refresh adapter
    CampaignActivity$GoodsListAdapter goodsAdapter;

    /**
     * Decoded on first use, then reused as both the loading image and the failure image.
     */
    private Bitmap placeholderBitmap;
    private net.tsz.afinal.FinalBitmap imageLoader;

    private ShareDialog statsTracker;

    /**
     * The start method init
     */
    private void initViews() {
        statsTracker = new ShareDialog(this);

        // This fills listview, share and back_iv, so it must run before listview is touched below.
        ButterKnife.bind(this);
        goodsAdapter = new CampaignActivity$GoodsListAdapter(this, this);
        listview.setAdapter(goodsAdapter);
        // BOTH enables pulling from the top and from the bottom of the list.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        View campaignView = LayoutInflater.from(this).inflate(R.layout.campaign_info, null, false);

        TextView tv = (TextView)campaignView.findViewById(R.id.campaign_info_content);
        final ImageView img = (ImageView)campaignView.findViewById(R.id.campaign_info_img);
        tv.setText(activityDto.getContent());
        if (null != activityDto.getImg())
            this.loadImage(img, activityDto.getImg());
        else
            img.setImageResource(R.drawable.icon_default);
        // The campaign view becomes a list header, so positions reported to onItemClick are offset
        // by the header count.
        listview.getRefreshableView().addHeaderView(campaignView);
        listview.setOnRefreshListener(new CampaignRefreshListener(this));
        // The first load is a refresh, so it asks for page 0.
        loadGoods(true);

        listview.getRefreshableView().setOnItemClickListener(this);
    }

    private void readIntent(Intent it) {
        // A missing extra leaves activityDto null. finish() does not stop onCreate from running
        // on, which is why onCreate checks the field before calling initViews.
        activityDto = it.getParcelableExtra("com.talviren.kitchen.EXTRA_HOME_ACTIVITY_DTO");
        if (null == activityDto)
            finish();
        else
            Log.d(logTag, "接收从homefragment传递过来的活动dto，activityDto=" + activityDto);
    }

    @SuppressWarnings("deprecation")
    private void loadImage(ImageView imageView, String picUrl) {
        if (placeholderBitmap == null) {
            placeholderBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_default);
        }
        getImageLoader().display(imageView, picUrl, placeholderBitmap, placeholderBitmap);
    }

    final void loadGoods(boolean refresh) {
        // Without a login no request is sent and the login dialog is shown instead; goodsList
        // keeps its current contents.
        if (!UserSession.getInstance(this).isLoggedIn()){
            DialogHelper.showLoginDialog(this);
            return;
        }
        int activityId = activityDto.getId();
        // For example, refresh=false with pageIndex 2 requests page 2 with 20 items, while
        // refresh=true requests page 0 with 20 items whatever pageIndex holds.
        ShopApi.getInstance().getActivityGoods(activityId, refresh ? 0 : pageIndex, pageSize, new ActivityGoodsCallback(this, refresh));
    }

    final net.tsz.afinal.FinalBitmap getImageLoader() {
        // Created lazily, then shared by the header image and the adapter's rows.
        if (imageLoader == null) {
            imageLoader = net.tsz.afinal.FinalBitmap.create(this);
        }
        return imageLoader;
    }

    //页面事件处理
    @OnClick(R.id.back_iv)
    void back_iv() {
        goBack();
    }

    @OnClick(R.id.share)
    void share() {
        statsTracker.showShareDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foods_campaign);

        this.readIntent(this.getIntent());
        if (null != activityDto)
            this.initViews();

        // The activity is registered even when it finished for lack of a campaign; onDestroy
        // removes it again.
        getMyApplication().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMyApplication().removeActivity(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.d(logTag, "商品列表点击监听：position=" + position);
        // Positions count header rows as well. For example, with 2 headers a tap at position 3
        // opens goods index 1, and taps on headers give a negative index that is ignored.
        position -= listview.getRefreshableView().getHeaderViewsCount();
        if (position >= 0) {
            Intent intent = new Intent(this, FoodsDetailActivity.class);
            intent.setAction("CampaignActivity");
            // The tapped GoodsDto goes under the order-goods extra key, and the action string tags
            // the Intent with this screen's name.
            intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_DTO", goodsList.get(position));
            startActivity(intent);
            overridePendingTransition(R.anim.right_in1, R.anim.right_out1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // cancelRequest is called on the share dialog every time the screen comes back to the
        // foreground.
        statsTracker.cancelRequest();
    }
}
