package com.bravero.ymsdk.utility.inject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills each @From(id) field of a target with the view of that id. The views are looked up in
 * the view given, else in the target itself when it is an Activity (its content), a Fragment
 * (its view) or a View. Fields of superclasses are filled too unless withSuperclasses is false.
 * A missing view leaves the field null.
 */
public class Injector {
    private Injector() {
    }

    public static void inject(Object target) {
        inject(target, null, true);
    }

    public static void inject(Object target, View root) {
        inject(target, root, true);
    }

    public static void inject(Object target, View root, boolean withSuperclasses) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.")) {
                break;
            }
            for (Field field : c.getDeclaredFields()) {
                From from = field.getAnnotation(From.class);
                if (from == null) {
                    continue;
                }
                View view = find(target, root, from.value());
                try {
                    field.setAccessible(true);
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                } catch (IllegalArgumentException e) {
                    throw new IllegalStateException("view " + view + " does not fit " + field, e);
                }
            }
            if (!withSuperclasses) {
                break;
            }
        }
    }

    private static View find(Object target, View root, int id) {
        if (root != null) {
            return root.findViewById(id);
        }
        if (target instanceof Activity) {
            return ((Activity) target).findViewById(id);
        }
        if (target instanceof View) {
            return ((View) target).findViewById(id);
        }
        View fragmentView = null;
        if (target instanceof android.support.v4.app.Fragment) {
            fragmentView = ((android.support.v4.app.Fragment) target).getView();
        } else if (target instanceof android.app.Fragment) {
            fragmentView = ((android.app.Fragment) target).getView();
        }
        return fragmentView == null ? null : fragmentView.findViewById(id);
    }
}
