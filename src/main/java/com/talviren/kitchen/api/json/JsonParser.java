package com.talviren.kitchen.api.json;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 用Gson方式实现的json解析
 */
public class JsonParser<T> {

	Class<T> type;

	public JsonParser() {
	}

	public JsonParser(Class<T> clazz) {
		type = clazz;
	}

	/**
	 * Returns null instead of throwing when parsing fails. The target type is the one given to the
	 * constructor; the no-arg constructor leaves it null.
	 */
	@SuppressWarnings("unchecked")
	public T parse(String json) {
		T result = null;
		try {
			Type superClass = getClass().getGenericSuperclass();
			if (superClass instanceof ParameterizedType) {
				ParameterizedType parameterized = (ParameterizedType) superClass;
				Class<T> type = (Class<T>) parameterized.getActualTypeArguments()[0];
			}
			result = new Gson().fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

}
