package com.game.platform;

/**
 * The game's platform settings. An empty ReYun key turns the ReYun calls that check it into no-ops.
 */
public class PlatformConfig {
	/**
	 * Non-final, so readers get the current value and a test can change it.
	 */
	public static String channelId = "uc";
	public static String reyun_Track_Key = "b1f3c6d8e2a74c0f9a5d2e7b8c1f4a60";
	public static String reyun_Game_Id = "5e2d7a9c4b8f1e3a6d0c9b2f7e4a1d85";
	public static String wx_App_Id = "wx3c5e7a9b1d2f4e6a";
}
