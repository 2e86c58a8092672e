/*
 * Base for scrollable scenes that hold a background item, a scroll detector and an optional
 * physics world. Subclasses create scrollDetector, call createBackground, call createPhysicsWorld
 * when they need bodies, and set contentHeight and scrollLimit. Each touch is passed to
 * scrollDetector.b. Callback b adds pDistanceY to the background and the camera. Callback c calls
 * updateScroll, which compares scrollLimit and contentHeight with the camera. clearPhysicsWorld
 * destroys joints before bodies and then makes four more calls on the world.
 */
package com.welrinex.digitalsolitaire.scene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.welrinex.digitalsolitaire.DigitalSolitaireActivity;

import java.util.Iterator;

import org.andengine.c.d.a_2;

public abstract class PhysicsScene extends BaseScene implements org.andengine.c.b.c, org.andengine.input.a.b.c {
	
	protected a_2 background;
	
	/**
	 * Subclasses set this to the screen height, and updateScroll uses half of it.
	 */
	protected int contentHeight;
	protected org.andengine.input.a.b.d scrollDetector;
	/**
	 * A y value below the lowest laid-out item. updateScroll takes its first branch only when this
	 * and camera.d() are both negative.
	 */
	protected int scrollLimit;
	
	protected org.andengine.d.a.a.e physicsWorld;
	
	/*
	 * Utility methods
	 */
	
	protected void clearPhysicsWorld(org.andengine.d.a.a.e physicsWorld)
	{
		// Destroy all remaining joints and bodies
		Iterator<Joint> jointIterator = physicsWorld.e();

		// Joints go before bodies. Each destroy sits in its own try, so one failure does not end
		// the loop.
		while (jointIterator.hasNext())
		{
			try {
				Joint joint = jointIterator.next();
				physicsWorld.a(joint);
			} catch (Exception ex) {
				// Skip joints that cannot be destroyed
			}
		}
		
		Iterator<Body> bodyIterator = physicsWorld.d();
		
		while (bodyIterator.hasNext())
		{
			try {
				Body body = bodyIterator.next();
				physicsWorld.a(body);
			} catch (Exception ex) {
				// Skip bodies that cannot be destroyed
			}
		}
		
		// Release the remaining physics world state
		physicsWorld.b();
		physicsWorld.a();
		physicsWorld.o();
		physicsWorld.c();
	}
	
	/*
	 * Interface Overrides
	 */
	
	@Override
	public void a(org.andengine.input.a.b.b pSceneTouchEvent,
			int pPointerID, float pTouchAreaLocalX,
			float pTouchAreaLocalY)
	{
		// Override and do nothing
	}
	
	/**
	 * Returns true for every touch, after passing it to scrollDetector.
	 */
	@Override
	public boolean a(org.andengine.c.b.e pTouchArea, org.andengine.input.a.a_2 pSceneTouchEvent)
	{
		scrollDetector.b(pSceneTouchEvent);
		return true;
	}
	
	@Override
	public void b(org.andengine.input.a.b.b pSceneTouchEvent, 
			      int pPointerID, float pDistanceX,
			      float pDistanceY)
	{
		// The same pDistanceY is added to background.n() and to camera.k().
		float newYPos = background.n() + pDistanceY;

		background.b(background.m(), newYPos);
		camera.a(camera.j(), camera.k() + pDistanceY);
	}

	@Override
	public void c(org.andengine.input.a.b.b pSceneTouchEvent, int pPointerID, float pDistanceX, float pDistanceY)
	{
		updateScroll();
	}
	
	/**
	 * Uses contentHeight / 2 for both camera and background unless scrollLimit and camera.d() are
	 * both negative. In that case, when scrollLimit is above camera.d(), k grows by their
	 * difference. Example: scrollLimit -300, camera.d() -500 and camera.k() 100 give 200 + 100 =
	 * 300.
	 */
	protected void updateScroll()
	{
		// Reset the camera if necessary
		if (scrollLimit < 0 && !(camera.d() >= 0))
		{
			if (camera.d() < 0 && scrollLimit > camera.d())
			{
				// Reset the top of the camera to the screen if necessary
				float finalCameraY = (scrollLimit - camera.d()) + camera.k();

				camera.a(camera.j(), finalCameraY);
				background.b(background.m(), finalCameraY);
			}
			else
			{
				int scrollRange = contentHeight - scrollLimit;

				if (contentHeight > camera.e() && scrollLimit > camera.d())
				{
					camera.a(camera.j(), scrollLimit / 2);
					background.b(camera.j(), scrollLimit / 2);
				}
				else if (scrollLimit < camera.d() && contentHeight < camera.e())
				{
					camera.a(camera.j(), contentHeight / 2);
					background.b(camera.j(), contentHeight / 2);
				}
			}
		}
		else
		{
			camera.a(camera.j(), contentHeight / 2);
			background.b(background.m(), contentHeight / 2);
		}
	}
	
	/**
	 * Creates the physics world for the scene
	 */
	protected void createPhysicsWorld()
	{
		// physicsWorld is null until this runs, so it must precede any body creation, such as
		// OptionsScene.addOptionRow.
		physicsWorld = new org.andengine.d.a.a.a(60, new Vector2(0, -17), false);
		a((org.andengine.b.b.c) physicsWorld);
	}
	
	protected void createBackground(org.andengine.opengl.c.c.b backgroundTexture)
	{
		// Built from half and full screen dimensions. It must exist before any scroll callback,
		// since those read background.
		background = new a_2(
				DigitalSolitaireActivity.screenWidth / 2,
				DigitalSolitaireActivity.screenHeight / 2,
				DigitalSolitaireActivity.screenWidth,
				DigitalSolitaireActivity.screenHeight,
				backgroundTexture,
				vertexBufferManager);
		
		b(background);
	}
}
