package edu.welvivo.its.tp.cas.client.filter;

import java.io.IOException;
import java.util.UUID;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * STAND-IN for the CAS client filter, which signs the user in at the CAS server and is not rebuilt
 * here. A request with the parameter "user" is taken as a finished sign-in: the filter puts
 * CAS_FILTER_USER, CAS_FILTER_INSTITUTE (parameter "institute"), CAS_FILTER_DN (parameter "dn")
 * and a token string into the session, as the CAS client does; a parameter left out clears its
 * attribute. Other requests pass unchanged.
 */
public class CASFilter implements Filter {

	public void init(FilterConfig config) throws ServletException {
	}

	public void doFilter(ServletRequest request, ServletResponse response, FilterChain fc) throws IOException,
			ServletException {
		String user = request.getParameter("user");
		if (user != null) {
			HttpSession session = ((HttpServletRequest) request).getSession();
			session.setAttribute("CAS_FILTER_USER", user);
			session.setAttribute("CAS_FILTER_INSTITUTE", request.getParameter("institute"));
			session.setAttribute("CAS_FILTER_DN", request.getParameter("dn"));
			session.setAttribute("edu.welvivo.its.tp.cas.client.filter.tokenString", "ST-" + UUID.randomUUID());
		}
		fc.doFilter(request, response);
	}

	public void destroy() {
	}
}
