/*
 * Checked exception that carries only a detail message for callers.
 */
package com;

public class AppException extends Exception {

	public AppException(String detailMessage) {
		super(detailMessage);
	}
}
