package com.talviren.kitchen.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.api.ShopApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsCommentDto;
import com.talviren.kitchen.order.adapter.EvalListAdapter;
import com.talviren.kitchen.session.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists a goods item's comments with pull-to-refresh in both directions. Two tabs request type "0"
 * or "1".
 */
public class AllEvaluationActivity extends BaseActivity {
  private final String tag = "AllEvaluationActivity";
  @Bind(2131165285)
  PullToRefreshListView mListView;
  EvalListAdapter adapter;
  @Bind(2131165312)
  Button mRightButton;
  @Bind(2131165311)
  Button mLeftButton;


  private int goodsId;
  private final int pageSize = 20;
  int pageIndex = 0;
  List<GoodsCommentDto> evaluations = new ArrayList<GoodsCommentDto>();

  private void setupList() {
    adapter = new EvalListAdapter(this, evaluations,"all_evalution");
    mListView.setAdapter(adapter);
    mListView.setMode(Mode.BOTH);
    mListView.setOnRefreshListener(new EvaluationRefreshListener(this));

    loadEvaluations(true,"0");
  }

  private void readIntent(Intent intent) {
    // goodsId defaults to 0 when the extra is absent.
    goodsId = intent.getIntExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_ID", 0);
    Log.d(tag,"foodsdetailactivity 界面传递过来的商品id="+goodsId);
  }

  boolean rightTabSelected =false;

  final void loadEvaluations(final boolean isRefresh,final String type) {
    final UserSession session = UserSession.getInstance(this);
    // Nothing loads unless the session is logged in. A refresh always asks for page 0, otherwise
    // the current pageIndex, with 20 items per page.
    if (session.isLoggedIn()) {
      ShopApi.getInstance().getGoodsComments(goodsId,type, isRefresh ? 0 : pageIndex, pageSize,
          new EvaluationListCallback(this, isRefresh,type));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2130903069);
    readIntent(getIntent());
    // setupList uses the bound mListView, so binding must come before it.
    ButterKnife.bind(this);
    setupList();

  }


  @OnClick(2131165274)
  void backButton() {
    goBack();
  }


  @OnClick(2131165311)
  void leftButton(){
    // The left tab reloads type "0" from page 0. rightButton mirrors this with type "1".
    rightTabSelected=false;
    // 左侧选中
    mLeftButton.setBackgroundDrawable(getResources().getDrawable(2130837583));
    mLeftButton.setTextColor(getResources().getColor(2131361863));
    // 右侧未选中
    mRightButton.setBackgroundDrawable(getResources().getDrawable(2130837584));
    mRightButton.setTextColor(getResources().getColor(2131361860));
    loadEvaluations(true,"0");
  }

  @OnClick(2131165312)
  void rightButton(){
    rightTabSelected=true;
    // 左侧未选中
    mLeftButton.setBackgroundDrawable(getResources().getDrawable(2130837582));
    mLeftButton.setTextColor(getResources().getColor(2131361860));
    // 右侧选中
    mRightButton.setBackgroundDrawable(getResources().getDrawable(2130837585));
    mRightButton.setTextColor(getResources().getColor(2131361863));
    loadEvaluations(true,"1");
  }



}
