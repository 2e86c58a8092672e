/*
 * Sprite subclass for the splash logo that stores its SplashScene. Its a_ runs the superclass's a_
 * with the same GL state and view frustum, then calls pGLState.d().
 */
package com.welrinex.digitalsolitaire.scene;

import org.andengine.c.d.a_2;

class SplashSprite extends a_2 {

	final SplashScene splashScene;
	
	SplashSprite(SplashScene splashScene, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.splashScene = splashScene;
	}
	
	@Override
	protected void a_ (final org.andengine.opengl.util.f pGLState, final org.andengine.b.a.b pViewFrustum) {
	    
	    super.a_ (pGLState, pViewFrustum);
	    
	    pGLState.d();
	}
}
