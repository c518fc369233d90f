// Stand-in for the UC game SDK: its log levels.
package cn.uc.gamesdk.open;

public enum UCLogLevel {
	DEBUG
}
