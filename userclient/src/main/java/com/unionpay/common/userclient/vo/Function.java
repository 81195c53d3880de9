/*
 * Serializable record of one function with string fields, plain accessors and no validation;
 * FunctionComparator orders these records by id, category and name.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;

/**
 * 
 * 
 * 类描述: 功能Bo
 */ 
public class Function implements Serializable{
	/**
	 * Fixed serialization version; changing it breaks reading instances serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;
	
	private String fucId;
	private String fucNm;
	/**
	 * Category, compared by FunctionComparator only when the ids are equal.
	 */
	private String fucCata;
	private String description;
	private String recUpdUsrId;
	private String recUpdTs;
	private String recCrtTs;
	public String getFucId() {
		return fucId;
	}
	public void setFucId(String fucId) {
		this.fucId = fucId;
	}
	public String getFucNm() {
		return fucNm;
	}
	public void setFucNm(String fucNm) {
		this.fucNm = fucNm;
	}
	public String getFucCata() {
		return fucCata;
	}
	public void setFucCata(String fucCata) {
		this.fucCata = fucCata;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getRecUpdUsrId() {
		return recUpdUsrId;
	}
	public void setRecUpdUsrId(String recUpdUsrId) {
		this.recUpdUsrId = recUpdUsrId;
	}
	/**
	 * Timestamps are strings kept in whatever format was set; nothing here parses or checks them.
	 */
	public String getRecUpdTs() {
		return recUpdTs;
	}
	public void setRecUpdTs(String recUpdTs) {
		this.recUpdTs = recUpdTs;
	}
	
	
	public String getRecCrtTs() {
		return recCrtTs;
	}
	public void setRecCrtTs(String recCrtTs) {
		this.recCrtTs = recCrtTs;
	}
	
	@Override
	public String toString(){
		// Writes all seven fields, one labelled line each in a fixed order; a field never set
		// prints as null.
		StringBuffer buffer = new StringBuffer();
		buffer.append("function id=" + this.getFucId() +"\n");
		buffer.append("function name=" + this.getFucNm() +"\n");
		buffer.append("function type=" + this.getFucCata() +"\n");
		buffer.append("function describe=" + this.getDescription() +"\n");
		buffer.append("modify user id=" + this.getRecUpdUsrId() +"\n");
		buffer.append("modify time=" + this.getRecUpdTs() +"\n");
		buffer.append("create time=" + this.getRecCrtTs() +"\n");
		return buffer.toString();
	}
}
