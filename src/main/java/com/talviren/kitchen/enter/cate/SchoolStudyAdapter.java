/*
 * List adapter for the study rows. It reads straight from the static CateSchoolActivity.studyList
 * and leaves all row drawing to activity.updateItem with a holder reused across recycled views.
 */
package com.talviren.kitchen.enter.cate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.dto.GoodsStudyDto;
import com.talviren.kitchen.R;

public class SchoolStudyAdapter extends BaseAdapter {

    final CateSchoolActivity activity;

    private LayoutInflater inflater;

    public SchoolStudyAdapter(CateSchoolActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public GoodsStudyDto getStudy(int position) {
        return CateSchoolActivity.studyList.get(position);
    }

    @Override
    public int getCount() {
        // One row more than the list holds: three entries give a count of 4 and a null list gives
        // 1, so updateItem also gets the position equal to the list size.
        return CateSchoolActivity.studyList == null ? 1 : CateSchoolActivity.studyList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getStudy(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CateSchoolActivity$ViewHolder holder;
        // A holder is built once per inflated view and kept in its tag, so recycled views reuse it
        // instead of building a new one.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cate_school, parent, false);
            holder = new CateSchoolActivity$ViewHolder(activity, convertView);
            convertView.setTag(holder);
        } else {
            holder = (CateSchoolActivity$ViewHolder) convertView.getTag();
        }
        activity.updateItem(position, holder);
        return convertView;
    }

}
