/*
 * A Serializable configuration block that reports whether it is enabled.
 */
package org.acra.config;

import java.io.Serializable;

/**
 * 可序列化的配置块，可被启用或禁用。
 */
public interface d_2 extends Serializable {
	boolean enabled();
}
