package edu.welvivo.its.tp.cas.client;

import com.unionpay.common.util.StringUtil;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Request matching for the filters' exclusions.
 */
public class Util {

	/**
	 * True when the request's context path, without its leading "/", is a key of the map.
	 */
	public static boolean isExcluedContext(HttpServletRequest request, Map excludeContextMap) {
		String context = request.getContextPath();
		if (context.startsWith("/")) {
			context = context.substring(1);
		}
		return excludeContextMap.containsKey(context);
	}

	/**
	 * excludeUrl is a comma-separated list. An entry matches the request URI less the context path
	 * when equal to it, or as a prefix when the entry ends in "*". A blank list matches nothing.
	 */
	public static boolean isMatchUrl(HttpServletRequest request, String excludeUrl) {
		if (StringUtil.isBlank(excludeUrl)) {
			return false;
		}
		String path = request.getRequestURI().substring(request.getContextPath().length());
		for (String entry : excludeUrl.split(",")) {
			entry = entry.trim();
			if (entry.endsWith("*") ? path.startsWith(entry.substring(0, entry.length() - 1)) : path.equals(entry)) {
				return true;
			}
		}
		return false;
	}
}
