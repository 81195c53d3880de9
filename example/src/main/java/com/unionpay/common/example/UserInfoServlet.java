/*
 * A servlet that prints the UserInfo that SessionFilter cached in the session; it relies on that
 * filter having run before it.
 */
package com.unionpay.common.example;

import com.unionpay.common.authorization.user.UserDetail;
import com.unionpay.common.authorization.user.UserDetailConstant;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Shows the UserInfo that SessionFilter cached in the session.
 */
public class UserInfoServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		UserDetail detail = (UserDetail) req.getSession().getAttribute(UserDetailConstant.USERDETAIL_KEY);
		// The content type and charset are set before getWriter, so the writer encodes in UTF-8.
		resp.setContentType("text/plain;charset=UTF-8");
		// Prints what UserInfo's toString gives.
		resp.getWriter().print(detail.getUserInfo());
	}
}
