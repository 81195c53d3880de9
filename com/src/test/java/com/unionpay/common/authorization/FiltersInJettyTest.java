/*
 * Starts a Jetty server on a free port with four contexts and drives them over real HTTP. Each
 * context chains CASFilter and SessionFilter on every request, with PauseFilter and LogoutFilter
 * also on /logout, before ShowServlet. The tests sign in by adding user, institute and, for DN
 * checks, dn query parameters, then resend the returned session cookie. The server and its port
 * are shared by every test, and the PauseFilter latches are static.
 */
package com.unionpay.common.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.unionpay.common.authorization.user.UserDetail;
import com.unionpay.common.authorization.user.UserDetailConstant;

import edu.welvivo.its.tp.cas.client.filter.CASFilter;
import edu.welvivo.its.tp.cas.client.filter.LogoutFilter;
import edu.welvivo.its.tp.cas.util.SecureHash64Util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SessionFilter and LogoutFilter as a web application joins them, behind the CAS sign-in
 * stand-in of stubs/, with the SSO server stand-in behind UserInfoUtil.
 */
public class FiltersInJettyTest {

	private static Server server;
	/**
	 * The port the connector actually bound, read after start, because the server is built with
	 * port 0.
	 */
	private static int port;

	/** Shows the cached user detail's user id and identity, or that there is no session. */
	public static class ShowServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
			// getSession(false) never creates a session, so "no session" proves that no earlier
			// filter made one.
			HttpSession session = req.getSession(false);
			UserDetail detail = session == null ? null : (UserDetail) session.getAttribute(UserDetailConstant.USERDETAIL_KEY);
			// The identity hash tells whether two requests got the same cached object rather than
			// an equal one rebuilt.
			resp.getWriter().print(session == null ? "no session"
					: detail.getUserInfo().getUserID() + "#" + System.identityHashCode(detail));
		}
	}

	/** Holds a request that has the parameter pause in getServerPort until the test releases it. */
	public static class PauseFilter implements Filter {
		/**
		 * Counted down once the held request reaches getServerPort, so the test knows it is
		 * waiting there.
		 */
		static final CountDownLatch paused = new CountDownLatch(1);
		/**
		 * Each latch has a count of one and is never reset, so only one request per run can be
		 * held this way.
		 */
		static final CountDownLatch release = new CountDownLatch(1);

		public void init(FilterConfig config) {
		}

		public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
				throws IOException, ServletException {
			// Only a request with the pause parameter is wrapped, so every other request passes
			// through unchanged.
			chain.doFilter(req.getParameter("pause") == null ? req : new HttpServletRequestWrapper((HttpServletRequest) req) {
				@Override
				public int getServerPort() {
					paused.countDown();
					try {
						// The ten-second timeout keeps a failing test from hanging; once it runs
						// out the request goes on.
						release.await(10, TimeUnit.SECONDS);
					} catch (InterruptedException e) {
						throw new IllegalStateException(e);
					}
					return super.getServerPort();
				}
			}, resp);
		}

		public void destroy() {
		}
	}

	private static ServletContextHandler context(String path, String ssoConfig, String excludeContext) {
		// SESSIONS turns on session support, which SessionFilter and ShowServlet need.
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		context.setContextPath(path);
		EnumSet<DispatcherType> request = EnumSet.of(DispatcherType.REQUEST);
		// Filters run in the order they are added, so the sign-in data is in place before
		// SessionFilter reads it.
		context.addFilter(CASFilter.class, "/*", request);
		FilterHolder session = context.addFilter(SessionFilter.class, "/*", request);
		// With null the init parameter stays unset, so SessionFilter uses its own default.
		if (ssoConfig != null) {
			session.setInitParameter(UserDetailConstant.SSO_CONFIG, ssoConfig);
		}
		if (excludeContext != null) {
			session.setInitParameter(UserDetailConstant.EXCLUDE_CONTEXT, excludeContext);
		}
		// PauseFilter is added before LogoutFilter, so the wrapped request is the one LogoutFilter
		// sees.
		context.addFilter(PauseFilter.class, "/logout", request);
		context.addFilter(LogoutFilter.class, "/logout", request);
		context.addServlet(ShowServlet.class, "/*");
		return context;
	}

	@BeforeClass
	public static void start() throws Exception {
		server = new Server(0);
		// Jetty routes each request to the context with the longest matching path, so "/force/..."
		// reaches "/force" and not the root context.
		server.setHandler(new ContextHandlerCollection(context("/", null, null), context("/force", null, null),
				context("/bank", "force.properties", null), context("/static", null, "static,other")));
		server.start();
		port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	static class Response {
		int status;
		String location;
		String cookie;
		String body;
	}

	private static Response get(String host, String path, String cookie) throws IOException {
		HttpURLConnection http = (HttpURLConnection) new URL("http://" + host + ":" + port + path).openConnection();
		// Redirects are not followed, so a test can check the 302 status and its Location.
		http.setInstanceFollowRedirects(false);
		if (cookie != null) {
			http.setRequestProperty("Cookie", cookie);
		}
		Response response = new Response();
		response.status = http.getResponseCode();
		response.location = http.getHeaderField("Location");
		String setCookie = http.getHeaderField("Set-Cookie");
		// Keeps only the name=value part of Set-Cookie, which is what the Cookie request header
		// takes back.
		response.cookie = setCookie == null ? null : setCookie.split(";")[0];
		// getInputStream throws for an error status, so 4xx and 5xx bodies are read from the error
		// stream.
		InputStream in = response.status < 400 ? http.getInputStream() : http.getErrorStream();
		// The "\\A" delimiter makes the whole body one token; an empty body has no token, which
		// gives "".
		Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
		response.body = scanner.hasNext() ? scanner.next() : "";
		in.close();
		return response;
	}

	private static Response get(String path, String cookie) throws IOException {
		return get("localhost", path, cookie);
	}

	@Test
	public void theFirstRequestCachesTheUserDetailAndLaterOnesReuseIt() throws Exception {
		Response first = get("/?user=bob&institute=0812345678", null);
		assertEquals(200, first.status);
		assertTrue(first.body.startsWith("bob#"));
		// The second request has no sign-in parameters, so an equal body means that the session's
		// detail was reused.
		assertEquals(first.body, get("/", first.cookie).body);
	}

	@Test
	public void aMissingCasAttributeOrAnUnknownUserFails() throws Exception {
		Response noInstitute = get("/?user=bob", null);
		assertEquals(500, noInstitute.status);
		assertTrue(noInstitute.body.contains("CAS_FILTER_INSTITUTE"));
		// A request with no parameters at all fails, and the message names CAS_FILTER_USER.
		assertTrue(get("/", null).body.contains("CAS_FILTER_USER"));
		Response unknown = get("/?user=nobody&institute=0812345678", null);
		assertEquals(500, unknown.status);
		// An unknown user passes the sign-in checks but fails the lookup, so the error does not
		// name a CAS attribute.
		assertTrue(!unknown.body.contains("CAS_FILTER"));
	}

	@Test
	public void aForcedCertificateLevelRedirectsAnotherDN() throws Exception {
		// The dn parameter is URL-encoded "CN=mallory"; under the forced level it differs from the
		// registered DN, so the user is sent to certError.html in that context.
		Response wrongDn = get("/force/?user=alice&institute=0812345678&dn=CN%3Dmallory", null);
		assertEquals(302, wrongDn.status);
		assertTrue(wrongDn.location.endsWith("/force/certError.html"));
		// "/bank" gets the forced level from force.properties, and this request presents no DN, so
		// it is redirected.
		assertEquals(302, get("/bank/?user=bob&institute=0812345678", null).status);
		assertEquals(200, get("/force/?user=alice&institute=0812345678&dn=CN%3Dalice%2COU%3DHead%20Office", null).status);
		// The root context keeps the default level, so the same user passes there without a DN.
		assertEquals(200, get("/?user=bob&institute=0812345678", null).status);
	}

	@Test
	public void excludedContextsAndUrlsPassWithoutASession() throws Exception {
		Response context = get("/static/app.css", null);
		assertEquals("no session", context.body);
		// No Set-Cookie shows that an excluded context never gets a session.
		assertNull(context.cookie);
		assertEquals("no session", get("/public/logo.png", null).body);
	}

	@Test
	public void logoutInvalidatesTheSessionAndRedirectsToTheSsoServer() throws Exception {
		String cookie = get("/?user=bob&institute=0812345678", null).cookie;
		Response logout = get("/logout", cookie);
		assertEquals(302, logout.status);
		String service = "http://localhost:" + port;
		// The service is the scheme, host and port, URL-encoded, and the flag is the digest of
		// that unencoded service.
		assertEquals("http://sso.example.com/sso/logout?service=http%3A%2F%2Flocalhost%3A" + port + "&flag="
				+ SecureHash64Util.obfusecate(service), logout.location);
		// After logout the old cookie no longer carries a user, so the request fails like one with
		// no sign-in.
		assertTrue(get("/", cookie).body.contains("CAS_FILTER_USER"));

		String byServerName = get("127.0.0.1", "/logout", null).location;
		assertNotNull(byServerName);
		assertTrue(byServerName.startsWith("http://sso-local.example.com/sso/logout?service=http%3A%2F%2F127.0.0.1%3A"));
	}

	@Test
	public void twoLogoutsAtOnceEachRedirectWithTheirOwnService() throws Exception {
		FutureTask<Response> paused = new FutureTask<Response>(new Callable<Response>() {
			public Response call() throws IOException {
				return get("/logout?pause", null);
			}
		});
		new Thread(paused).start();
		// Waits until the paused request is held inside getServerPort before the second logout
		// starts.
		assertTrue(PauseFilter.paused.await(10, TimeUnit.SECONDS));
		assertTrue(get("127.0.0.1", "/logout", null).location.contains("%2F%2F127.0.0.1%3A"));
		PauseFilter.release.countDown();
		// The held logout still redirects with its own host, so the two requests share no service
		// URL.
		assertTrue(paused.get().location.contains("%2F%2Flocalhost%3A"));
	}
}
