/*
 * The three states a Resource can report: finished with data, failed, or still in progress.
 */
package com.brivinia.tsoftpay.message;

public enum Status {

	SUCCESS,
	ERROR,
	LOADING;
}
