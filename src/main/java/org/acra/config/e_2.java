package org.acra.config;

import org.jetbrains.annotations.NotNull;

/**
 * 配置块的生成器。
 */
public interface e_2 {
	/**
	 * May throw ACRAConfigurationException instead of returning, and never returns null.
	 */
	@NotNull
	d_2 build() throws ACRAConfigurationException;
}
