/*
 * Serializable root for the model beans, with a fixed serialVersionUID.
 */
package com.melladex.ydlife.model;

import java.io.Serializable;

public class BaseBean implements Serializable {
	private static final long serialVersionUID = 59231L;

}
