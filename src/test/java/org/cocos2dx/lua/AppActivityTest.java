/*
 * Checks that starting the activity makes it both PlatformUc's stored game activity and the
 * context of the Cocos2d-x GL view.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertSame;

import com.game.platform.GameTestBase;
import com.game.platform.PlatformUc;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;

public class AppActivityTest extends GameTestBase {
	@Test
	public void startingTheGameBringsPlatformUp() {
		assertSame(game.get(), PlatformUc._gameActivity);
		assertSame(game.get(), Cocos2dxGLSurfaceView.getInstance().getContext());
	}
}
