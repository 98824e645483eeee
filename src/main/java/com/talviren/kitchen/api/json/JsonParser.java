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
	 * constructor; with the no-arg constructor it is read from a typed subclass's type argument.
	 */
	@SuppressWarnings("unchecked")
	public T parse(String json) {
		T result = null;
		try {
			Type superClass = getClass().getGenericSuperclass();
			if (type == null && superClass instanceof ParameterizedType) {
				ParameterizedType parameterized = (ParameterizedType) superClass;
				type = (Class<T>) parameterized.getActualTypeArguments()[0];
			}
			result = new Gson().fromJson(json, type);
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}

		return result;
	}

}
