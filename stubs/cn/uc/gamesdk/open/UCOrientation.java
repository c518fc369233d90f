// Stand-in for the UC game SDK: the screen orientations of its screens.
package cn.uc.gamesdk.open;

public enum UCOrientation {
	PORTRAIT
}
