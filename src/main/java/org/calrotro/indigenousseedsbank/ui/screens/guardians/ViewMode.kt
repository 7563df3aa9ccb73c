/*
 * Picks whether guardians are shown as a list or on a map.
 */
package org.calrotro.indigenousseedsbank.ui.screens.guardians

enum class ViewMode { LIST, MAP }
