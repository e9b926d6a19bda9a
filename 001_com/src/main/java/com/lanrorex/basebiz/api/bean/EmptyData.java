/*
 * Serializable type with no fields, carrying no state of its own.
 */
package com.lanrorex.basebiz.api.bean;

import java.io.Serializable;

public class EmptyData implements Serializable {
}
