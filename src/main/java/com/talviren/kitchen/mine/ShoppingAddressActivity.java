/*
 * Screen listing the user's receiving addresses, with an edit mode for picking and deleting them.
 * loadAddresses requests the list on every onResume, and again when onActivityResult sees
 * resultCode 21. etLayoutClick enters edit mode and exitEditMode leaves it; the back key exits
 * edit mode before it closes the screen. Selections are kept in checkedIds by address id, and
 * deleteButton sends those ids to deleteReceivingAddresses. The adapter reads addresses, editMode
 * and checkedIds straight from this class.
 */
package com.talviren.kitchen.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.UserApi;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.order.AddNewAddressActivity;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAddressActivity extends BaseActivity {

    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.check_all)
    CheckBox mCheckAll;        //全选
    @Bind(R.id.et_layout)
    View mEditorRlt;           //编辑包含选择按钮的整体布局
    @Bind(R.id.layout)
    LinearLayout mLayout;      //包含删除按钮整体布局
    @Bind(R.id.editor)
    Button mEditor;            //编辑按钮

    /**
     * The list starts empty rather than null, so the size checks in this class never meet null.
     */
    ArrayList<AddressDto> addresses = new ArrayList<AddressDto>();
    ShoppingAddressActivity$ReceivingAddressAdapter adapter;
    /**
     * This field and deliveryInfo come from intent extras and are null when the extra is missing.
     */
    String deliveryAddress;     //外送地址
    String deliveryInfo;        //厨房的配送信息

    //编辑模式与否
    boolean editMode = false;
    boolean allSelected = false; // 全选
    /**
     * Both selection maps and the select-all box are cleared before the redraw, so the next edit
     * mode starts with nothing checked. The editor strip is shown again only when there are
     * addresses.
     */
    final void exitEditMode() {
        checkedIds.clear();
        checkedPositions.clear();
        mCheckAll.setChecked(false);
        mLayout.setVisibility(View.GONE);
        if (addresses.size() > 0){
            mEditorRlt.setVisibility(View.VISIBLE);
        } else {
            mEditorRlt.setVisibility(View.GONE);
        }
        editMode = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // 哪些地址被选中了。 Map< AddressDto.id, true >
    HashMap<Integer, Boolean> checkedIds = new HashMap<>();
    /**
     * This map is cleared together with checkedIds when edit mode ends.
     */
    HashMap<Integer, Integer> checkedPositions = new HashMap<>();

    @OnClick({R.id.et_layout, R.id.editor})
    void etLayoutClick(View v) {
        // With an empty list the tap does nothing, so edit mode never opens with nothing to
        // select.
        if (addresses.size() > 0){
            mLayout.setVisibility(View.VISIBLE);
            mEditorRlt.setVisibility(View.GONE);

            editMode = true;
            if (adapter != null) {
                adapter.notifyDataSetChanged();    //该适配器上所绑定的所有视图刷新（调用它后会调用getView(int,View,ViewGroup)进行刷新）
            }
        }
    }

    @OnClick(R.id.back_button)
    void backButton() {
        closeActivity();
    }

    @OnClick(R.id.add_address)
    void addAddress() {
        // The extras are the literal string "ShoppingAddressActivity" (the simple class name) and
        // the value 1.
        this.startActivity(new Intent(this, AddNewAddressActivity.class)
                .putExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID", this.getClass().getSimpleName())
                .putExtra("com.talviren.kitchen.EXTRA_IS_ADD_ID", 1));
        // Calling this right after startActivity applies the slide-in animation to this
        // transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    // 监听全选选择框
    @OnClick(R.id.check_all)
    void selectAll(View v) {
        // The box's state is read after the tap has already toggled it. Checked puts every address
        // id, so ids 5, 8 and 9 give keys {5, 8, 9}. Unchecked clears the map, which also removes
        // any single picks.
        if (mCheckAll.isChecked()) {
            for (int i = 0; i < addresses.size(); i++) {
                checkedIds.put(addresses.get(i).getId(), true);
            }
            allSelected = true;
        } else {
            checkedIds.clear();
            allSelected = false;
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @OnClick(R.id.delete)
    void deleteButton() {
        // An empty selection shows an error toast, and no request is sent.
        if (checkedIds.size() > 0) {
            // 遍历，取出选中的地址Id，然后去调用接口，进行删除。
            List<Integer> list = new ArrayList<Integer>();
            // Only the keys are used; their order follows HashMap iteration, not list order.
            for (Map.Entry<Integer, Boolean> entry : checkedIds.entrySet()) {
                list.add(entry.getKey());
            }
            // The keys are unboxed into an int[] because the delete call takes an int array.
            int[] arr = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                Log.i("ShoppingAddressActivity", "list=" + list.get(i));
                arr[i] = list.get(i);
            }
            UserApi.getInstance().deleteReceivingAddresses(arr, new DeleteAddressCallback(this));
        } else {
            ToastUtil.showError(this, "请选择需要删除的地址!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_address);
        // The extras are read before the views are bound.
        readIntentExtras(this.getIntent());
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Log.i("ShoppingAddressActivity", "onKeyDown:keyCode=" + keyCode);
        // Only the first back press, with repeat count 0, is handled here; key repeats and other
        // keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && keyEvent.getRepeatCount() == 0) {
            Log.i("ShoppingAddressActivity", "onKeyDown 返回");
            // An editor strip that is GONE while addresses exist means edit mode is on, so back
            // leaves edit mode instead of closing the screen.
            if (this.addresses.size() > 0 && this.mEditorRlt.getVisibility() == View.GONE) {
                this.exitEditMode();
            } else {
                closeActivity();
            }
            // Returning true consumes the key, so the default back handling does not also finish
            // the screen.
            return true;
        } else {
            return super.onKeyDown(keyCode, keyEvent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("ShoppingAddressActivity", "加载数据");
        // The list is reloaded on every resume, so changes made on another screen appear when the
        // user returns.
        loadAddresses();    //加载收货地址列表
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 21 triggers a reload; any other result is ignored.
        if (resultCode == 21) {
            Log.i("ShoppingAddressActivity", "加载数据");
            loadAddresses();
        }
    }

    private void readIntentExtras(Intent intent) {
        deliveryAddress = intent.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING");
        deliveryInfo = intent.getStringExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING");
    }

    //加载收货地址列表
    final void loadAddresses() {
        // The user id comes from the current UserSession, and the reply goes to
        // ReceivingAddressCallback.
        UserApi.getInstance().getReceivingAddress(UserSession.getInstance(this).getUser().getId(),
                new ReceivingAddressCallback(this));
    }

    private void initViews() {
        // Binding must come first, because listview is a bound field used just below.
        ButterKnife.bind(this);
        adapter = new ShoppingAddressActivity$ReceivingAddressAdapter(this, this);

        listview.setAdapter(adapter);    //把收货地址加载到适配器
        // 刷新监听
        listview.setOnRefreshListener(new ShoppingAddressRefreshListener(this));
        // 列表项点击监听
        listview.getRefreshableView().setOnItemClickListener(new ShoppingAddressItemClickListener(this));
    }

}
