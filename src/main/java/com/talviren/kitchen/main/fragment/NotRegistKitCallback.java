/*
 * Loads content for KitchenUnloginFragment. On success it appends the returned banners to the
 * fragment's banner list and shows their image urls in the gallery with no tap handler. When the
 * response has a word entry with content, it trims that text, passes it through the fragment's
 * wrapText and sets the result on the description view. Failures appear as an error toast with the
 * response message.
 */
package com.talviren.kitchen.main.fragment;

import android.util.Log;
import android.widget.ImageView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.NotRegistKitResponse;
import com.talviren.kitchen.util.ToastUtil;

class NotRegistKitCallback extends BaseApiCallback<NotRegistKitResponse> {
    final KitchenUnloginFragment fragment;

    public NotRegistKitCallback(KitchenUnloginFragment fragment) {
        super(fragment.getContext(), NotRegistKitResponse.class);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object context, NotRegistKitResponse resp) {
        // The log line only reads the content when both the word entry and its content are
        // non-null, so a missing entry logs null.
        Log.d(getClass().getCanonicalName(), "获取图文广告成功：resp=" + (resp.getWordDto() != null && resp.getWordDto().getContent() != null ? resp.getWordDto().getContent().trim() : null));
        if (resp.getUnregistList() != null && resp.getUnregistList().size() > 0) {
            // Banners are appended without clearing, so each success adds to what earlier
            // responses loaded, and the url array covers the whole accumulated list.
            fragment.banners.addAll(resp.getUnregistList());
            String[] urls = new String[fragment.banners.size()];
            for (int index = 0; index < fragment.banners.size(); index++) {
                urls[index] = fragment.banners.get(index).getUrl();
            }
            if (urls == null || urls.length <= 0) {
                urls = null;
            }
            fragment.galleryview.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
            fragment.galleryview.showImages(fragment.getContext(), urls, fragment.dotImageIds, 2000, fragment.dotLayout, R.drawable.dot_background, R.drawable.dot_alpha_background, null, null);
        }
        if (resp.getWordDto() != null && resp.getWordDto().getContent() != null) {
            String text = resp.getWordDto().getContent().trim();
            String charSequence = fragment.wrapText(text);
            fragment.mDescribe.setText(charSequence);
        }
    }

    @Override
    public void onFailure(Object context, NotRegistKitResponse resp) {
        ToastUtil.showError(fragment.getContext(), resp.getReMsg());
    }
}
