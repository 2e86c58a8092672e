package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Stand-in for the engine's physics factory: fixture definitions and box bodies for entities.
 */
public class d {
    public static FixtureDef a(float density, float elasticity, float friction) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        return fixtureDef;
    }

    /** A box body the size of the entity, at its centre. */
    public static Body a(e physicsWorld, org.andengine.c.c_2 entity, BodyDef.BodyType bodyType, FixtureDef fixtureDef) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = bodyType;
        bodyDef.position.set(entity.m() / e.PIXEL_TO_METER_RATIO, entity.n() / e.PIXEL_TO_METER_RATIO);
        Body body = physicsWorld.createBody(bodyDef);
        PolygonShape box = new PolygonShape();
        box.setAsBox(entity.p() / 2.0f / e.PIXEL_TO_METER_RATIO, entity.r() / 2.0f / e.PIXEL_TO_METER_RATIO);
        fixtureDef.shape = box;
        body.createFixture(fixtureDef);
        box.dispose();
        return body;
    }
}
