/*
 * Servlet filter that ends a single sign-on session. On each HTTP request it invalidates the local
 * session when that session carries the token attribute, then redirects the browser to an SSO
 * logout URL. The logout base URL is chosen per request from a properties file fixed in init: a
 * key equal to the server name wins over the defaultSSOUrl key, which wins over the filter's init
 * parameter. The redirect carries this application's encoded base URL as service and a hashed form
 * of it as flag. Non-HTTP requests are rejected, and the chain is never continued.
 */
package edu.welvivo.its.tp.cas.client.filter;

import com.unionpay.common.util.PropertyUtil;
import com.unionpay.common.util.StringUtil;

import edu.welvivo.its.tp.cas.util.SecureHash64Util;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class LogoutFilter implements Filter {
	
	public static final String CAS_FILTER_TOKENSTRING = "edu.welvivo.its.tp.cas.client.filter.tokenString";
	
	public static final String defaultSSOUrl = "defaultSSOUrl"; 
	
	private String defaultCasLogout;

	private String configFile = "";


	public void init(FilterConfig config) throws ServletException {
		defaultCasLogout = config.getInitParameter("edu.welvivo.its.tp.cas.client.filter.logoutUrl");

		String ssoFile = config.getInitParameter("sso.config");
		
		String contextPath = config.getServletContext().getContextPath();
		// The properties file name comes from the context path: an empty path gives
		// ssoClient.properties, and "/shop" gives shop.properties. A non-blank sso.config init
		// parameter replaces either name.
		if (StringUtil.trim(contextPath).equals("")) {
			configFile = "ssoClient.properties";
		} else {
			configFile = contextPath.substring(1) + ".properties";
		}
		
		if (!StringUtil.isBlank(ssoFile)) {
			configFile = ssoFile;
		}
	}
	
	public void doFilter(
		ServletRequest request, ServletResponse response, FilterChain fc)
		throws ServletException, IOException {
		
		if (request instanceof HttpServletRequest && response instanceof HttpServletResponse) {
			HttpSession session = ((HttpServletRequest) request).getSession();
			
			String casLogout = null;
			
			String logoutUrl = null;
			try {
				logoutUrl = PropertyUtil.getInstance().getValueByDefaultFileKey(configFile, defaultSSOUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (logoutUrl != null) {
				// This assigns the shared field, so once defaultSSOUrl is found, the
				// init-parameter value is replaced for this request and all later ones.
				defaultCasLogout = logoutUrl + "/sso/logout";
			}
			
			// a server-specific SSO url overrides the default one
			String definedSSOUrl = null;
			try {
				definedSSOUrl = PropertyUtil.getInstance().getValueByDefaultFileKey(configFile, ((HttpServletRequest) request).getServerName());
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (definedSSOUrl != null) {
				casLogout = definedSSOUrl + "/sso/logout";
				
				System.out.println("Find sso url with server \" " + ((HttpServletRequest) request).getServerName() 
						+ " \" in " + configFile + " . Use defined SSO url : " + casLogout);
			} else {
				casLogout = defaultCasLogout;
			}
				
			if (session != null && session.getAttribute(CAS_FILTER_TOKENSTRING) != null) {
				session.invalidate();
			}

			String originalService = this.getService((HttpServletRequest)request);
			String serviceEncrypted = null;
			try {
				// The flag is hashed from the decoded URL, while the service parameter keeps the
				// encoded form. If decoding or hashing throws, serviceEncrypted stays null and the
				// redirect carries the text "null" as flag.
				String service = URLDecoder.decode(originalService);
				serviceEncrypted = SecureHash64Util.obfusecate(service);
			} catch (Exception e) {
				e.printStackTrace();
			} 

			String targetUrl = casLogout + "?service=" + originalService 
								+ "&flag=" + serviceEncrypted;
			((HttpServletResponse)response).sendRedirect(targetUrl);
			
			return;
		}else{
			throw new ServletException("CASFilter protects only HTTP resources");
		}
	
	
	}
	public void destroy() {
		
	}
	
	private String getService(HttpServletRequest request)
		throws ServletException {

		// URL-encoded base URL of this application, sent to SSO as the service
		String casWelcomeUrl = null;
				
		String casServerName = null;		
		
		int port = request.getServerPort();
		// Ports 80 and 443 are left out whatever the scheme. For example, host a.b on port 8080
		// gives "a.b:8080".
		if (port == 80 || port == 443) {
			casServerName = request.getServerName();
		} else {
			casServerName = request.getServerName() + ":" +
				request.getServerPort();
		}

		if (casServerName == null && casWelcomeUrl == null)
			throw new ServletException(
				"need one of the following configuration parameters: " +
					"edu.welvivo.its.tp.cas.client.filter.welcomeUrl or " +
					"edu.welvivo.its.tp.cas.client.filter.serverName");

		// builds scheme://server[:port]/contextPath and URL-encodes it
		if (casWelcomeUrl == null) {
			StringBuffer sb = new StringBuffer();
			if (request.isSecure()) {
				sb.append("https://");
			} else {
				sb.append("http://");	
			}
			sb.append(casServerName);
			sb.append(request.getContextPath());
			casWelcomeUrl = URLEncoder.encode(sb.toString());
		}

		return casWelcomeUrl;
	
	}

	
}
