/*
 * Lets the user either pick a delivery range from a fixed list or type a range description,
 * depending on the launching intent's action, and returns the choice as a result. onCreate binds
 * the views, then handleIntent shows either the list (filled by setupList) or the text box with
 * its confirm button. A row tap returns code 42 with the chosen distance, the confirm button
 * returns code 43 with the typed text, and both close the page.
 */
package com.talviren.kitchen.enter.deliver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送范围：根据intent行为显示配送范围列表或范围说明输入框
 */
public class DeliverScopeActivity extends BaseActivity {
    private DeliverScopeAdapter adapter;
    @Bind(R.id.title_tv)
    TextView tvTitle;
    @Bind(R.id.sure_tv)
    TextView tvSure;
    @Bind(R.id.deliver_scope_state_et)
    EditText etState;
    @Bind(R.id.deliver_scope_layout)
    ListView listViwe;

    /**
     * Boxed copy of distanceOptions that backs the adapter, so an adapter position indexes
     * straight into these values.
     */
    List<Double> distances;
    private double[] distanceOptions = {0.5, 1.5, 2.5, 3.5, 4.5,
            5, 5.5};
    private void handleIntent(){
        //获取具体的intent行为
        String tag=this.getIntent().getAction();
        Log.d("DeliverScopeActivity","tag=="+tag);
        //根据具体的行为来判定是配送范围还是配送说明
        if (!TextUtils.isEmpty(tag)&&tag.equals("com.talviren.kitchen.ACTION_DELIVER_SCOPE")){
            tvTitle.setText("配送范围");
            listViwe.setVisibility(View.VISIBLE);
            setupList();
        }else if (!TextUtils.isEmpty(tag)&&tag.equals("com.talviren.kitchen.ACTION_DELIVER_SCOPE_STATE")){
            tvTitle.setText("范围说明");
            etState.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.VISIBLE);
        }
        // The prefilled message is applied whatever the action, so the input box holds it even in
        // list mode.
        if (getIntent().getStringExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG")!=null){
            etState.setText(getIntent().getStringExtra("com.talviren.kitchen.EXTRA_DELIVER_MSG"));
        }
    }
    private void setupList() {
        distances = new ArrayList<Double>();
        for (double v : distanceOptions) {
            distances.add(v);
        }
        adapter = new DeliverScopeAdapter(this, this, distances);
        listViwe.setAdapter(adapter);
        // A missing extra reads as -1, which matches no option, so the loop marks no row. Only an
        // explicit 0 skips the loop.
        double temp=getIntent().getDoubleExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE", -1);
        if (temp!=0){
            //选中当前已设置的配送范围
            for (int i=0;i<distances.size();i++){
                // Matching uses exact equality. For example, an extra of 2.5 marks position 2,
                // while a value not in the list marks nothing and the adapter keeps its default
                // position 0.
                if (distances.get(i)==getIntent().getDoubleExtra("com.talviren.kitchen.EXTRA_DELIVER_DOUBLE",0)){
                    adapter.setSelectedPosition(i);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_scope);
        ButterKnife.bind(this);
        // handleIntent must run after ButterKnife.bind because it uses the bound views.
        handleIntent();
    }
    @OnItemClick(R.id.deliver_scope_layout)
    void onItemClick(int position){
        Log.d("DeliverScopeActivity","点了一下"+position);
        //设置配送范围
        double distance=adapter.getItem(position);
        // The extra is keyed by the action string, and code 42 lets the caller tell a range result
        // from a description result.
        setResult(42,new Intent().putExtra(
                "com.talviren.kitchen.ACTION_DELIVER_SCOPE",distance));
        closePage();
    }
    @OnClick({R.id.back_iv,R.id.sure_tv})
    void onClick(View view){
        switch (view.getId()){
            case R.id.back_iv:
                closePage();
                break;
            case R.id.sure_tv:
                // The text is returned as typed, including an empty string.
                String stateContent=etState.getText().toString();
                setResult(43,new Intent().putExtra(
                        "com.talviren.kitchen.ACTION_DELIVER_SCOPE_STATE",stateContent));
                closePage();
                break;
        }
    }

}
