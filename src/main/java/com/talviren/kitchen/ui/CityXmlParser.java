/*
 * Builds a province, city and district tree from SAX events. startElement creates a fresh model
 * for each province, city or district tag and names it from the tag's attributes; endElement
 * appends the finished model to its parent, or adds a province to the result list. The tags must
 * be nested in that order, and getProvinces holds the complete list only after parsing ends.
 */
package com.talviren.kitchen.ui;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class CityXmlParser extends DefaultHandler {
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
	}

	@Override
	public void endElement(String uri, String localName, String qName) {

		if (qName.equals("district")) {
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}

	}

	@Override
	public void startDocument() {
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {

		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			// Attributes are read by position, not name: index 0 is the name and, for districts,
			// index 1 is the zipcode, so attribute order in the XML matters.
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(attributes.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(attributes.getValue(0));
			currentDistrict.setZipcode(attributes.getValue(1));
		}

	}
}
