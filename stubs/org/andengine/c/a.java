package org.andengine.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the engine's base entity: a centre-anchored box (scene coordinates, y up) with
 * children, update handlers, scale and visibility. Nothing is drawn.
 */
public class a implements c_2 {
    private float x;
    private float y;
    private float width;
    private float height;
    private float scale = 1.0f;
    private boolean visible = true;
    private boolean ignoreUpdate;
    private boolean disposed;
    private a parent;
    private final List<a> children = new ArrayList<a>();
    private final List<org.andengine.b.b.c> updateHandlers = new ArrayList<org.andengine.b.b.c>();

    public a(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** Runs this entity's update unless updates are ignored. */
    public void onUpdate(float secondsElapsed) {
        if (!ignoreUpdate && !disposed) {
            a(secondsElapsed);
        }
    }

    /** Managed update: the entity's own update handlers, then its children. */
    protected void a(float secondsElapsed) {
        for (org.andengine.b.b.c handler : new ArrayList<org.andengine.b.b.c>(updateHandlers)) {
            handler.a(secondsElapsed);
        }
        for (a child : new ArrayList<a>(children)) {
            child.onUpdate(secondsElapsed);
        }
    }

    public void a(org.andengine.b.b.c updateHandler) {
        updateHandlers.add(updateHandler);
    }

    /** Clears the update handlers. */
    public void B() {
        updateHandlers.clear();
    }

    /** Attaches a child. */
    public void b(c_2 entity) {
        a child = (a) entity;
        child.A();
        child.parent = this;
        children.add(child);
    }

    /** Detaches every child. */
    public void E() {
        for (a child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** Detaches this entity from its parent. */
    public void A() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    /** Disposes the entity; a disposed entity is no longer updated. */
    public void M() {
        disposed = true;
    }

    /** Resets visibility, scale and updates. */
    public void o() {
        visible = true;
        scale = 1.0f;
        ignoreUpdate = false;
    }

    public void a(boolean visible) {
        this.visible = visible;
    }

    public void b(boolean ignoreUpdate) {
        this.ignoreUpdate = ignoreUpdate;
    }

    public void b(float x) {
        this.x = x;
    }

    public void d(float y) {
        this.y = y;
    }

    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void e(float width) {
        this.width = width;
    }

    public void f(float height) {
        this.height = height;
    }

    public float m() {
        return x;
    }

    public float n() {
        return y;
    }

    public float p() {
        return width;
    }

    public float r() {
        return height;
    }

    public void h(float scale) {
        this.scale = scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    /** Whether a scene point falls inside the scaled box. */
    public boolean contains(float sceneX, float sceneY) {
        return Math.abs(sceneX - x) <= width * scale / 2.0f && Math.abs(sceneY - y) <= height * scale / 2.0f;
    }

    public boolean isIgnoreUpdate() {
        return ignoreUpdate;
    }

    public boolean isVisible() {
        return visible;
    }

    public List<a> getChildren() {
        return new ArrayList<a>(children);
    }
}
