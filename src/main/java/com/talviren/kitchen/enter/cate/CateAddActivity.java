/*
 * Screen for creating or editing one goods item. It reads a category or an existing GoodsDto from
 * the launching intent, fills in the name, price, category and picture grid, and submits edits
 * through ImageUploader. onCreate resets the static picture list, goods and id, loadFromIntent
 * picks the mode, and initView binds the views and fills them. Sub-screens for category,
 * reservation, delivery and shelf life open with request codes that onActivityResult maps back to
 * labels or refreshes. The static fields are shared with other screens, for example
 * CateDeliverActivity reads goodsDto, and they are cleared on back and on destroy.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.ApiClient;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.GoodsPicDto;
import com.talviren.kitchen.dto.GoodsTypeDto;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.ui.ImageUploader;
import com.talviren.kitchen.ui.PhotoPicker;
import com.talviren.kitchen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CateAddActivity extends BaseActivity {

    @Bind(R.id.cate_foods_introduce)
    TextView mIntroduce;

    @Bind(R.id.cate_foods_delivery)
    TextView mDelivery;

    @Bind(R.id.cate_foods_category)
    TextView mCategory;

    @Bind(R.id.cate_foods_name)
    EditText mFoodsName;

    @Bind(R.id.cate_foods_price)
    EditText mPrice;

    @Bind(R.id.cate_foods_shelf)
    TextView mShelf;

    @Bind(R.id.cate_add_normal_layout)
    ImageView mNormal;

    @Bind(R.id.cate_foods_reserve)
    TextView mReserve;

    @Bind(R.id.cate_add_noScrollgridview)
    GridView noScrollgridview;

    private CateAddImageAdapter picAdapter;

    /**
     * Static, so it is shared beyond this instance; it is recreated in onCreate, emptied by
     * clearStatics and set to null in onDestroy.
     */
    public static List<GoodsPicDto> picList;

    public static GoodsDto goodsDto;

    /**
     * Request codes for startActivityForResult; each value is distinct within this activity so
     * onActivityResult can tell which sub-screen returned.
     */
    private final int reserveRequest = 0x19;

    private final int shelfRequest = 0x1a;

    private final int deliveryRequest = 0x1f;

    private final int spareRequest = 0x1b;

    private final int refreshRequest = 0x1d;

    private final int editRequest = 0x1e;

    private net.tsz.afinal.FinalBitmap photoPicker;
    private PhotoPicker picturePresenter;
    private ImageUploader goodsPresenter;
    private String typeName;
    private int typeId;
    public static int goodsId;
    private final int categoryRequest = 0x20;
    /**
     * True when the intent carried a category id. initView then shows that category and fetches a
     * goods id instead of filling the fields from goodsDto.
     */
    public static boolean fromCategorySelect = false;

    private final String logTag = "CateAddActivity";

    /**
     * Copies the picture list from goodsDto only when it has one, so an item without pictures
     * keeps the empty list made in onCreate.
     */
    private void loadPictures() {

        if (goodsDto.getGoodsPic() != null) {
            picList = goodsDto.getGoodsPic();
        }

    }

    private void showToast(int id) {

        ToastUtil.showError(getApplicationContext(), id);

    }

    void showToastText(String message) {
        
        ToastUtil.showError(getApplicationContext(), message);

    }

    /**
     * Reads the category name and id and an optional GoodsDto. A missing id defaults to -1, so the
     * method returns true only when a category id of zero or more was passed. A passed GoodsDto
     * replaces the static one; otherwise the fresh one from onCreate stays.
     */
    private boolean loadFromIntent(Intent intent) {
        typeName = intent.getStringExtra("com.talviren.kitchen.EXTRA_TYPE_STRING");
        typeId = intent.getIntExtra("com.talviren.kitchen.EXTRA_TYPE_ID",-1);
        GoodsDto dto = intent.getParcelableExtra("com.talviren.kitchen.EXTRA_GOODSDTO");
        if(dto != null) {
            this.goodsDto = dto;
        }
        Log.d(logTag,"接收从cateselect分类界面传递过来的分类id="+typeId+",goodsDto="+goodsDto);
        return typeId >=0 ? true : false;
    }

    /**
     * Converts a dp value to pixels using the screen density.
     * @param dp
     * @return
     */
    final int dpToPx(int dp) {

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5 px.
        int px = (int) (dp * displayMetrics.density + 0.5f);

        return px;

    }

    private void initView() {
        goodsPresenter = new ImageUploader(this);
        picturePresenter = new PhotoPicker(this);
        // Runs after setContentView in onCreate, since the binder requires every bound id to exist
        // in the layout.
        ButterKnife.bind(this);


        // In category mode only the category label is set here, and the goods id arrives later
        // through loadGoodsByType; in edit mode goodsId is taken from goodsDto.
        if(fromCategorySelect){
            mCategory.setText(typeName);
            loadGoodsByType();
        }else {
            goodsId = goodsDto.getId();
            GoodsTypeDto dto = goodsDto.getGoodsTypeDto();
            if(dto!=null) {
                // The label joins the type name and the name with a dot, so type "Soup" and name
                // "Tomato" give "Soup●Tomato"; a null type name leaves only the name.
                mCategory.setText((dto.getTypeName() == null ? "" : dto.getTypeName() + "●") + (dto.getName() == null ? "" : dto.getName()));
            }
            if(goodsDto.getName()!=null){
                mFoodsName.setText(goodsDto.getName());
            }
            // A null or zero price leaves the field empty rather than showing 0.0.
            if(goodsDto.getPrice()!=null&&goodsDto.getPrice()>0){
                mPrice.setText(goodsDto.getPrice()+"");
            }
        }

        // One popup is shared by the placeholder image and the grid items, so either can open it.
        PopupWindow pop = picturePresenter.showPopup();

        noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));

        mNormal.setOnClickListener(new CateAddPopupShowListener(this,pop));

        updatePictureGrid();

        picAdapter = new CateAddImageAdapter(this,this);

        noScrollgridview.setAdapter(picAdapter);

        noScrollgridview.setOnItemClickListener(new CateAddPopupItemClickListener(this,pop));
    }

    private void updatePictureGrid() {
        // With no pictures, the grid is hidden and the placeholder is sized as one of four columns
        // across the screen, after a 20 dp margin on each side, less 3 dp. On a 1080 px screen at
        // density 3 that is (1080 - 120) / 4 - 9 = 231 px square.
        if (picList.size() <= 0) {

            mNormal.setVisibility(View.VISIBLE);
            noScrollgridview.setVisibility(View.GONE);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params.width = (getScreenWidth() - dpToPx(20) * 2) / 4 - dpToPx(3);
            params.height = (getScreenWidth() - dpToPx(20) * 2) / 4 - dpToPx(3);

            params.gravity = Gravity.CENTER;

            mNormal.setLayoutParams(params);

        } else {

            mNormal.setVisibility(View.GONE);

            noScrollgridview.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 加载商品id
     */
    private void loadGoodsByType(){
        // Asks the server for a goods id for the stored merchant and the current category, with
        // the reply handled by CateAddGoodsIdCallback; if no merchant is stored, nothing is
        // requested.
        MerchantManager merchantManager = new MerchantManager(this);
        MerchantDto dto = merchantManager.getMerchant();
        if(dto!=null){
            Log.d(logTag,"商家信息："+"merchantDto="+dto+",dto.getId()="+dto.getId());
            ApiClient.getInstance().getGoodsId(dto.getId(),typeId,new CateAddGoodsIdCallback(this));
        }
    }

    final int getScreenWidth() {

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);

        return dm.widthPixels;
    }

    /**
     * Creates the FinalBitmap loader on first use and returns the same one afterwards.
     */
    final net.tsz.afinal.FinalBitmap getPhotoPicker() {

        if (photoPicker == null) {
            photoPicker = net.tsz.afinal.FinalBitmap.create(this);
        }

        return photoPicker;
    }

    /**
     * Hides the keyboard and empties the shared picture list, goods and
     * CateSchoolActivity.studyList before leaving, so a later screen does not see this item's
     * data.
     */
    private void clearStatics() {
        hideSoftInput(this);
        if(picList!=null&&picList.size()>0){
            picList.clear();
        }
        if(goodsDto!=null){
            goodsDto = null;
        }
        if(CateSchoolActivity.studyList!=null&&CateSchoolActivity.studyList.size()>0){
            CateSchoolActivity.studyList.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker sees the result first. When it returns a path, the new picture is appended
        // and the editor opens with editRequest, whose own result later refreshes the grid.
        String imgPath = this.picturePresenter.handleActivityResult(requestCode, resultCode, data);
        if(imgPath!=null){
            GoodsPicDto picDto = new GoodsPicDto();
            picDto.setLocalImgUrl(imgPath);
            picList.add(picDto);
            Intent intent = new Intent(this, CateEditorActivity.class);
            intent.setAction("add_picture");
            intent.putExtra("com.talviren.kitchen.EXTRA_CATE_IMG_PATH",imgPath);
            startActivityForResult(intent,editRequest);
            Log.d(logTag,"拍照后图片文件路径："+"path="+imgPath+",piclist size="+ picList.size());
        }

        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results change the screen; a cancelled sub-screen leaves its label as it
        // was.
        if(resultCode == RESULT_OK) {

            switch (requestCode) {

                case reserveRequest: mReserve.setText(getString(R.string
                        .cate_foods_selected));
                    break;

                case shelfRequest: mShelf.setText(getString(R.string
                        .cate_foods_selected));
                    break;

                case spareRequest:
                    break;

                // Both refresh and edit results re-evaluate placeholder versus grid before telling
                // the adapter that the list changed.
                case refreshRequest:
                    updatePictureGrid();
                    picAdapter.notifyDataSetChanged();
                    break;

                case editRequest:
                    updatePictureGrid();
                    picAdapter.notifyDataSetChanged();
                    break;

                case deliveryRequest: mDelivery.setText(getString(R.string
                        .cate_foods_selected));
                    break;
                // A chosen category updates the label and is submitted with the current goodsId
                // and the "goods_select" tag; with no data nothing changes.
                case categoryRequest:
                    if(data!=null){
                        typeId = data.getIntExtra("com.talviren.kitchen.EXTRA_TYPE_ID",-1);
                        typeName = data.getStringExtra("com.talviren.kitchen.EXTRA_TYPE_STRING");
                        mCategory.setText(typeName);
                        goodsPresenter.submitRequest(goodsId,typeId,"goods_select");
                    }
                    break;
            }

        }

    }

    /**
     * Handles the back arrow and the rows that open sub-screens; each row except the introduction
     * uses startActivityForResult, so its code reaches onActivityResult.
     */
    @OnClick({R.id.pop_back,R.id.cate_foods_category_layout,R.id.cate_foods_reserve_layout,
            R.id.cate_foods_delivery_layout,R.id.cate_foods_shelf_layout,R.id.cate_foods_introduce_layout})
    public void onClick(View v){
        Intent intent;
        switch (v.getId()){
            case R.id.pop_back:
                clearStatics();
                closeWithAnimation();
                break;
            case R.id.cate_foods_category_layout:
                intent = new Intent(this,CateSelectActivity.class);
                intent.setAction("CateAddActivity");
                startActivityForResult(intent,categoryRequest);
                overridePendingTransition(R.anim.choose_cate_open,
                        R.anim.choose_cate_action);
                break;
            case R.id.cate_foods_reserve_layout:
                intent = new Intent(this, CateOtherActivity.class);

                intent.setAction("预定方式");

                startActivityForResult(intent, reserveRequest);

                overridePendingTransition(R.anim.choose_cate_open,
                        R.anim.choose_cate_action);

                break;

            case R.id.cate_foods_delivery_layout:
                intent = new Intent(this, CateDeliverActivity.class);

                startActivityForResult(intent, deliveryRequest);

                overridePendingTransition(R.anim.choose_cate_open,
                        R.anim.choose_cate_action);
                break;

            case R.id.cate_foods_shelf_layout:
                intent = new Intent(this, CateOtherActivity.class);

                intent.setAction("保质期");

                startActivityForResult(intent, shelfRequest);

                overridePendingTransition(R.anim.choose_cate_open,
                        R.anim.choose_cate_action);
                break;

            // The introduction screen starts without a request code, so its return never reaches
            // onActivityResult.
            case R.id.cate_foods_introduce_layout:

                intent = new Intent(this, CateIntroActivity.class);

                startActivity(intent);

                overridePendingTransition(R.anim.choose_cate_open,
                        R.anim.choose_cate_action);
                break;
            default:break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cate_add);

        // Statics are reset on each creation so that data left by an earlier instance does not
        // carry into this one.
        picList = new ArrayList<>();
        goodsDto = new GoodsDto();
        goodsId = 0;

        // Without a category id the screen edits goodsDto and loads its pictures; with one it
        // enters category mode.
        if(!loadFromIntent(getIntent())){
            if(goodsDto==null){
                finish();
                return;
            }
            loadPictures();
            fromCategorySelect = false;
        }else{
            fromCategorySelect = true;
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        goodsDto = null;
        picList = null;
        fromCategorySelect = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {

        // Only the first back event is handled here, with the same cleanup as the back arrow;
        // repeats and other keys return false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getRepeatCount() == 0) {

            clearStatics();
            closeWithAnimation();
            return true;
        }

        return false;
    }

    @Override
    protected void onRestart() {
        // Redraws the grid on return, since the shared picList may have changed while this screen
        // was stopped.
        picAdapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 保存商品名称和商品价格的修改
     */
    @OnClick(R.id.cate_add_save_button)
    void saveButton(){
        // Name and price are trimmed, and each empty one shows its own hint toast. Only when both
        // are filled and the price parses, for example "12.5" giving 12.5, are goodsId, name and
        // price submitted.
        String name = mFoodsName.getText().toString().trim();
        String price = mPrice.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            showToast(R.string.goods_foods_name_hing);
        }else if(TextUtils.isEmpty(price)){
            showToast(R.string.goods_foods_price_hing);
        }else{
            double priceD = 0;
            try{
                // A price that does not parse is reported and nothing is submitted.
                priceD = Double.valueOf(price);
            }catch (Exception e){
                e.printStackTrace();
                showToast(R.string.goods_foods_price_hing);
                return;
            }
            goodsPresenter.submitWithValue(goodsId,name,priceD);
        }
    }
}
