/*
 * Pairs a font file path with a weight, defaulting to weight 100.
 */
package com.obvibex.editor.common.baseui.model

data class TypefaceBean(val fontPath: String = "", val fontWeight: Int = 100)
