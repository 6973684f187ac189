package com.cyvofen.client.business.widget;

/**
 * Lets a view be told to show a red dot and whether dots are enabled.
 */
public interface  RedDotHost {
	void setShowRedDot(boolean show);
	void setDotEnabled(boolean enabled);
}
