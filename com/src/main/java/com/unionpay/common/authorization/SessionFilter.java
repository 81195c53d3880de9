/*
 * Lets a request through only once a user detail for its session has been built and its
 * certificate checked, relying on a CAS step having put the user id and institute into the
 * session. init chooses the generator class, the excluded contexts and the SSO properties file,
 * and initialises the client config while AuthConfiguration.INIT is false. doFilter skips excluded
 * contexts and URLs, then reads the sub-system id, certificate level and error page from that
 * file. On the first request of a session it builds the detail, checks the certificate and caches
 * the detail under USERDETAIL_KEY. Later requests in that session go straight down the chain.
 */
package com.unionpay.common.authorization;

import com.unionpay.common.authorization.user.UserDetail;
import com.unionpay.common.authorization.user.UserDetailConstant;
import com.unionpay.common.authorization.user.UserDetailGeneratorFactory;
import com.unionpay.common.log.Logger;
import com.unionpay.common.userclient.AuthConfiguration;
import com.unionpay.common.userclient.util.UserClientConfig;
import com.unionpay.common.util.PropertyUtil;
import com.unionpay.common.util.StringUtil;

import edu.welvivo.its.tp.cas.client.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class SessionFilter implements Filter {

    private static final Logger log = Logger.getLogger(SessionFilter.class);
    public static final String DEFAULT_USERDETAIL_GENERATOR_IMPL_CLASS_NAME = "com.unionpay.common.userclient.UserDetailGeneratorImpl";
    public static final String CAS_FILTER_TOKENSTRING = "edu.welvivo.its.tp.cas.client.filter.tokenString";
    public static final String CAS_FILTER_USER = "CAS_FILTER_USER";
    public static final String CAS_FILTER_INSTITUTE = "CAS_FILTER_INSTITUTE";
    public static final String CAS_FILTER_DN = "CAS_FILTER_DN";
    /**
     * Passed to UserDetailGeneratorFactory on each build; a non-empty init parameter in web.xml
     * replaces the default.
     */
    private String UserDetailGeneratorImplClassName = DEFAULT_USERDETAIL_GENERATOR_IMPL_CLASS_NAME;
    /**
     * Filled with each configured context name as a key with value 1, then handed to
     * Util.isExcluedContext.
     */
    private Map excludeContextMap = new HashMap();
    /**
     * Set once in init and used as the file for every property lookup in doFilter.
     */
    private String configFile = "";

    public void init(FilterConfig config) throws ServletException {
	String implStr = config.getInitParameter(UserDetailConstant.USERDETAIL_GENERATOR_IMPL_INIT_PARAM);
	if (implStr != null && !"".equals(implStr)) {
	    this.UserDetailGeneratorImplClassName = implStr;
	    if (log.isDebugEnabled()) {
		log.debug("web.xml中配置的UserDetailGeneratorImplClassName为:" + implStr);
	    }
	}
	String excludeContext = config.getInitParameter(UserDetailConstant.EXCLUDE_CONTEXT);
	if (excludeContext != null && !"".equals(excludeContext.trim())) {
	    // The split does not trim, so "a, b" stores " b" with its leading space.
	    String[] contexts = excludeContext.split(",");
	    for (int i = 0; i < contexts.length; ++i) {
		excludeContextMap.put(contexts[i], 1);
	    }
	}

	String ssoFile = config.getInitParameter(UserDetailConstant.SSO_CONFIG);
	String contextPath = config.getServletContext().getContextPath();
	// A root context gives ssoClient.properties; a context path "/portal" drops the slash and
	// gives "portal.properties".
	if (StringUtil.trim(contextPath).equals(""))
	    this.configFile = "ssoClient.properties";
	else {
	    this.configFile = (contextPath.substring(1) + ".properties");
	}
	// A non-blank sso.config init parameter replaces either derived name.
	if (!StringUtil.isBlank(ssoFile)) {
	    this.configFile = ssoFile;
	}
	if (!AuthConfiguration.INIT)
	    UserClientConfig.init(this.configFile);
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc) throws IOException,
	    ServletException {
	if ((request instanceof HttpServletRequest) && (response instanceof HttpServletResponse)) {
	    // Excluded contexts skip all session and certificate work.
	    if (Util.isExcluedContext((HttpServletRequest) request, this.excludeContextMap)) {
		fc.doFilter(request, response);
		return;
	    }
	    // The exclude pattern is read again from the properties file on every request.
	    String excludeUrl = PropertyUtil.getInstance().getValueByDefaultFileKey(this.configFile,
		    SecurityClientConstant.excludeUrl);
	    if (Util.isMatchUrl((HttpServletRequest) request, excludeUrl)) {
		fc.doFilter(request, response);
		return;
	    }

	    HttpServletRequest req = (HttpServletRequest) request;
	    HttpServletResponse resp = (HttpServletResponse) response;
	    // getSession() creates a session when none exists, and a new session lacks the CAS
	    // attributes, so the checks below throw.
	    HttpSession session = req.getSession();
	    Object cachedUserDetail = session.getAttribute(UserDetailConstant.USERDETAIL_KEY);
	    Object userIdObj = null;
	    Object instituteObj = null;
	    // A missing CAS user or institute fails the request with IllegalArgumentException rather
	    // than a redirect.
	    if ((userIdObj = session.getAttribute(CAS_FILTER_USER)) == null) {
		throw new IllegalArgumentException("session中无CAS_FILTER_USER值");
	    }
	    if ((instituteObj = session.getAttribute(CAS_FILTER_INSTITUTE)) == null) {
		throw new IllegalArgumentException("session中无CAS_FILTER_INSTITUTE值");
	    }
	    String userId = userIdObj.toString();
	    String institute = instituteObj.toString();

	    String sysIdStr = null;
	    String certLevelKey = null;
	    String certErrorPageUrl = null;
	    try {
		sysIdStr = PropertyUtil.getInstance().getValueByDefaultFileKey(this.configFile,
			SecurityClientConstant.SysIdStr);
		certLevelKey = PropertyUtil.getInstance().getValueByDefaultFileKey(this.configFile,
			SecurityClientConstant.CERT_LEVEL);
		certErrorPageUrl = PropertyUtil.getInstance().getValueByDefaultFileKey(this.configFile,
			SecurityClientConstant.CERT_ERROR_PAGE_URL);
	    } catch (Exception e) {
		// Any failure among the three lookups is reported with this single message.
		throw new IllegalArgumentException("SysIdStr is NOT found in " + this.configFile, e);
	    }

	    // A blank sub-system id is only logged, and processing goes on with it.
	    if (StringUtil.isBlank(sysIdStr)) {
		log.error("[子系统ID]未配置！请检查SSO配置文件");
	    }

	    // A blank level is only warned about and is still passed unchanged to
	    // authUserCertification.
	    if (StringUtil.isBlank(certLevelKey)) {
		log.warn("未配置证书校验类型，系统默认校验类型为：1");
	    } else if (CertificateLevel.FORCE_CERT.getValue().equals(StringUtil.trim(certLevelKey))) {
		// Forced certificate checking without an error page is only logged; a failed check would
		// then redirect to the bare context path.
		if (StringUtil.isBlank(certErrorPageUrl)) {
		    log.error("证书校验类型为强制需要证书校验，但是没有配置校验失败后的跳转登录页面！请检查配置文件的key->"
			    + SecurityClientConstant.CERT_ERROR_PAGE_URL);
		}
	    }

	    // The generator runs only while the session holds no cached detail, so the certificate
	    // check happens once per session.
	    if (cachedUserDetail == null) {
		UserDetail userDetail = UserDetailGeneratorFactory.getInstance()
			.getUserDetailGenerator(this.UserDetailGeneratorImplClassName)
			.generate(this.configFile, userId, institute, sysIdStr);
		// A blank user id marks a failed lookup, because the generator nulls it when its query
		// throws.
		if (!StringUtil.isBlank(userDetail.getUserInfo().getUserID())) {
		    String serverCert = userDetail.getUserInfo().getCertificateDN();
		    String clientCert = "";
		    // Without a DN in the session, the client certificate is compared as an empty string.
		    Object dn = session.getAttribute(CAS_FILTER_DN);
		    if (dn != null) {
			clientCert = dn.toString().trim();
		    }
		    boolean authPass = CertificateAuthUtil.authUserCertification(certLevelKey, serverCert, clientCert);
		    if (!authPass) {
			log.warn("用户[" + userId + "]证书登录不成功！");
			// Nothing is cached on failure, so the next request from this session repeats the
			// lookup and the check.
			resp.sendRedirect(req.getContextPath() + certErrorPageUrl);
			return;
		    } else {
			session.setAttribute(UserDetailConstant.USERDETAIL_KEY, userDetail);
		    }
		} else {
		    log.error("用户信息未获取到，请检查配置及与sso通信");
		    // The session is left without a cached detail, so a later request tries the lookup
		    // again.
		    resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		    return;
		}
	    }
	    fc.doFilter(request, response);
	    return;
	}
	// Reached only when the request or the response is not an HTTP one.
	throw new ServletException("SessionFilter protects only HTTP resources");
    }

    public void destroy() {
    }
}
