/*
 * Fills evaluation rows from a list of comment DTOs, reusing row views through a ButterKnife-bound
 * ViewHolder. The type string decides the row count: for part_of_evaluation at most five comments
 * show, otherwise all of them. Avatars load through a lazily created FinalBitmap, with a decoded
 * logo as both placeholder and error image. The score decides the level badge.
 */
package com.talviren.kitchen.order.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.GoodsCommentDto;
import com.talviren.kitchen.ui.DateUtils;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class EvalListAdapter extends BaseAdapter {

  private Context context;
  private String type;
  private List<GoodsCommentDto> items = new ArrayList<GoodsCommentDto>();

  private LayoutInflater inflater;

  private FinalBitmap imageLoader = null;

  private Bitmap placeholderBitmap;

  public EvalListAdapter(Context context, List<GoodsCommentDto> items,
      String type) {
    // The caller's list is held directly, so changes made to it appear on the next refresh.
    this.items = items;
    this.context = context;
    this.type = type;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Creates the FinalBitmap loader on first use and reuses it for every later image.
   */
  private FinalBitmap getImageLoader() {
    if (this.imageLoader == null) {
      this.imageLoader = FinalBitmap.create(this.context);
    }
    return this.imageLoader;
  }

  private void loadImage(ImageView imageView, String avatarUrl) {
    // Decodes the logo once and reuses it as both the loading image and the failure image for
    // every avatar.
    if (this.placeholderBitmap == null) {
      this.placeholderBitmap = BitmapFactory.decodeResource(this.context
          .getResources(), R.drawable.kitchen_logo);
    }
    getImageLoader().display(imageView, avatarUrl, this.placeholderBitmap,
        this.placeholderBitmap);
  }

  @Override
  public int getCount() {
    int count = 0;
    // For example, with type part_of_evaluation, 8 items give 5 rows, 3 items give 3 and an empty
    // list gives 0; any other type shows all 8.
    if ("part_of_evaluation".equals(this.type)) {
      if (this.items.size() > 5) {
        count = 5;
      } else if (this.items.size() <= 5 && this.items.size() > 0) {
        count = this.items.size();
      }
    } else {
      count = this.items.size();
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    // getItem returns null for every position; getView reads row data straight from items.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A new row is inflated and gets its holder attached as the tag; a recycled row reuses the
    // holder stored in its tag.
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.evalution_item_layout_part,
          parent, false);
      holder = new ViewHolder(this, convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    GoodsCommentDto item = this.items.get(position);
    holder.content.setText(item.getContent() == null ? "" : item.getContent());
    holder.date.setText(DateUtils.formatDateWithPattern(
        item.getCreateTime() == null ? 0 : item.getCreateTime(), "yyyy-MM-dd"));
    if (item.getImg() != null) {
      loadImage(holder.headImg, item.getImg());
    } else {
      holder.headImg.setImageResource(R.drawable.kitchen_logo);
    }
    if (item.getUsername() != null) {
      holder.name.setText(item.getUsername());
    } else {
      holder.name.setText("新用户");
    }
    // Scores above 3 get the top badge; for example, a score of 4 shows 神作, while 3 or lower shows
    // 不错.
    if (item.getScore() > 3) {
      holder.level.setText("神作");
      holder.level.setBackgroundDrawable(context.getResources().getDrawable(
          R.drawable.evalution_sign));
    } else {
      holder.level.setText("不错");
      holder.level.setBackgroundDrawable(context.getResources().getDrawable(
          R.drawable.evalution_sign3));
    }
    return convertView;
  }

  public class ViewHolder {
    @Bind(R.id.headImg)
    ImageView headImg; // 头像

    @Bind(R.id.name)
    TextView name; // 名字

    @Bind(R.id.date)
    TextView date; // 日期

    @Bind(R.id.level)
    TextView level; // 等级

    @Bind(R.id.content)
    TextView content; // 评论内容

    final EvalListAdapter adapter;

    public ViewHolder(EvalListAdapter adapter, View view) {
      this.adapter = adapter;
      // ButterKnife.bind fills the annotated fields from the row view, so the view must contain
      // all five ids.
      ButterKnife.bind(this, view);
    }
  }
}
