package com.ninegame.ucgamesdk;

/** The game's UC game SDK settings. */
public class UCSdkConfig {
	/**
	 * Non-final, so each value is read where used, never inlined.
	 */
	public static int cpId = 20087;
	public static int gameId = 119474;
	public static int serverId = 0;
	public static boolean debugMode = true;
}
