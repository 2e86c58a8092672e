package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the engine's physics world: a Box2D world (libGDX) with the physics connectors
 * that tie bodies to entities. Scene pixels are 32 to a Box2D metre.
 */
public class e {
    public static final float PIXEL_TO_METER_RATIO = 32.0f;

    protected final World world;
    private final List<Object> physicsConnectors = new ArrayList<Object>();
    private boolean disposed;

    public e(Vector2 gravity, boolean allowSleep) {
        Box2D.init();
        world = new World(gravity, allowSleep);
    }

    public Body createBody(com.badlogic.gdx.physics.box2d.BodyDef bodyDef) {
        return world.createBody(bodyDef);
    }

    /** The bodies. */
    public Iterator<Body> d() {
        Array<Body> bodies = new Array<Body>();
        world.getBodies(bodies);
        List<Body> copy = new ArrayList<Body>();
        for (Body item : bodies) {
            copy.add(item);
        }
        return copy.iterator();
    }

    /** The joints. */
    public Iterator<Joint> e() {
        Array<Joint> joints = new Array<Joint>();
        world.getJoints(joints);
        List<Joint> copy = new ArrayList<Joint>();
        for (Joint item : joints) {
            copy.add(item);
        }
        return copy.iterator();
    }

    public void a(Body body) {
        world.destroyBody(body);
    }

    public void a(Joint joint) {
        world.destroyJoint(joint);
    }

    /** Clears the forces. */
    public void b() {
        world.clearForces();
    }

    /** Clears the physics connectors. */
    public void a() {
        physicsConnectors.clear();
    }

    /** Resets the world: forces and connectors are cleared. */
    public void o() {
        b();
        a();
    }

    /** Disposes the Box2D world; it is not stepped after this. */
    public void c() {
        disposed = true;
        world.dispose();
    }

    public boolean isDisposed() {
        return disposed;
    }
}
