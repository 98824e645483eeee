// Replacement for afinal's request parameters (not served by any registry): a form, or multipart once a file is put.
package net.tsz.afinal.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

/**
 * Collects text fields and files, then builds the request body in getEntity: a UTF-8 URL-encoded
 * form when no file was put, otherwise a UTF-8 multipart body with each file sent as an octet
 * stream.
 */
public class AjaxParams {

	private final Map<String, String> urlParams = new ConcurrentHashMap<String, String>();
	private final Map<String, File> fileParams = new ConcurrentHashMap<String, File>();

	/** A null key or value is dropped; a later put of the same key replaces the earlier one. */
	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file) throws FileNotFoundException {
		if (!file.exists()) {
			throw new FileNotFoundException(file.getPath());
		}
		fileParams.put(key, file);
	}

	public HttpEntity getEntity() {
		if (fileParams.isEmpty()) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> e : urlParams.entrySet()) {
				pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
			}
			return new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8);
		}
		MultipartEntityBuilder builder = MultipartEntityBuilder.create().setCharset(StandardCharsets.UTF_8);
		ContentType text = ContentType.create("text/plain", StandardCharsets.UTF_8);
		for (Map.Entry<String, String> e : urlParams.entrySet()) {
			builder.addTextBody(e.getKey(), e.getValue(), text);
		}
		for (Map.Entry<String, File> e : fileParams.entrySet()) {
			builder.addBinaryBody(e.getKey(), e.getValue(), ContentType.APPLICATION_OCTET_STREAM, e.getValue().getName());
		}
		return builder.build();
	}
}
