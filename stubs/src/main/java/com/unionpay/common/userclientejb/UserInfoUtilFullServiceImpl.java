package com.unionpay.common.userclientejb;

/**
 * STAND-IN for the remote-EJB client of the SSO user and privilege server, which is not rebuilt
 * here: it answers as the Magpie stand-in does, from the same in-memory directory.
 */
public class UserInfoUtilFullServiceImpl extends com.unionpay.common.userclientmagpie.UserInfoUtilFullServiceImpl {
}
