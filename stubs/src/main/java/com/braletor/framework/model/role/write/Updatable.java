// Stand-in for the framework class Updatable: how a field takes part in an update.
package com.braletor.framework.model.role.write;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Updatable {
	/** description of an updatable field */
	String value() default "";

	/** description of a field that is enough for an update */
	String suffice() default "";

	/** description of a field that an update must not set */
	String forbid() default "";
}
