/*
 * Copies every src entry into to, overwriting shared keys, and returns that same mutated map.
 */
package cn.melnemex.common.utils;

import java.util.LinkedHashMap;

public class PubUtil {

	public static LinkedHashMap<String, Integer> mergeList(LinkedHashMap<String, Integer> src,
			LinkedHashMap<String, Integer> to) {
		for (String key : src.keySet()) {
			to.put(key, src.get(key));
		}
		return to;
	}

}
