/*
 * Ties the platform layer to the game activity's lifecycle: initPlatform runs after
 * super.onCreate, and each later hook forwards to PlatformUc, with onDestroy calling PlatformUc
 * before the base class tears down.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.game.platform.PlatformUc;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformUc.initPlatform(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformUc.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformUc.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformUc.onStop();
	}

	@Override
	protected void onDestroy() {
		PlatformUc.onDestroy();
		super.onDestroy();
	}
}
