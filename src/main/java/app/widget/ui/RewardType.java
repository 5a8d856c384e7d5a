/*
 * Lists the reward kinds. AMBIENT_LEVEL is the only constant, and its name matches the string used
 * in the reward storage keys.
 */
package app.widget.ui;

public enum RewardType {
	AMBIENT_LEVEL;

	private RewardType() {
	}
}
