/*
 * Generic holder that groups items of one type under a single title.
 */
package com.ey.model.feature.langSelection

data class Section<ItemType>(val title: String, val items: List<ItemType>)
