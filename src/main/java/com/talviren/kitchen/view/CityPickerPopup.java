/*
 * Lets the user pick a province, city and district on three linked wheels filled from the asset
 * city_data.xml. loadCityData parses that file once into name-keyed maps. initSelection then fills
 * the province wheel, matches the given names to indexes and cascades downward. updateCityWheel
 * reads the province wheel, refills the city wheel and calls updateAreaWheel, which reads the city
 * wheel and refills the district wheel, keeping selectedProvince, selectedCity and selectedArea in
 * step with the wheels. updateAreaWheel depends on the selectedProvince set by updateCityWheel, so
 * a province change must go through updateCityWheel; one caller-supplied change listener is
 * attached to all three wheels.
 */
package com.talviren.kitchen.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;

import com.talviren.kitchen.R;
import com.talviren.kitchen.ui.CityModel;
import com.talviren.kitchen.ui.CityXmlParser;
import com.talviren.kitchen.ui.DistrictModel;
import com.talviren.kitchen.ui.ProvinceModel;
import com.talviren.kitchen.widget.wheel.OnWheelChangedListener;
import com.talviren.kitchen.widget.wheel.WheelView;
import com.talviren.kitchen.widget.wheel.adapter.WheelArrayAdapter;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * 城市选择弹出窗
 *
 */
public class CityPickerPopup extends PopupWindow {
    private View contentView;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView areaWheel;
    private Button confirmButton;

    /**
     * Province names in file order; the province wheel's item index is an index into this array.
     */
    protected String[] provinces;
    /**
     * Province name to its city names in file order; keyed by name, so a repeated province keeps
     * the last one parsed.
     */
    protected Map<String, String[]> cityMap = new HashMap<String, String[]>();
    /**
     * City name to its district names; two provinces with a same-named city share one entry and
     * the last one parsed wins.
     */
    public Map<String, String[]> areaMap = new HashMap<String, String[]>();
    /**
     * District name to the zip code read from the file; same-named districts overwrite each other.
     */
    public Map<String, String> areaCodeMap = new HashMap<String, String>();
    /**
     * updateCityWheel sets selectedProvince and updateAreaWheel sets selectedCity and
     * selectedArea; selectedArea starts empty so it has a value before the first cascade.
     */
    public String selectedProvince;
    public String selectedCity;
    public String selectedArea = "";


