// Stand-in for xUtils' ViewUtils (not served): fills @ViewInject fields with views found by id.
package com.lidroid.xutils;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Field;

public class ViewUtils {

    private ViewUtils() {
    }

    public static void inject(Activity activity) {
        inject(activity, activity, null);
    }

    public static void inject(Object handler, View root) {
        inject(handler, null, root);
    }

    /**
     * Walks the handler's class and its superclasses up to the framework ones. A field whose view is
     * not found keeps its value, so one holder can be filled from several roots.
     */
    private static void inject(Object handler, Activity activity, View root) {
        for (Class<?> type = handler.getClass(); type != null && !isFramework(type);
                type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                View view = root != null ? root.findViewById(inject.value())
                        : activity.findViewById(inject.value());
                if (view == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(handler, view);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    private static boolean isFramework(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("androidx.")
                || name.startsWith("java.") || name.startsWith("javax.");
    }
}
