package com.music.player.soundinc;

/**
 * What a screen lays out beside its page. NONE lays out nothing.
 */
enum LayoutMode {
	/**
	 * This is the only mode, so the helper's start, stop and back steps do nothing.
	 */
	NONE
}