    /**
     * Names that are not found fall back to the first entry at each level; pickClick handles the
     * confirm button and listener is added to every wheel.
     */
    public CityPickerPopup(Activity context, View.OnClickListener pickClick,
                           OnWheelChangedListener listener, String province, String city, String area) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.pos_zoon_popup, null);
        provinceWheel = (WheelView) contentView.findViewById(R.id.province);
        cityWheel = (WheelView) contentView.findViewById(R.id.city);
        areaWheel = (WheelView) contentView.findViewById(R.id.area);
        confirmButton = (Button) contentView.findViewById(R.id.confirm);

        final View pickView = contentView.findViewById(R.id.menu_pick);
        final View popupView = contentView.findViewById(R.id.popup);
        pickView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_enter));
        popupView.setOnClickListener(new DismissClearAnimationListener(this, pickView));

        provinceWheel.addChangingListener(listener);
        cityWheel.addChangingListener(listener);
        areaWheel.addChangingListener(listener);

        initSelection(context, province, city, area);

        confirmButton.setOnClickListener(new ClearAnimationDismissListener(this, pickView));
        confirmButton.setOnClickListener(pickClick);
        // 设置弹出窗的View
        setContentView(contentView);
        // 设置弹出窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗可获得焦点
        this.setFocusable(true);
        // 透明背景
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

    }

    /**
     * 初始化城市选择
     *
     * @param context  Activity
     * @param province 省
     * @param city     市
     * @param area     区
     */
    private void initSelection(Activity context, String province, String city, String area) {
        // Parsing comes first because the province array and the maps read below are filled there.
        loadCityData(context, province, city, area);

        provinceWheel.setViewAdapter(new WheelArrayAdapter<String>(context, provinces));

        // set visible item count
        provinceWheel.setVisibleItems(3);
        cityWheel.setVisibleItems(3);
        areaWheel.setVisibleItems(3);
        // 省份，未找到时选中第一项
        if (province != null) {
            // Exact-name scan: with provinces A, B, C and province B the index is 1, and an
            // unmatched name leaves 0.
            int provinceIndex = 0;
            for (int i = 0; i < provinces.length; i++) {
                String p = provinces[i];
                if (p.equals(province)) {
                    provinceIndex = i;
                    break;
                }
            }
            provinceWheel.setCurrentItem(provinceIndex);
        }

        // Refills the city wheel for the chosen province and resets it to 0, so the saved city
        // index has to be applied after this call.
        updateCityWheel(context);
        // Looked up by the given name; when that province was not found this is null and the city
        // wheel stays at 0.
        String[] cities = cityMap.get(province);
        if (cities != null) {
            int cityIndex = 0;
            for (int j = 0; j < cities.length; j++) {
                String c = cities[j];
                if (c.equals(city)) {
                    cityIndex = j;
                    break;
                }
            }
            cityWheel.setCurrentItem(cityIndex);
        }

        //区
        updateAreaWheel(context);
        // The district wheel was just refilled from the city now on the wheel, so this index
        // replaces the refill's 0 and selectedArea is updated to match.
        String[] areas = areaMap.get(city);
        if (areas != null) {
            int areaIndex = 0;
            for (int k = 0; k < areas.length; k++) {
                String areaName = areas[k];
                if (areaName.equals(area)) {
                    areaIndex = k;
                    break;
                }
            }
            areaWheel.setCurrentItem(areaIndex);
            selectedArea = areas[areaIndex];
        }


    }

    /**
     * 更新区域选择
     *
     * @param context Activity
     */
    public void updateAreaWheel(Activity context) {
        // Resolves the city through selectedProvince, so updateCityWheel must have run since the
        // province last changed.
        int pCurrent = cityWheel.getCurrentItem();
        selectedCity = cityMap.get(selectedProvince)[pCurrent];
        String[] areas = areaMap.get(selectedCity);

        // A city without districts gets one blank item, which makes selectedArea the empty string.
        if (areas == null) {
            areas = new String[]{""};
        }
        areaWheel.setViewAdapter(new WheelArrayAdapter<String>(context, areas));
        areaWheel.setCurrentItem(0);
        if (areas != null) {
            selectedArea = areas[0];
        }
    }

    /**
     * 加载城市数据
     */
    protected void loadCityData(Activity context, String province, String city, String area) {
        Log.d(getClass().getCanonicalName(), "个人资料设置，所在地 province=" + province + ",city=" + city + ",area=" + area);
        AssetManager asset = context.getAssets();

        try {
            // The SAX handler parses the whole file into province, city and district models before
            // any map is filled.
            InputStream input = asset.open("city_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            CityXmlParser xmlParser = new CityXmlParser();
            parser.parse(input, xmlParser /* defaultHandler */);
            input.close();

            // 获取解析出来的数据
            List<ProvinceModel> provinceList = xmlParser.getProvinces();
            provinces = new String[provinceList.size()];
// 遍历所有省的数据
            for (int i = 0; i < provinceList.size(); i++) {
                provinces[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
// 遍历省下面的所有市的数据
                for (int j = 0; j < cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
// 遍历市下面所有区/县的数据
                    for (int k = 0; k < districtList.size(); k++) {
// 区/县对于的邮编，保存到areaCodeMap
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        areaCodeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
// 市-区/县的数据，保存到areaMap
                    areaMap.put(cityNames[j], distrinctNameArray);
                }
// 省-市的数据，保存到cityMap
                cityMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            // Any exception or error, such as a missing asset or malformed XML, is printed and
            // swallowed, leaving whatever was filled before it.
            e.printStackTrace();

        }
    }

    /**
     * 更新城市选择
     *
     * @param context Activity
     */
    public void updateCityWheel(Activity context) {
        // The wheel index picks the province name, which then keys cityMap.
        int pCurrent = provinceWheel.getCurrentItem();
        selectedProvince = provinces[pCurrent];
        String[] cities = cityMap.get(selectedProvince);

        // A province without cities shows a single blank item.
        if (cities == null) {
            cities = new String[]{""};
        }
        cityWheel.setViewAdapter(new WheelArrayAdapter<String>(context, cities));
        cityWheel.setCurrentItem(0);
        updateAreaWheel(context);
    }

}
