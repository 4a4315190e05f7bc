// Stand-in for AndroidEventBus' @Subscriber (not served): marks a one-parameter method that receives events of a tag.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;
}
