/*
 * Checks three rules in isolation: how the certificate level decides between registered and
 * presented DNs, how context and URL exclusions match a request, and how the generator factory
 * reports a class it cannot load. Requests are dynamic proxies, so no servlet container is needed.
 */
package com.unionpay.common.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.unionpay.common.authorization.user.UserDetailGeneratorFactory;

import edu.welvivo.its.tp.cas.client.Util;

import java.lang.reflect.Proxy;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class AuthorizationRulesTest {

	private static HttpServletRequest request(final String contextPath, final String uri) {
		// Answers only the two methods the matchers call, and null for every other method.
		return (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, method, args) ->
					"getContextPath".equals(method.getName()) ? contextPath
							: "getRequestURI".equals(method.getName()) ? uri : null);
	}

	@Test
	public void certificateLevels() {
		// A blank level is the default, and a null registered DN counts as unregistered, so this
		// passes even with an empty client DN.
		assertTrue(CertificateAuthUtil.authUserCertification("", null, ""));
		assertTrue(CertificateAuthUtil.authUserCertification(null, "CN=a", "CN=a"));
		// The level is trimmed to "1", which is not FORCE_CERT, so a registered DN that differs
		// fails.
		assertFalse(CertificateAuthUtil.authUserCertification(" 1 ", "CN=a", "CN=b"));
		// Under FORCE_CERT an empty registered DN fails even when the client's DN is empty too.
		assertFalse(CertificateAuthUtil.authUserCertification("2", "", ""));
		assertFalse(CertificateAuthUtil.authUserCertification(" 2", "CN=a", "CN=b"));
		assertTrue(CertificateAuthUtil.authUserCertification("2", "CN=a", "CN=a"));
	}

	@Test
	public void exclusionsMatchContextsAndUrls() {
		assertTrue(Util.isExcluedContext(request("/static", "/static/a.css"), Collections.singletonMap("static", 1)));
		assertFalse(Util.isExcluedContext(request("/app", "/app/"), Collections.singletonMap("static", 1)));
		// The root context has the context path "", which matches the key "".
		assertTrue(Util.isExcluedContext(request("", "/"), Collections.singletonMap("", 1)));

		HttpServletRequest req = request("/app", "/app/public/logo.png");
		// The URI less "/app" is "/public/logo.png"; after the split and trim, the second entry's
		// prefix "/public/" matches it.
		assertTrue(Util.isMatchUrl(req, "/login.html, /public/*"));
		assertTrue(Util.isMatchUrl(req, "/public/logo.png"));
		assertFalse(Util.isMatchUrl(req, "/public"));
		// The entry is compared with the path after the context path is cut off, so an entry that
		// repeats "/app" never matches.
		assertFalse(Util.isMatchUrl(req, "/app/public/*"));
		assertFalse(Util.isMatchUrl(req, " "));
		assertFalse(Util.isMatchUrl(req, null));
	}

	@Test
	public void factoryNamesTheClassItCannotCreate() {
		try {
			// Class.forName fails, and the factory wraps that failure with the class name in the
			// message.
			UserDetailGeneratorFactory.getInstance().getUserDetailGenerator("com.example.NoSuchGenerator");
			fail("an unknown class must be refused");
		} catch (IllegalStateException e) {
			assertTrue(e.getMessage().contains("com.example.NoSuchGenerator"));
		}
	}
}
