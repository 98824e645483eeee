/*
 * Edits the text sections of a food item's introduction on one screen with two panes: layout_1
 * lists the sections and layout_2 holds one text editor. onClick opens the editor for a section,
 * preloads it from the shared goods object and records the section in mode. saveButton keeps the
 * trimmed text in that section's field and submits all five texts through the ImageUploader.
 * onBackPressed returns from the editor to the list, or closes the page from the list. mode is the
 * state that ties these steps together.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.ui.ImageUploader;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 美食介绍页面
 */
public class CateIntroActivity extends BaseActivity {
	
    /**
     * 0 while the list shows; 1 to 5 name the section open in the editor, in the order
     * instruction, make, taste, sample, oneWord.
     */
    private int mode = 0;
    
    @Bind(R.id.cate_intro_et) EditText et;
    @Bind(R.id.cate_intro_layout_2) View layout_2;
    @Bind(R.id.title_tv) TextView tvTitle;
    @Bind(R.id.save_tv) TextView mSave;
    @Bind(R.id.cate_intro_layout_1) View layout_1;
    @Bind(R.id.cate_intro_tv) TextView tv;
    
    private ImageUploader saver;
    private GoodsDto goods;
    
    /**
     * Each field holds the text last saved for its section in this visit. Every save sends all
     * five, so sections not saved here go up as null.
     */
    private String instruction;//食材说明
    private String make;//制作方式
    private String taste;//口味说明
    private String sample;//品尝方法
    private String oneWord; //一句话描述
    
    /**
     * goods is read from CateAddActivity's static goodsDto when the activity is constructed, so
     * the texts preloaded in onClick depend on that being set first.
     */
    public CateIntroActivity() {
        goods = CateAddActivity.goodsDto;
    }

    /**
     * 点击保存按钮
     */
    @OnClick(R.id.save_tv)
	void saveButton() {
		
        // From the list the button does not save: it sets the preview label and opens
        // FoodsIntroduceDialog.
        if (mode == 0) {
		    mSave.setText("预览");
		   startActivity(new Intent(this,FoodsIntroduceDialog.class));
        } else {
        	
            String content = et.getText().toString().trim();
            // Whitespace-only input trims to empty and is refused with a toast, leaving mode and
            // the editor as they were.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showError(this, R.string.empty_local_food_content);
            } else {
                if (mode == 1) {
                	instruction = content;
                } else if (mode == 2) {
                	make = content;
                } else if (mode == 3) {
                	taste = content;
                } else if (mode == 4) {
                	sample = content;
                } else if (mode == 5) {
                	oneWord = content;
                } else {
                    return;
                }
                
        		saver.submitFormWithView(CateAddActivity.goodsId, 
        				instruction,
        				make, 
        				taste,
        				sample,
        				oneWord, 
        				"cate_introduce", mSave);
                // mode stays until the answer: success returns to the overview through
                // onBackPressed, and a failure leaves the editor and its text for another save.
            }
        }
	}
    
    @Override
    public void onBackPressed() {
        // Back leaves the editor before the page: it clears the text, restores the list title and
        // save label, resets the counter text to 48 and sets mode to 0.
        if (layout_2.getVisibility() == View.VISIBLE) {
            layout_2.setVisibility(View.GONE);
            tvTitle.setText("美食介绍");
            layout_1.setVisibility(View.VISIBLE);
            et.setText("");
            tv.setText("48");
            mSave.setText("预览");
            mode = 0;
        } else {
            closePage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_3_cate_introduce);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        layout_1.setVisibility(View.VISIBLE);
        
        saver = new ImageUploader(this);
        
        // The watcher is registered once, and the setText calls in onClick and onBackPressed reach
        // it as well as typing does.
        et.addTextChangedListener(new IntroTextWatcher(this));
    }

    @OnClick({ R.id.back_iv, R.id.cate_intro_food_state, R.id.cate_intro_make_method, R.id.cate_intro_taste_state, R.id.cate_intro_taste_method,
            R.id.cate_intro_sketch, R.id.cate_intro_food_school })
    public void onClick(View v) {
        // Each section case hides the list, shows the editor, relabels save and title and sets the
        // hint. It then loads the stored text only when it is non-null, so a null section keeps
        // the editor's current text, which back leaves empty.
        switch (v.getId()) {
        case R.id.back_iv:
            onBackPressed();
            break;
        case R.id.cate_intro_food_state:
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            mSave.setText("保存");
            tvTitle.setText("食材说明");
            et.setHint("请说明食材的特色");
            if (goods.getInstruction() != null) {
                et.setText(goods.getInstruction());
            }
            mode = 1;
            break;
        case R.id.cate_intro_make_method:
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            mSave.setText("保存");
            tvTitle.setText("制作方式");
            et.setHint("请说明食材的制作特色");
            if (goods.getMake() != null) {
                et.setText(goods.getMake());
            }
            mode = 2;
            break;
        case R.id.cate_intro_taste_state:
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            mSave.setText("保存");
            tvTitle.setText("口味说明");
            et.setHint("说一下口味吧，酸甜苦辣");
            if (goods.getTaste() != null) {
                et.setText(goods.getTaste());
            }
            mode = 3;
            break;
        case R.id.cate_intro_taste_method:
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            mSave.setText("保存");
            tvTitle.setText("品尝方法");
            et.setHint("最佳品尝方法");
            if (goods.getSample() != null) {
                et.setText(goods.getSample());
            }
            mode = 4;
            break;
        case R.id.cate_intro_sketch:
            layout_1.setVisibility(View.GONE);
            layout_2.setVisibility(View.VISIBLE);
            mSave.setText("保存");
            tvTitle.setText("一句话描述");
            et.setHint("一句话来装饰你的美食");
            if (goods.getOneWord() != null) {
                et.setText(goods.getOneWord());
            }
            mode = 5;
            break;
        // This entry opens another screen instead of the editor and leaves mode unchanged.
        case R.id.cate_intro_food_school:
            startActivity(new Intent(this, CateSchoolActivity.class));
			overridePendingTransition(R.anim.enter_from_right,
					R.anim.enter_from_center);
            break;
        default:
            break;
        }
    }
}
