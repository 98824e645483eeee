/*
 * Result hooks; BaseApiCallback passes the raw reply text as tag.
 */
package com.talviren.kitchen.api;

public interface ResponseListener<T> {

	void onSuccess(Object tag, T resp);

	void onFailure(Object tag, T resp);
}
