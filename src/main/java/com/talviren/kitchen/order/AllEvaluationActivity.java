/*
 * Shows a goods item's reviews in a pull-to-refresh list with two tabs. The goods id comes from
 * the intent. Each load asks ShopApi for one page of one review type, "0" for the left tab and "1"
 * for the right, and passes EvaluationListCallback the refresh flag and type. Tab clicks restyle
 * both buttons and reload from the first page.
 */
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
import com.talviren.kitchen.R;

public class AllEvaluationActivity extends BaseActivity {
  private final String tag = "AllEvaluationActivity";
  @Bind(R.id.listview)
  PullToRefreshListView mListView;
  EvalListAdapter adapter;
  @Bind(R.id.right_button)
  Button mRightButton;
  @Bind(R.id.left_button)
  Button mLeftButton;


  private int goodsId;
  /**
   * Each request asks for 20 items. pageIndex is only read in this class and never advanced here.
   */
  private final int pageSize = 20;
  int pageIndex = 0;
  List<GoodsCommentDto> evaluations = new ArrayList<GoodsCommentDto>();

  private void setupList() {
    adapter = new EvalListAdapter(this, evaluations,"all_evalution");
    mListView.setAdapter(adapter);
    // Mode.BOTH allows both pull-down and pull-up, and EvaluationRefreshListener receives both.
    mListView.setMode(Mode.BOTH);
    mListView.setOnRefreshListener(new EvaluationRefreshListener(this));

    loadEvaluations(true,"0");
  }

  private void readIntent(Intent intent) {
    // A missing extra leaves goodsId at 0, and that 0 is still sent to the API.
    goodsId = intent.getIntExtra("com.talviren.kitchen.EXTRA_ORDER_GOODS_ID", 0);
    Log.d(tag,"foodsdetailactivity 界面传递过来的商品id="+goodsId);
  }

  /**
   * Set by the tab clicks; this class only writes it.
   */
  boolean rightTabSelected =false;

  final void loadEvaluations(final boolean isRefresh,final String type) {
    final UserSession session = UserSession.getInstance(this);
    // With no logged-in user, nothing is requested and the list stays as it is.
    if (session.isLoggedIn()) {
      // A refresh always asks for page 0. Otherwise pageIndex is sent; for example, a value of 2
      // asks for page 2 with 20 items.
      ShopApi.getInstance().getGoodsComments(goodsId,type, isRefresh ? 0 : pageIndex, pageSize,
          new EvaluationListCallback(this, isRefresh,type));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_allevaluation);
    readIntent(getIntent());
    // Binding must come before setupList, which uses mListView.
    ButterKnife.bind(this);
    setupList();

  }


  @OnClick(R.id.back_iv)
  void backButton() {
    goBack();
  }


  @OnClick(R.id.left_button)
  void leftButton(){
    rightTabSelected=false;
    // 左侧选中
    mLeftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.evaluation_left_selected));
    mLeftButton.setTextColor(getResources().getColor(R.color.tab_text_selected));
    // 右侧未选中
    mRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.evaluation_right_normal));
    mRightButton.setTextColor(getResources().getColor(R.color.tab_text_normal));
    loadEvaluations(true,"0");
  }

  @OnClick(R.id.right_button)
  void rightButton(){
    rightTabSelected=true;
    // 左侧未选中
    mLeftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.evaluation_left_normal));
    mLeftButton.setTextColor(getResources().getColor(R.color.tab_text_normal));
    // 右侧选中
    mRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.evaluation_right_selected));
    mRightButton.setTextColor(getResources().getColor(R.color.tab_text_selected));
    loadEvaluations(true,"1");
  }



}
