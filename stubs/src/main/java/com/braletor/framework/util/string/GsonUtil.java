// Stand-in for the framework class GsonUtil: Gson that writes dates as epoch milliseconds.
package com.braletor.framework.util.string;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.Date;

public final class GsonUtil {

	private GsonUtil() {
	}

	public static Gson buildMilliSecondDateGson() {
		return new GsonBuilder()
				.registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
				.create();
	}
}
