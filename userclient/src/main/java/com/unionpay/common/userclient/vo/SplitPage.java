/*
 * Carries one page of records together with its paging numbers. It only stores the values: it
 * derives no page count and does not check that records.size() stays within pageSize or that
 * currentPage fits totalCount.
 */
package com.unionpay.common.userclient.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述: 分页结果; one page of records with the total count.
 */
public class SplitPage<T> implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 本页记录 */
	private List<T> records;
	/** 当前页, from 1 */
	private int currentPage;
	/** 每页条数 */
	private int pageSize;
	/** 总条数 */
	private int totalCount;

	public List<T> getRecords() {
		return records;
	}

	/**
	 * The list is kept by reference, so later changes the caller makes to it show through
	 * getRecords.
	 */
	public void setRecords(List<T> records) {
		this.records = records;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
}
