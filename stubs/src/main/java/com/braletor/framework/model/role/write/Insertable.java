// Stand-in for the framework class Insertable: how a field takes part in an insert.
package com.braletor.framework.model.role.write;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Insertable {
	/** description of an optional field */
	String value() default "";

	/** description of a field that an insert must set */
	String require() default "";
}
